package velsalix.com.hrssipad.app

/** BaseActivity2 under the name the tab fragments cast their host to. */
typealias MzWebViewActivity<P> = BaseActivity2<P>
