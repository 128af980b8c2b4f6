/*
 * Exposes one inject method that fills GdBaseInfoFragment's injected members.
 */
package velsalix.com.hrssipad.di.offlinecache.component

import velsalix.com.hrssipad.di.backlog.injector.GdBaseInfoFragment

interface GdBaseInfoFragmentInjector {
    fun inject(fragment: GdBaseInfoFragment)
}
