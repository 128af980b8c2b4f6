/*
 * Tests the BLE printer and scale service with Robolectric's Bluetooth GATT shadows. The connect
 * helper drives a connection by hand: it reads the service's private gatt field, registers a
 * discoverable printer service holding the shared characteristic, and fires the connection-state
 * and services-discovered callbacks the stack would send. Results are observed in three places:
 * the bytes last written to the gatt, printer_status broadcasts on the application, and events
 * arriving at this test's @Subscriber methods. The last test goes through ScaleManager instead,
 * bound to the same service instance.
 */
package velsalix.com.hrssipad.services

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.BluetoothGattCharacteristicBuilder
import org.robolectric.util.ReflectionHelpers
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.utils.scale.Enum_Scale_Type
import velsalix.com.hrssipad.utils.scale.ScaleManager

@RunWith(RobolectricTestRunner::class)
class BluetoothLeServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Events received by the two subscriber methods, in arrival order, as tag-prefixed strings.
     */
    private val events = mutableListOf<String>()
    private val address = "00:11:22:AA:BB:CC"
    /**
     * One characteristic shared by every test here, carrying the service's CHARACTERISTIC_UUID
     * with both write and notify properties, so the same object is printed to and notified from.
     */
    private val printer = BluetoothGattCharacteristicBuilder.newBuilder().setUuid(BluetoothLeService.CHARACTERISTIC_UUID)
        .setProperties(BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY).build()

    /**
     * Connection events arrive under this tag for both true and false, as the first test's
     * expected list shows.
     */
    @Subscriber(tag = "bluetoothDeviceDisconnect")
    fun onConnection(connected: Boolean) {
        events.add("connected:$connected")
    }

    @Subscriber(tag = "thWeight")
    fun onWeight(weight: String) {
        events.add("thWeight:$weight")
    }

    @Before
    fun register() = com.jess.arms.c.j_2.a().a(this)

    @After
    fun unregister() = com.jess.arms.c.j_2.a().b(this)

    /** Connects, finds the printer characteristic once the GATT server answers, and hands back its gatt. */
    private fun connect(service: BluetoothLeService): BluetoothGatt {
        assertTrue(service.initialize())
        assertTrue(service.connect(address))
        // The gatt object is reachable only through the private bluetoothGatt field, which connect
        // has just filled.
        val gatt: BluetoothGatt = ReflectionHelpers.getField(service, "bluetoothGatt")
        val printerService = BluetoothGattService(BluetoothLeService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        printerService.addCharacteristic(printer)
        shadowOf(gatt).addDiscoverableService(printerService)
        val callback = shadowOf(gatt).gattCallback
        // Status 0 with new state 2 is GATT_SUCCESS and STATE_CONNECTED, the callback a successful
        // connect produces.
        callback.onConnectionStateChange(gatt, 0, 2)
        // Discovery is reported after the connection, as the stack would order it. With status 0,
        // the service looks up the printer characteristic made discoverable above.
        callback.onServicesDiscovered(gatt, 0)
        return gatt
    }

    /** 12.8 (and 12.3's event): connect, discover the print characteristic, print; the result is broadcast. */
    @Test
    fun connectsAndPrintsInGbkChunks() {
        val service = Robolectric.setupService(BluetoothLeService::class.java)
        val gatt = connect(service)
        assertTrue(BluetoothLeService.isConnected)
        assertEquals(printer, service.dataCharacteristic)

        // The argument holds a literal backslash-r-backslash-n. The expected bytes show it turned
        // into a real CRLF, with a 0x02 byte put in front and the whole text encoded as GBK.
        service.writePrintData("称重单\\r\\n净重 1.25kg")
        assertArrayEquals("\u0002称重单\r\n净重 1.25kg".toByteArray(charset("GBK")), shadowOf(gatt).latestWrittenBytes)
        val status = shadowOf(app).broadcastIntents.last { it.action == "printer_status" }
        assertEquals(velsalix.com.hrssipad.api.js.JsCode.SEND_BLE_PRINT_DATA_SUCCESS.code, status.getIntExtra("status", -1))

        // New state 0 is a disconnect; with the earlier connect it yields the true-then-false
        // event pair.
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 0, 0)
        assertEquals(listOf("connected:true", "connected:false"), events)
    }

    /** 12.8: a write the busy printer refuses is reported to the page as a failed print. */
    @Test
    fun refusedWriteReportsFailedPrint() {
        val service = Robolectric.setupService(BluetoothLeService::class.java)
        val gatt = connect(service)
        // ERROR_GATT_WRITE_REQUEST_BUSY makes the shadow refuse the characteristic write that
        // printing attempts.
        shadowOf(gatt).setWriteCharacteristicResult(android.bluetooth.BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY)

        service.writePrintData("称重单")
        val status = shadowOf(app).broadcastIntents.last { it.action == "printer_status" }
        assertEquals(velsalix.com.hrssipad.api.js.JsCode.SEND_BLE_PRINT_DATA_FAILED.code, status.getIntExtra("status", -1))
    }

    /** 12.4: a scale's notification is its weight, posted as thWeight for the weight readers. */
    @Test
    fun scaleNotificationPostsWeight() {
        val gatt = connect(Robolectric.setupService(BluetoothLeService::class.java))
        // The scale's text frame, CRLF included, becomes the notified value; the posted weight
        // arrives with the line ending removed.
        printer.value = "+ 1.250kg\r\n".toByteArray()
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, printer)
        assertEquals("thWeight:+ 1.250kg", events.last())
    }

    /** 12.9: the scale helper binds the service, connects a KER_TC scale and forwards state and weight. */
    @Test
    fun scaleManagerForwardsStateAndWeight() {
        val service = Robolectric.setupService(BluetoothLeService::class.java)
        // A bind to BluetoothLeService is answered with this already set-up instance's binder, so
        // ScaleManager talks to the same service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BluetoothLeService::class.java), service.onBind(null)
        )
        val heard = mutableListOf<String>()
        val manager = ScaleManager(app)
        // Running the looper delivers the service connection to ScaleManager before register and
        // connect are called.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        manager.register({ heard.add("connected:$it") }, { heard.add("weight:$it") })
        // With the SJC type, bluetoothGatt stays null, so no GATT connection is opened; the KER_TC
        // connect below does open one.
        manager.connect(address, Enum_Scale_Type.SJC)
        assertEquals(null, ReflectionHelpers.getField<BluetoothGatt?>(service, "bluetoothGatt"))
        manager.connect(address, Enum_Scale_Type.KER_TC)
        val gatt: BluetoothGatt = ReflectionHelpers.getField(service, "bluetoothGatt")
        shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, 0, 2)
        com.jess.arms.c.j_2.a().a("+ 2.000kg", "thWeight")
        manager.onDestroy()

        // Exactly one state change and one weight were heard, both before onDestroy.
        assertEquals(listOf("connected:true", "weight:+ 2.000kg"), heard)
    }
}
