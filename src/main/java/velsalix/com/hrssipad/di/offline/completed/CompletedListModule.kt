/*
 * Supplies CompletedWasteFragment's fragment-scoped bindings. They come from the view given at
 * construction: the view itself, the model behind its contract type, a configured dialog and a
 * WasteSummaryDialog. The last two are created on the view's host activity, so each is built at
 * most once per component.
 */
package velsalix.com.hrssipad.di.offline.completed

import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModelContract
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModel
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListViewContract
import velsalix.com.hrssipad.widget.WasteSummaryDialog

@Module
class CompletedListModule(private val view: CompletedListViewContract) {
    @FragmentScope
    @Provides
    fun provideView(): CompletedListViewContract {
        return view
    }
    @FragmentScope
    @Provides
    fun provideModel(model: CompletedListModel): CompletedListModelContract {
        return model
    }

    @FragmentScope
    @Provides
    fun  providePromptDialog(view:CompletedListViewContract): com.jess.arms.d.b {
                // Built on the view's host activity and given a fixed prompt asking whether to
                // delete the selected data, a delete label, a cancel label and two color
                // resources.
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
    fun  provideLoadingDialog(view: CompletedListViewContract): WasteSummaryDialog {

        // Despite the provider name, the instance returned is a WasteSummaryDialog on the host
        // activity.
        return WasteSummaryDialog(view.getHostActivity())
    }
}
