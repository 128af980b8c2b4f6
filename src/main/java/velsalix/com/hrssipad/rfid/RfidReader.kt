/*
 * Drives a UHF RFID reader through UHFRManager, polling it for tags on a Handler and passing each
 * batch to a Callback. In mode 1 each poll reschedules itself 50 ms later, and in mode 0 the chain
 * lapses. A key broadcast toggles the mode. registerKeyReceiver obtains the reader before it
 * starts listening, and unregisterKeyReceiver stops listening, drops any queued poll and closes
 * the reader, so the two are called in pairs.
 */
package velsalix.com.hrssipad.rfid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log

import cn.pda.serialport.Tools

import com.handheld.uhfr.UHFRManager
import com.jess.arms.util.j_2
import com.mzkc.lib_udf.entity.TagInfo
import com.uhf.api.cls.Reader

open class RfidReader {
    // 回调接口
    interface Callback {
        fun onTagsRead(list: List<TagInfo>)
        fun onScanStatusChanged(mode: Int)
    }

    private var callback: Callback? = null
    /**
     * Null until initReader obtains it; every use goes through ?., so calls made before then do
     * nothing.
     */
    private var reader: UHFRManager? = null
    // 配置
    private val pollIntervalMs = 50L
    private var mode = 0 // 0=待机, 1=连续读取
    private var keyReceiver: KeyReceiver? = null
    // 轮询读取
    private val handler = PollHandler()
    /**
     * Runs one tagEpcTidInventoryByTimer pass and reports the list even when it is empty. An
     * exception is printed and skips rescheduling, so polling stops even though mode stays 1.
     */
    private val pollTask = Runnable {
        try {
            val tagLines = mutableListOf<TagInfo>()

            var tags: MutableIterable<Reader.q>?
            tags = reader?.tagEpcTidInventoryByTimer(50)

            if (tags != null) {
                // Tags are collected only on API 24 and up; older devices get an empty list on
                // each poll.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (tag in tags) {
                        var tagInfo = TagInfo()
                        tagLines.add(tagInfo)
                        tagInfo.epc = (Tools.Bytes2HexString(tag.j, tag.j.size))
                        tagInfo.type = ("6C")
                        tagInfo.epc = (Tools.Bytes2HexString(tag.j, tag.j.size))
                        tagInfo.count = (1)
                        tagInfo.rssi = ("" + tag.m.toString())
                        // d gives how many bytes of e to encode; without both, tid keeps TagInfo's
                        // default.
                        if (tag.e != null && tag.d > 0) {
                            tagInfo.tid = (Tools.Bytes2HexString(tag.e, tag.d))
                        }
                    }
                }
            }

            callback?.onTagsRead(tagLines)

            if (mode == 1)
                schedulePoll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeReader() {
        reader?.close()
    }

    private fun initTagMemory() {
        // 初始化 EMBEDEDATA 设置
        reader?.setEMBEDEDATA(1, 0, 4, Tools.HexString2Bytes("00000000"))
    }

    fun getMode() = mode

    fun initReader() {
        try {
            reader = UHFRManager.getInstance()
            initTagMemory()
        } catch (e: Exception) {
            j_2.a("rfid初始化失败")
        }
    }

    /**
     * Notifies the callback after every toggle, which startReading and stopReading do not.
     */
    fun toggleMode() {
        when (mode) {
            0 -> {
                mode = 1
                schedulePoll()
            }

            1 -> {
                mode = 0
            }
        }
        callback?.onScanStatusChanged(mode)
    }


    /**
     * Every call replaces any pending pollTask, so only one chain runs at a time.
     */
    fun schedulePoll() {
        handler.removeCallbacks(pollTask)
        handler.postDelayed(pollTask, pollIntervalMs)
    }

    // 启动连续读取
    fun startReading() {
        mode = 1
        reader?.setEMBEDEDATA(1, 0, 4, Tools.HexString2Bytes("00000000"))
        schedulePoll()
    }

    // 停止连续读取
    fun stopReading() {
        // Only clears the flag: a queued poll still runs once, and its mode check then ends the
        // chain.
        mode = 0
    }

    /**
     * The reader is created before listening, so a key press never toggles against an unset reader
     * unless init failed. Registering again replaces the earlier receiver.
     */
    fun registerKeyReceiver(context: Context) {
        keyReceiver?.let { context.unregisterReceiver(it) }
        initReader()
        keyReceiver = KeyReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.rfid.FUN_KEY")
        intentFilter.addAction("android.intent.action.FUN_KEY")
        context.registerReceiver(keyReceiver, intentFilter)
        // Reading that was on when the receiver was unregistered goes on with the new reader.
        if (mode == 1) schedulePoll()
    }

    /**
     * Blocks the calling thread for 500 ms between unregistering and closing the reader. A pending
     * poll is dropped; mode is kept, so registering again resumes continuous reading.
     */
    fun unregisterKeyReceiver(context: Context) {
        keyReceiver?.let { context.unregisterReceiver(it) }
        keyReceiver = null
        handler.removeCallbacks(pollTask)
        try {
            Thread.sleep(500)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        closeReader()
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Binds to the Looper of the thread that constructs the RfidReader, so polls and callbacks run
     * there; construction throws on a thread without a Looper.
     */
    class PollHandler : Handler() {
        override fun handleMessage(m: Message) {
            super.handleMessage(m)
        }
    }

    class KeyReceiver(private val manager: RfidReader) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The code may arrive as keyCode or keycode; a zero under the first name falls back to
            // the second.
            var keyCode = intent.getIntExtra("keyCode", 0)
            Log.i("TAG", "keyCode = $keyCode")
            if (keyCode == 0) {
                keyCode = intent.getIntExtra("keycode", 0)
            }
            val keyDown = intent.getBooleanExtra("keydown", false)
            // Requires keydown to be true, so a broadcast without it never toggles.
            if (keyDown && (keyCode == 133 || keyCode == 134 || keyCode == 137)) {
                manager.toggleMode()
            }
        }
    }

    fun setPaused(b: Boolean) {
    }
}
