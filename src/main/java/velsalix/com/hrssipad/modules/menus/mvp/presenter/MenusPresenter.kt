/*
 * A presenter over BaseContract and Any that adds nothing beyond deferring onDestroy to
 * BasePresenter.
 */
package velsalix.com.hrssipad.modules.menus.mvp.presenter

import com.jess.arms.mvp.BasePresenter

import velsalix.com.hrssipad.mvp.base.BaseContract

class MenusPresenter : BasePresenter<BaseContract, Any>() {
    override fun onDestroy() {
        super.onDestroy()
    }
}
