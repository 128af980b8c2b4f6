/*
 * Organization ID plus two int switches for wireless printing and Bluetooth weighing.
 */
package velsalix.com.hrssipad.model.entity;

public class HardwareConfigEntity {
    /**
     * 机构ID
     */
    private String organizationId;
    /**
     * 是否启用无线打印
     */
    private int printEquipment;
    /**
     * 是否启用蓝牙称重
     */
    private int weighEquipment;
}
