/*
 * Holds one inspection point of an order, with location, sort position, sign and photo flags,
 * status and offline operation time; it implements Serializable.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import java.io.Serializable;

public class XjPointsEntity implements Serializable {
    public String createTime;
    public Object endTime;
    public Object haveRecord;
    public Object haveUnqualifiedCheck;
    public String id;
    public int isImportant;
    public int isSign;
    public Object isTrans;
    public String locationId;
    /**
     * A plain boolean, so it reads false unless set, while several other flags here are Object and
     * may be null.
     */
    public boolean localOperate;

    public String locationInfoVal;
    public int needPicture;
    public String offlineOperationTime;
    public String orderId;
    public String pointId;
    public String remark;
    public Object skipReason;// 跳过原因
    public int sort;
    public Object startTime;
    public int status;
    public String storiedName;// 名称
}
