package velsalix.com.hrssipad.widget

import com.google.gson.Gson

/**
 * 任意对象封装为json的扩展方法
 */
fun Any.toJson(): String = Gson().toJson(this)

/** The same JSON, called as toJson(x). */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = Gson().toJson(any)

/** toJson2 is the other name the callers use for toJson, in all three call forms. */
fun Any.toJson2(): String = toJson()

@JvmName("toJson2Of")
fun toJson2(any: Any?): String = toJson(any)

val Any.toJson2: String
    get() = toJson()
