/*
 * One detail line of an equipment work order: result, qualification, reason, and image and voice
 * ids, all strings starting empty.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

public class OfflineWorkOrderDetailVos {
    public String id = "";
    public String imagesId = "";
    public String qualified = "";
    public String unQualifiedReason = "";
    public String updated = "";
    public String resultValue = "";
    public String voiceId = "";
}
