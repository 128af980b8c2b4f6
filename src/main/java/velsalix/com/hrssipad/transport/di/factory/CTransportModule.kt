package velsalix.com.hrssipad.transport.di.factory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jess.arms.util.j_2
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadMessageView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.CTransportModel

class CTransportModule constructor(private val view: UploadMessageView){
    fun getView(): UploadMessageView {
        return view
    }
    fun provideModel(model: CTransportModel):FileUploadView{
        return model
    }
    /**
     * Uses the parameter, not the constructor's view. Each call builds a new receiver, so
     * unregister the same instance that was registered.
     */
    fun provideScanReceiver(view:UploadMessageView): BroadcastReceiver {
        return CTransportScanReceiver(view)
    }
    // Passes non-empty scanner data from the broadcast on to the view
    private class CTransportScanReceiver constructor(private val view:UploadMessageView):BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the "scannerdata" extra is treated as an empty scan, so the
            // empty check below ignores it.
            val scanDatas = intent.getStringExtra("scannerdata") ?: ""
            j_2.a("小马哥扫描回调:" + scanDatas)
            if (TextUtils.isEmpty(scanDatas)) {
                return
            }
            view.showMessage(scanDatas)
        }
    }
}
