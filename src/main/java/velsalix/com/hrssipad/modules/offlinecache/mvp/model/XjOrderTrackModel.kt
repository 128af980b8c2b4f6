/*
 * Loads the work-order track list for a user and service from the offline cache database at once,
 * without Rx. It parses the first matching row's JSON with Gson and adds the entries to an
 * injected list, which it returns as the result.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity
import javax.inject.Inject

class XjOrderTrackModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager), OrderTrackModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application
    /**
     * This injected list receives every parsed entry and is also the object returned by
     * queryOrderTracks.
     */
    @Inject
    lateinit var orderTrackList: ArrayList<XjOrderTrackEntity>

    private class OrderTrackListType : TypeToken<List<XjOrderTrackEntity>>()

    /**
     * An empty or null query leaves the list as it was. Each call appends without clearing, so
     * calling twice on a row of 3 entries returns 6.
     */
    override fun queryOrderTracks(userId: String, serviceId: String): List<XjOrderTrackEntity> {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_GD_LOCUS", serviceId, "cache");
        if (!queryServices.isNullOrEmpty()) {
            val service = queryServices[0]
            val data: List<XjOrderTrackEntity> = gson.fromJson(service.data, OrderTrackListType().type)
            orderTrackList.addAll(data)
        }
        return orderTrackList
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
