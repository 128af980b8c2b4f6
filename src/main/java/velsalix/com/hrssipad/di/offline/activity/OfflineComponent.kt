/*
 * Declares the activity-scoped Dagger component that injects OfflineActivity from OfflineModule
 * with AppComponent's bindings.
 */
package velsalix.com.hrssipad.di.offline.activity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineActivity

@ActivityScope
@Component(modules = [OfflineModule::class], dependencies = [AppComponent::class])
interface OfflineComponent{

    fun inject(activity: OfflineActivity)

}
