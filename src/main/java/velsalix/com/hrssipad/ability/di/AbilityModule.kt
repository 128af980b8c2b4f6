/*
 * Dagger module that holds the IAbilityView given to its constructor. It provides that view, binds
 * AbilityModel as IAbilityModel, and builds RxPermissions from the view's activity.
 */
package velsalix.com.hrssipad.ability.di

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityModel
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityModel
import velsalix.com.hrssipad.newmodules.ability.mvp.IAbilityView

@Module
class AbilityModule(private val view : IAbilityView) {

    @Provides
    fun provideAbilityView() : IAbilityView{
        return view
    }

    @Provides
    fun provideRxPermissions(view: IAbilityView) : RxPermissions{
        // getActivity() must return a FragmentActivity, or this cast throws.
        return RxPermissions(view.getActivity() as FragmentActivity);
    }

    @Provides
    fun provideAbilityModel(model : AbilityModel) : IAbilityModel{
        return model
    }



}
