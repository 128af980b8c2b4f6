/*
 * Top-level offline submit body: an attachment list, null until set, and a pre-created
 * OfflineData.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import com.mz.offlinecache.db.model.Attachment;

import java.util.List;

public class OfflineSubmitParam {
    public List<Attachment> attachments;
    public OfflineData data= new OfflineData();
}
