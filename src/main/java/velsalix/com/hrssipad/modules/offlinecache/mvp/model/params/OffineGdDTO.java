/*
 * Offline work order submission body with equipment entries; finalTime has no default and stays
 * null unless set.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import java.util.List;

public class OffineGdDTO {
    public String equipmentWorkOrderId = "";
    public String offlineCode = "";
    public String finalTime;
    public String offlineFinal = "";
    public List<OfflineWorkOrderPojos> offlineWorkOrderEquipmentPojos;
}
