/*
 * Declares the fragment-scoped Dagger component that injects MzWebActivity and MzWebFragment from
 * MzWebModule's bindings together with those of AppComponent.
 */
package velsalix.com.hrssipad.di.mzweb.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment

@FragmentScope
@Component(modules = [MzWebModule::class], dependencies = [AppComponent::class])
interface MzWebComponent {
    fun inject(activity: MzWebActivity)

    fun inject(fragment: MzWebFragment)
}
