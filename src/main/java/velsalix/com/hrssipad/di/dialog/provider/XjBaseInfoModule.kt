/*
 * Wires an inspection-point list: provideAdapter builds an XjPointAdapter on the gd_point_item
 * layout, provideWrapper wraps it for headers and footers, and XjBaseInfoModel is exposed as
 * InspectionModel next to the InspectionView from the constructor.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionView
import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjBaseInfoModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity

@Module
class XjBaseInfoModule(
        private val view: InspectionView) {
    @Provides
    fun provideWrapper(adapter: XjPointAdapter): HeaderAndFooterWrapper<XjPointsEntity> {
        // The wrapper takes the adapter from provideAdapter; since neither is scoped, injecting
        // the adapter separately yields a second adapter, not the wrapped one.
        return HeaderAndFooterWrapper(adapter)
    }

    /**
     * Unlike the other adapters, this one gets the list returned by CacheHolder.points rather
     * than a freshly provided list.
     */
    @Provides
    fun provideAdapter(): XjPointAdapter {
        // The !! throws if ArmsUtils has no context, so injection must run after it is available.
        val context = ArmsUtils.getContext()!!
        val datas: ArrayList<XjPointsEntity> = CacheHolder.points
        return XjPointAdapter(context, R.layout.gd_point_item, datas)
    }

    @Provides
    fun provideModel(model: XjBaseInfoModel): InspectionModel {
        return model
    }

    @Provides
    fun view(): InspectionView {
        return view
    }
}
