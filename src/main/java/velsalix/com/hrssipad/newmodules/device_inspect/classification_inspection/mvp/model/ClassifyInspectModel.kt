/*
 * Dagger-built model for classification inspection that takes Gson and the Application by field
 * injection but defines no data operations; its onDestroy only defers to BaseModel.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract

class ClassifyInspectModel  @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager),
    ClassifyInspectModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    override fun onDestroy() {

        super.onDestroy()
    }
}
