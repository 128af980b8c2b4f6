/*
 * Names the scale types; ScaleManager.connect acts only on KER_TC.
 */
package velsalix.com.hrssipad.utils.scale

enum class Enum_Scale_Type(code:Int) {
    SJC(3),
    KER_TC(5),
    TC(2),
    SMC(4)
}
