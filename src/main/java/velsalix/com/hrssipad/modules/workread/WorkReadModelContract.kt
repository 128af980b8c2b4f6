/*
 * Model contract for the file-reading screen; it adds nothing to IModel.
 */
package velsalix.com.hrssipad.modules.workread

import com.jess.arms.mvp.IModel

interface WorkReadModelContract : IModel {
}
