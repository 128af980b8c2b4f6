/*
 * Each instance wraps one USB device and registers itself at its index in a shared four-slot
 * table. openPort() opens the device and claims the first interface with a bulk OUT endpoint.
 * sendDataImmediately() writes to that endpoint in packet-sized pieces, and closePort() releases
 * it, with each step broadcasting its state through sendState(). releaseAll() closes and empties
 * every slot.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Vector;

/**
 * The USB printers the app has opened, by index. Each connection change is broadcast as "action_connect_state"
 * with extras "state" (144 disconnected, 288 connecting, 576 failed, 1152 connected) and "id" (the index), which the
 * web bridge's receiver reports to the page.
 */
public class DeviceConnFactoryManager {
    public static final String ACTION_CONN_STATE = "action_connect_state";
    public static final int CONN_STATE_DISCONNECT = 144;
    public static final int CONN_STATE_CONNECTING = 288;
    public static final int CONN_STATE_FAILED = 576;
    public static final int CONN_STATE_CONNECTED = 1152;
    /** The last connection state broadcast; a new connect is skipped while it is 1152. */
    public static int deviceType;
    private static final DeviceConnFactoryManager[] managers = new DeviceConnFactoryManager[4];

    private final Context context;
    private final UsbDevice usbDevice;
    private final int id;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;

    public DeviceConnFactoryManager(Context context, UsbDevice usbDevice, int id) {
        // The application context is kept because this instance sits in the static table, which
        // can outlive the calling screen.
        this.context = context.getApplicationContext();
        this.usbDevice = usbDevice;
        this.id = id;
        // id must be 0 to 3, or this store throws ArrayIndexOutOfBoundsException. A manager
        // already at that index is replaced without being closed.
        managers[id] = this;
    }

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return managers;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    /** Opens the printer's bulk OUT endpoint; needs the USB permission for the device. */
    public void openPort() {
        // Any earlier connection is released first, which broadcasts 144 only if one was open; 288
        // then announces the attempt.
        closePort();
        sendState(CONN_STATE_CONNECTING);
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        connection = manager.openDevice(usbDevice);
        // The outer loop ends once an endpoint is claimed. It is skipped entirely when openDevice
        // returns null, which leads to 576 below.
        for (int i = 0; connection != null && endpointOut == null && i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface candidate = usbDevice.getInterface(i);
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint endpoint = candidate.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT
                        && connection.claimInterface(candidate, true)) {
                    usbInterface = candidate;
                    endpointOut = endpoint;
                    break;
                }
            }
        }
        sendState(endpointOut != null ? CONN_STATE_CONNECTED : CONN_STATE_FAILED);
    }

    /** Writes the command bytes to the printer now. */
    public void sendDataImmediately(Vector<Byte> data) {
        if (connection == null || endpointOut == null) {
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        // Pieces are at least 64 bytes long. With a 64-byte packet size, 150 bytes go out as 64,
        // 64 and 22 from offsets 0, 64 and 128, each with a 1000 ms timeout.
        int max = Math.max(endpointOut.getMaxPacketSize(), 64);
        for (int offset = 0; offset < bytes.length; offset += max) {
            connection.bulkTransfer(endpointOut, bytes, offset, Math.min(max, bytes.length - offset), 1000);
        }
    }

    public void sendData(Vector<Byte> data) {
        sendDataImmediately(data);
    }

    public void closePort() {
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
            connection = null;
            // Clearing endpointOut makes later sends return early until openPort succeeds again.
            endpointOut = null;
            sendState(CONN_STATE_DISCONNECT);
        }
    }

    public static void releaseAll() {
        for (int i = 0; i < managers.length; i++) {
            if (managers[i] != null) {
                managers[i].closePort();
                managers[i] = null;
            }
        }
    }

    private void sendState(int state) {
        deviceType = state;
        Intent intent = new Intent(ACTION_CONN_STATE);
        intent.putExtra("state", state);
        intent.putExtra("id", id);
        context.sendBroadcast(intent);
    }
}
