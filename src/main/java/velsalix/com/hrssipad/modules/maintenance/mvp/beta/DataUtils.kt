/*
 * Parses a bundled maintenance order JSON asset once, on first access, and exposes the wrapped
 * result as a top-level MaintenanceEntity.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.beta

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.base.d_2
import velsalix.com.hrssipad.model.MaintenanceEntity
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.utils.JsonUtils

val MAINTENANCE_DATA: MaintenanceEntity by lazy {
    val json = JsonUtils.loadJSONFromAsset(d_2.c(), "maintenance/order_3.json");
    // The anonymous TypeToken subclass keeps the generic arguments, so Gson can build the nested
    // MaintenanceEntity.
    val fromJson =
        Gson().fromJson<BaseEntity<MaintenanceEntity>>(json, object : TypeToken<BaseEntity<MaintenanceEntity>>() {}.type);
    fromJson.result;
}
