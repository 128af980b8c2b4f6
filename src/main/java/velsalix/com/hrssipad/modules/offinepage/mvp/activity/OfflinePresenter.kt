/*
 * Presenter for the offline screen that joins OfflineModelContract and OfflineView through
 * BasePresenter. Its lateinit fields (errorHandler, application, imageLoader, appManager,
 * cacheManager, rxPermissions) are filled by Dagger after construction and throw if read before
 * that. It adds no behaviour beyond passing onDestroy to its parent.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity

import android.app.Application
import com.jess.arms.b.e.o
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.mvp.BasePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class OfflinePresenter constructor(model: OfflineModelContract, rootView: OfflineView) :
    BasePresenter<OfflineModelContract, OfflineView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application : Application


    @Inject
    lateinit var imageLoader: c_2


    @Inject
    lateinit var appManager: h_2


    @Inject
    lateinit var cacheManager: o

    @Inject
    lateinit var rxPermissions: RxPermissions

    override fun onDestroy() {
        super.onDestroy()
    }
}
