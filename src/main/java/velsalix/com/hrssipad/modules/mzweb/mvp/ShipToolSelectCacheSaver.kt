/*
 * Callback that stores a successful shipping-tool list response through SpUtils; an unsuccessful
 * response is dropped.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.saveShipToolSelect

internal object ShipToolSelectCacheSaver : Function1<BaseEntity<MutableList<ShippingToolSelectEntity>>, Unit> {
    /**
     * This private method shares its name with the imported SpUtils extension; the explicit
     * SpUtils receiver makes the inner call resolve to that extension instead of recursing.
     */
    private fun saveShipToolSelect(it: BaseEntity<MutableList<ShippingToolSelectEntity>>) {
        if (it.isSuccess) {
            SpUtils.getInstance().saveShipToolSelect(it.result)
        }
    }

    override fun invoke(p1: BaseEntity<MutableList<ShippingToolSelectEntity>>) {
        saveShipToolSelect(p1)
    }
}
