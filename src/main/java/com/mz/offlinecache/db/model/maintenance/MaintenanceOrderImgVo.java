/*
 * Holds the ids and file details of one upkeep order image as public String fields. Unlike the
 * other maintenance models, it has no @Table annotation and no base class.
 */
package com.mz.offlinecache.db.model.maintenance;

/**
 * 保养单图片
 */
public class MaintenanceOrderImgVo {

    public String id;
    public String photoId;
    public String upkeepOrderId;
    public String upkeepOrderEquipmentId;
    public String fileId;
    public String fileType;
    public String fileName;

    public String isUpkeepAhead;

    public String orderFileType;
    public String upkeepItemId;
    public String upkeepOrderItemId;
    public String upkeepOrderItemTrackRecordId;
    public String equipmentId;

}
