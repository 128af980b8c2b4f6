/*
 * Model that passes null to BaseModel, so it has no repository manager; onDestroy adds nothing.
 */
package velsalix.com.hrssipad.modules.beta.mvp.model

import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.feature.base.mvp.contract.BaseContract

class BetaModel
@Inject
protected constructor() : BaseModel(null), BaseContract {

    override fun onDestroy() {
        super.onDestroy()
    }

}
