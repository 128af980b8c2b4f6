/*
 * Pairs DoneModelContract with DoneViewContract through BasePresenter. It receives an injected
 * RxErrorHandler, Application, h_2, c_2 and an authority list, but defines no behaviour beyond
 * passing onDestroy to BasePresenter.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter

import android.app.Application
import com.jess.arms.b.f.c_2
import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.feature.workbench.mvp.contract.DoneModelContract
import velsalix.com.hrssipad.feature.workbench.mvp.contract.DoneViewContract
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class DonePresenter
@Inject
constructor(model: DoneModelContract, rootView: DoneViewContract) :
    BasePresenter<DoneModelContract, DoneViewContract>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2

    @Inject
    lateinit var imageLoader: c_2

    @Inject
    lateinit var authorityList:ArrayList<UserAuthorityEntity>
    override fun onDestroy() {
        super.onDestroy()
    }


}
