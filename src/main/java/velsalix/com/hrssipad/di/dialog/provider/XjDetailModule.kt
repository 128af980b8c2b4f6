/*
 * Builds the dependencies of a two-tab inspection detail screen from the view given to the
 * constructor. newFragments and newTitles feed provideAdapter, which passes both to a
 * FragmentTabAdapter on the support fragment manager of the object view.getDialog() returns. The
 * CommonDialog and the intent carrying the fragments' arguments come from that same getDialog()
 * result, which must be non-null when these providers run.
 */
package velsalix.com.hrssipad.di.dialog.provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.widget.CommonDialog
import com.mz.offlinecache.db.model.Attachment
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel
import velsalix.com.hrssipad.di.backlog.injector.XjBaseInfoFragment
import velsalix.com.hrssipad.di.backlog.injector.XjOrderTrackFragment
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjDetailModel

@Module
class XjDetailModule(
        private val view: DialogHostView) {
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
        // The Serializable extra under the key data is optional; when it is missing, both
        // fragments are left without arguments.
        val data = view.getDialog()!!.getIntent().getSerializableExtra("data")
        val baseInfoFragment: Fragment = XjBaseInfoFragment.newInstance()
        val orderTrackFragment: Fragment = XjOrderTrackFragment.newInstance()
        if (data != null) {
            // Both fragments receive the same Bundle instance, so they share one argument object.
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            baseInfoFragment.setArguments(bundle)
            orderTrackFragment.setArguments(bundle)
        }
        val fragments = ArrayList<Fragment>()
        // Index 0 is base info and index 1 is the track, matching the order of the two titles from
        // newTitles.
        fragments.add(baseInfoFragment)
        fragments.add(orderTrackFragment)
        return fragments
    }

    @Provides
    fun newTitles(): Array<String> {
        return arrayOf("基本信息", "工单轨迹")
    }

    @Provides
    fun view(): DialogHostView {
        return view
    }

    @Provides
    fun newAttachmentDatas(): ArrayList<Attachment?> {
        val datas = ArrayList<Attachment?>()
        datas.add(null)
        return datas
    }

    @Provides
    fun provideModel(model: XjDetailModel): OfflineSubmitModel {
        return model
    }
}
