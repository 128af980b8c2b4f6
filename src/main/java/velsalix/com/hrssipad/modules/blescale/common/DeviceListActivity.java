/*
 * Scans for Bluetooth LE devices and lists only those whose names fit the "connectType" intent
 * extra (2, 3, 5 or 6), then hands a tapped device to j_2.a().a with the tag
 * "bluetoothDeviceConnect". b(Bundle) reads the type, requests location permission, collects
 * already-connected devices, fetches the adapter and wires the views. onResume builds a fresh
 * DeviceAdapter, puts the first connected device at row 0 and starts a 5-second scan whose results
 * arrive through leScanCallback. connectedPosition and connectingPosition are row indexes, -1
 * meaning none, shared by the click listener, the "bluetoothDeviceDisconnect" subscriber and
 * getView, which draws each row as connected, connecting or idle.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jess.arms.c.j_2;
import com.jess.arms.util.i_2;
import com.jess.arms.widget.ProgresDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.utils.ResUtils;

import org.simple.eventbus.Subscriber;

/**
 * 扫描并连接蓝牙设备的activity
 */
public class DeviceListActivity extends com.jess.arms.base.b<com.jess.arms.mvp.b> implements View.OnClickListener {

    /**
     * Assigned in b(Bundle) and used by a(Bundle), so b must have run before a installs the click
     * listener.
     */
    ListView listView;
    private ImageView closeButton;
    private DeviceAdapter adapter;
    private LinearLayout emptyView;
    private Button scanButton;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Row drawn as connected. onResume sets it to 0 when a connected device was put first, and the
     * value 0 makes a scan run without the progress dialog and blocks re-tapping row 0.
     */
    private int connectedPosition = -1;
    /**
     * Row tapped and awaiting a result; set by the click listener and reset to -1 by the
     * subscriber.
     */
    private int connectingPosition = -1;
    /**
     * True from startLeScan until either stop path runs; the click listener reads it to end a scan
     * early.
     */
    private boolean scanning;
    private Handler handler;
    /**
     * Milliseconds, since it goes to Handler.postDelayed, so each scan lasts 5 seconds unless
     * stopped sooner.
     */
    private static final long SCAN_PERIOD = 5000;
    private ProgresDialog progressDialog;
    /**
     * Built once in b(Bundle); onResume uses only its first element.
     */
    private ArrayList<BluetoothDevice> pairedDevices;
    /**
     * Kept so scanLeDevice and the click listener can cancel the pending stop before it fires.
     */
    private Runnable stopScanTask;
    // 连接type
    private int connectType;


    /**
     * Connection result from the event bus. True marks the row that was being connected as
     * connected. Either way the connecting spinner is cleared.
     */
    @Subscriber(tag = "bluetoothDeviceDisconnect")
    public void bluetoothDeviceDisconnect(Boolean connectState) {

        // The tapped row is saved before clearing so a success can promote it. Example:
        // connectingPosition 2 with true gives connectedPosition 2; with false both end at -1, so
        // any earlier connected row also loses its mark.
        int tappedPosition = connectingPosition;
        connectingPosition = -1;

        if (connectState) {
            connectedPosition = tappedPosition;
            adapter.notifyDataSetChanged();
        } else {
            connectedPosition = -1;
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                // Rescans on demand and shows the list even if it is still empty; the timed stop
                // swaps in the empty view when nothing matched.
                progressDialog.show();
                scanLeDevice(true);
                showListView(true);
                break;
            case R.id.btn_close:
                // The dialog is dismissed before finishing so it does not outlive the activity
                // window.
                dismissProgress();
                finish();
                break;
        }
    }

