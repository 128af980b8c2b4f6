/*
 * Check results for one order point at a location, held as PointChecks.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import java.util.ArrayList;
import java.util.List;

public class OfflineInsPointDTO {
    public String locationId= "";
    public String offlineOperationTime= "";
    public String orderPointId= "";
    public List<PointChecks> pointChecks= new ArrayList<>();

    /**
     * Nulls become empty strings; offlineOperationTime and pointChecks keep their empty defaults
     * until set separately.
     */
    public OfflineInsPointDTO(String locationId, String orderPointId) {
        this.locationId= locationId==null?"":locationId;
        this.orderPointId= orderPointId==null?"":orderPointId;
    }
}
