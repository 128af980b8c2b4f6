/*
 * Declares DownloadModel as a d_2 with no members of its own.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.d_2

interface DownloadModel : d_2 {
}
