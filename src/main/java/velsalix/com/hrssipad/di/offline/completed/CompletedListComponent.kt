/*
 * Declares the fragment-scoped Dagger component that injects CompletedWasteFragment from
 * CompletedListModule and AppComponent's bindings.
 */
package velsalix.com.hrssipad.di.offline.completed

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedWasteFragment

@FragmentScope
@Component(modules = [CompletedListModule::class], dependencies = [AppComponent::class])
interface CompletedListComponent{

    fun inject(fragment: CompletedWasteFragment)

}
