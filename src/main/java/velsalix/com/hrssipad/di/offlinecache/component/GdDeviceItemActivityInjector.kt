/*
 * Exposes one inject method that fills the injected members of GdDeviceItemActivity.
 */
package velsalix.com.hrssipad.di.offlinecache.component

import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDeviceItemActivity

interface GdDeviceItemActivityInjector {
    fun inject(activity: GdDeviceItemActivity)
}
