/*
 * Gives each subclass a private SharedPreferences file named by its getSpName. The file is opened
 * lazily through AppContext.context on the first getPreferences or putString call, so
 * AppContext.initContext must have run before then.
 */
package com.bravalor.lib_sp.base

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * @Description Sharedpreferences工具基类，所有子类都需要先实现getSpName方法
 */
abstract class BaseSpUtils protected constructor() {

    private val TAG = "SPUTILS"

    protected abstract fun getSpName(): String

    fun putString(key: String, value: String) {
        val editor = getPreferences().edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Built once per instance, and getSpName is read twice here, so it must return the same name
     * on every call.
     */
    private val preferencesLazy = lazy {
        Log.d(TAG, "初始化Name==>${getSpName()}")
        AppContext.context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences = preferencesLazy.value

    companion object
}
