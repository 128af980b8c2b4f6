/*
 * Builds the offline to-do list from three local stores: work orders for the user held in SpUtils,
 * maintenance upkeep orders and inspection orders. Each record is copied into a string map,
 * round-tripped through Gson into a BacklogEntity and appended to the injected list. The list is
 * then reversed and shown. loadBacklogList is the single entry point: it starts the refresh
 * spinner, clears the list and finishes by switching between the content view and the empty view.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.utils.InspectionDbUtils
import com.mz.offlinecache.utils.MaintenanceDbUtils
import com.mz.offlinecache.utils.WorkOrderDbUtils
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.utils.SpUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

class NewOfflineCachePresenter @Inject constructor(model: OfflineCacheDataSource, rootView: NewOfflineCacheView) :
    BasePresenter<OfflineCacheDataSource, NewOfflineCacheView>(model, rootView) {
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    @Inject
    lateinit var appManager: com.jess.arms.c.h_2
    @Inject
    lateinit var list: ArrayList<BacklogEntity>


    private fun addMaintenanceOrders() {

        //设施设备
        MaintenanceDbUtils.init(com.jess.arms.base.d_2.c())
        // Each upkeep order becomes one entry tagged with offlineCode maintenance, which marks its
        // source apart from the workOrder and deviceOrder entries.
        for (vo in MaintenanceDbUtils.getAllUpkeepOrders()) {
            val maps = HashMap<String, String>()
            maps["offlineCode"] = "maintenance"
            maps["offlineName"] = "设施设备(新)"
            maps["planName"] = vo.upkeepOrderPlanName
            maps["createTime"] = vo.createTime
            maps["lineName"] = vo.institutionName
            maps["id"] = vo.id
            maps["organizationName"] = vo.institutionName
            maps["singleStatusName"] = "处理"

            // Gson serializes the map and reads it back, so each key fills the BacklogEntity field
            // with the same JSON name; keys with no matching field are dropped.
            val backlog = Gson().fromJson(Gson().toJson(maps), BacklogEntity::class.java)
            list.add(backlog)
        }
    }

    private fun addWorkOrders() {
        WorkOrderDbUtils.init(com.jess.arms.base.d_2.c())

        //综合工单
        val workOrderList = WorkOrderDbUtils.getWorkOrderDetailsByUser(
            SpUtils.getInstance().user.organizationId, SpUtils.getInstance().user.userId
        )
        Log.i("TAG", "requestAddWorkOrder===>" + Gson().toJson(workOrderList))
        // A null or empty result adds nothing and leaves the list unchanged.
        if (workOrderList != null && workOrderList.size != 0) {
            for (details in workOrderList) {
                val maps = HashMap<String, String>()
                maps["offlineCode"] = "workOrder"
                maps["offlineName"] = "综合工单"
                maps["planName"] = details.orderName
                maps["createTime"] = details.createTime
                maps["lineName"] = details.homeAddressName
                maps["id"] = details.id
                maps["organizationName"] = details.institutionName
                maps["singleStatusName"] = "处理"

                val backlog = Gson().fromJson(Gson().toJson(maps), BacklogEntity::class.java)
                list.add(backlog)
            }
        }
    }

    fun loadBacklogList(userId: String) {
        mRootView.showRefreshing()
        // Cleared first so that repeated reloads from swipe or the event bus do not duplicate
        // entries.
        list.clear()

        //离线缓存
        val cacheList = mModel.queryOfflineList(userId, "OFFLINE_CACHE_LIST")
        com.jess.arms.e.i_2.a("SJZ", "cacheList:" + com.jess.arms.e.d_2.a(cacheList))

        // The order of these three sources sets the display order once the list is reversed.
        addWorkOrders()

        addMaintenanceOrders()

        //巡检工单
        val allInspectionOrders = InspectionDbUtils.getAllInspectionOrders()
        if (allInspectionOrders != null && allInspectionOrders.size != 0) {
            for (order in allInspectionOrders) {
                val maps = HashMap<String, String>()
                maps["offlineCode"] = "deviceOrder"
                maps["planName"] = order.orderName
                maps["createTime"] = order.createTime
                maps["lineName"] = order.lineName
                maps["id"] = order.id
                maps["lineName"] = order.lineName
                maps["organizationName"] = order.organizationName
                maps["singleStatusName"] = "巡检"

                val backlog = Gson().fromJson(Gson().toJson(maps), BacklogEntity::class.java)
                list.add(backlog)
            }
            com.jess.arms.e.j_2.a("cacheList===>" + Gson().toJson(cacheList))
        }

        if (list.isEmpty()) {
            // setContentVisible(false) also calls hideLoading, so the spinner stops on this path
            // too.
            mRootView.setContentVisible(false)
        } else {
            // Reversing puts the last-added source first: work orders [W1,W2], maintenance [M1]
            // and inspection [I1] give [W1,W2,M1,I1], which is shown as [I1,M1,W2,W1].
            list.reverse()
            mRootView.setContentVisible(true)
            mRootView.hideLoading()
            mRootView.refreshAdapter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
