/*
 * Connects a CacheModel to a DialogView through BasePresenter and adds no members of its own, so
 * all of its behaviour comes from the base class.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView

class GdDeviceItemPresenter constructor(model: CacheModel, rootView: DialogView) :
        BasePresenter<CacheModel, DialogView>(model, rootView) {

}