    /**
     * The guard makes this harmless to call repeatedly, as addDevice does for every accepted
     * device.
     */
    private void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scan and cancels the pending timed stop, then drops both row marks and all
        // rows so onResume rebuilds everything from scratch.
        scanLeDevice(false);
        connectedPosition = -1;
        connectingPosition = -1;
        if (adapter != null) adapter.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With Bluetooth off nothing is built or scanned here; the next resume, for example after
        // the enable prompt started in b returns, tries again.
        if (bluetoothAdapter.isEnabled()) {

            // A new adapter each resume, since onPause emptied the old one.
            adapter = new DeviceAdapter(this);
            listView.setAdapter(adapter);
            if (pairedDevices.size() > 0) {
                // addDevice still filters by name and connectType, so it may reject this device;
                // hence the count check before marking row 0. Example: connectType 2 and a device
                // named without "sztscale" leave the count at 0 and connectedPosition at -1.
                adapter.addDevice(pairedDevices.get(0));
                if (adapter.getCount() > 0) connectedPosition = 0;
                adapter.notifyDataSetChanged();
            }
            scanLeDevice(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Returns false for a malformed MAC string, otherwise calls BluetoothDevice's non-public
     * isConnected through reflection; any reflection failure also yields false.
     */
    public boolean isDeviceConnected(String macAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        BluetoothDevice remoteDevice = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        try {
            Method m = remoteDevice.getClass().getDeclaredMethod("isConnected");
            m.setAccessible(true);
            return (boolean) m.invoke(remoteDevice);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return false;
    }

    private void scanLeDevice(final boolean enable) {
        // Removing first keeps at most one stop timer pending, so restarting a scan restarts the
        // full 5-second window.
        handler.removeCallbacks(stopScanTask);
        if (enable) {
            handler.postDelayed(stopScanTask = new Runnable() {
                @Override
                public void run() {
                    // When the timer fires and no row matched, the dialog is closed and the empty
                    // view shown; if rows exist, addDevice already closed the dialog.
                    scanning = false;
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    if (adapter.getCount() <= 0) {
                        dismissProgress();
                        showListView(false);
                    }
                    invalidateOptionsMenu();
                }
            }, SCAN_PERIOD);
            scanning = true;
            // With a connected device on row 0 the scan runs quietly; otherwise the dialog stays
            // up until a match or the timer.
            if (connectedPosition == 0) {
                dismissProgress();
            } else {
                progressDialog.show();
            }
            bluetoothAdapter.startLeScan(this.leScanCallback);
        } else {
            scanning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void a(Bundle savedInstanceState) {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Tapping the already connected row 0 only hands a tip string to e.b.a and changes
                // nothing.
                if (position == 0 && connectedPosition == 0) {
                    com.jess.arms.e.b.a(ResUtils.getString(R.string.ble_toast_disconnect_tip));
                    return;
                }
                // Both marks are cleared before the new row is set, so the old connected row draws
                // as idle on the next redraw.
                connectingPosition = -1;
                connectedPosition = -1;

                connectingPosition = position;
                final BluetoothDevice device = adapter.getDevice(position);
                if (device == null) return;
                // 判断当前扫描状态
                if (scanning) {
                    // The scan and its timer are stopped so no more results change the rows during
                    // the connection attempt.
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    handler.removeCallbacks(stopScanTask);
                    scanning = false;
                }


                // 蓝牙秤的 connectType 是 3
                if (connectType == 3) {
                    if (device.getName().contains("蓝牙秤")) {
                        adapter.notifyDataSetChanged();
                        j_2.a().a(device, "bluetoothDeviceConnect");
                    } else {
                        com.jess.arms.e.b.a(ResUtils.getString(R.string.ble_tip_bluetooth));
                    }
                } else if (connectType == 2) {
                    if (device.getName().contains("sztscale")) {
                        adapter.notifyDataSetChanged();
                        j_2.a().a(device, "bluetoothDeviceConnect");
                    } else {
                        com.jess.arms.e.b.a(ResUtils.getString(R.string.ble_tip));
                    }
                } else if (connectType == 5 || connectType == 6) {

                    // Example: a device named "HC-05" with connectType 5 contains "HC" and is
                    // handed on; when no keyword matches, nothing further happens.
                    for (String keyword : ScaleNames.keywords) {
                        if (device.getName().contains(keyword)) {
                            adapter.notifyDataSetChanged();
                            j_2.a().a(device, "bluetoothDeviceConnect");
                            return;
                        }
                    }

                } else {
                    com.jess.arms.e.b.a(ResUtils.getString(R.string.label_toast19));
                }


            }
        });
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing; addDevice then accepts no device and a tap
        // reaches the final else branch.
        connectType = getIntent().getIntExtra("connectType", 0);

        // Runtime permission is requested only on API 23 and up, with request code 1 matching
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            }
        }

        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Runs before bluetoothAdapter is assigned, which is why collectDevices reads the adapter
        // from bluetoothManager itself.
        pairedDevices = collectDevices(this);

        bluetoothAdapter = bluetoothManager.getAdapter();

        // Without an adapter the activity finishes at once; if Bluetooth is off, the system enable
        // prompt is started and setup continues meanwhile.
        if (bluetoothAdapter == null) {
            com.jess.arms.e.b.a(ResUtils.getString(R.string.bluetooth_not_enable));
            this.finish();
            return;
        } else if (!bluetoothAdapter.isEnabled() && !bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        }
        handler = new Handler();
        progressDialog = new ProgresDialog(this);
        listView = (ListView) findViewById(R.id.listView);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        emptyView = (LinearLayout) findViewById(R.id.layout_empty);
        scanButton = (Button) findViewById(R.id.btn_scan);
        closeButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        if (bluetoothAdapter == null) {
            com.jess.arms.e.b.a(ResUtils.getString(R.string.bluetooth_not_enable));
            this.finish();
            return;
        }

        // Shown at setup; scanLeDevice in onResume hides it again when row 0 holds a connected
        // device.
        progressDialog.setText("正在扫描");
        progressDialog.show();
        showListView(true);
    }


