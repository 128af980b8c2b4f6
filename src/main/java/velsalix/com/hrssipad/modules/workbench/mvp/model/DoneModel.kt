package velsalix.com.hrssipad.modules.workbench.mvp.model

import android.app.Application
import com.jess.arms.d.o
import com.jess.arms.mvp.BaseModel
import velsalix.com.hrssipad.feature.workbench.mvp.contract.DoneModelContract
import javax.inject.Inject

/**
 * 已办
 */
class DoneModel
@Inject
constructor(repositoryManager: o) : BaseModel(repositoryManager), DoneModelContract {
    @Inject
    lateinit var  application: Application
    @Inject
    lateinit var gson: com.google.gson.e_2

    override fun onDestroy() {
        super.onDestroy()
    }


}
