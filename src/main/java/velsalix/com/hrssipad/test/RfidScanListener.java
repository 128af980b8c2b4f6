/*
 * Callback that TestAct gives its RfidReader. Each batch of tags read is converted by e_2().a and
 * passed with a label to j_2.a.
 */
package velsalix.com.hrssipad.test;

import com.google.gson.e_2;
import com.jess.arms.util.j_2;
import com.mzkc.lib_udf.entity.TagInfo;

import java.util.List;

import velsalix.com.hrssipad.rfid.RfidReader;

class RfidScanListener implements RfidReader.Callback {

    final TestAct activity;

    RfidScanListener(TestAct testAct) {
        activity = testAct;
    }

    @Override
    public void onTagsRead(List<? extends TagInfo> rfidList) {

        j_2.a("rfidList===>" + new e_2().a(rfidList));
    }

    @Override
    public void onStatusChanged(int status) {


    }
}
