/*
 * Takes the "scannerdata" string extra from each broadcast and hands it to
 * com.jess.arms.c.j_2.a().a under the tag "xmgScannerCode"; a missing extra is passed on as null.
 */
package velsalix.com.hrssipad.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.util.j_2;

public class ScannerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String scanner_data = intent.getStringExtra("scannerdata");
        j_2.a("XMG", "ScannerReceiver===>" + scanner_data);
        // 发送通知，传递信息
        com.jess.arms.c.j_2.a().a(scanner_data, "xmgScannerCode");
    }
}
