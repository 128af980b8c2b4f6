package velsalix.com.hrssipad.widget

import com.google.gson.Gson

/**
 * 任意对象封装为json的扩展方法
 */
fun Any.toJson(): String = Gson().toJson(this)
