/*
 * Stores the given map reference, not a copy, in a ScanActivity's extras field.
 */
package velsalix.com.hrssipad.modules.scan.mvp;

import java.util.HashMap;

public final class ScanActivityInjector {
    public static void setParams(ScanActivity instance, HashMap<String, Object> params) {
        instance.extras = params;
    }
}
