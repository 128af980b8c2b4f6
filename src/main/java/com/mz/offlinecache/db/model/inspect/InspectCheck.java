/*
 * Describes one check item stored in the inspect_checks table, inheriting base_id and the update
 * time from BaseModelV2. Its own String id, check id, point ids and equipment id are plain text
 * fields. The integer fields importance, type, isCheck and inspectionResult default to 0 until
 * set. Images appear both as a string list and as a single string, and several fields are typed
 * Object, so their shape is set by whoever fills them.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.Table;

import java.util.List;

@Table("inspect_checks")
public class InspectCheck extends BaseModelV2 {
    /**
     * The list is held by reference: getImgUrl returns it and setImgUrl keeps the caller's list,
     * so edits on either side are shared.
     */
    private List<String> imgUrl;

    private String checkId;
    private String checkJson;
    /**
     * checkStandard, disposeImages and parentName are typed Object, so readers must check the
     * runtime type before casting.
     */
    private Object checkStandard;
    private Object disposeImages;
    /**
     * This String id is separate from the inherited numeric base_id, which is the table key.
     */
    private String id;
    private String name;
    private String remark;
    private String functionVal;
    private String imgs;
    private Object parentName;
    /**
     * pointId and pointId2 are two independent strings; neither setter copies one into the other.
     */
    private String pointId;
    private String pointId2;
    private String equipmentId;
    private int importance;
    private int type;
    //是否参与巡检项
    private int isCheck;

    private int inspectionResult;

    public int getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(int inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    /**
     * unqualifiedVal is text kept apart from inspectionResult; nothing here updates one when the
     * other changes.
     */
    private String unqualifiedVal;

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCheckJson() {
        return checkJson;
    }

    public Object getCheckStandard() {
        return checkStandard;
    }

    public Object getDisposeImages() {
        return disposeImages;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgs() {
        return imgs;
    }

    public Object getParentName() {
        return parentName;
    }

    public String getPointId() {
        return pointId;
    }


    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getUnqualifiedVal() {
        return unqualifiedVal;
    }

    public void setUnqualifiedVal(String unqualifiedVal) {
        this.unqualifiedVal = unqualifiedVal;
    }

    public String getPointId2() {
        return pointId2;
    }

    public void setPointId2(String pointId2) {
        this.pointId2 = pointId2;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getFunctionVal() {
        return functionVal;
    }

    public void setFunctionVal(String functionVal) {
        this.functionVal = functionVal;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckJson(String checkJson) {
        this.checkJson = checkJson;
    }

    public void setCheckStandard(Object checkStandard) {
        this.checkStandard = checkStandard;
    }

    public void setDisposeImages(Object disposeImages) {
        this.disposeImages = disposeImages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
