/*
 * Each constant's code equals its name; desc is not a property, so only code is kept.
 */
package velsalix.com.hrssipad.enums

enum class ServiceCode(val code: String, desc: String) {
    CKGL("CKGL", "仓库"),
    XJGD("XJGD", "巡检"),
    KHTS("KHTS", "客户投诉"),
    /**
     * Shares KHTS's description text but keeps its own code.
     */
    NBTS("NBTS", "客户投诉"),
    KHMYD("KHMYD", "客户满意度"),
    KHKH("KHKH", "客户考核"),
    YFGL("YFGL", "医废"),
    SBGD("SBGD", "设备"),
    YSGL("YSGL", "运送"),
    SGGL("SGGL", "施工"),
    SBBY("SBBY", "保养"),
    GGGL("GGGL", "公告"),
    BJGL("BJGL", "组合"),
    YJCZ("YJCZ", "组合");
    companion object {

    }
}
