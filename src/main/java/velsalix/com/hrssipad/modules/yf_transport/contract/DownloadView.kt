/*
 * Declares DownloadView as an a with no members of its own.
 */
package velsalix.com.hrssipad.modules.yf_transport.contract

import com.jess.arms.mvp.a

interface DownloadView : a {

}
