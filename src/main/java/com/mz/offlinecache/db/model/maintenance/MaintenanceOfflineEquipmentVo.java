/*
 * Holds one piece of equipment under an upkeep order as public fields with no methods, annotated
 * with @Table for maintenance_offline_equipment and extending BaseModelV2. orderItemVoList is its
 * only field marked @Ignore.
 */
package com.mz.offlinecache.db.model.maintenance;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Ignore;
import orm.core.db.table.annotation.Table;

import java.util.List;

@Table("maintenance_offline_equipment")
public class MaintenanceOfflineEquipmentVo extends BaseModelV2 {

    /**
     * 设备
     */
    public String id;

    /**
     * 保养单
     */
    public String upkeepOrderId;

    /**
     * 设备名
     */
    public String equipmentName;

    /**
     * 设备编号
     */
    public String equipmentNo;

    /**
     * 设备地址
     */
    public String equipmentSite;

    /**
     * 重要等级
     */
    public String importanceLevel;

    /**
     * 项目机构名
     */
    public String institutionName;

    /**
     * 保养状态
     */
    public String upkeepStatus;
    /**
     * 保养状态名
     */
    public String upkeepStatusName;

    /**
     * 当前设备-订单
     */
    @Ignore
    public List<MaintenanceOrderVo> orderItemVoList;

    public String imgListStr;

    /**
     * isSubmit starts false in every new instance, and nothing in this class sets it.
     */
    public boolean isSubmit = false;

    /**
     * equipmentId sits beside id, whose comment also names the equipment, and this class does not
     * keep the two equal.
     */
    public String equipmentId;

}
