/*
 * Holds the header of an inspection order: identity and numbering, route and organization, planned
 * and actual times, status codes with display names, and workflow and task ids.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

public class XjBaseInfoEntity {
    public int acceptNum;
    public String acceptUsers;
    public int bestTime;
    public Object changeUser;
    public Object checkResult;
    public String createBy;
    public String createTime;
    public String desc;
    public Object doHelpUser;
    public String endTime;
    public Object flows;
    public Object getChangeUser;
    public String id;
    public String inspectionTypeName;
    public String lineId;
    public String lineName;
    public Object needHelpUser;
    public Object offlineAttributionUser;
    public Object offlineStatus;
    public String orderName;
    public String orderNo;
    public int orderRoute;
    public String orderTip;
    public String organizationId;
    public String organizationName;
    public int overTimeEnd;
    public String planEndTime;
    public String planStartTime;
    /**
     * Declared as Object, so any value type can be held here; code reading it must check its
     * runtime type before treating it as a list of points.
     */
    public Object points;
    public String proposeUser;
    public String proposeUserName;
    public Object remark;
    public String singleStatusCode;
    public String singleStatusName;
    public int standardTime;
    public String startTime;
    /**
     * status is a string code shown through statusName; singleStatusCode and singleStatusName form
     * a separate code and name pair.
     */
    public String status;
    public String statusName;
    public String taskId;
    public String typesName;
    public String updateBy;
    public String updateTime;
    public int uploadPlace;
    public String workFlowId;
}
