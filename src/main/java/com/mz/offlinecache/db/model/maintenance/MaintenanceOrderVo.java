/*
 * Holds one upkeep item of an upkeep order as public fields, annotated with @Table for
 * maintenance_order and extending BaseModelV2. Links to its order and equipment are id strings
 * such as upkeepOrderId, upkeepOrderEquipmentId and equipmentId, and no method here resolves or
 * checks them.
 */
package com.mz.offlinecache.db.model.maintenance;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Table;

/**
 * 项目电子单
 */
@Table("maintenance_order")
public class MaintenanceOrderVo extends BaseModelV2 {

    /**
     * 保养配置项id
     */
    public String id;

    public String statusName;
    /**
     * 维保项状态
     */
    public String status;
    /**
     * 驳回次数
     */
    public Integer rejectNumber;
    /**
     * 区域id
     */
    public String regionId;
    /**
     * 机构id
     */
    public String institutionId;
    /**
     * 公司id
     */
    public String companyId;
    /**
     * 创建人id
     */
    public String createBy;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新用户id
     */
    public String updateBy;

    public String updateTime;

    public String upkeepOrderId;
    /**
     * 保养规则
     */
    public String upkeepItemPlanId;
    /**
     * 对应保养项
     */
    public String upkeepOrderPlanId;
    /**
     * 保养配置项id
     */
    public String upkeepItemId;
    /**
     * 保养项名
     */
    public String upkeepName;
    /**
     * 保养配件
     */
    public String sparePart;
    /**
     * 保养配件名
     */
    public String sparePartName;
    /**
     * 配件必填项
     */
    public String required;

    /**
     * 保养方法
     */
    public String upkeepMethod;
    /**
     * 保养标准
     */
    public String upkeepStandard;
    /**
     * 保养频率
     */
    public String upkeepFrequency;

    public String upkeepFrequencyName;

    /**
     * 默认值
     */
    public String defaultValue;

    /**
     * 正常值
     */
    public String normalValue;

    /**
     * 校验输入类型
     */
    public String controlType;

    /**
     * 校验值
     */
    public String controlValue;

    /**
     * 是否必填
     */
    public String isValid;
    /**
     * 是否重要
     */
    public String important;
    /**
     * 开始时间
     */
    public String planStartTime;
    /**
     * 结束时间
     */
    public String planEndTime;
    /**
     * 保养结果
     */
    public String resultValue;
    /**
     * 是否跳过
     */
    public String isSkip = "N";
    /**
     * 保养结果是否合格
     */
    public String qualified;

    /**
     * upkeepExecuteTime, like the other time fields here, is a String; no parsing or format check
     * is done in this class.
     */
    public String upkeepExecuteTime;

    public String equipmentId;

    public String equipmentName;
    /**
     * 跳过原因
     */
    public String skipReason;

    /**
     * isSign and isSkip start as "N" in each new instance, so an unfilled item reads "N" rather
     * than null. A later assignment of null replaces that default.
     */
    public String isSign = "N";
    /**
     * 不合格原因
     */
    public String unQualifiedReason;
    /**
     * 保养前图片
     */
    public String beforeImgList;
    /**
     * 保养后图片
     */
    public String afterImgList;
    /**
     * 排列序号
     */
    public Integer sortNumber;
    /**
     * 其他文件 是否必填
     */
    public String isPhoto;
    /**
     * 0   已审核 1所有保养项
     */
    public Integer isAudit;

    public String level1Classify;

    public String level3Classify;

    /**
     * 保养单设备id
     */
    public String upkeepOrderEquipmentId;
    /**
     * 首次保养时间
     */
    public String initialUpkeepTime;
    /**
     * 当前处理人员
     */
    public String disposeName;

    /**
     * isSubmit is a primitive boolean starting false. rejectNumber, sortNumber and isAudit are
     * boxed Integer and may be null, and unboxing one of those while null throws
     * NullPointerException.
     */
    public boolean isSubmit = false;

}
