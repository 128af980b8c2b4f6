package velsalix.com.hrssipad.modules.menus.di.module

import velsalix.com.hrssipad.modules.menus.mvp.contract.MenusView

/** Hands the menus page's view to its component. */
class MenusModule(private val view: MenusView) {
    fun provideView(): MenusView = view
}
