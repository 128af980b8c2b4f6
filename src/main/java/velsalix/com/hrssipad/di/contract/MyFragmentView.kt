/*
 * The presenter calls back on this contract; MyFragment implements it and relays load results,
 * cache size and script calls to its web view.
 */
package velsalix.com.hrssipad.di.contract

import android.app.Activity
import com.jess.arms.mvp.IView

interface MyFragmentView: IView {
    fun onLoadResult(success: Boolean, netState:String?)
    fun getHostActivity():Activity?
    fun showCacheSize(cacheSize:String,callBack:String)
    fun callJs(method:String?,data:String?)
    fun showError(msg: String)
    fun onLoadStart()
    fun onRetry()
}
