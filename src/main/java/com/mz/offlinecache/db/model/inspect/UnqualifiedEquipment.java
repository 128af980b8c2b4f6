/*
 * Pairs an equipment id with its name in a BaseModelV2 subclass; the constructor sets both public
 * fields, which remain writable afterwards.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

public class UnqualifiedEquipment extends BaseModelV2{

    public String equipmentId; //设备id
    public String equipmentName; //设备名称

    public UnqualifiedEquipment(String equipmentId, String equipmentName) {
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
    }
}
