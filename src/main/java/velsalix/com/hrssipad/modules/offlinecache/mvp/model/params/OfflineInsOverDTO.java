/*
 * Marks the offline completion of an inspection by its operation time.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

public class OfflineInsOverDTO {
    public String offlineOperationTime= "";
}
