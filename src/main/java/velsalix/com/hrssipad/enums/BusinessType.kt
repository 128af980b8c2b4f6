/*
 * Enumerates business types by code; each label is a constructor argument only and is not kept as
 * a property.
 */
package velsalix.com.hrssipad.enums

enum class BusinessType(val code: String, label: String) {
    XJGL("XJGL", "巡检管理"),
    WXGD01("WXGD01", "维修工单"),
    YFGL1("YFGL1", "医废管理"),
    YSGL("YSGL", "运送管理"),
    SGGL("SGGL", "施工管理"),
    CKGL("CKGL", "仓库管理");

    companion object BusinessTypeDefaults
}
