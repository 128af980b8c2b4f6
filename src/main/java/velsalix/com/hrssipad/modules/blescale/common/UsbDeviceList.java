/*
 * Activity with no layout: on creation it walks the attached USB devices, picks the first with a
 * supported vendor and product ID pair and returns its device name as "usb_name" with RESULT_OK,
 * then finishes. With no devices attached it returns "0"; with devices attached but none
 * supported, no extra is set.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class UsbDeviceList extends Activity {


    /**
     * 返回是否是支持的设备
     */
    boolean isSupportedDevice(UsbDevice device) {
        // 支持的打印机设备 productId vendorId
        int deviceProductId = device.getProductId();
        int deviceVendorId = device.getVendorId();
        // Exact vendor and product pairs only. Example: vendor 0x6868 with product 0x0700 matches
        // no pair and returns false.
        if ((deviceVendorId == 0x8886 && deviceProductId == 0x0100) ||
                (deviceVendorId == 0x0471 && deviceProductId == 0x0055) ||
                (deviceVendorId == 0x1a86 && deviceProductId == 0x7584) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0200) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0100) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0100) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0300) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0400) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0500) ||
                (deviceVendorId == 0x6868 && deviceProductId == 0x0600) ||
                (deviceVendorId == 0x0525 && deviceProductId==0xa4a7)) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestUsbDevice();
    }

    public void requestUsbDevice(){
        UsbManager manager = (UsbManager) getSystemService(USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        int count = deviceList.size();
        Iterator<UsbDevice> deviceIterator = deviceList.values()
                .iterator();
        Log.d("DeviceListActivity", "count " + count);
        // RESULT_OK is returned whatever is found, so callers must check "usb_name".
        Intent intent1 = new Intent();
        if (count > 0) {
            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();
                String deviceName = usbDevice.getDeviceName();
                // The first supported device in HashMap order wins, and that order is unspecified,
                // so with two supported devices either may be chosen.
                if (isSupportedDevice(usbDevice)) {
                    intent1.putExtra("usb_name", deviceName);
                    break;
                }
            }

        }else{
            // "0" marks that no USB device at all was attached.
            intent1.putExtra("usb_name", "0");

        }
        setResult(RESULT_OK, intent1);
        finish();
    }
}
