package velsalix.com.hrssipad.model.entity

import com.google.gson.internal.LinkedTreeMap

/**
 * 检查权限通知事件
 * @param permissionName   需要校验的权限名称
 * @param type             区分某个一体机
 * @param params           携带的参数
 */
data class EventPermissionEvent(val permissionName: String, val type: String?, val params: LinkedTreeMap<String, Any>? = LinkedTreeMap())
