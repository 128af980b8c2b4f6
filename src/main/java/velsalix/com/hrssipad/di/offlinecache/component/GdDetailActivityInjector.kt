/*
 * Exposes one inject method that fills GdDetailActivity's injected members.
 */
package velsalix.com.hrssipad.di.offlinecache.component

import velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity.GdDetailActivity

interface GdDetailActivityInjector {
    fun inject(activity: GdDetailActivity)
}
