/*
 * Dagger component, in activity scope, that injects WorkReadActivity using WorkReadModule's
 * bindings together with what AppComponent exposes.
 */
package velsalix.com.hrssipad.modules.workread

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(WorkReadModule::class), dependencies = arrayOf(AppComponent::class))
interface WorkReadComponent {
    fun inject(activity: WorkReadActivity)
}
