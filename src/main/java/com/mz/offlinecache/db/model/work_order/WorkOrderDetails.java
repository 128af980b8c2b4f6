/*
 * Holds one work order's details as public fields, annotated with @Table for work_order_details
 * and, unlike the other models here, extending no base class. Nine lists are kept beside a String
 * field with the same name plus Str. The getters return the list when it holds anything and
 * otherwise parse that String with Gson and keep the result, so an object filled only with the
 * strings yields its lists on first access. Seven setters also write the list's JSON into the
 * String, and zh runs eight of the getters up front.
 */
package com.mz.offlinecache.db.model.work_order;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import orm.core.db.table.annotation.Ignore;
import orm.core.db.table.annotation.Table;

import java.util.List;

/**
 * @ClassName: WorkOrderDetails
 * @Description: 电子单
 */
@Table("work_order_details")
public class WorkOrderDetails {


    /**
     * id
     */
    public String id;

    /**
     * 业务外部id
     */
    public String orgId;

    /**
     * 流程图后台描述
     */
    public String deployFlowId;

    public String workFlowId;
    /**
     * 主任务id
     */
    public String processId;

    /**
     * 推送工单任务id
     */
    public String taskId;

    public String takeButton;
    /**
     * 结束工单任务id
     */
    public Object superviseTaskId;

    /**
     * superviseButton, like superviseTaskId and many fields below, is typed Object, so it may hold
     * a String, a number, a map or null; readers check its runtime type before casting.
     */
    public Object superviseButton;
    /**
     * 当前操作任务id
     */
    public String executionId;

    public String outerNetSignatureImagerUrl;

    public Object signatureImagerUrl;

    public String mzSupplierId;

    public int supervision;

    /**
     * externalCustomerName
     */
    public Object customerName;
    /**
     * externalCustomerPhone
     */
    public Object customerPhone;

    /**
     * sign to voice file
     */
    public Object voiceUrl;

    /**
     * 租户code
     */
    public String platfromFiledCode;

    public String userId;

    /**
     * dispatche image
     */
    public Object disposeImageId;

    /**
     * 回收用户信息
     */
    public String managerChangeReason;

    public String orderName;

    public Object unitId;

    /**
     * voice file path
     */
    public String voiceIdStr;
    /**
     * concat
     */
    public String phone;

    public String telephone;

    /**
     * call record
     */
    public String recordFileId;

    public Object recordId;

    public String recordShow;
    /**
     * area
     */
    public String areaId;

    public String homeAddress;

    /**
     * home address ecoding
     */
    public String homeAddressEcoding;

    /**
     * home address Name
     */
    public String homeAddressName;

    /**
     * order  of  type
     */
    public String orderLargerType;
    /**
     * order  order chinese name
     */
    public String orderLargerTypeName;

    /**
     * order  type
     */
    public String orderSecondType;
    public String orderSecondTypeName;

    public String orderThirdlyType;
    public String orderThirdlyTypeName;

    public String field;

    /**
     * remark
     */
    public String remark;

    /**
     * NodeHandlerId
     */
    public String nodeHandlerIds;
    /**
     * imagesId
     */
    public String imagesId;
    /**
     * imagesUrlsStr
     */
    public String imagesUrlsStr;

    /**
     * 是否为匿名客户 0/1
     */
    public Object isAnonymous;

    public Object lossUnregisterTime;

    public String workOrderUsersStr;
    /**
     * workOrderUsers is an Object beside the String workOrderUsersStr, and no method here converts
     * between them.
     */
    public Object workOrderUsers;

    public String nodeId;

    /**
     * 处理人id
     */
    public String nodeHandler;
    /**
     * 是否存在服务费用审核
     */
    public String isAuditDisposeNode;
    /**
     * 是否存在无人上门
     */
    public String noPersonIn;
    /**
     * 商测所属机构
     */
    public String institutionName;
    /**
     * 商测所属子机构
     */
    public String institutionId;

    /**
     * 商测所属子机构
     */
    public String institutionCode;

    public String equipmentCode;

    public Object operationalAliases;

    public String equipmentName;

    public String importance;
    public String receivedOrderUserListStr;

    /**
     * receivedOrderNumber is a separate int; nothing here keeps it equal to the size of
     * receivedOrderUserList.
     */
    public int receivedOrderNumber;

    public String callPerson;
    public Object callPersonId;
    public String callPhone;

    public Object customerLevel;
    public Object customerLevelName;

    /**
     * 卖方开始时间
     */
    public Object businessOuttime;
    public String createTime;
    public String createBy;
    public String createByName;

    public Object otherSource;
    /**
     * 信息来源
     */
    public String orderSource;

    /**
     * 信息来源名称
     */
    public String orderSourceName;

    public Object customerId;
    public Object customerType;

    public String outSource;
    /**
     * select  审批内容
     */
    public String selectedOperation;

    /**
     * 当前进行任务名称
     */
    public String statusName;

