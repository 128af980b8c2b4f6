/*
 * Supplies OfflineActivity's bindings from the view given at construction. It also provides an
 * RxPermissions built on that view's activity and the OfflineModel bound to its contract type. No
 * provider is scoped, so each request builds a new instance.
 */
package velsalix.com.hrssipad.di.offline.activity

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModel
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModelContract
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineView

@Module
class OfflineModule(private val view: OfflineView) {
    @Provides
    fun  provideRxPermissions(view: OfflineView): RxPermissions {
        // The cast fails unless getActivity returns a FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

    @Provides
    fun provideView(): OfflineView {
        return view
    }

    @Provides
    fun provideModel(model: OfflineModel): OfflineModelContract {
        return model
    }

}
