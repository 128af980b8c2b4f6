package velsalix.com.hrssipad.transport.di.factory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jess.arms.util.j_2
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncMessageView
import velsalix.com.hrssipad.modules.yf_transport.contract.SyncView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportSubmitModel

class TransportSubmitModule constructor(private val view:SyncMessageView) {
    fun getView(): SyncMessageView {
        return view
    }

    fun  provideModel(model: TransportSubmitModel):SyncView{
        return model
    }

    /**
     * A new receiver per call, bound to the argument view. Register and unregister that same
     * returned object.
     */
    fun provideScanReceiver(view: SyncMessageView): BroadcastReceiver {
        return TransportSubmitScanReceiver(view)
    }
    // Passes non-empty scanner data from the broadcast on to the view
    private class TransportSubmitScanReceiver constructor(private val view: SyncMessageView):BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "scannerdata" extra or an empty string takes the early
            // return, and only after logging.
            val scanDatas = intent.getStringExtra("scannerdata")
            j_2.a("小马哥扫描回调:" + scanDatas)
            if (scanDatas == null || TextUtils.isEmpty(scanDatas)) {
                return
            }
            view.showErrorMessage(scanDatas)
        }
    }
}
