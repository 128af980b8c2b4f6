package velsalix.com.hrssipad.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.Charset;

/**
 * Reads what the connected Bluetooth scale notifies: its weight text (e.g. "+ 1.250kg"), posted on the event bus
 * under "thWeight", where the weight readers (the web bridge, ScaleManager) wait for it.
 */
public class AppConfig {

    public void handleCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (value == null || value.length == 0) {
            return;
        }
        String weight = new String(value, Charset.forName("GBK")).trim();
        if (!weight.isEmpty()) {
            com.jess.arms.c.j_2.a().a(weight, "thWeight");
        }
    }
}
