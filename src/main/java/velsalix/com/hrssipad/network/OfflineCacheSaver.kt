package velsalix.com.hrssipad.network

import com.jess.arms.util.ArmsUtils
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil

object OfflineCacheSaver {
    /**
     * Inserts a new cached service entry when none matches the keys,
     * otherwise overwrites the data of the first match. Returns -1 if nothing was saved.
     */
    fun saveData(userId: String, pageCode: String, serviceId: String, extra: String, data: String): Long {
        val list: List<Service>? = DbUtil.getInstance(ArmsUtils.getContext()).queryServices(userId, pageCode, serviceId, extra)
        // A null result and an empty list both count as no match, so a new row is inserted.
        if (list == null || list.isEmpty()) {
            val service = Service()
            service.userId = userId
            service.pageCode = pageCode
            service.serviceId = serviceId
            service.extra = extra
            service.data = data
            return DbUtil.getInstance(ArmsUtils.getContext()).saveService(service)
        } else {
            // Only the first match is updated: the loop returns on its first pass, and any further
            // duplicates keep their old data.
            for (item in list) {
                item.data = data
                return DbUtil.getInstance(ArmsUtils.getContext()).saveService(item)
            }
            return -1
        }
    }
}
