/*
 * Robolectric test of DeviceListActivity started with connectType 3. It feeds two LE scan results
 * to the callback the activity registered, then checks that only one row is listed. Tapping that
 * row must hand the device to the "bluetoothDeviceConnect" subscriber on this test object and
 * leave the activity result unset.
 */
package velsalix.com.hrssipad.modules.blescale.common

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowLooper
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R

@RunWith(RobolectricTestRunner::class)
class DeviceListActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var picked: BluetoothDevice? = null

    @Subscriber(tag = "bluetoothDeviceConnect")
    fun onPicked(device: BluetoothDevice) {
        picked = device
    }

    @Before
    fun register() = com.jess.arms.c.j_2.a().a(this)

    @After
    fun unregister() = com.jess.arms.c.j_2.a().b(this)

    private fun device(address: String, name: String) =
        ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }

    /** 12.1: a scale scan (connectType 3) lists only Bluetooth scales; a tap hands the device on by event, with no result. */
    @Test
    fun listsScalesAndPostsTappedDevice() {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter is enabled before the activity starts, and the callback is read after setup,
        // so the activity has to begin an LE scan while being set up.
        shadowOf(adapter).setEnabled(true)
        val screen = Robolectric.buildActivity(
            DeviceListActivity::class.java, Intent(app, DeviceListActivity::class.java).putExtra("connectType", 3)
        ).setup()
        val activity = screen.get()
        val scan: BluetoothAdapter.LeScanCallback = shadowOf(adapter).leScanCallbacks.first()
        scan.onLeScan(device("00:11:22:33:44:01", "打印机-01"), -60, ByteArray(0))
        scan.onLeScan(device("00:11:22:33:44:02", "蓝牙秤-01"), -55, ByteArray(0))
        // Runs the work posted to the main looper, so the list reflects both scan results before
        // it is read.
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<ListView>(R.id.listView)
        assertEquals(1, list.adapter.count)
        // Row 0 holds the device whose address ends in 02, the second of the two scanned.
        list.performItemClick(null, 0, 0)
        assertEquals("00:11:22:33:44:02", picked!!.address)
        assertNull(shadowOf(activity).resultIntent)
        // No @After closes this activity, so the test ends its lifecycle itself.
        screen.pause().stop().destroy()
    }
}
