/*
 * An empty subclass of androidx FileProvider, so all of its behaviour comes from FileProvider.
 */
package velsalix.com.hrssipad.app;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
