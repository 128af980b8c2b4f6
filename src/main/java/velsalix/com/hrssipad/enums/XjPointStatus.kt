/*
 * Point statuses with integer codes 0 to 7 and readable labels, plus a reverse lookup from code to
 * label.
 */
package velsalix.com.hrssipad.enums

/**
 * 巡检列表中每个点位的状态
 */
enum class XjPointStatus(val code: Int, val label: String) {

    XJ(0, "巡检"),
    SKIP(1, "已跳过"),
    SIGN(2, "正常签到"),
    XJXYC(3, "巡检项异常"),
    CSQD(4, "超时签到"),
    XJXYC2(5, "巡检项异常"),
    CSQD2(6, "超时签到"),
    YBJ(7, "已报警"),;

    companion object {

        /**
         * Compares code with each constant's code in order and returns the first match's label, or
         * an empty string for an unknown code. For example, 5 gives XJXYC2's label, which is the
         * same text as for 3, and 9 gives "".
         */
        fun getLabelForCode(code: Int): String {
            return when (code) {
                XJ.code -> XJ.label
                SKIP.code -> SKIP.label
                SIGN.code -> SIGN.label
                XJXYC.code -> XJXYC.label
                CSQD.code -> CSQD.label
                XJXYC2.code -> XJXYC2.label
                CSQD2.code -> CSQD2.label
                YBJ.code -> YBJ.label
                else -> ""
            }
        }
    }

}
