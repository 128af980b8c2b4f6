/*
 * One-click alarm on an order point, with its offline operation time.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

public class OfflineInsOneClickAlarmDTO {
    public String offlineOperationTime= "";
    public String orderPointId= "";
}
