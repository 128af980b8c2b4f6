/*
 * The builder holds an app component and a menus module. On build(), it checks that both were set
 * and returns an anonymous component, whose inject() hands the fragment and a newly built
 * MenusPresenter to f_2.a, using neither builder value.
 */
package velsalix.com.hrssipad.modules.menus.di.component

import com.jess.arms.di.component.AppComponent
import velsalix.com.hrssipad.modules.menus.di.module.MenusModule
import velsalix.com.hrssipad.modules.menus.mvp.presenter.MenusPresenter
import velsalix.com.hrssipad.modules.menus.mvp.ui.fragment.MenusFragment

/** Wires the menus page: its presenter takes neither model nor view. */
interface MenusComponent {
    fun inject(fragment: MenusFragment)

    class Builder {
        private var appComponent: AppComponent? = null
        private var menusModule: MenusModule? = null

        // apply returns the builder, so calls chain.
        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun menusModule(menusModule: MenusModule) = apply { this.menusModule = menusModule }

        fun build(): MenusComponent {
            // An unset value makes build() throw IllegalStateException naming its class.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
            dagger.internal.Preconditions.checkBuilderRequirement(menusModule, MenusModule::class.java)
            return object : MenusComponent {
                override fun inject(fragment: MenusFragment) = com.jess.arms.base.f_2.a(fragment, MenusPresenter())
            }
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
