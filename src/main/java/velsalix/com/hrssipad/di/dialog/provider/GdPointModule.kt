/*
 * Supplies the dependencies of an attachment-editing screen: three dialogs built on the object
 * view.getDialog() returns, an AttachmentAdapter, and GdPointModel bound as FileUploadModel.
 * newAttachmentDatas feeds provideAdapter, so the adapter starts on a list holding one null item.
 * Every dialog provider applies !! to getDialog(), so injection needs the view's dialog to exist.
 */
package velsalix.com.hrssipad.di.dialog.provider

import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.BottomEditDialog
import com.jess.arms.widget.CheckBoxDialog
import com.jess.arms.widget.CommonDialog
import com.mz.offlinecache.db.model.Attachment
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdPointModel

@Module
class GdPointModule(
        private val view: AttachmentView) {
    @Provides
    fun provideBottomDialog(): BottomEditDialog {
        return BottomEditDialog(view.getDialog()!!)
    }

    @Provides
    fun provideAdapter(datas: ArrayList<Attachment?>): AttachmentAdapter {
        // Uses the ArmsUtils context rather than the dialog, and that context must be set before
        // injection.
        return AttachmentAdapter(ArmsUtils.getContext()!!, R.layout.gd_point_result_item, datas)
    }

    @Provides
    fun provideCheckBoxDialog(view: AttachmentView): CheckBoxDialog {
        return CheckBoxDialog(view.getDialog()!!)
    }

    @Provides
    fun provideDialog(): CommonDialog {
        return CommonDialog(view.getDialog()!!)
    }

    @Provides
    fun newAttachmentDatas(): ArrayList<Attachment?> {
        val datas = ArrayList<Attachment?>()
        // The single null entry gives the adapter one item before any attachment exists, so items
        // may be null.
        datas.add(null)
        return datas
    }

    @Provides
    fun provideModel(model: GdPointModel): FileUploadModel {
        return model
    }

    @Provides
    fun view(): AttachmentView {
        return view
    }
}
