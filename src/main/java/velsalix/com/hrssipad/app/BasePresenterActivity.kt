package velsalix.com.hrssipad.app

/** BaseWebFragment under the name some web fragments extend (it is a fragment, not an activity). */
typealias BasePresenterActivity<P> = BaseWebFragment<P>
