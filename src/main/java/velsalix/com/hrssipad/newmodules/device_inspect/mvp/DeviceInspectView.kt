/*
 * View contract adding a callback the presenter runs after a successful save.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

import com.jess.arms.mvp.IView

interface DeviceInspectView : IView {
    fun onSaveSuccess();
}
