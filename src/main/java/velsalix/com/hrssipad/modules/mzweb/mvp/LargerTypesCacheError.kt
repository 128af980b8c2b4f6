/*
 * Function over Throwable that ignores the error and returns Unit.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

internal object LargerTypesCacheError : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
