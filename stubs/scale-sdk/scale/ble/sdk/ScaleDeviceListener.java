/*
 * Stand-in for the BLE scale SDK (scale.ble.sdk, not served): its listener. States are the SDK's: 2 connected,
 * 8 disconnected.
 */
package scale.ble.sdk;

import java.util.ArrayList;

public interface ScaleDeviceListener {
    void onStateChanged(ScaleDevice device, int state);

    void onDevicesFound(ArrayList<ScaleDevice> devices);
}
