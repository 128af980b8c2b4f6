/*
 * Bundles everything cached for one order offline: the InspectionOrder itself, lists of point
 * records, lists of check items, shift equipment and watermark templates. Unlike the other models
 * in this package, it neither extends BaseModelV2 nor carries an @k marker. It is a pure holder
 * whose getters and setters pass references straight through.
 */
package com.mz.offlinecache.db.model.inspect;

import java.util.List;

public class OfflineInspectDataEntity {

    /**
     * inspectionOrder is the only single object here; every other field is a list, and all of them
     * start as null rather than empty, so callers must null-check before iterating.
     */
    private InspectionOrder inspectionOrder; //工单
    /**
     * Four lists hold Inspection records and four hold InspectCheck items, so the field an entry
     * sits in, not its element type, is what tells which group it belongs to.
     */
    private List<Inspection> inspectionOrderPoints; //巡更工单点位
    private List<Inspection> classPoints; //班次点位
    private List<Inspection> runPoints; //运行点位
    private List<Inspection> detailPoints; //从属点位
    private List<InspectCheck> classChecks; //班次检查项
    private List<InspectCheck> runChecks; //点位正常运行检查项
    private List<InspectCheck> detailChecks; //从属检查项
    private List<ClassEquipments> classEquipments; //班次设备
    private List<InspectCheck> inspectionChecks; //巡检检查项
    /**
     * Each WaterMarkMouldEntity here can carry its own nested list of watermark items.
     */
    private List<WaterMarkMouldEntity> watermarkTemplateVos; //水印配置项


    /**
     * Each getter returns the stored list itself, so adding to or removing from the returned list
     * changes this entity's contents.
     */
    public List<InspectCheck> getClassChecks() {
        return classChecks;
    }

    public List<ClassEquipments> getClassEquipments() {
        return classEquipments;
    }

    public List<Inspection> getClassPoints() {
        return classPoints;
    }

    public List<InspectCheck> getDetailChecks() {
        return detailChecks;
    }

    public List<Inspection> getDetailPoints() {
        return detailPoints;
    }

    public List<InspectCheck> getInspectionChecks() {
        return inspectionChecks;
    }

    public InspectionOrder getInspectionOrder() {
        return inspectionOrder;
    }

    public List<Inspection> getInspectionOrderPoints() {
        return inspectionOrderPoints;
    }

    public List<InspectCheck> getRunChecks() {
        return runChecks;
    }

    public List<Inspection> getRunPoints() {
        return runPoints;
    }

    public List<WaterMarkMouldEntity> getWatermarkTemplateVos() {
        return watermarkTemplateVos;
    }

    /**
     * Each setter keeps the caller's list reference without copying, so later edits the caller
     * makes show through here, and passing null clears that group.
     */
    public void setClassChecks(List<InspectCheck> classChecks) {
        this.classChecks = classChecks;
    }

    public void setClassEquipments(List<ClassEquipments> classEquipments) {
        this.classEquipments = classEquipments;
    }

    public void setClassPoints(List<Inspection> classPoints) {
        this.classPoints = classPoints;
    }

    public void setDetailChecks(List<InspectCheck> detailChecks) {
        this.detailChecks = detailChecks;
    }

    public void setDetailPoints(List<Inspection> detailPoints) {
        this.detailPoints = detailPoints;
    }

    public void setInspectionChecks(List<InspectCheck> inspectionChecks) {
        this.inspectionChecks = inspectionChecks;
    }

    public void setInspectionOrder(InspectionOrder inspectionOrder) {
        this.inspectionOrder = inspectionOrder;
    }

    public void setInspectionOrderPoints(List<Inspection> inspectionOrderPoints) {
        this.inspectionOrderPoints = inspectionOrderPoints;
    }

    public void setRunChecks(List<InspectCheck> runChecks) {
        this.runChecks = runChecks;
    }

    public void setRunPoints(List<Inspection> runPoints) {
        this.runPoints = runPoints;
    }

    public void setWatermarkTemplateVos(List<WaterMarkMouldEntity> watermarkTemplateVos) {
        this.watermarkTemplateVos = watermarkTemplateVos;
    }
}
