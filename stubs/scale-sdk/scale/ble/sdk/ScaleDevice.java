/*
 * Stand-in for the BLE scale SDK (scale.ble.sdk, vendor jar, not served; the scale is hardware this machine lacks):
 * a scale as the app names it, with the last weight read.
 */
package scale.ble.sdk;

public class ScaleDevice {
    public String name;
    public String address;
    public String weight = "0";
}
