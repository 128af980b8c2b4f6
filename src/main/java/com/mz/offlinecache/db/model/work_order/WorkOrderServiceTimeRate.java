/*
 * Holds a main-task flag, a rate and a user id for one user as public fields, annotated with
 * @Table for work_order_service_time_rate. WorkOrderDetails stores lists of these as JSON.
 */
package com.mz.offlinecache.db.model.work_order;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Table;

import java.io.Serializable;

@Table("work_order_service_time_rate")
public class WorkOrderServiceTimeRate extends BaseModelV2 implements Serializable {

    /**
     * 是否为主任务用户
     */
    public int isMainTaskUser;
    /**
     * 服务费用比
     */
    public Double rage;
    /**
     * 人员id
     */
    public String userId;

    /**
     * No-argument constructor, which Gson uses when WorkOrderDetails rebuilds these from JSON.
     */
    public WorkOrderServiceTimeRate() {
    }

    public WorkOrderServiceTimeRate(int isMainTaskUser, Double rage, String userId) {
        this.isMainTaskUser = isMainTaskUser;
        this.rage = rage;
        this.userId = userId;
    }

}
