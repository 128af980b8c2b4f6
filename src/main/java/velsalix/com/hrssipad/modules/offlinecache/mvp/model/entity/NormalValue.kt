/*
 * Describes the normal-value rule for a reading: either one normal value, or an interval with a
 * comparison type and value on each side.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity

import java.io.Serializable

/**
 * Bounds stay Strings; nothing here compares them.
 */
data class NormalValue(
        val normalType: String, //区间：区间；正常值：正常值
        val normalValue: String, //正常值
        val sectionTypeLeft: String, //左区间：大于等于，小于等于
        val sectionValueLeft: String, //左区间值
        val sectionTypeRight: String, //右区间：大于等于，小于等于
        val sectionValueRight: String //右区间值
) : Serializable
