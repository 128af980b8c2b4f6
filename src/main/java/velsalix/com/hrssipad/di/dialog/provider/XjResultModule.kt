/*
 * Provides the InspectionDetailView from the constructor, an AttachmentAdapter on the
 * gd_point_result_item layout, and XjResultModel exposed as InspectionDataModel.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import com.mz.offlinecache.db.model.Attachment
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjResultModel

@Module
class XjResultModule(
        private val view: InspectionDetailView) {
    @Provides
    fun provideAdapter(datas: ArrayList<Attachment>): AttachmentAdapter {
        // ArmsUtils.getContext() must be non-null when this runs, or the !! throws.
        return AttachmentAdapter(ArmsUtils.getContext()!!, R.layout.gd_point_result_item, datas)
    }

    @Provides
    fun newDatas(): ArrayList<Attachment?> {
        val datas = ArrayList<Attachment?>()
        // Seeds the list with one null entry, so it has size 1 before any attachment is added.
        datas.add(null)
        return datas
    }

    @Provides
    fun provideModel(model: XjResultModel): InspectionDataModel {
        return model
    }

    @Provides
    fun view(): InspectionDetailView {
        return view
    }
}
