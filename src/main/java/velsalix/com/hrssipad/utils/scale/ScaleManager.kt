/*
 * Binds to the Bluetooth LE service when constructed and subscribes to EventBus, turning tagged
 * events into the two caller callbacks. The binding sets mBluetoothLeService later, so connect
 * does nothing until onServiceConnected has run. Callers set callbacks through register and must
 * call onDestroy to unregister and unbind.
 */
package velsalix.com.hrssipad.utils.scale

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import j.log.a
import velsalix.com.hrssipad.services.BluetoothLeService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ScaleManager(val context: Context) {
    private var mBluetoothLeService: BluetoothLeService? =null
    var connectCallback: (Boolean) -> Unit = {}
    var thWeightCallback: (String) -> Unit = {}
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).getService()
            // If initialize fails, the failure is only logged and the service reference stays set.
            if (!mBluetoothLeService!!.initialize()) {
                a.b("Unable to initialize Bluetooth");
            }else{
                a.b("mBluetoothLeService is okay");
            }
        }
        override fun onServiceDisconnected(componentName: ComponentName) {
            mBluetoothLeService = null;
        }
    }
    init {
        bindBleService(context = context)
        // Registration lets the @Subscriber methods below receive the bluetoothDeviceDisconnect
        // and thWeight tags.
        EventBus.getDefault().register(this)
    }
    fun bindBleService(context: Context): Boolean {
       return context.bindService(Intent(context, BluetoothLeService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE);
    }
    @Subscriber(tag = "bluetoothDeviceDisconnect")
    fun bluetoothDeviceDisconnect(connectstatus:Boolean){
        Log.i("链接状态", "当前状态===>" + connectstatus)
        connectCallback(connectstatus);
    }
    /**
     * Only KER_TC connects; other types, or a call before the service is bound, are silently
     * ignored.
     */
    fun connect(btAddress: String,type:Enum_Scale_Type){
        when (type) {
            Enum_Scale_Type.KER_TC ->{
                if (null != mBluetoothLeService) {
                    mBluetoothLeService!!.connect(btAddress)
                }
            }
            else -> {

            }
        }
    }
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Unbinding does not trigger onServiceDisconnected, so the reference is cleared on the
        // next line.
        context.unbindService(mServiceConnection)
        mBluetoothLeService = null
    }
    /**
     * 秤返回重量
     */
    @Subscriber(tag = "thWeight")
    fun onThWeightEvent(weight: String) {
        Log.i("状态", "重量===>" + weight)
        thWeightCallback(weight)
    }
    /**
     * Both defaults are no-ops, so leaving one out replaces any earlier callback with an empty
     * one.
     */
    fun register(connectCallback: (Boolean) -> Unit = {},thWeightCallback: (String) -> Unit = {}){
        this.connectCallback=connectCallback
        this.thWeightCallback=thWeightCallback
    }
}
