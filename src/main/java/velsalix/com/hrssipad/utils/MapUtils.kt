/*
 * Typed readers for a Gson LinkedTreeMap that return the default when the key is absent. getString
 * also returns the default on any failure.
 */
package velsalix.com.hrssipad.utils

import com.google.gson.internal.LinkedTreeMap

fun LinkedTreeMap<*, *>.getString(key: String, defValue: String = "", toHtml: Boolean = false): String {
    return if (containsKey(key))
        try {
            // A null or non-String value fails this cast and yields defValue.
            val string = get(key) as String
            if (toHtml) string else string
        } catch (e: Exception) {
            defValue
        }
    else
        defValue
}

fun LinkedTreeMap<*, *>.getBoolean(key: String, def: Boolean = false): Boolean {
    return if (containsKey(key)) {
        // A null value gives def, while a non-Boolean value throws.
        val boolean = get(key) as Boolean?
        boolean ?: def
    } else def
}

/**
 * A present null or non-numeric value throws; toInt truncates, so 3.7 gives 3.
 */
fun LinkedTreeMap<*, *>.getInt(key: String, def: Int = 0): Int {
    return if (containsKey(key)) {
        (get(key) as Number).toInt()
    } else
        def
}
fun LinkedTreeMap<*, *>.getFloat(key: String, def: Float = 0f): Float {
    return if (containsKey(key)) {
        (get(key) as Number).toFloat()
    } else
        def
}
