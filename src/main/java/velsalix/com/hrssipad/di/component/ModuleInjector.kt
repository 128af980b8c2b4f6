/*
 * Declares one inject method that takes a MyFragment to be injected.
 */
package velsalix.com.hrssipad.di.component

import velsalix.com.hrssipad.modules.my.mvp.ui.fragment.MyFragment

/**
 * 模块注入器接口
 */
interface ModuleInjector {

    fun inject(fragment: MyFragment)
}
