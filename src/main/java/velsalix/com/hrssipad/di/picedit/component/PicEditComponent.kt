/*
 * Declares one method that takes a PicEditActivity and fills its dependencies.
 */
package velsalix.com.hrssipad.di.picedit.component

import velsalix.com.hrssipad.modules.picedit.mvp.ui.activity.PicEditActivity

interface PicEditComponent {
    fun inject(activity: PicEditActivity)
}
