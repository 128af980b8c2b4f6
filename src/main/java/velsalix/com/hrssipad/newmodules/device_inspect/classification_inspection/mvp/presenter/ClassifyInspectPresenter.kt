/*
 * Presenter for classification inspection that joins the model and view contracts through
 * BasePresenter and gets an RxErrorHandler by field injection; it issues no requests and makes no
 * view calls.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter

import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class ClassifyInspectPresenter  @Inject
constructor(model: ClassifyInspectModelContract, rootView: ClassifyInspectViewContract) :
    BasePresenter<ClassifyInspectModelContract, ClassifyInspectViewContract>(model, rootView){
    @Inject
    lateinit var errorHandler: RxErrorHandler
}
