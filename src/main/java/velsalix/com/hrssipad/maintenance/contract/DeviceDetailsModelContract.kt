/*
 * Declares no members of its own beyond those inherited from a.
 */
package velsalix.com.hrssipad.maintenance.contract

import com.jess.arms.mvp.a

interface DeviceDetailsModelContract : a {

}
