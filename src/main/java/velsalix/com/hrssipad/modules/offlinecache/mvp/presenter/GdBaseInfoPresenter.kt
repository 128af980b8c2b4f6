/*
 * Fetches the work orders for a user and work order id from the model, stores them in the shared
 * WorkOrderCache.workOrders that GdDetailPresenter.submitOffline later reads, and then passes the
 * backlog entry, which may be null, to the view.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter

import com.jess.arms.mvp.BasePresenter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache

/**
 * 基础信息
 *
 */
class GdBaseInfoPresenter constructor(model: WorkOrderCacheModel, rootView: BacklogView) :
        BasePresenter<WorkOrderCacheModel, BacklogView>(model, rootView) {

    @Suppress("UNCHECKED_CAST")
    fun loadBaseInfo(userId: String, equipmentWorkOrderId: String, backlog: BacklogEntity?) {
        val list = mModel.queryWorkOrders(userId, equipmentWorkOrderId)
        WorkOrderCache.workOrders = list
        mRootView.showBacklog(backlog)
    }
}
