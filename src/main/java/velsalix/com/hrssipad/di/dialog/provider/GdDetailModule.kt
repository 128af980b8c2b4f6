/*
 * Builds the dependencies of a two-tab work-order detail screen from the view given to the
 * constructor. newFragments and newTitles feed provideAdapter, which passes both to a
 * FragmentTabAdapter on the support fragment manager of the object view.getDialog() returns. That
 * same getDialog() result also backs the CommonDialog and supplies the intent holding the
 * fragments' arguments, so it must be non-null whenever these providers run.
 */
package velsalix.com.hrssipad.di.dialog.provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.widget.CommonDialog
import com.mz.offlinecache.db.model.Attachment
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView
import velsalix.com.hrssipad.di.backlog.injector.GdBaseInfoFragment
import velsalix.com.hrssipad.di.backlog.injector.OrderTrackFragment
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.GdDetailModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

@Module
class GdDetailModule(
        private val view: ProgressView) {
    @Provides
    fun provideDialog(): CommonDialog {
        return CommonDialog(view.getDialog()!!)
    }

    @Provides
    fun provideAdapter(fragmentList: ArrayList<Fragment>, titles: Array<String>): FragmentTabAdapter {
        return FragmentTabAdapter(view.getDialog()!!.getSupportFragmentManager(), fragmentList, titles)
    }

    @Provides
    fun newFragments(): ArrayList<Fragment> {
        // Reads the Serializable extra stored under the key data; when it is absent, neither
        // fragment gets arguments.
        val data = view.getDialog()!!.getIntent().getSerializableExtra("data")
        var baseInfoFragment: Fragment = GdBaseInfoFragment.newInstance()
        var orderTrackFragment: Fragment = OrderTrackFragment.newInstance()
        if (data != null) {
            // One Bundle is shared by both fragments, so each reads the same object under the same
            // key.
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            baseInfoFragment.setArguments(bundle)
            orderTrackFragment.setArguments(bundle)
        }
        val fragments = ArrayList<Fragment>()
        // Order matters: index 0 is base info and index 1 is the track, matching the two titles
        // from newTitles.
        fragments.add(baseInfoFragment)
        fragments.add(orderTrackFragment)
        return fragments
    }

    @Provides
    fun newTitles(): Array<String> {
        return arrayOf("基本信息", "工单轨迹")
    }

    @Provides
    fun view(): ProgressView {
        return view
    }

    @Provides
    fun newAttachmentDatas(): ArrayList<Attachment?> {
        val datas = ArrayList<Attachment?>()
        // The list starts with one null entry, so its size is 1 before any attachment is added and
        // readers must allow a null item.
        datas.add(null)
        return datas
    }

    @Provides
    fun newDatas(): ArrayList<GdEquipmentWorkOrderEntity?> {
        return ArrayList<GdEquipmentWorkOrderEntity?>()
    }

    @Provides
    fun provideModel(model: GdDetailModel): GdOrderModel {
        return model
    }
}
