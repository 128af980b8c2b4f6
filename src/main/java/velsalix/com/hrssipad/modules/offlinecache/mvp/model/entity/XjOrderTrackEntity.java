/*
 * One step of an order's workflow track: task and activity ids, handler, remark, start time and
 * whether the flow ended.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

public class XjOrderTrackEntity {
    public String actId;
    public Object checkResultMark;
    public Object doUser;
    public String doUserId;
    public boolean isEndFlow;
    public Object locationName;
    public String remark;
    public String startTime;
    public String taskId;
    public String taskName;
    public Object userNames;
    public Object userType;
}