    /**
     * 当前状态
     */
    public String status;

    /**
     * 访问时间段
     */
    public String visitTimeQuantum;

    /**
     * 是否开启访问时间段
     */
    public Integer isOpen;

    public Integer isApplyAddTime;

    /**
     * 加赛时间
     */
    public Integer newTimeLimit;
    /**
     * timeLimit is a primitive int, while newTimeLimit is a boxed Integer that can be null.
     */
    public int timeLimit;

    /**
     * 当前实际时长
     */
    public Object newActualHour;
    public Object actualHour;
    public String totalServiceTime;

    public String superviseLevel;

    public String workOrderNo;

    public Object locationName;
    public Object locationNameManual;
    /**
     * 经度
     */
    public Object longitude;

    /**
     * 纬度
     */
    public Object latitude;

    /**
     * 处理过程
     */
    public String disposeCourse;
    /**
     * 处理结果
     */
    public String disposeRemark;

    public String disposeTime;

    public String maintenanceTime;

    public String maintenanceDetails;

    public String disposeImageUrlsStr;

    private List<String> takeImageUrls;

    public String takeImageUrlsStr;

    /**
     * Stores the list and writes its JSON into takeImageUrlsStr so both change together. A null
     * list writes the text null, and an empty one writes [].
     */
    public void setTakeImageUrls(List<String> takeImageUrls) {
        this.takeImageUrls = takeImageUrls;
        takeImageUrlsStr = new Gson().toJson(takeImageUrls);
    }

