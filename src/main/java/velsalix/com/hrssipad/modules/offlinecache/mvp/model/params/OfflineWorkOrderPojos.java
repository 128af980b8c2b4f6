/*
 * One equipment entry of an offline work order, with flags, remarks, images and detail lines;
 * OffineGdDTO carries a list of these.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;
import java.util.List;

public class OfflineWorkOrderPojos {
    public String equipmentName = "";
    public String equipmentWorkOrderId = "";
    public String haveRecord = "";
    public String homeAddress = "";
    public String id = "";
    public String police = "";
    public String qualified = "";
    public String skipSign = "";
    public String updateTime = "";
    public String skipRemake = "";
    /**
     * This list has no default and stays null unless set, while the detail list below starts
     * empty.
     */
    public List<Attachment> equipmentImagesId;
    public List<OfflineWorkOrderDetailVos> offlineWorkOrderEquipmentDetailVos = new ArrayList<>();
}
