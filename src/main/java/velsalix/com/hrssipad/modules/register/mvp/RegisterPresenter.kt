/*
 * Connects IRegisterModel to IRegisterView through BasePresenter for the register screen. Dagger
 * calls the @Inject constructor before filling the four lateinit fields, so they cannot be used
 * during construction.
 */
package velsalix.com.hrssipad.modules.register.mvp

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class RegisterPresenter
//必须写的{@Inject}注解的构造函数
@Inject
constructor(model: IRegisterModel, rootView: IRegisterView)
    : BasePresenter<IRegisterModel, IRegisterView>(model, rootView) {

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
