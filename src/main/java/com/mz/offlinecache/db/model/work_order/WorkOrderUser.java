/*
 * Holds one user's profile as public fields, annotated with @Table for work_order_user and
 * extending BaseModelV2. WorkOrderDetails stores lists of these as JSON and rebuilds them with
 * Gson, which sets fields by name.
 */
package com.mz.offlinecache.db.model.work_order;

import com.mz.offlinecache.db.model.BaseModelV2;

import orm.core.db.table.annotation.Table;

import java.io.Serializable;

/**
 * 用户列表
 */
@Table("work_order_user")
public class WorkOrderUser extends BaseModelV2 implements Serializable {

    /**
     * 主键id
     */
    public String accountId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 电话
     */
    public String telephone;
    /**
     * 公司id
     */
    public String companyId;
    /**
     * 公司名
     */
    public String companyName;
    /**
     * 工号
     */
    public String userNo;
    /**
     * 岗位
     */
    public String jobName;
    /**
     * 岗位id
     */
    public String jobId;


    /**
     * custom_rate is the only snake_case field here. The default new Gson() in WorkOrderDetails
     * maps JSON members by exact field name, so the JSON must use custom_rate.
     */
    public double custom_rate;

    /**
     * Fields typed Object, such as this one, take whatever JSON shape arrives: with a default
     * Gson, a JSON object becomes a map and a number becomes a Double.
     */
    public Object birthdate;
    public String createId;
    public Object createName;
    public String createTime;
    public Object customerLevel;
    public String deptId;
    public String deptName;
    public Object deviceCode;
    public Object disableTime;
    public Object education;
    public Object educationvar;
    public Object email;
    /**
     * enable, sex and userType are primitive int, so a JSON member that is missing or null leaves
     * 0 when Gson fills the object.
     */
    public int enable;
    public Object entryDate;
    public Object groupIsLeader;
    public Object headImgUrl;
    public Object idCard;
    public Object isLead;
    public Object isProjectManager;
    public Object isUpdatePasword;
    public Object netJpushSwitch;
    public Object notFinishNum;
    public Object numberOfCompletedTasks;
    public Object numberOfUnfinishedTasks;
    public Object offLock;
    public Object onLine;
    public String organizationId;
    public String organizationName;
    public Object parentOrganizationId;
    public Object parentOrganizationName;
    public Object password;
    public String projectId;
    public String projectName;
    public Object qq;
    public Object remark;
    public int sex;
    public Object staffType;
    public Object staffvar;
    public Object staffvarCode;
    public Object updateId;
    public Object updateName;
    public String updateTime;
    public Object userLocationName;
    public Object userNamePinyin;
    public int userType;
    public Object wechat;
    public Object workingYears;
    public String zoneId;
}
