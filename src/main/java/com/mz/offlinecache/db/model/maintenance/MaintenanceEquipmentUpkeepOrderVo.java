/*
 * Holds one equipment upkeep order as public fields with no methods, annotated with @Table for
 * maintenance_equipment_upkeep_order and extending BaseModelV2. Callers read and write the fields
 * directly. Nothing here validates or links them, so rules between fields, such as
 * upkeepItemAuditCount against upkeepItemCount, are kept by whoever fills the object.
 */
package com.mz.offlinecache.db.model.maintenance;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Table;

import java.util.List;

/**
 * 项目设备保养工单
 */
@Table("maintenance_equipment_upkeep_order")
public class MaintenanceEquipmentUpkeepOrderVo extends BaseModelV2 {

    public String cancelPersonName;

    /**
     * equipmentNum and personNum are primitive int, so an order never given a value reads 0 rather
     * than null, and that 0 cannot be told from a real zero.
     */
    public int equipmentNum;

    public int personNum;

    public String conductorName;

    /**
     * 区域id
     */
    public String regionId;

    /**
     * 省市编码
     */
    public String combinedSystemCode;

    /**
     * 省市值
     */
    public String combinedSystemName;

    /**
     * 是否可开始保养
     */
    public Boolean startUpkeep;

    /**
     * 创建人
     */
    public String createBy;

    /**
     * 更新人
     */
    public String updateBy;

    /**
     * 盘点人
     */
    public String checkUserName;

    /**
     * 保养单id
     */
    public String id;
    /**
     * 保养单编号
     */
    public String workOrderNo;
    /**
     * 机构id
     */
    public String institutionId;
    /**
     * 机构名
     */
    public String institutionName;
    /**
     * 开始日期
     */
    public String startTime;
    /**
     * isPhotoRequired
     */
    public String isPhotoRequired;
    /**
     * 完成日期
     */
    public String endTime;

    public String cancelReason;
    /**
     * companyId
     */
    public String companyId;
    /**
     * 创建人
     */
    public String createName;

    /**
     * createTime, like the other time fields here, is plain text. This class parses and checks no
     * format, so any ordering on it is string ordering unless the reader parses it.
     */
    public String createTime;
    /**
     * 创建人是否是外协人员
     */
    public String isOutSource;

    /**
     * 计划结束时间
     */
    public String planEndTime;
    /**
     * 计划开始时间
     */
    public String planStartTime;
    /**
     * 保养进度
     */
    public int upkeepSchedule;

    /**
     * 设备id
     */
    public String equipmentId;
    /**
     * 设备ids
     */
    public String equipmentIds;

    public List<String> projectIdList;

    /**
     * 超时未完成
     */
    public String isOverTimeEnd;
    /**
     * 保养单状态
     */
    public String status;

    /**
     * 保养单状态名
     */
    public String statusName;

    public String updateTime;

    public String disposeName;

    public String disposeTime;

    /**
     * 保养供应商
     */
    public String supplierName;
    /**
     * 保养供应商id
     */
    public String supplierId;
    /**
     * 监管等级
     */
    public int superviseLevel;

    /**
     * isUpkeepUser and isAuditUser are String flags, not booleans, and this class checks no value
     * they take.
     */
    public String isUpkeepUser;

    /**
     * 保养人是否有审核权限
     */
    public String isAuditUser;

    public String disposePerson;

    public String transferReason;


    public String transferAccepterName;

    public String synergyReason;

    public String synergyPersonName;

    public String synergyOperateName;
    /**
     * 保养人id
     */
    public String upkeepUserId;
    /**
     * 保养人
     */
    public String upkeepUserName;

    /**
     * 监督次数
     */
    public int supserviseNum;
    /**
     * 保养配置项
     */
    public String upkeepItemRule;

    /**
     * 保养配置项提交时间
     */
    public String upkeepItemSubmitTime;
    /**
     * 保养配置项数
     */
    public int upkeepItemCount;

    /**
     * 保养配置项已审核数
     */
    public int upkeepItemAuditCount;

    /**
     * 保养配置idlist
     */
    public String upkeepItemIds;

    /**
     * 驳回次数
     */
    public int rejectNumber;

    /**
     * 是否需要维修
     */
    public String isRepair;
    /**
     * 保养结果
     */
    public String upkeepResult;

    /**
     * level1Classify, level2Classify and level3Classify are separate Strings, and no link between
     * them is kept here.
     */
    public String level1Classify;

    public String level3Classify;

    /**
     * JD用户id
     */
    public String jdUserIds;
    /**
     * JD用户名称
     */
    public String jdUserNames;

    /**
     * 保养计划id
     */
    public String upkeepOrderPlanId;

    public String upkeepOrderPlanName;

    /**
     * 来源名称
     */
    public String orderSourceName;

    /**
     * 来源类别
     */
    public String orderSource;

    public String level2Classify;
    /**
     * 本地是否锁定离线
     */
    public int lockedOffline;

    /**
     * display is a boxed Boolean like startUpkeep, so it is null until set; unboxing a null value
     * into a boolean throws NullPointerException.
     */
    public Boolean display;

}
