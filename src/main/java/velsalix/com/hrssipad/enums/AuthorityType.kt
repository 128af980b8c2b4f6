/*
 * Lists app menu entries, each pairing a route path, a display title and a permission code. Only
 * the permission code can be read afterwards, because path and title are plain constructor
 * parameters and are not stored. The companion object is empty.
 */
package velsalix.com.hrssipad.enums

enum class AuthorityType(path: String, title: String, val perimssionCode:String) {

    BACKLOG("/backlog", "backlog", "app.backlog"),
    /**
     * SCAN and CATALOGUE have paths without a leading slash, unlike the other entries.
     */
    SCAN("scan", "扫一扫", "backlog.scan"),
    CATALOGUE("catalogue", "录单", "backlog.catalogue"),
    CALENDAR("/calendar", "日历", "app.calendar"),
    NEW_CATALOGUE("/catalogue", "录单", "app.catalogue"),
    /**
     * This entry and MEDICALAUXILIARYTRANSPORTATION_NEW share the same path and title and differ
     * only in their permission code.
     */
    MEDICALAUXILIARYTRANSPORTATION("/newOrders", "医辅运送", "app.catalogue.newOrders"),
    MEDICALAUXILIARYTRANSPORTATION_NEW("/newOrders", "医辅运送", "catalogue.new-record-sheet"),
    COMWORKORDER("/workOrderMenu", "综合工单", "app.catalogue.workOrderMenu"),
    COLLECTMEDICALWASTE("/medicalWashteInto", "收集医废", "app.catalogue.medicalWashteInto"),
    HIDDENDANGERTROUBLESHOOTING("/hiddenDangerTroubleshooting", "隐患排查", "app.catalogue.hiddenDangerTroubleshooting"),
    STAFFPERSONALCENTER("/staffPersonalCenter", "我的", "app.staffPersonalCenter"),
    PROJECTPOSITION("/projectPositionList", "项目定位", "staffSet.projectPositionList"),
    VOICEMSG("/voiceMsgSetting", "语音消息", "voiceMsgSetting"),
    STAFFPERSONALDATA("/staffPersonalData", "个人资料", "staffPersonalCenter.staffPersonalData"),
    WATERMARK_CAMERA("/watermarkCamera", "水印相机", "app.watermarkCamera");

    companion object {

    }
}
