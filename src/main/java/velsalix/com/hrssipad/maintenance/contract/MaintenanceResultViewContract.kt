/*
 * Declares no members of its own beyond those inherited from d_2.
 */
package velsalix.com.hrssipad.maintenance.contract

import com.jess.arms.mvp.d_2

interface MaintenanceResultViewContract : d_2 {

}
