/*
 * Declares the fragment-scoped Dagger component that injects SyncListFragment from SyncListModule
 * and AppComponent's bindings.
 */
package velsalix.com.hrssipad.di.offline.sync

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListFragment

@FragmentScope
@Component(modules = [SyncListModule::class], dependencies = [AppComponent::class])
interface SyncListComponent{

    fun inject(fragment: SyncListFragment)

}
