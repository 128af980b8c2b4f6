/*
 * Stores lists of ShippingToolSelectEntity, MotionTypeEntity and YfysLocationEntity in SpUtils as
 * JSON strings. Each key is built from the user id, the organization id and a YfParams key. Every
 * save also adds one to a counter stored under that key plus an underscore and f_2.b of the
 * current time. Each check compares that counter with the matching YfParams limit to decide
 * whether another save is still needed. Getters return an empty list when nothing has been saved.
 */
package velsalix.com.hrssipad.utils.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.util.f_2
import com.jess.arms.util.j_2
import java.util.Date
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.entity.YfysLocationEntity
import velsalix.com.hrssipad.utils.SpUtils

/**
 *  是否需要更新 运送工具缓存
 * */
fun SpUtils.checkReqShipToolSelect(): Boolean {
    // This string must match the counter key that the matching save builds, otherwise the check
    // never sees those saves.
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.SHIP_TOOL_SELECT_KEY}_${f_2.b(Date().time)}"
    // With a limit of 1, a counter of 0 returns true; after one save with the same suffix, the
    // counter is 1 and the check returns false.
    return getInt(key, 0) < YfParams.SHIP_TOOL_SELECT_SUM
}

/**
 *  是否需要更新 任务类型
 */
fun SpUtils.checkReqYfOrderLargerTypesCache(): Boolean {
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.ORDER_LARGER_TYPES_KEY}_${f_2.b(Date().time)}"
    return getInt(key, 0) < YfParams.ORDER_LARGER_TYPES_SUM
}

/**
 *  是否更新位置
 * */
fun SpUtils.checkReqYfysLocation(): Boolean {
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.LOCATION_KEY}_${f_2.b(Date().time)}"
    return getInt(key, 0) < YfParams.LOCATION_SUM
}


/**
 *  获取缓存——运送工具
 */
fun SpUtils.getShipToolSelect(): List<ShippingToolSelectEntity> {
    val value: String =
        getString("${user.userId}_${orgInfo.organizationId}_${YfParams.SHIP_TOOL_SELECT_KEY}","[]")
    // The anonymous TypeToken keeps the element type, so Gson builds entity objects. A missing
    // entry parses the "[]" default into an empty list.
    var jsonResult: List<ShippingToolSelectEntity> = Gson().fromJson(value,object :
            TypeToken<List<ShippingToolSelectEntity>>(){}.type)
    return jsonResult
}
/**
 * 获取缓存——任务类型
 *
 * */
fun SpUtils.getYfOrderLargerTypesCache(): List<MotionTypeEntity> {
    val value: String =
        getString("${user.userId}_${orgInfo.organizationId}_${YfParams.ORDER_LARGER_TYPES_KEY}","[]")
    var jsonResult: List<MotionTypeEntity> = Gson().fromJson(value,object :
            TypeToken<List<MotionTypeEntity>>(){}.type)
    return jsonResult
}
/**
 * 获取缓存——位置
 *
 * */
fun SpUtils.getYfysLocation(): List<YfysLocationEntity> {
    val value: String =
        getString("${user.userId}_${orgInfo.organizationId}_${YfParams.LOCATION_KEY}","[]")
    var jsonResult: List<YfysLocationEntity> = Gson().fromJson(value,object :
            TypeToken<List<YfysLocationEntity>>(){}.type)
    return jsonResult
}

/**
 *  保存缓存——运送工具
 *
 * */
fun SpUtils.saveShipToolSelect(typesEntitys: List<ShippingToolSelectEntity>) {
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.SHIP_TOOL_SELECT_KEY}"
    var res: String = Gson().toJson(typesEntitys)
    putString(key, res)
    // The counter is bumped only after the JSON is written, so a check turns false only once data
    // is stored.
    val k = "${key}_${f_2.b(Date().time)}"
    var num = getInt(k, 0)
    putInt(k, num + 1)
    j_2.a(YfParams.TAG, "保存成功${key},$res, \n 今天缓存次数 ${getInt(k, 0)}")
}

/**
 * 保存缓存——任务类型
 * */
fun SpUtils.saveYfOrderLargerTypesCache(typesEntitys: List<MotionTypeEntity>) {
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.ORDER_LARGER_TYPES_KEY}"
    var res: String = Gson().toJson(typesEntitys)
    putString(key, res)
    val k = "${key}_${f_2.b(Date().time)}"
    var num = getInt(k, 0)
    putInt(k, num + 1)
    j_2.a(YfParams.TAG, "保存成功${key},$res, \n 今天缓存次数 ${getInt(k, 0)}")
}

/**
 * 保存缓存——位置
 * */
fun SpUtils.saveYfysLocation(datas: Any) {
    var key = "${user.userId}_${orgInfo.organizationId}_${YfParams.LOCATION_KEY}"
    // Any value is accepted, but getYfysLocation reads it back as a list, so it must serialize to
    // a JSON array.
    var res: String = Gson().toJson(datas)
    putString(key, res)
    val k = "${key}_${f_2.b(Date().time)}"
    var num = getInt(k, 0)
    putInt(k, num + 1)
    j_2.a(YfParams.TAG, "保存成功${key},$res, \n 今天缓存次数 ${getInt(k, 0)}")
}
