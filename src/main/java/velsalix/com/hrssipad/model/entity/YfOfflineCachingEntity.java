/*
 * Offline selection for one organization: waste type, waste code, department fields,
 * destroying-unit options and permission type.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.ArrayList;

public class YfOfflineCachingEntity {
    public String organizationId;
    /**
     * A boxed Double rather than double, so the value can be null.
     */
    public Double wasteType;//0非减员化疗药物、1减员化疗药物、2可重复使用医疗物品   z转运联单的类型
    public String medicalWasteCode;//废物类型
    public String fieldCode;//所属科室
    public String department = "";//所属院区
    public ArrayList<String> medicalTypeList = new ArrayList<>();//出割时销毁单位 可选的
    public Double permissionType;//  (出割）-1拖废物，1调拨，0装车

    /**
     * Sets every field from its arguments, replacing the defaults: null for department or
     * medicalTypeList leaves null, not "" or an empty list. The list is stored as given, so later
     * changes by the caller show here.
     */
    public YfOfflineCachingEntity(String organizationId, Double wasteType, String medicalWasteCode, String fieldCode, String department, Double permissionType,ArrayList<String> medicalTypeList) {
        this.organizationId = organizationId;
        this.wasteType = wasteType;
        this.medicalWasteCode = medicalWasteCode;
        this.fieldCode = fieldCode;
        this.department = department;
        this.permissionType = permissionType;
        this.medicalTypeList = medicalTypeList;
    }
}
