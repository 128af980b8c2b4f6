/*
 * Records one skipped point for offline submission.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

/**
 * 离线 skip接口点的 参数
 */

public class OfflineInsJumpDTO {
    public String offlineOperationTime= "";
    public String pointId= "";
    public String remark= "";
    /**
     * Turns each null argument into an empty string, so all three fields stay non-null; the
     * argument order differs from the field order.
     */
    public OfflineInsJumpDTO(String pointId, String remark, String offlineOperationTime) {
        this.pointId=pointId==null?"":pointId;
        this.remark=remark==null?"":remark;
        this.offlineOperationTime=offlineOperationTime==null?"":offlineOperationTime;
    }
}
