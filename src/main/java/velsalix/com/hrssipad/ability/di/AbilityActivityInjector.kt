/*
 * Declares a single injection hook for an AbilityActivity.
 */
package velsalix.com.hrssipad.ability.di

import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityActivity

interface AbilityActivityInjector {
    fun inject(activity : AbilityActivity)
}
