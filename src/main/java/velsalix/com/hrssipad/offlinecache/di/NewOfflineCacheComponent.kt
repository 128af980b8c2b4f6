/*
 * Injection entry point that fills in the offline-cache Activity's dependencies.
 */
package velsalix.com.hrssipad.offlinecache.di

import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity

interface NewOfflineCacheComponent {
    fun inject(activity: NewOfflineCacheActivity)
}
