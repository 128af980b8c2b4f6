/*
 * Gathers an order's offline inspection results: skipped points, point checks, unqualified
 * results, alarm, completion and user order info. Every field starts as an empty list, new object
 * or empty string, so a fresh instance holds no nulls.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import java.util.ArrayList;
import java.util.List;

public class OfflineData {
    public List<OfflineInsJumpDTO> offlineInsJumpDTO = new ArrayList<>();
    public OfflineInsOneClickAlarmDTO offlineInsOneClickAlarmDTO= new OfflineInsOneClickAlarmDTO();
    public OfflineInsOverDTO offlineInsOverDTO= new OfflineInsOverDTO();
    public List<OfflineInsPointDTO> offlineInsPointDTO= new ArrayList<>();
    public List<OfflineUnqualifiedResultDTO> offlineUnqualifiedResultDTO= new ArrayList<>();
    public OfflineUserOrderInfoDto offlineUserOrderInfoDto= new OfflineUserOrderInfoDto();
    public String orderId= "";
    public String taskId= "";

}
