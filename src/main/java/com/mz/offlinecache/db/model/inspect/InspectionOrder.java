/*
 * Holds one inspection work order as a flat record of String and int fields, read and written only
 * through plain getters and setters. No method computes anything, checks anything or ties one
 * field to another, so every rule about the values belongs to the code that fills the object. It
 * extends BaseModelV2 and carries the same @k marker form that the watermark classes use.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.k;

@k("inspection_order")
public class InspectionOrder extends BaseModelV2 {
    /**
     * The identifier is a String rather than a number and stays null until setId is called;
     * nothing in this class generates it.
     */
    private String id;
    /**
     * acceptNum and acceptUsers are stored independently, and no setter recomputes one from the
     * other, so a caller that edits the user string must also update the count if the two are
     * meant to agree.
     */
    private int acceptNum;
    private String acceptUsers;
    /**
     * Each int field from here on reads as 0 if it was never set, so an unset flag cannot be told
     * apart from an explicit 0.
     */
    private int addExtraLocation;
    private int addLocalPoint;
    private int bestTime;
    private int checkModel;
    private String createBy;
    /**
     * Times such as createTime, planStartTime and planEndTime are kept as raw strings with no
     * parsing, so their format is whatever the caller supplies.
     */
    private String createTime;
    /**
     * extInt1 and extStr1 are handled exactly like the other fields; this class gives them no
     * fixed meaning.
     */
    private int extInt1;
    private String extStr1;
    private int hasCheckItem;
    private int importantCheck;
    private int importantPhoto;
    private int insPointType;
    private int insTypeModel;
    private int inspectionCheck;
    private int isPass;
    private int isPhotograph;
    private int isRecheck;
    private int isShowCount;
    private String lineId;
    private String lineName;
    private int orderRoute;
    private String orderTip;
    private String organizationId;
    private String organizationName;
    private int outsourceType;
    private int overTimeEnd;
    private String planEndTime;
    private String planStartTime;
    private String planType;
    private int propertyType;
    private String proposeUser;
    private String proposeUserName;
    private int sceneOnsite;
    private int standardTime;
    /**
     * status and statusName are separate strings, and setStatus does not touch statusName, so
     * changing one leaves the other stale unless both setters are called.
     */
    private String status;
    private String taskId;
    private int unimportantCheck;
    private int unimportantPhoto;
    private int uploadPlace;
    private String workFlowId;
    private String orderName;
    private String orderNo;
    private String statusName;

    /**
     * Each getter returns the stored value as is, with no defaulting, so a String getter returns
     * null for a field that was never set.
     */
    public int getAcceptNum() {
        return acceptNum;
    }

    public String getAcceptUsers() {
        return acceptUsers;
    }

    public int getAddExtraLocation() {
        return addExtraLocation;
    }

    public int getAddLocalPoint() {
        return addLocalPoint;
    }

    public int getBestTime() {
        return bestTime;
    }

    public int getCheckModel() {
        return checkModel;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExtInt1() {
        return extInt1;
    }

    public String getExtStr1() {
        return extStr1;
    }

    public int getHasCheckItem() {
        return hasCheckItem;
    }

    public String getId() {
        return id;
    }

    public int getImportantCheck() {
        return importantCheck;
    }

    public int getImportantPhoto() {
        return importantPhoto;
    }

    public int getInsPointType() {
        return insPointType;
    }

    public int getInsTypeModel() {
        return insTypeModel;
    }

    public int getInspectionCheck() {
        return inspectionCheck;
    }

    public int getIsPass() {
        return isPass;
    }

    public int getIsPhotograph() {
        return isPhotograph;
    }

    public int getIsRecheck() {
        return isRecheck;
    }

    public int getIsShowCount() {
        return isShowCount;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public int getOrderRoute() {
        return orderRoute;
    }

    public String getOrderTip() {
        return orderTip;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public int getOutsourceType() {
        return outsourceType;
    }

    public int getOverTimeEnd() {
        return overTimeEnd;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getPlanType() {
        return planType;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public String getProposeUser() {
        return proposeUser;
    }

    public String getProposeUserName() {
        return proposeUserName;
    }

    public int getSceneOnsite() {
        return sceneOnsite;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getUnimportantCheck() {
        return unimportantCheck;
    }

    public int getUnimportantPhoto() {
        return unimportantPhoto;
    }

    public int getUploadPlace() {
        return uploadPlace;
    }

    public String getWorkFlowId() {
        return workFlowId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Each setter assigns its argument directly with no range or null check, so any int, including
     * a negative one, and a null String are accepted.
     */
    public void setAcceptNum(int acceptNum) {
        this.acceptNum = acceptNum;
    }

    public void setAcceptUsers(String acceptUsers) {
        this.acceptUsers = acceptUsers;
    }

    public void setAddExtraLocation(int addExtraLocation) {
        this.addExtraLocation = addExtraLocation;
    }

    public void setAddLocalPoint(int addLocalPoint) {
        this.addLocalPoint = addLocalPoint;
    }

    public void setBestTime(int bestTime) {
        this.bestTime = bestTime;
    }

    public void setCheckModel(int checkModel) {
        this.checkModel = checkModel;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtInt1(int extInt1) {
        this.extInt1 = extInt1;
    }

    public void setExtStr1(String extStr1) {
        this.extStr1 = extStr1;
    }

    public void setHasCheckItem(int hasCheckItem) {
        this.hasCheckItem = hasCheckItem;
    }

    /**
     * Replaces the identifier without checking it for null or comparing it with other orders, so
     * any uniqueness has to be kept by whoever creates the objects.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImportantCheck(int importantCheck) {
        this.importantCheck = importantCheck;
    }

    public void setImportantPhoto(int importantPhoto) {
        this.importantPhoto = importantPhoto;
    }

    public void setInsPointType(int insPointType) {
        this.insPointType = insPointType;
    }

    public void setInsTypeModel(int insTypeModel) {
        this.insTypeModel = insTypeModel;
    }

    public void setInspectionCheck(int inspectionCheck) {
        this.inspectionCheck = inspectionCheck;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setIsPhotograph(int isPhotograph) {
        this.isPhotograph = isPhotograph;
    }

    public void setIsRecheck(int isRecheck) {
        this.isRecheck = isRecheck;
    }

    public void setIsShowCount(int isShowCount) {
        this.isShowCount = isShowCount;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOrderRoute(int orderRoute) {
        this.orderRoute = orderRoute;
    }

    public void setOrderTip(String orderTip) {
        this.orderTip = orderTip;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOutsourceType(int outsourceType) {
        this.outsourceType = outsourceType;
    }

    public void setOverTimeEnd(int overTimeEnd) {
        this.overTimeEnd = overTimeEnd;
    }

    /**
     * Accepts any string, even one that sorts before planStartTime, because no comparison is made
     * here.
     */
    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setProposeUser(String proposeUser) {
        this.proposeUser = proposeUser;
    }

    public void setProposeUserName(String proposeUserName) {
        this.proposeUserName = proposeUserName;
    }

    public void setSceneOnsite(int sceneOnsite) {
        this.sceneOnsite = sceneOnsite;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUnimportantCheck(int unimportantCheck) {
        this.unimportantCheck = unimportantCheck;
    }

    public void setUnimportantPhoto(int unimportantPhoto) {
        this.unimportantPhoto = unimportantPhoto;
    }

    public void setUploadPlace(int uploadPlace) {
        this.uploadPlace = uploadPlace;
    }

    public void setWorkFlowId(String workFlowId) {
        this.workFlowId = workFlowId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * orderNo and id are independent, and setting one never changes the other.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Updating statusName alone leaves status as it was, so after this call the two can describe
     * different states.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
