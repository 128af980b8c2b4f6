/*
 * Ties the PicEditModelContract model to the PicEditView through BasePresenter for the
 * picture-editing screen. Dagger runs the @Inject constructor first and fills the four lateinit
 * fields only afterwards. None of them may be read from the constructor, and reading one before
 * injection throws UninitializedPropertyAccessException.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.presenter

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract
import velsalix.com.hrssipad.di.picedit.contract.PicEditView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class PicEditPresenter
//必须写的{@Inject}注解的构造函数
@Inject
constructor(model: PicEditModelContract, rootView: PicEditView)
    : BasePresenter<PicEditModelContract, PicEditView>(model, rootView) {

    @Inject
    lateinit internal var rxErrorHandler: RxErrorHandler
    @Inject
    lateinit internal var application: Application
    @Inject
    lateinit internal var imageLoader: c_2
    @Inject
    lateinit internal var appManager: h_2


    override fun onDestroy() {
        super.onDestroy()
    }
}
