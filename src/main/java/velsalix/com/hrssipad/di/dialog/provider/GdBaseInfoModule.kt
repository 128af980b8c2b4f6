/*
 * Supplies the Dagger bindings for a work-order list screen: the view passed to the constructor, a
 * model exposed through its WorkOrderCacheModel interface, and a list adapter wrapped for headers
 * and footers. Dagger resolves newDatas, then provideAdapter, then provideWrapper, so the adapter
 * starts on the empty list newDatas creates. No provider has a scope, so a class that injects the
 * list separately gets a new list, not the adapter's.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel
import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdBaseInfoModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

@Module
class GdBaseInfoModule(
        private val view: BacklogView) {
    @Provides
    fun provideWrapper(adapter: GdWorkOrderAdapter): HeaderAndFooterWrapper<BacklogEntity> {
        return HeaderAndFooterWrapper(adapter)
    }

    @Provides
    fun provideAdapter(datas: ArrayList<GdEquipmentWorkOrderEntity>): GdWorkOrderAdapter {
        // The !! throws if ArmsUtils has no context yet, so injection must run after the context
        // is set up.
        return GdWorkOrderAdapter(ArmsUtils.getContext()!!, R.layout.gd_work_order_item, datas)
    }

    @Provides
    fun newDatas(): ArrayList<GdEquipmentWorkOrderEntity> {
        return ArrayList<GdEquipmentWorkOrderEntity>()
    }

    @Provides
    fun provideModel(model: GdBaseInfoModel): WorkOrderCacheModel {
        return model
    }

    @Provides
    fun view(): BacklogView {
        return view
    }
}
