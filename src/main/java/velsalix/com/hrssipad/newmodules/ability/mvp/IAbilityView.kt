/*
 * Contract the presenter drives: it receives the authority list to render and exposes the
 * Activity.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp

import android.app.Activity

import velsalix.com.hrssipad.model.entity.UserAuthorityEntity

/**
 * 功能描述：应用服务接口
 */
interface IAbilityView : com.jess.arms.mvp.IView {
       fun showAuthorities(authorities: ArrayList<UserAuthorityEntity>?)
       fun getActivity():Activity
}
