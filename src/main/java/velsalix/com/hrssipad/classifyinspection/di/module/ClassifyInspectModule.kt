/*
 * Supplies the classification-inspection screen with two dialogs and its model. Both dialogs are
 * built on the view's Activity, and the concrete model is handed out under its contract type.
 */
package velsalix.com.hrssipad.classifyinspection.di.module

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract
import velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model.ClassifyInspectModel
import velsalix.com.hrssipad.widget.MaintenanceTypeDialog
import velsalix.com.hrssipad.widget.StatusDialog

class ClassifyInspectModule(val view: ClassifyInspectViewContract) {
    /**
     * Uses the view passed as a parameter, not the constructor's, and throws if its activity is
     * null, so call this only while an Activity is attached.
     */
    fun provideLoadingDialog(view: ClassifyInspectViewContract): MaintenanceTypeDialog {
        return MaintenanceTypeDialog(view.activity!!)
    }

    fun provideConfirmDialog(view: ClassifyInspectViewContract): StatusDialog {
        return StatusDialog(view.activity!!)
    }

    /**
     * Returns the same instance, so dependants see only the contract type.
     */
    fun provideModel(model: ClassifyInspectModel): ClassifyInspectModelContract {
        return model
    }
}
