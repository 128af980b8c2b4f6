package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.utils.DbUtil
import javax.inject.Inject
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

class GdBaseInfoModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), WorkOrderCacheModel {
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mList: ArrayList<GdEquipmentWorkOrderEntity>

    @Inject
    lateinit var mApplication: Application

    /**
     * 根据工单ID，从离线缓存中查询工单
     */
    override fun queryWorkOrders(userId: String, equipmentWorkOrderId: String): ArrayList<GdEquipmentWorkOrderEntity> {


        val list = DbUtil.getInstance(mApplication)
                .queryServices(userId, "GD_DETAIL_LIST", equipmentWorkOrderId, "cache")
        // A null or empty query result leaves mList empty. Only the first cached row is read,
        // and its data field holds the whole order list as JSON.
        mList.clear()
        if (list != null && !list.isEmpty()) {
            val service = list[0]
            val list = mGson.fromJson<List<GdEquipmentWorkOrderEntity>>(service.data, object : TypeToken<List<GdEquipmentWorkOrderEntity>>() {}.type)
            // mList is cleared before the query, so it holds only the orders of this call.
            mList.addAll(list)
        }
        return mList
    }


}
