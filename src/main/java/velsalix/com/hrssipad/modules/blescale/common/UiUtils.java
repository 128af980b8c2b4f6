/*
 * Static helpers: showToast starts a thread running ToastTask, which posts ToastDisplayTask to the
 * main looper, so it can be called from any thread. Two keyboard helpers differ only in the
 * InputMethodManager flag. Static initializers fill maps from Bluetooth GATT constants to label
 * strings for services, permissions and characteristic properties.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;

/**
 * UI
 *
 */
public class UiUtils {


    /**
     * Each call starts a new thread that only posts the toast and ends; the toast appears later,
     * after this method has returned.
     */
    public static void showToast(Context context,String text) {
        ToastTask toastTask = new ToastTask(context,text);
        new Thread(toastTask).start();
    }

    /**
     * Hides virtual keyboard based on passed view.
     */
    public static void hideKeyboardImplicit(@NonNull Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * Hides virtual keyboard based on passed view.
     */
    public static void hideKeyboard(@NonNull Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 声明服务类型
    static private HashMap<Integer, String> serviceTypeNames = new HashMap<Integer, String>();
    static {
        // Keyed by the two BluetoothGattService type constants, primary and secondary.
        serviceTypeNames.put(BluetoothGattService.SERVICE_TYPE_PRIMARY, "PRIMARY");
        serviceTypeNames.put(BluetoothGattService.SERVICE_TYPE_SECONDARY, "SECONDARY");
    }



    // 权限类型
    static private HashMap<Integer, String> permissionNames = new HashMap<Integer, String>();
    static {
        // Key 0 is labelled UNKNOW, and every other key is a single permission bit, so a combined
        // value has no entry. Example: PERMISSION_READ (0x01) | PERMISSION_WRITE (0x10) = 0x11,
        // for which get returns null.
        permissionNames.put(0, "UNKNOW");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_READ, "READ");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED, "READ_ENCRYPTED");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM, "READ_ENCRYPTED_MITM");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_WRITE, "WRITE");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED, "WRITE_ENCRYPTED");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM, "WRITE_ENCRYPTED_MITM");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED, "WRITE_SIGNED");
        permissionNames.put(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM, "WRITE_SIGNED_MITM");
    }


    // 特性类型
    static private HashMap<Integer, String> propertyNames = new HashMap<Integer, String>();
    static {
        // Keys are single property bits, so a combined value such as PROPERTY_READ (0x02) |
        // PROPERTY_NOTIFY (0x10) = 0x12 has no entry.
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_BROADCAST, "BROADCAST");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS, "EXTENDED_PROPS");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_INDICATE, "INDICATE");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_NOTIFY, "NOTIFY");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_READ, "READ");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, "SIGNED_WRITE");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_WRITE, "WRITE");
        propertyNames.put(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, "WRITE_NO_RESPONSE");
    }


    // 访问类型
    static private HashMap<Integer, String> permissionLabels = new HashMap<Integer, String>();
    static{
        // Same keys and labels as permissionNames.
        permissionLabels.put(0, "UNKNOW");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_READ, "READ");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED, "READ_ENCRYPTED");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM, "READ_ENCRYPTED_MITM");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_WRITE, "WRITE");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED, "WRITE_ENCRYPTED");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM, "WRITE_ENCRYPTED_MITM");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED, "WRITE_SIGNED");
        permissionLabels.put(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM, "WRITE_SIGNED_MITM");
    }

}