    /**
     * Returns the kept list when it has an element; when it is null or empty, it parses
     * takeImageUrlsStr and keeps that. Example: with the list null and takeImageUrlsStr holding a
     * two-string JSON array, the first call builds a two-element list and later calls return it
     * unparsed. With [], every call parses again and gets an empty list, and a null string gives
     * null.
     */
    public List<String> getTakeImageUrls() {
        if (takeImageUrls == null || takeImageUrls.isEmpty()) {
            // The anonymous TypeToken subclass keeps List<String> as the runtime type, so Gson
            // returns String elements.
            takeImageUrls = new Gson().fromJson(takeImageUrlsStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return takeImageUrls;
    }

    private List<String> imagesUrls;

    /**
     * Same pairing as setTakeImageUrls, writing imagesUrlsStr. imagesId is a separate field this
     * class never reads.
     */
    public void setImagesUrls(List<String> imagesUrls) {
        this.imagesUrls = imagesUrls;
        imagesUrlsStr = new Gson().toJson(imagesUrls);
    }

    public List<String> getImagesUrls() {
        if (imagesUrls == null || imagesUrls.isEmpty()) {
            imagesUrls = new Gson().fromJson(imagesUrlsStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return imagesUrls;
    }

    @Ignore
    public List<String> voiceId;

    /**
     * Stores only the list and leaves voiceIdStr unchanged, so after a null or empty list is set,
     * getVoiceId falls back to parsing voiceIdStr instead.
     */
    public void setVoiceId(List<String> voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * voiceIdStr is written only from outside this class, as no method here assigns it.
     */
    public List<String> getVoiceId() {
        if (voiceId == null || voiceId.isEmpty()) {
            voiceId = new Gson().fromJson(voiceIdStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return voiceId;
    }

    @Ignore
    private List<WorkOrderUser> currentDealUserList;

    /**
     * Serializes the WorkOrderUser list into currentDealUserListStr with Gson, one JSON object per
     * user.
     */
    public void setCurrentDealUserList(List<WorkOrderUser> currentDealUserList) {
        this.currentDealUserList = currentDealUserList;
        currentDealUserListStr = new Gson().toJson(currentDealUserList);
    }

    /**
     * Parses currentDealUserListStr into WorkOrderUser objects when the list is null or empty.
     * Gson matches members to fields by name and drops members with no matching field.
     */
    public List<WorkOrderUser> getCurrentDealUserList() {
        if (currentDealUserList == null || currentDealUserList.isEmpty()) {
            currentDealUserList = new Gson().fromJson(currentDealUserListStr, new TypeToken<List<WorkOrderUser>>() {
            }.getType());
        }
        return currentDealUserList;
    }

    public String currentDealUserListStr;

    @Ignore
    private List<WorkOrderUser> dealProcessUserList;

    /**
     * Same pairing as currentDealUserList, kept in dealProcessUserListStr.
     */
    public void setDealProcessUserList(List<WorkOrderUser> dealProcessUserList) {
        this.dealProcessUserList = dealProcessUserList;
        dealProcessUserListStr = new Gson().toJson(dealProcessUserList);
    }

    public List<WorkOrderUser> getDealProcessUserList() {
        if (dealProcessUserList == null || dealProcessUserList.isEmpty()) {
            dealProcessUserList = new Gson().fromJson(dealProcessUserListStr, new TypeToken<List<WorkOrderUser>>() {
            }.getType());
        }
        return dealProcessUserList;
    }

    public String dealProcessUserListStr;

    private List<String> disposeImageUrls;

    public void setDisposeImageUrls(List<String> disposeImageUrls) {
        this.disposeImageUrls = disposeImageUrls;
        disposeImageUrlsStr = new Gson().toJson(disposeImageUrls);
    }

    public List<String> getDisposeImageUrls() {
        if (disposeImageUrls == null || disposeImageUrls.isEmpty()) {
            disposeImageUrls = new Gson().fromJson(disposeImageUrlsStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return disposeImageUrls;
    }

    public Object rejectionNode;

    public Object visitTime;

    /**
     * 是否 eco处理 Y/N
     */
    public String isDanger;

    /**
     * 满意率
     */
    @Ignore
    private List<WorkOrderServiceTimeRate> orderServiceTimeRateDtoList;

    /**
     * Writes the rate list to orderServiceTimeRateDtoListStr. A null rage on an element is left
     * out of the JSON, since a default Gson skips null fields.
     */
    public void setOrderServiceTimeRateDtoList(List<WorkOrderServiceTimeRate> orderServiceTimeRateDtoList) {
        this.orderServiceTimeRateDtoList = orderServiceTimeRateDtoList;
        orderServiceTimeRateDtoListStr = new Gson().toJson(orderServiceTimeRateDtoList);
    }

    /**
     * Gson builds each WorkOrderServiceTimeRate through its no-argument constructor and then sets
     * its fields from the JSON.
     */
    public List<WorkOrderServiceTimeRate> getOrderServiceTimeRateDtoList() {
        if (orderServiceTimeRateDtoList == null || orderServiceTimeRateDtoList.isEmpty()) {
            orderServiceTimeRateDtoList = new Gson().fromJson(orderServiceTimeRateDtoListStr, new TypeToken<List<WorkOrderServiceTimeRate>>() {
            }.getType());
        }
        return orderServiceTimeRateDtoList;
    }

    public String orderServiceTimeRateDtoListStr;
    /**
     * 是否转回边县异常
     */
    public Object isOffLock;

    public Object trackRecordList;
    public Object trackRecordVoList;

    public Object costCenterCode;
    public Object costCenterName;

    public Object costCenterMaterialVoList;

    /**
     * Stores only the list; workOrderMaterialVoListStr is not written here, unlike in the seven
     * setters that write their String.
     */
    public void setWorkOrderMaterialVoList(List<Object> workOrderMaterialVoList) {
        this.workOrderMaterialVoList = workOrderMaterialVoList;
    }

    /**
     * Parses workOrderMaterialVoListStr as List<Object> when the list is null or empty. With
     * Object elements, Gson yields maps for JSON objects and Double for numbers. zh does not call
     * this getter.
     */
    public List<Object> getWorkOrderMaterialVoList() {
        if (workOrderMaterialVoList == null || workOrderMaterialVoList.isEmpty()) {
            workOrderMaterialVoList = new Gson().fromJson(workOrderMaterialVoListStr, new TypeToken<List<Object>>() {
            }.getType());
        }
        return this.workOrderMaterialVoList;
    }

    @Ignore
    public List<Object> workOrderMaterialVoList;

    public String workOrderMaterialVoListStr;
    public Object cityOrderQuestionVos;
    public Object cityOrderQuestionResultVos;

    /**
     * 预先解析各个延迟加载的列表
     */
    public void zh() {
        // Each getter parses only while its list is null or empty, so calling zh again reparses
        // just those lists. The order of these calls does not matter, as each touches only its own
        // list and string.
        getVoiceId();
        getCurrentDealUserList();
        getDealProcessUserList();
        getDisposeImageUrls();
        getReceivedOrderUserList();
        getImagesUrls();
        getOrderServiceTimeRateDtoList();
        getTakeImageUrls();
    }


    /**
     * 支持多选功能的主任务
     */
    @Ignore
    private List<WorkOrderUser> receivedOrderUserList;

    public void setReceivedOrderUserList(List<WorkOrderUser> receivedOrderUserList) {
        this.receivedOrderUserList = receivedOrderUserList;
        receivedOrderUserListStr = new Gson().toJson(receivedOrderUserList);
    }

    public List<WorkOrderUser> getReceivedOrderUserList() {
        if (receivedOrderUserList == null || receivedOrderUserList.isEmpty()) {
            receivedOrderUserList = new Gson().fromJson(receivedOrderUserListStr, new TypeToken<List<WorkOrderUser>>() {
            }.getType());
        }
        return receivedOrderUserList;
    }

    /**
     * personNum, patrolType, urgent and reworkNum are primitive int and read 0 when unset;
     * urgentRemake is typed Object.
     */
    public int personNum;

    public int patrolType;

    public int urgent;

    public Object urgentRemake;

    public int reworkNum;

    public String supplierName;

    public String procDefId;

    /**
     * station layout
     */
    public String floorId;

    /**
     * 挂起原因
     */
    public String hang;

}
