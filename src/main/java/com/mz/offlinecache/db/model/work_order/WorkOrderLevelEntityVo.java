/*
 * Holds one work order level row as public fields, annotated with @Table for work_order_level.
 * type starts at 2 in each new instance, and manHour starts at 0.
 */
package com.mz.offlinecache.db.model.work_order;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Table;

import java.io.Serializable;

@Table("work_order_level")
public class WorkOrderLevelEntityVo extends BaseModelV2 implements Serializable {

    public String id;
    public String workId;
    public String parentId;
    public String serviceName;
    public int type = 2;
    //人时
    public int manHour;

}
