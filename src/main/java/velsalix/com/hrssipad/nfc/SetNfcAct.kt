/*
 * Writes to NFC tags while this screen is in the foreground. onResume constructs NfcUtils and, if
 * NfcUtils.mNfcAdapter is then non-null, enables foreground dispatch with NfcUtils.mPendingIntent.
 * Discovered tags then arrive through onNewIntent, which hands them to NfcUtils.writeTag and
 * toasts the result. onPause disables dispatch, so it stays on only between resume and pause.
 */
package velsalix.com.hrssipad.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bravalor.lib_widget.widget.toolbar.Titlebar
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.utils.NfcUtils

/**
 * @describe：设置nfc
 */

class SetNfcAct : Activity() {

    companion object {
        fun start(context: Context) {
            val intent: Intent = Intent(context, SetNfcAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_set_nfc)
        val titlebar = findViewById<Titlebar>(R.id.titlebar)
        titlebar.setOnToolbarListener(object : Titlebar.ToolbarListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a tag extra yield null and are ignored.
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        if (tag != null) {
            if (NfcUtils.writeTag(tag)) Toast.makeText(baseContext, "写入成功",
                    Toast.LENGTH_SHORT).show() else
                Toast.makeText(baseContext, "写入失败", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * @des:页面停止获取NFC操作
     */
    override fun onPause() {
        super.onPause()
        NfcUtils.mNfcAdapter?.disableForegroundDispatch(this)
    }

    /**
     * @des：nfc初始化信息
     */
    override fun onResume() {
        super.onResume()
        // The instance is built for its effect on NfcUtils.mNfcAdapter and mPendingIntent, which
        // are read right after.
        NfcUtils(this)
        if (NfcUtils.mNfcAdapter == null) {
            Toast.makeText(this, "该设备不支持NFC", Toast.LENGTH_SHORT).show()
            finish()
            // Returning skips enabling dispatch when there is no adapter.
            return
        }
        // Null filters and tech lists route every discovered tag to this activity.
        NfcUtils.mNfcAdapter?.enableForegroundDispatch(this,
                NfcUtils.mPendingIntent, null, null)
    }
}
