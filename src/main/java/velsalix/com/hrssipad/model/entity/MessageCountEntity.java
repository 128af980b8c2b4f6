/*
 * Message-centre entry: task, order and status details, read state and counts. Most values, counts
 * included, are strings. Every new instance starts with from set to "messageCenter" unless
 * something overwrites it.
 */
package velsalix.com.hrssipad.model.entity;

public class MessageCountEntity extends BaseEntity<MessageCountEntity> {

    public String id;
    public String businessId;
    public String businessUrl;
    public String sourceCode;
    public String createUserName;
    public String taskName;
    public String isClose;
    public String priorityCode;
    public String priorityName;
    public String otherInfo;
    public String serviceStatusCount;
    public String serviceCode;
    public String serviceName;
    public String smallCode;
    public String smallName;
    public String orderWayCode;
    public String subSystemCode;
    public String strJson;//json详情
    /***APP端订单未读消息数  3 *renderNum 1 *messagesNum 1;*/
    public String messageFlag ;



    public String singleStatusName;
    public String type;//（0代办消息1基础消息）
    /**
     * Unlike the other counts this is an int, so it stays 0 when not set rather than null.
     */
    public int messagesNum;
    public String handlerType;
    public String isRead;
    public String organizationName;
    public String detail;
    public String overtimeName;

    /**
     * Filled with the order ID once the message has been read; null until then.
     */
    public String toReadOrderId;//已读消息订单id
    public String serviceStatusName;//订单状态名称


    /***20000001，待派件列表
     * 20000002，待签收列表
     * 20000003，待处置列表
     * 20000004，待称重列表
     * 20000005，待审核列表
     * 20000006，待转移联单列表
     * 20000007，待签收列表
     * 20000008
     * */
    public String from = "messageCenter";
}
