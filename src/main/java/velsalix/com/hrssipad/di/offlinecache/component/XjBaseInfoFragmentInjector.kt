/*
 * Exposes one inject method that fills XjBaseInfoFragment's injected members.
 */
package velsalix.com.hrssipad.di.offlinecache.component

import velsalix.com.hrssipad.di.backlog.injector.XjBaseInfoFragment

interface XjBaseInfoFragmentInjector {
    fun inject(fragment: XjBaseInfoFragment)
}
