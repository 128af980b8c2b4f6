/*
 * Declares one injection entry point that takes a DeviceInspectAct.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp

interface DeviceInspectInjector2 {

    fun inject(activity: DeviceInspectAct)
}
