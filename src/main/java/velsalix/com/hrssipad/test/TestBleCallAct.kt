/*
 * Test screen for connecting a Bluetooth LE device. onCreate registers with EventBus, binds
 * BluetoothLeService and wires the buttons. btn1 opens DeviceListActivity for a result, and the
 * returned address goes to the bound service's connect. EventBus events tagged
 * bluetoothDeviceDisconnect and thWeight are only logged. onDestroy unregisters and unbinds,
 * mirroring onCreate.
 */
package velsalix.com.hrssipad.test

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import j.log.a
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.blescale.common.DeviceListActivity
import velsalix.com.hrssipad.services.BluetoothLeService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * @describe：测试蓝牙
 */

class TestBleCallAct : Activity() {

    /**
     * Null until the binder arrives and again after a disconnect, so callers use ?. on it.
     */
    private var bleService: BluetoothLeService? = null

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            bleService = (service as BluetoothLeService.LocalBinder).service
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                TODO("VERSION.SDK_INT < JELLY_BEAN_MR2")
            }
            // Failure is only logged, and bleService stays set either way.
            if (!bleService!!.initialize()) {
                a.b("Unable to initialize Bluetooth")
            } else {
                a.b("mBluetoothLeService is okay")
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bleService = null
        }
    }

    private fun setupButtons() {

        findViewById<Button>(R.id.btn1).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val intent = Intent(this@TestBleCallAct, DeviceListActivity::class.java)
                intent.putExtra("connectType", 5)
                // Request code 1111 is the one onActivityResult matches.
                startActivityForResult(intent, 1111)
            }
        })

        findViewById<Button>(R.id.btn2).setOnClickListener(EmptyClickListener)

    }


    /**
     * Called by EventBus for posts tagged bluetoothDeviceDisconnect that carry a Boolean; the tag
     * must match the poster's.
     */
    @Subscriber(tag = "bluetoothDeviceDisconnect")
    fun bluetoothDeviceDisconnect(connected: Boolean) {
        Log.i("链接状态", "当前状态===>$connected")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            // Either !! throws if the result intent or its device_address extra is missing.
            val macAdress = data!!.getStringExtra("device_address")!!
            var deviceName = data.getStringExtra("device_Name")
            // A null or empty name falls back to the MAC address; the name is only logged.
            if (deviceName == null || deviceName == "") {
                deviceName = macAdress
            }
            // An empty address skips connect, and ?. skips it too while the service is unbound.
            if (macAdress.length > 0) {
                Log.i("TAG", "设备数据===》$deviceName || $macAdress")
                bleService?.connect(macAdress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_blecall)
        // Registered here and unregistered in onDestroy, so subscriptions last for the activity's
        // lifetime.
        EventBus.getDefault().register(this)
        bindBleService()
        setupButtons()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unbindService(serviceConnection)
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscriber(tag = "thWeight")
    fun onThWeightEvent(weight: String) {
        Log.i("状态", "高度===>$weight")
    }

    fun bindBleService(): Boolean {
        // BIND_AUTO_CREATE starts the service if needed, and the binder arrives later in
        // serviceConnection.
        return bindService(Intent(this, BluetoothLeService::class.java),
                serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
