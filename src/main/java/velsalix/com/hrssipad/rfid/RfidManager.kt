package velsalix.com.hrssipad.rfid

import android.content.Context

/**
 * The app-wide reader: MainActivity registers it for the hardware side key while it runs.
 */
class RfidManager private constructor() : RfidReader() {
    private var registered = false

    companion object {
        private val reader by lazy { RfidManager() }

        @JvmStatic
        fun getInstance(): RfidManager = reader
    }

    fun register(context: Context) {
        registerKeyReceiver(context)
        registered = true
    }

    fun unregister(context: Context) {
        if (registered) {
            registered = false
            unregisterKeyReceiver(context)
        }
    }
}
