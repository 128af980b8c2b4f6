/*
 * Holds one transport record as a plain data bean: where it departs from and goes to, the shipping
 * tool and type, time strings, counts, a status, photo and task-code lists, and four picture or
 * signature strings. It extends BaseModelV2 and carries the @k annotation with the value
 * "yfys_transport"; everything else is field access. Apart from getErrMsg, every getter returns
 * its field unchanged and every setter stores the given value or reference as-is, so lists passed
 * in or out are shared with the caller, not copied.
 */
package com.mz.offlinecache.db.model.yfys;

import android.text.TextUtils;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.k;

import java.io.Serializable;
import java.util.List;

@k(value = "yfys_transport")
public class Yfys extends BaseModelV2 {

    /**
     * The departure and destination id/name pairs are independent strings; nothing here keeps an
     * id and its name in step, so each pair must be set together by the caller.
     */
    private String departureId;
    private String departureName;
    private String destinationId;
    private String destinationName;
    private String shippingToolId;
    private String shippingToolName;
    /**
     * Left null until set; read it through getErrMsg, which turns null or empty into an empty
     * string.
     */
    private String errMsg;
    private String projectId;
    private String shippingType;
    private String shippingTypeName;
    /**
     * limitTime and inputAmount are plain ints with no unit or range check here; unset they read
     * as 0.
     */
    private int limitTime;
    private int inputAmount;
    /**
     * Times are kept as strings and are never parsed or compared in this class, so their format is
     * whatever the caller stores.
     */
    private String planEndTime;
    private String trackStartTime;
    private String trackEndTime;
    /**
     * Both lists start null and nothing here creates an empty one, so readers must handle null.
     */
    private List<OrderPhotoListBean> orderPhotoList;
    private List<OrderTaskCodeListBean> orderTaskCodeList;
    /**
     * Defaults to 0; the class only stores and returns it, so any other value gets its meaning
     * from callers.
     */
    private int status = 0;
    private String createUserId;
    private String descriptions;
    private String categoryId;

    private String categoryName;
    /**
     * Kept as a separate string next to orderTaskCodeList; this class never derives one from the
     * other, so updating one leaves the other unchanged.
     */
    private String orderTaskCodeListStr;

    /**
     * Four strings declared on one line; like the other fields they are stored and returned
     * untouched.
     */
    private String w_pic,c_pic,ysy_sign,ksry_sign;


    /**
     * One photo entry whose remote URL, intranet URL and local path can each be set independently,
     * with status starting at 0. Unlike OrderTaskCodeListBean it does not implement Serializable.
     */
    public static class OrderPhotoListBean{
        private String photoUrl;
        private String intranetPhotoUrl;
        private String localPath;
        private int photoType;
        private int status = 0;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getIntranetPhotoUrl() {
            return intranetPhotoUrl;
        }

        public String getLocalPath() {
            return localPath;
        }

        public int getPhotoType() {
            return photoType;
        }

        public int getStatus() {
            return status;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setIntranetPhotoUrl(String intranetPhotoUrl) {
            this.intranetPhotoUrl = intranetPhotoUrl;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public void setPhotoType(int photoType) {
            this.photoType = photoType;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One task code with a scan flag; isScan starts at 0, and the one-argument constructor sets
     * only the code, leaving isScan at 0. Both fields are a String and an int, so Java
     * serialization can write instances as they stand.
     */
    public static class OrderTaskCodeListBean implements Serializable {
        private String taskCode;
        private int isScan = 0;

        public OrderTaskCodeListBean() {
        }

        public OrderTaskCodeListBean(String taskCode) {
            this.taskCode = taskCode;
        }

        public int getIsScan() {
            return isScan;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setIsScan(int isScan) {
            this.isScan = isScan;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }
    }

    public String getC_pic() {
        return c_pic;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDepartureId() {
        return departureId;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    /**
     * Returns an empty string instead of null, so callers can show or concatenate the message
     * without a null check; for example, errMsg null and errMsg "" both give "".
     */
    public String getErrMsg() {
        if(TextUtils.isEmpty(errMsg)){
            return "";
        }
        return errMsg;
    }

    public int getInputAmount() {
        return inputAmount;
    }

    public String getKsry_sign() {
        return ksry_sign;
    }

    public int getLimitTime() {
        return limitTime;
    }

    /**
     * Returns the stored list itself, possibly null; changes made through it change this record.
     */
    public List<OrderPhotoListBean> getOrderPhotoList() {
        return orderPhotoList;
    }

    public List<OrderTaskCodeListBean> getOrderTaskCodeList() {
        return orderTaskCodeList;
    }

    public String getOrderTaskCodeListStr() {
        return orderTaskCodeListStr;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getShippingToolId() {
        return shippingToolId;
    }

    public String getShippingToolName() {
        return shippingToolName;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getShippingTypeName() {
        return shippingTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackEndTime() {
        return trackEndTime;
    }

    public String getTrackStartTime() {
        return trackStartTime;
    }

    public String getW_pic() {
        return w_pic;
    }

    public String getYsy_sign() {
        return ysy_sign;
    }

    public void setC_pic(String c_pic) {
        this.c_pic = c_pic;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDepartureId(String departureId) {
        this.departureId = departureId;
    }

    public void setDepartureName(String departureName) {
        this.departureName = departureName;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setInputAmount(int inputAmount) {
        this.inputAmount = inputAmount;
    }

    public void setKsry_sign(String ksry_sign) {
        this.ksry_sign = ksry_sign;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setOrderPhotoList(List<OrderPhotoListBean> orderPhotoList) {
        this.orderPhotoList = orderPhotoList;
    }

    public void setOrderTaskCodeList(List<OrderTaskCodeListBean> orderTaskCodeList) {
        this.orderTaskCodeList = orderTaskCodeList;
    }

    public void setOrderTaskCodeListStr(String orderTaskCodeListStr) {
        this.orderTaskCodeListStr = orderTaskCodeListStr;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setShippingToolId(String shippingToolId) {
        this.shippingToolId = shippingToolId;
    }

    public void setShippingToolName(String shippingToolName) {
        this.shippingToolName = shippingToolName;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public void setShippingTypeName(String shippingTypeName) {
        this.shippingTypeName = shippingTypeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackEndTime(String trackEndTime) {
        this.trackEndTime = trackEndTime;
    }

    public void setTrackStartTime(String trackStartTime) {
        this.trackStartTime = trackStartTime;
    }

    public void setW_pic(String w_pic) {
        this.w_pic = w_pic;
    }

    public void setYsy_sign(String ysy_sign) {
        this.ysy_sign = ysy_sign;
    }


}
