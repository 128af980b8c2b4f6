/*
 * Describes one inspection point in the inspection table, inheriting base_id and the update time
 * from BaseModelV2. It pairs text identifiers for space, location, point, order and equipment with
 * integer counters and flags for type, status, required and optional photo counts, total check
 * items, sign-in state and unqualified checks, each defaulting to 0. The accessors only store and
 * return values, so counts are not recomputed from other records and must be kept current by the
 * code that writes them.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.Table;

@Table("inspection")
public class Inspection extends BaseModelV2 {
    /**
     * This String id is separate from the inherited numeric base_id, which serves as the key.
     */
    private String id;
    private String organizationName;
    private String img;
    private String spaceId;
    private String locationId;
    private String pointId;//巡检点ID
    private String orderId;//订单ID
    /**
     * equipmentIds is a single String; this class neither splits nor joins it.
     */
    private String equipmentIds;//设备id
    private int type;//巡检点类型
    private int status;
    /**
     * The photo counts are plain ints: nothing here stops a negative value or checks them against
     * the images actually stored in img or the sign fields.
     */
    private int importantPicture;//必拍照片数量
    private int unimportantPicture;//非必拍照片数量
    private int inspectionCheck;//巡检项总数量
    /**
     * sort is an int with default 0, so records that never had it set all share the same sort
     * value.
     */
    private int sort;
    /**
     * The extStr and extInt fields are general-purpose slots with no fixed meaning in this class;
     * the extInt fields read 0 and the extStr fields null until set.
     */
    private String  extStr1;
    private String  extStr2;
    private String  extStr3;
    private String  extStr4;
    private int extInt1;
    private int extInt2;
    private int extInt3;
    /**
     * The sign-in and sign-out images are separate strings, and setting isSign does not touch
     * them, so the three values must be updated together.
     */
    private String signin_img;//签到照片
    private String signout_img;//签退照片
    private int isSign;//签到状态
    /**
     * locationInfoVal and storiedName are free text, and no format is checked here.
     */
    private String locationInfoVal;
    /**
     * haveUnqualifiedCheck is an int flag, not a boolean, and this class does not derive it from
     * any check items.
     */
    private int haveUnqualifiedCheck;//是否存在不合格的巡检项
    private String storiedName;

    public int getHaveUnqualifiedCheck() {
        return haveUnqualifiedCheck;
    }

    public void setHaveUnqualifiedCheck(int haveUnqualifiedCheck) {
        this.haveUnqualifiedCheck = haveUnqualifiedCheck;
    }


    public String getSignin_img() {
        return signin_img;
    }

    public void setSignin_img(String signin_img) {
        this.signin_img = signin_img;
    }

    public String getSignout_img() {
        return signout_img;
    }

    public void setSignout_img(String signout_img) {
        this.signout_img = signout_img;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
    
    public String getLocationInfoVal() {
        return locationInfoVal;
    }

    public void setLocationInfoVal(String locationInfoVal) {
        this.locationInfoVal = locationInfoVal;
    }

    public String getStoriedName() {
        return storiedName;
    }

    public void setStoriedName(String storiedName) {
        this.storiedName = storiedName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEquipmentIds() {
        return equipmentIds;
    }

    public void setEquipmentIds(String equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * setStatus accepts any int; no transition between status values is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getImportantPicture() {
        return importantPicture;
    }

    public void setImportantPicture(int importantPicture) {
        this.importantPicture = importantPicture;
    }

    public int getUnimportantPicture() {
        return unimportantPicture;
    }

    public void setUnimportantPicture(int unimportantPicture) {
        this.unimportantPicture = unimportantPicture;
    }

    public int getInspectionCheck() {
        return inspectionCheck;
    }

    public void setInspectionCheck(int inspectionCheck) {
        this.inspectionCheck = inspectionCheck;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getExtStr1() {
        return extStr1;
    }

    public void setExtStr1(String extStr1) {
        this.extStr1 = extStr1;
    }

    public String getExtStr2() {
        return extStr2;
    }

    public void setExtStr2(String extStr2) {
        this.extStr2 = extStr2;
    }

    public String getExtStr3() {
        return extStr3;
    }

    public void setExtStr3(String extStr3) {
        this.extStr3 = extStr3;
    }

    public String getExtStr4() {
        return extStr4;
    }

    public void setExtStr4(String extStr4) {
        this.extStr4 = extStr4;
    }

    public int getExtInt1() {
        return extInt1;
    }

    public void setExtInt1(int extInt1) {
        this.extInt1 = extInt1;
    }

    public int getExtInt2() {
        return extInt2;
    }

    public void setExtInt2(int extInt2) {
        this.extInt2 = extInt2;
    }

    public int getExtInt3() {
        return extInt3;
    }

    public void setExtInt3(int extInt3) {
        this.extInt3 = extInt3;
    }

}
