package velsalix.com.hrssipad.di.mzweb.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Parcelable
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.modules.blescale.common.DeviceConnFactoryManager

class MzJsCallBackImpl {

    //广播接收器
    inner class DeviceStateReceiver : BroadcastReceiver() {

        /**
         * Every USB connection change goes to the web page through the "appResConnectUsb"
         * callback. isConnectUsbSuc becomes true only for the 1152 state.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val deviceIndex: Int
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    // Any detach clears the flag, even for a device other than the one at the
                    // presenter's index.
                    isConnectUsbSuc = false
                    val usbDevice = intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                    if (usbDevice == DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mzWebPresenter!!.getDeviceIndex()]
                            .getUsbDevice()) {
                        j.a.a.a("断开连接")
                    }
                }
                "action_connect_state" -> {
                    val state = intent.getIntExtra("state", -1)
                    // A missing id reads as -1.
                    deviceIndex = intent.getIntExtra("id", -1)
                    // Only the disconnect case checks that the id matches the presenter's device
                    // index. Connected, connecting and failed are reported for any id, and unknown
                    // states are ignored.
                    when (state) {
                        // disconnected
                        144 -> if (mzWebPresenter!!.getDeviceIndex() == deviceIndex) {
                            isConnectUsbSuc = false
                            JsCallUtils.sendCodeResultToWeb(
                                mzWebFragment,
                                "appResConnectUsb",
                                JsCode.USB_DISCONNECT.a(),
                                JsCode.USB_DISCONNECT.b(),
                                userId
                            )
                        }
                        // connected
                        1152 -> {
                            isConnectUsbSuc = true
                            JsCallUtils.sendCodeResultToWeb(
                                mzWebFragment,
                                "appResConnectUsb",
                                JsCode.USB_SUCCESS.a(),
                                JsCode.USB_SUCCESS.b(),
                                userId
                            )
                        }
                        // connecting
                        288 -> {
                            isConnectUsbSuc = false
                            com.jess.arms.e.b.a(com.jess.arms.e.b.a(R.string.str_cann_printer))
                            JsCallUtils.sendCodeResultToWeb(
                                mzWebFragment,
                                "appResConnectUsb",
                                JsCode.USB_CONNECTING.a(),
                                JsCode.USB_CONNECTING.b(),
                                userId
                            )
                        }
                        // failed
                        576 -> {
                            isConnectUsbSuc = false
                            JsCallUtils.sendCodeResultToWeb(
                                mzWebFragment,
                                "appResConnectUsb",
                                JsCode.USB_FAILED.a(),
                                JsCode.USB_FAILED.b(),
                                userId
                            )
                        }
                        else -> {
                        }
                    }
                }
                "com.android.example.USB_PERMISSION" -> synchronized(this) {
                    // A connection starts only when permission was granted and the intent carries
                    // a device. synchronized(this) locks on this receiver instance.
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                        if (usbDevice != null) {
                            mzWebPresenter!!.connectUsbDevice(usbDevice)
                        }
                    } else {
                        j.a.a.b("No access to USB")
                    }
                }
                "printer_status" -> {
                    // A missing status becomes 0, and msg is passed on as read, so it may be null.
                    // Printer results go to "appResThPrint", not the USB callback.
                    val status = intent.getIntExtra("status", 0)
                    val msg = intent.getStringExtra("msg")
                    JsCallUtils.sendCodeResultToWeb(
                        mzWebFragment,
                        "appResThPrint",
                        status,
                        msg,
                        userId
                    )
                }
            }

        }
    }
}
