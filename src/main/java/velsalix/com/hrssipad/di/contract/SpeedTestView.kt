/*
 * View contract with two actions: start a speed test and go back.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IView

interface SpeedTestView : IView {
    fun testSpeed()
    fun goBack()
}
