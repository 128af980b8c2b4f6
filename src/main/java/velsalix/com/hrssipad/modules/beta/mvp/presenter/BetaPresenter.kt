/*
 * Presenter made through BasePresenter's no-argument constructor, with no model or view passed;
 * onDestroy adds nothing.
 */
package velsalix.com.hrssipad.modules.beta.mvp.presenter

import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.feature.base.mvp.contract.BaseContract

class BetaPresenter : BasePresenter<BaseContract, Any>() {


    override fun onDestroy() {
        super.onDestroy()
    }

}