    /**
     * Merges GATT-connected and bonded devices, so one device can appear twice, and keeps those
     * isDeviceConnected reports as connected. Each is passed to i_2.a with its status, address,
     * type label and name; getType values 1, 2 and 3 are the platform's classic, LE and dual-mode
     * constants.
     */
    public ArrayList<BluetoothDevice> collectDevices(Context context) {
        ArrayList<BluetoothDevice> pairedDevices = new ArrayList<>();
        ArrayList<BluetoothDevice> availableDevices = new ArrayList<>();
        List<BluetoothDevice> bluetoothDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (bluetoothDevices != null && bluetoothDevices.size() > 0) {
            availableDevices.addAll(bluetoothDevices);
        }
        Set<BluetoothDevice> deviceSet = bluetoothManager.getAdapter().getBondedDevices();
        if (deviceSet != null && deviceSet.size() > 0) {
            availableDevices.addAll(deviceSet);
        }
        for (BluetoothDevice ble : availableDevices) {
            String type = "未知";
            switch (ble.getType()) {
                case 1: type = "经典"; break;
                case 2: type = "BLE"; break;
                case 3: type = "双模"; break;
            }
            String name = "设备已连接";
            if (isDeviceConnected(ble.getAddress())) {
                pairedDevices.add(ble);
            } else {
                name = "设备未连接";
            }
            i_2.a("SJZ", name + ", address = " + ble.getAddress() + "(" + type + "), name"+" --> " + ble.getName());
        }
        return pairedDevices;
    }


    private void showListView(boolean isData) {
        if (isData) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void a(com.jess.arms.a.a.a appComponent) {

    }

    @Override
    public int c(Bundle savedInstanceState) {
        return R.layout.activity_device_list;
    }

    /**
     * Called for each advertisement, often repeatedly for one device; the work is moved to the UI
     * thread because it touches the adapter and views, and duplicates are dropped by addDevice.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.addDevice(device);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Inner class so it can read connectType and both row marks of the activity.
     */
    public class DeviceAdapter extends BaseAdapter {
        private ArrayList<BluetoothDevice> devices;
        private LayoutInflater inflater;
        private Activity activity;

        public DeviceAdapter(Activity activity) {
            super();
            this.activity = activity;
            devices = new ArrayList<BluetoothDevice>();
            inflater = this.activity.getLayoutInflater();
        }

        /**
         * Nameless devices are ignored. Each check tests contains first, which for BluetoothDevice
         * compares addresses, so a device is added at most once; any accepted device closes the
         * progress dialog.
         */
        public void addDevice(BluetoothDevice device) {
            System.out.println(device.getName());

            if (device != null && (device.getName() != null)) {

                if (!devices.contains(device) && (connectType == 5 || connectType == 6)) {
                    for (String keyword : ScaleNames.keywords) {
                        if (device.getName().contains(keyword)) {
                            dismissProgress();
                            devices.add(device);
                            break;
                        }
                    }
                }
                if (!devices.contains(device) && device.getName().contains("蓝牙秤") && (connectType == 3)) {
                    dismissProgress();
                    devices.add(device);
                }
                if (!devices.contains(device) && device.getName().contains("sztscale") && (connectType == 2)) {
                    dismissProgress();
                    devices.add(device);
                }
            }
        }


        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled row views keep their child views in a ViewHolder tag so findViewById runs
            // only when a row is first inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.listitem_device, null);
                holder = new ViewHolder();
                holder.addressView = (TextView) view.findViewById(R.id.device_address);
                holder.nameView = (TextView) view.findViewById(R.id.device_name);
                holder.statusView = (TextView) view.findViewById(R.id.device_connectState);
                holder.iconView = (ImageView) view.findViewById(R.id.imageView_bluetoothState);
                holder.radioButton = (RadioButton) view.findViewById(R.id.checkbox);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.bluetooth_loading);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            BluetoothDevice device = devices.get(position);
            final String deviceName = device.getName();
            // A null or empty name shows the unknown-device placeholder.
            if (deviceName != null && deviceName.length() > 0)
                holder.nameView.setText(deviceName);
            else
                holder.nameView.setText(R.string.unknown_deviceView);
            holder.addressView.setText(device.getAddress());

            // Connected wins over connecting if both marks point at the same row; rows with
            // neither show the radio button only.
            if (connectedPosition == position) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.radioButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("已连接");
            } else {
                if (position == connectingPosition) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    holder.radioButton.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("连接中...");
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.iconView.setVisibility(View.GONE);
                    holder.radioButton.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                }
            }
            return view;
        }

        public BluetoothDevice getDevice(int position) {
            return devices.get(position);
        }

        /**
         * Does not notify the list; onPause relies on onResume installing a new adapter.
         */
        public void clear() {
            devices.clear();
        }

        class ViewHolder {
            TextView nameView;
            TextView addressView;
            TextView statusView;
            ImageView iconView;
            RadioButton radioButton;
            ProgressBar progressBar;

        }
    }

}
