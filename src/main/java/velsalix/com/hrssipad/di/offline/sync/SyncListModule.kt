/*
 * Supplies SyncListFragment's fragment-scoped bindings from the view given at construction: the
 * view, the model behind its contract type, a configured dialog and a WasteSummaryDialog. The
 * dialogs use the view's host activity, so the view must be attached when they are first
 * requested.
 */
package velsalix.com.hrssipad.di.offline.sync

import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModel
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListModelContract
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListViewContract
import velsalix.com.hrssipad.widget.WasteSummaryDialog

@Module
class SyncListModule(private val view: SyncListViewContract) {
    @FragmentScope
    @Provides
    fun provideView(): SyncListViewContract {
        return view
    }
    @FragmentScope
    @Provides
    fun provideModel(model: SyncListModel): SyncListModelContract {
        return model
    }

    @FragmentScope
    @Provides
    fun  providePromptDialog(view:SyncListViewContract): com.jess.arms.d.b {
                // Built on the host activity with the same delete-confirmation texts and colors as
                // the completed-list module.
                val promptDialog= com.jess.arms.d.b(view.getHostActivity())
        promptDialog.b(
            "提示"
        )
        promptDialog.a(
            "确定删除选中的数据吗？"
        )
        promptDialog.b(true)
        promptDialog.b("删除", R.color.color_ff3d48)
        promptDialog.a("取消", R.color.text3)

        return promptDialog
    }
    @FragmentScope
    @Provides
    fun  provideLoadingDialog(view: SyncListViewContract): WasteSummaryDialog {

        // The provider name differs from its type; this returns a WasteSummaryDialog.
        return WasteSummaryDialog(view.getHostActivity())
    }
}
