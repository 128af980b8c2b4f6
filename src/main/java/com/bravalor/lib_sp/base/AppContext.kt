/*
 * Holds one process-wide Context in a companion lateinit property; initContext must run before
 * anything reads AppContext.context, including BaseSpUtils when it opens preferences.
 */
package com.bravalor.lib_sp.base

import android.content.Context

/**
 * @desc：程序Context和Application生命周期一致，所以采用{@link #UninitializedPropertyAccessException}方式，
 * 如果业务方没有初始化报错。避免context传不对引发的问题
 */
class AppContext {
    companion object {
        /**
         * 使用不需要get set,不会有对象问题。init前get直接给UninitializedPropertyAccessException
         */
        lateinit var context: Context

        @JvmStatic
        fun initContext(context: Context) {
            this.context = context
        }
    }
}
