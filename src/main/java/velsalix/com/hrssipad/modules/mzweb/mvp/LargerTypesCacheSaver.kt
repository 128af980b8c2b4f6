/*
 * Callback that stores a motion-type list response into SpUtils-backed storage, and only when the
 * response reports success.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.saveYfOrderLargerTypesCache

internal object LargerTypesCacheSaver : Function1<BaseEntity<MutableList<MotionTypeEntity>>, Unit> {
    private fun saveLargerTypes(it: BaseEntity<MutableList<MotionTypeEntity>>) {
        // A failed response skips the save, so it never overwrites whatever list was cached
        // before.
        if (it.isSuccess) {
            SpUtils.getInstance().saveYfOrderLargerTypesCache(it.result)
        }
    }

    override fun invoke(p1: BaseEntity<MutableList<MotionTypeEntity>>) {
        saveLargerTypes(p1)
    }
}
