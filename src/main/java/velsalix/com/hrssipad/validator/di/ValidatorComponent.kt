/*
 * Injection entry point that fills in the validator Activity's dependencies.
 */
package velsalix.com.hrssipad.validator.di

import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorActivity

interface ValidatorComponent {
    fun inject(activity: ValidatorActivity)
}
