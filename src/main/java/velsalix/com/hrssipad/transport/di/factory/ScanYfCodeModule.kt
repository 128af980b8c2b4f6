package velsalix.com.hrssipad.transport.di.factory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jess.arms.util.j_2
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModelView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.ScanYfCodeModel

class ScanYfCodeModule  constructor(private val view:FileUploadMessageView){
    fun getView(): FileUploadMessageView {
        return view
    }
    fun provideModel(model:ScanYfCodeModel): FileUploadModelView {
        return model
    }
    /**
     * Built around the argument rather than the field. Every call returns a fresh receiver, so
     * keep the registered one for unregistering.
     */
    fun provideScanReceiver(view: FileUploadMessageView): BroadcastReceiver {
        return ScanYfCodeScanReceiver(view)
    }
    // Passes non-empty scanner data from the broadcast on to the view
    private class ScanYfCodeScanReceiver constructor(private val view:FileUploadMessageView):BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "scannerdata" extra is treated as empty, and an empty value is
            // still logged before being dropped.
            val scanDatas = intent.getStringExtra("scannerdata") ?: ""
            j_2.a("小马哥扫描回调:" + scanDatas)
            if (TextUtils.isEmpty(scanDatas)) {
                return
            }
            view.showUploadTip(scanDatas)
        }
    }
}
