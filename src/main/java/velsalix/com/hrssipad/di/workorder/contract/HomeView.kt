/*
 * View contract that redeclares IView's showMessage and adds a separate error display.
 */
package velsalix.com.hrssipad.di.workorder.contract

import com.jess.arms.mvp.IView

interface HomeView : IView {

    override fun showMessage(message: String)

    fun showError(message: String)
}
