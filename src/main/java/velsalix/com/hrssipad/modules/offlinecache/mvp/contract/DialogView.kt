/*
 * View contract exposing a possibly null AppCompatActivity through getDialog.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView

interface DialogView : IView {

    fun getDialog(): androidx.appcompat.app.AppCompatActivity?
}
