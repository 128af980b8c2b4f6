/*
 * Exposes one inject method that fills XjOrderTrackFragment's injected members.
 */
package velsalix.com.hrssipad.di.offlinecache.component

import velsalix.com.hrssipad.di.backlog.injector.XjOrderTrackFragment

interface XjOrderTrackFragmentInjector {
    fun inject(fragment: XjOrderTrackFragment)
}
