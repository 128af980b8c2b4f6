/*
 * Runs one BLE GATT connection as a bound service and writes print data to a single characteristic
 * of the connected device. A client binds to get the service through LocalBinder, calls
 * initialize() to obtain the adapter, then calls connect(address). gattCallback starts service
 * discovery once the state becomes connected, and findPrintCharacteristic stores the
 * characteristic whose UUID is CHARACTERISTIC_UUID and enables its notifications. writePrintData
 * needs bluetoothGatt and dataCharacteristic to be set by then. Connection changes are announced
 * as velsalix.com.hrssipad broadcasts and through the static isConnected flag, and each print
 * attempt ends in a printer_status broadcast.
 */
package velsalix.com.hrssipad.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.jess.arms.base.d_2;
import com.jess.arms.c.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import velsalix.com.hrssipad.api.js.JsCode;
import velsalix.com.hrssipad.ble.AppConfig;

public class BluetoothLeService extends Service {
    private final static String TAG = BluetoothLeService.class.getSimpleName();
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private String deviceAddress;
    /**
     * Handle for the current connection. connect() replaces it, and close() and the disconnect
     * callback set it to null. Writes, notification setup and disconnect() use it, so they depend
     * on a connect() that has not since been closed.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Set only by findPrintCharacteristic after discovery. writePrintData needs it; called before
     * that, the null reference is caught there and reported as a failed printer status.
     */
    public BluetoothGattCharacteristic dataCharacteristic;
    /**
     * Static, so all instances and other classes share one value. It is set true on a connected
     * event and false on a disconnected event or on unbind.
     */
    public static boolean isConnected = false;
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Holds 2 after a connected event and 0 after a disconnect or unbind.
     */
    private int connectionState;
    /**
     * Receives each notified characteristic value after that value has been broadcast.
     */
    private AppConfig dataHandler = new AppConfig();
    // Client characteristic configuration descriptor.
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private void sendBroadcastAction(String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Hands out the LocalBinder, whose getService lets bound clients in the same process call this
     * service's methods directly.
     */
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs when the last client unbinds. If a connection is marked open, it clears the flags and
     * sends the same notification and disconnect broadcast as the callback's disconnect branch.
     * close() then releases the handle; when not connected, only the handle is released.
     */
    public boolean onUnbind(Intent intent) {
        if (isConnected) {
            connectionState = 0;
            isConnected = false;
            j_2.a().a(Boolean.valueOf(false), "bluetoothDeviceDisconnect");
            sendBroadcastAction("velsalix.com.hrssipad.ACTION_GATT_DISCONNECTED");
        }
        close();
        return super.onUnbind(intent);
    }

    /**
     * 分包，每包约20字节。
     *
     * @param data 待分包的数据
     * @return 分包结果
     */
    public static List<String> splitIntoChunks(String data) {
        // The 20-byte budget counts bytes in the platform default charset, not the GBK used when
        // writing. A character is added only while it fits the budget, so 19 ASCII chars and then
        // a 3-byte char make chunks of 19 and 3 bytes. 45 ASCII chars give chunks
        // of 20, 20 and 5. Empty input returns an empty list; null throws.
        List<String> list = new ArrayList<>();
        String body = "";
        int maxLength = 20;
        int number = maxLength;
        for (int i = 0; i < data.length(); i++) {
            if (maxLength >= (data.charAt(i) + "").getBytes().length) {
                String str = data.charAt(i) + "";
                body = body + str;
                maxLength -= str.getBytes().length;
            } else {
                list.add(body);
                maxLength = number;
                body = "";
                // Step back so the character that did not fit is read again and starts
                // the next chunk.
                i--;
            }
            // The last character flushes the pending chunk. If that character did not fit, the
            // else branch stepped i back, so this check fails on that pass and fires on the retry,
            // after the character has started a new chunk. For example, 21 ASCII characters give
            // chunks of 20 and 1.
            if (i == data.length() - 1) {
                list.add(body);
            }
        }

        return list;
    }

    /**
     * Sends one print job. Every chunk from splitIntoChunks is written in GBK, then the whole
     * string once more as a single value, and the outcome goes to sendPrinterStatus. Nothing here
     * waits for onCharacteristicWrite, so success means each writeCharacteristic call was
     * accepted, not that the device got the data.
     */
    public void writePrintData(String data) {
        Log.i(TAG, "BuletoothGatt=======" + bluetoothGatt);
        StringBuilder content = new StringBuilder().append("\2").append(data);
        // The regex matches the literal text backslash, r, backslash, n, and replaces those four
        // characters with a real carriage return and line feed. So ab followed by that text, with
        // the code 2 prefix, becomes 5 characters.
        String data1 = content.toString().replaceAll("\\\\r\\\\n", "\r\n");

        // 先分包逐个写入，再写入一次完整数据
        List<String> list = splitIntoChunks(data1);
        try {
            for (String per : list) {
                dataCharacteristic.setValue(per.getBytes("GBK"));
                boolean written = bluetoothGatt.writeCharacteristic(dataCharacteristic);
                j.a.a.a("蓝牙写入writeCharacteristic：" + written, new Object[0]);
                if (!written) {
                    throw new IllegalStateException("writeCharacteristic returned false");
                }
                // The platform keeps one outstanding GATT operation, and writeCharacteristic
                // returns false while one is pending. The 25 ms pause gives each chunk's write
                // time to finish before the next one starts.
                Thread.sleep(25);
            }
            Log.i("SJZ", "进入蓝牙写入：TH_PRINT");
            // The full text goes out as one value after the chunks; unlike the 20-byte chunks, its
            // length is not capped here.
            dataCharacteristic.setValue(data1.getBytes("GBK"));
            boolean sent = bluetoothGatt.writeCharacteristic(dataCharacteristic);
            j.a.a.a("蓝牙写入writeCharacteristic："+ sent, new Object[0]);
            if (!sent) {
                throw new IllegalStateException("writeCharacteristic returned false");
            }
            // Success means no exception was thrown; a writeCharacteristic that returns false
            // throws.
            sendPrinterStatus(JsCode.SEND_BLE_PRINT_DATA_SUCCESS.getCode());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here with a failed status: an unsupported encoding, a missing
            // characteristic or handle, an interrupted sleep or a rejected write. Chunks already
            // written are not undone.
            sendPrinterStatus(JsCode.SEND_BLE_PRINT_DATA_FAILED.getCode());
            j.a.a.b("转码识别");
        }
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Fetches the system BluetoothManager once and caches it, and reads the adapter again on every
     * call. Returns false if either is unavailable. connect(), disconnect() and enableNotification
     * all check bluetoothAdapter, so they do no work until this has returned true.
     */
    public boolean initialize() {
        if (this.bluetoothManager == null) {
            this.bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
            if (this.bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        this.bluetoothAdapter = this.bluetoothManager.getAdapter();
        if (this.bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Broadcasts a printer_status intent carrying the numeric code as status and its text from
     * JsCode as msg. It is sent through d_2.c() rather than this service's own sendBroadcast.
     */
    private void sendPrinterStatus(int status) {
        Intent intent = new Intent("printer_status");
        intent.putExtra("status", status);
        intent.putExtra("msg", JsCode.Companion.getMsg(status));
        d_2.c().sendBroadcast(intent);
    }

    /**
     * Walks every service and every characteristic, comparing UUID strings without regard to case.
     * SERVICE_UUID is only logged, so the first match in any service wins. On a match the
     * characteristic is stored, notifications are enabled, the discovered broadcast is sent and
     * the search stops. With no match only a log line results: no broadcast is sent, and
     * dataCharacteristic keeps any earlier value.
     */
    public void findPrintCharacteristic(List<BluetoothGattService> services) {
        Log.i(TAG, "Services Count is:" + services.size());
        Iterator serviceIterator = services.iterator();

        while (serviceIterator.hasNext()) {
            BluetoothGattService service = (BluetoothGattService) serviceIterator.next();
            Log.i(TAG, service.getUuid().toString());
            Log.i(TAG, SERVICE_UUID.toString());
            List characteristics = service.getCharacteristics();
            Log.i(TAG, "Character Count is:" + characteristics.size());
            Iterator characteristicIterator = characteristics.iterator();

            while (characteristicIterator.hasNext()) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) characteristicIterator.next();
                if (characteristic.getUuid().toString().equalsIgnoreCase(CHARACTERISTIC_UUID.toString())) {
                    Log.i(TAG, characteristic.getUuid().toString());
                    Log.i(TAG, CHARACTERISTIC_UUID.toString());
                    Log.i(TAG, "链接成功");
                    this.dataCharacteristic = characteristic;
                    this.enableNotification(this.dataCharacteristic, true);
                    this.sendBroadcastAction("velsalix.com.hrssipad.ACTION_GATT_SERVICES_DISCOVERED");
                    return;
                }
            }
        }

        Log.d(TAG, "找不到蓝牙服务特征，连接失败...");
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // The parameters follow the platform order (status, newState) despite their names. An
        // event whose status is neither 0 nor 133 is dropped unless the new state is 0. New states
        // 2, 3 and 0 are the platform STATE_CONNECTED, STATE_DISCONNECTING and STATE_DISCONNECTED.
        public void onConnectionStateChange(BluetoothGatt gatt, int oldStatus, int newStatus) {
            Log.i(TAG, "oldStatus=" + oldStatus + " NewStates=" + newStatus);
            if (oldStatus != 0 && oldStatus != 133 && newStatus != 0) {
                // 其他状态码不处理
            } else if (newStatus == 2) {   //连接成功
                connectionState = 2;
                sendBroadcastAction("velsalix.com.hrssipad.ACTION_GATT_CONNECTED");
                Log.i(TAG, "Connected to GATT server.");
                Log.i(TAG, "蓝牙已连接");
                BluetoothLeService.isConnected = true;
                com.jess.arms.e.b.a("蓝牙已连接");
                // 通知连接状态
                j_2.a().a(Boolean.valueOf(true), "bluetoothDeviceDisconnect");
                // Discovery is started on the stored handle, not on the gatt argument; its result
                // arrives in onServicesDiscovered.
                Log.i(TAG,"Attempting to start service discovery:" + bluetoothGatt.discoverServices());
            } else if (newStatus == 3){
                // 正在断开，不处理
            } else if (newStatus == 0) { // 连接断开
                com.jess.arms.e.b.a("蓝牙断开连接");
                j_2.a().a(Boolean.valueOf(false), "bluetoothDeviceDisconnect");
                    connectionState = 0;
                    // Closing and clearing the handle here sends the next connect() down its
                    // new-connection path, even for the same address, because the reuse path needs
                    // a non-null handle.
                    bluetoothGatt.close();
                    bluetoothGatt = null;
                    BluetoothLeService.isConnected = false;
                    Log.i(TAG, "Disconnected from GATT server.");
                    sendBroadcastAction("velsalix.com.hrssipad.ACTION_GATT_DISCONNECTED");
            }
        }

        // Status 0 is success and leads to the characteristic search; any other status sends the
        // undiscovered broadcast instead.
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e(TAG, "onServicesDiscovered==》" + status);
            if (status == 0) {
                Log.w(TAG, "onServicesDiscovered received: " + status);
                findPrintCharacteristic(gatt.getServices());
            } else {
                //在发现服务时返回null设备没有任何已知服务。
                if(bluetoothGatt.getDevice().getUuids()==null){
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                }
                sendBroadcastAction("velsalix.com.hrssipad.ACTION_GATT_SERVICES_UNDISCOVERED");
            }

        }

        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e(TAG, "onCharacteristicRead==》" + status);
            if (status == 0) {
                broadcastCharacteristic("velsalix.com.hrssipad.ACTION_DATA_AVAILABLE", characteristic);
            }
        }

        // Each notification from the device is first broadcast with its raw bytes and then passed
        // to dataHandler.
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            j.a.a.a(TAG).c("onCharacteristicChanged");
            broadcastCharacteristic("velsalix.com.hrssipad.ACTION_DATA_AVAILABLE", characteristic);
            dataHandler.handleCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            j.a.a.a("OnCharacteristicWrite", new Object[0]);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            j.a.a.b("onDescriptorRead");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            j.a.a.b("onDescriptorWrite");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            j.a.a.b("onReliableWriteCompleted");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            j.a.a.b("onReadRemoteRssi");
        }
    };



    /**
     * Only requests a disconnect. The flags and handle are reset, and the disconnected broadcast
     * is sent, in the callback's state 0 branch once the platform reports it.
     */
    public void disconnect() {
        if (this.bluetoothAdapter != null && this.bluetoothGatt != null) {
            try {
                Thread.sleep(10);
                this.bluetoothGatt.disconnect();
            } catch (InterruptedException e) {
            }

        } else {
            Log.w(TAG, "BluetoothAdapter not initialized");
        }
    }

    private final IBinder binder = new BluetoothLeService.LocalBinder();

    /**
     * The data extra is added only for a non-empty value, so receivers of ACTION_DATA_AVAILABLE
     * may get an intent without it.
     */
    private void broadcastCharacteristic(String action, BluetoothGattCharacteristic characteristic) {
        Intent intent = new Intent(action);
        byte[] data = characteristic.getValue();
        if (data != null && data.length > 0) {
            intent.putExtra("velsalix.com.hrssipad.EXTRA_DATA", data);
        }

        sendBroadcast(intent);
    }


    /**
     * Starts a connection and returns whether the request was made, not whether it succeeded; the
     * outcome arrives in gattCallback. A call with the stored address while the handle is open
     * reconnects that handle. Any other call closes the old handle, waits 300 ms, opens a new one
     * with autoConnect false and records the address. Returns false without an adapter or address,
     * or when no device object is obtained.
     */
    public boolean connect(String address) {
        if (this.bluetoothAdapter != null && address != null) {
            if (this.deviceAddress != null && address.equals(this.deviceAddress) && this.bluetoothGatt != null) {
                Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
                return this.bluetoothGatt.connect();
            } else {
                BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
                if (device == null) {
                    Log.w(TAG, "Device not found.  Unable to connect.");
                    return false;
                } else {
                    try {
                        if (this.bluetoothGatt != null) {
                            this.bluetoothGatt.close();
                            this.bluetoothGatt = null;
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "链接报错");
                        e.printStackTrace();
                    }

                    SystemClock.sleep((long) 300);
                    this.bluetoothGatt = device.connectGatt(this, false, this.gattCallback);
                    Log.w(TAG, "Trying to create a new connection.");
                    this.deviceAddress = address;
                    return true;
                }
            }
        } else {
            Log.d(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
    }

    /**
     * Releases the handle after a 10 ms pause and clears the field; any exception is swallowed.
     */
    public void close() {
        try {
            if (this.bluetoothGatt != null) {
                Thread.sleep(10);
                this.bluetoothGatt.close();
                this.bluetoothGatt = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * The client configuration descriptor gets ENABLE_NOTIFICATION_VALUE, whatever enable is;
     * the flag only reaches setCharacteristicNotification. Without an adapter and open handle
     * nothing is written.
     */
    public void enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        Log.i("TAG", "setCharacteristicNotification===>");
        if (this.bluetoothAdapter != null && this.bluetoothGatt != null) {
            boolean success = this.bluetoothGatt.setCharacteristicNotification(characteristic, enable);
            com.jess.arms.e.j_2.a("链接状态", "当前链接状态===》" + success);
            Iterator descriptorIterator = characteristic.getDescriptors().iterator();

            while (descriptorIterator.hasNext()) {
                BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) descriptorIterator.next();
                // Only the client configuration descriptor is written; every other descriptor is
                // skipped.
                if (!CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                    continue;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                this.bluetoothGatt.writeDescriptor(descriptor);
            }

        } else {
            Log.w(TAG, "BluetoothAdapter not initialized");
        }
    }
}
