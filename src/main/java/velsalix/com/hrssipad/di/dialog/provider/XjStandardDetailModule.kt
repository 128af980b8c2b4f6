/*
 * Provides the dependencies of an inspection standard detail screen, built from the view given to
 * the constructor. Unlike the dialog-based modules, BottomEditDialog and CommonDialog are both
 * created on view.getActivity(), with no !! unwrap. It also supplies an AttachmentAdapter,
 * XjStandardDetailModel as InspectionSubmitModel, empty lists of backlog and check entries,
 * sectioned adapters, and an attachment list that starts with one null item.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.BottomEditDialog
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter
import com.mz.offlinecache.db.model.Attachment
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjStandardDetailModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity

@Module
class XjStandardDetailModule(
        private val view: OrderDetailView) {
    @Provides
    fun provideBottomDialog(): BottomEditDialog {
        return BottomEditDialog(view.getActivity())
    }

    @Provides
    fun provideAdapter(datas: ArrayList<Attachment>): AttachmentAdapter {
        // Needs ArmsUtils.getContext() to be non-null, because the !! throws otherwise.
        return AttachmentAdapter(ArmsUtils.getContext()!!, R.layout.gd_point_result_item, datas)
    }

    @Provides
    fun provideModel(model: XjStandardDetailModel): InspectionSubmitModel {
        return model
    }

    @Provides
    fun provideDialog(): CommonDialog {
        return CommonDialog(view.getActivity())
    }

    @Provides
    fun newBacklogDatas(): ArrayList<BacklogEntity> {
        return ArrayList<BacklogEntity>()
    }

    @Provides
    fun newChecksDatas(): ArrayList<XjChecksEntity> {
        return ArrayList<XjChecksEntity>()
    }

    @Provides
    fun newAdapter(): SectionedRecyclerViewAdapter {
        return SectionedRecyclerViewAdapter()
    }

    @Provides
    fun newChecksDatasAlt(): ArrayList<XjChecksEntity> {
        return ArrayList<XjChecksEntity>()
    }

    @Provides
    fun newAttachmentDatas(): ArrayList<Attachment?> {
        val datas = ArrayList<Attachment?>()
        // One null entry sits at index 0 before any attachment is added, so readers must handle a
        // null item.
        datas.add(null)
        return datas
    }

    @Provides
    fun newAdapterAlt(): SectionedRecyclerViewAdapter {
        return SectionedRecyclerViewAdapter()
    }

    @Provides
    fun view(): OrderDetailView {
        return view
    }
}
