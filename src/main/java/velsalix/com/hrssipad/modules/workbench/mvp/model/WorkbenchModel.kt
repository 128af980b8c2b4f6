package velsalix.com.hrssipad.modules.workbench.mvp.model

import android.app.Application
import com.jess.arms.d.o
import com.jess.arms.mvp.BaseModel
import velsalix.com.hrssipad.feature.workbench.mvp.contract.WorkbenchModelContract
import javax.inject.Inject

/**
 * 首页
 */
class WorkbenchModel
@Inject
constructor(repositoryManager: o) : BaseModel(repositoryManager), WorkbenchModelContract {
    @Inject
    lateinit var  application: Application
    @Inject
    lateinit var gson: com.google.gson.e_2


    override fun onDestroy() {
        super.onDestroy()
    }


}
