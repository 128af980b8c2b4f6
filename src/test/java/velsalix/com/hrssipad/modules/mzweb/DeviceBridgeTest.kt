package velsalix.com.hrssipad.modules.mzweb

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.modules.blescale.common.DeviceConnFactoryManager
import velsalix.com.hrssipad.modules.blescale.common.DeviceListActivity
import velsalix.com.hrssipad.modules.blescale.common.UsbDeviceList
import java.util.Vector

/** The bridge's device calls: Bluetooth scale and printers, USB label printer. */
class DeviceBridgeTest : WebPageTest() {

    @After
    fun noPrinters() = DeviceConnFactoryManager.releaseAll()

    /** 12.1: with location on, the page opens the device list for its connection type. */
    @Test
    fun scanOpensDeviceList() {
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        call("appScanBluetooth", """{"connectType":3}""")
        val list = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DeviceListActivity::class.java.name, list.intent.component!!.className)
        assertEquals(3, list.intent.getIntExtra("connectType", 0))
        assertEquals(1, list.requestCode)
    }

    /** 12.2: the page connects a scale; when it connects, the page is told. */
    @Test
    fun scaleConnectionIsToldToThePage() {
        val address = "00:11:22:33:44:55"
        call("appAutoConnectBle", """{"deviceAddress":"$address","deviceName":"","deviceType":3}""")
        val scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val gatt = shadowOf(scale).bluetoothGatts.single()
        shadowOf(gatt).notifyConnection(address)
        idle()
        assertEquals("appBleConnectedFun" to mapOf("isConnected" to true, "requestCode" to "r1"), reply())
        // Robolectric calls back at once on disconnect, where the SDK calls back later; the page's closing
        // disconnect then re-enters the handler, so the callback goes first.
        shadowOf(gatt).setGattCallback(object : android.bluetooth.BluetoothGattCallback() {})
    }

    /** 12.4: the page reads the scale's weight. */
    @Test
    fun scaleWeightGoesToThePage() {
        call("appGetSjWeight", "{}", "onWeight")
        assertEquals("onWeight" to mapOf("weight" to "0", "requestCode" to "r1"), reply())
    }

    /** 12.5: no USB printer is attached: the page is told so. */
    @Test
    fun noUsbPrinterIsToldToThePage() {
        call("appConnectUsb")
        val list = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UsbDeviceList::class.java.name, list.intent.component!!.className)
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, Intent().putExtra("usb_name", "/dev/bus/usb/001/002"))
        assertEquals("appResConnectUsb" to mapOf("code" to 1005.0, "message" to "未检测到USB设备", "requestCode" to "r1"), reply())
        call("appUsbConnected", requestCode = "u1")
        assertEquals("appResConnectUsb" to mapOf("code" to 1001.0, "message" to "USB设备已断开", "requestCode" to "u1"), reply())
    }

    /** 12.6: the page's label goes to the USB label printer at the index as TSC commands. */
    @Test
    fun labelIsSentToThePrinter() {
        var sent: Vector<Byte>? = null
        object : DeviceConnFactoryManager(activity, null, 0) {
            override fun sendDataImmediately(data: Vector<Byte>) {
                sent = data
            }
        }
        call("appPdaPrint", """{"labx":50,"laby":30,"space":2,"organx":0,"organy":0,
            "font":[{"x":10,"y":10,"d":"M1 医废"}],"qr":{"x":200,"y":10,"s":4,"d":"M1"}}""")
        val commands = String(sent!!.toByteArray(), Charsets.ISO_8859_1)
        assertTrue(commands, commands.contains("SIZE 50 mm,30 mm") && commands.contains("QRCODE") && commands.contains("PRINT"))
    }
}
