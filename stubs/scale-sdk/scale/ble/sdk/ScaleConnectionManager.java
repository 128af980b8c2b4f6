/*
 * Stand-in for the BLE scale SDK (scale.ble.sdk, vendor jar, not served): it opens a GATT connection to the scale's
 * address and reports connected (2) and disconnected (8) to the listener. The scale's weight protocol is the
 * vendor's and is not rebuilt: the device keeps the weight it has.
 */
package scale.ble.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class ScaleConnectionManager {
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTED = 8;
    private final Context context;
    private ScaleDeviceListener listener;
    private BluetoothGatt gatt;

    public ScaleConnectionManager(Context context, ScaleDeviceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void connect(final ScaleDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || device.address == null || !BluetoothAdapter.checkBluetoothAddress(device.address)) {
            return;
        }
        gatt = adapter.getRemoteDevice(device.address).connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (listener == null) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    listener.onStateChanged(device, STATE_CONNECTED);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    listener.onStateChanged(device, STATE_DISCONNECTED);
                }
            }
        });
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /** Stops reporting to the listener. */
    public void unregister() {
        listener = null;
    }
}
