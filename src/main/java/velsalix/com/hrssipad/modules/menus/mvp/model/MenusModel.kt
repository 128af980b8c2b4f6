/*
 * A bare model: its protected constructor passes null to BaseModel, and onDestroy only defers to
 * it.
 */
package velsalix.com.hrssipad.modules.menus.mvp.model

import com.jess.arms.mvp.BaseModel

import velsalix.com.hrssipad.mvp.base.BaseContract

class MenusModel protected constructor() : BaseModel(null), BaseContract {

    override fun onDestroy() {
        super.onDestroy()
    }
}
