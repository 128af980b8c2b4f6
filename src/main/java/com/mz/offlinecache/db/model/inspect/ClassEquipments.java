/*
 * Maps one equipment entry to the class_equipment table as a JavaBean of private fields with plain
 * getters and setters, inheriting the base_id key and the update time from BaseModelV2. No method
 * checks or converts a value: each setter stores what it gets, including null, and each getter
 * returns it unchanged. Dates and times such as the stop period are kept as text, so their format
 * is whatever the caller supplies.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.Table;

import java.util.List;

@Table("class_equipment")
public class ClassEquipments  extends BaseModelV2 {
    private String attributeIdentify;

    private String equipmentBrand;

    /**
     * equipmentId is a string and separate from the numeric base_id key inherited from
     * BaseModelV2.
     */
    private String equipmentId;

    private String equipmentName;

    private String equipmentNo;

    /**
     * equipmentStatus is text, not a number or enum, so any string value is accepted.
     */
    private String equipmentStatus;

    private String equipmentType;

    /**
     * homeAddress and homeAddressName are stored side by side, but the setters do not keep them in
     * step, so update both when one changes.
     */
    private String homeAddress;

    private String homeAddressName;

    private String institutionId;

    /**
     * largerType, secondType and thirdlyType are three independent strings; nothing here checks
     * them against each other.
     */
    private String largerType;

    private String lineId;

    /**
     * locationIds is a wildcard list, so callers get its elements only as Object and must cast
     * them.
     */
    private List<?> locationIds;

    private String orderId;

    private String secondType;

    private String spaceId;

    private String specification;

    /**
     * The stop count date and the stop start and end times are free strings; no order between
     * start and end is enforced.
     */
    private String stopCountDate;

    private String stopEndTime;

    private String stopReason;

    private String stopStartTime;

    private String thirdlyType;

    private String unitType;

    public String getAttributeIdentify() {
        return attributeIdentify;
    }

    public String getEquipmentBrand() {
        return equipmentBrand;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getHomeAddressName() {
        return homeAddressName;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getLargerType() {
        return largerType;
    }

    public String getLineId() {
        return lineId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<?> getLocationIds() {
        return locationIds;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSecondType() {
        return secondType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpecification() {
        return specification;
    }

    public String getStopCountDate() {
        return stopCountDate;
    }

    public String getStopEndTime() {
        return stopEndTime;
    }

    public String getStopReason() {
        return stopReason;
    }

    public String getStopStartTime() {
        return stopStartTime;
    }

    public String getThirdlyType() {
        return thirdlyType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setAttributeIdentify(String attributeIdentify) {
        this.attributeIdentify = attributeIdentify;
    }

    public void setEquipmentBrand(String equipmentBrand) {
        this.equipmentBrand = equipmentBrand;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setHomeAddressName(String homeAddressName) {
        this.homeAddressName = homeAddressName;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setLargerType(String largerType) {
        this.largerType = largerType;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here; null is
     * accepted.
     */
    public void setLocationIds(List<?> locationIds) {
        this.locationIds = locationIds;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStopCountDate(String stopCountDate) {
        this.stopCountDate = stopCountDate;
    }

    public void setStopEndTime(String stopEndTime) {
        this.stopEndTime = stopEndTime;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public void setStopStartTime(String stopStartTime) {
        this.stopStartTime = stopStartTime;
    }

    public void setThirdlyType(String thirdlyType) {
        this.thirdlyType = thirdlyType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
