/*
 * Provides an inspection track list: newDatas creates an empty list of nullable XjOrderTrackEntity
 * items, provideAdapter binds it to an XjOrderTrackAdapter on the xj_order_track_item layout, and
 * XjOrderTrackModel is exposed as OrderTrackModel next to the RetryView from the constructor.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView
import velsalix.com.hrssipad.offlinecache.adapter.XjOrderTrackAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjOrderTrackModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity

@Module
class XjOrderTrackModule(
        private val view: RetryView) {
    @Provides
    fun provideAdapter(datas: ArrayList<XjOrderTrackEntity?>): XjOrderTrackAdapter {
        return XjOrderTrackAdapter(ArmsUtils.getContext()!!, R.layout.xj_order_track_item, datas)
    }

    @Provides
    fun newDatas(): ArrayList<XjOrderTrackEntity?> {
        return ArrayList<XjOrderTrackEntity?>()
    }

    @Provides
    fun provideModel(model: XjOrderTrackModel): OrderTrackModel {
        return model
    }

    @Provides
    fun view(): RetryView {
        return view
    }
}
