/*
 * Carries only the institution ID for an equipment detail.
 */
package velsalix.com.hrssipad.model.entity;

public class EqDetailEntity {

    /**
     * 设备机构Id(有此值跳转设备弹窗)
     */
    public String institutionId;
}
