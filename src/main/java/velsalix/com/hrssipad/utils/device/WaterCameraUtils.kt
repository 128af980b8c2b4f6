/*
 * Checks whether Build.MODEL exactly equals one entry of a fixed model list.
 */
package velsalix.com.hrssipad.utils.device

import android.os.Build

/**
 * 判断当前机型是否在水印相机的特殊机型列表中
 */
fun checkSpecialModel(): Boolean {
    val specialList = listOf("MED-ALO0", "LLY-AN00", "YAL-AL00","HONOR 20","JEF-AN0O")
    return specialList.indexOf(Build.MODEL) > -1
}
