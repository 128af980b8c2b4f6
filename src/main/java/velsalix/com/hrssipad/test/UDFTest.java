/*
 * A test screen that drives one RfidReader built in onCreate. Its callback passes each tag batch,
 * converted by e_2().a, and each status code to cn.forward.androids.f.b.c, and a button toggles
 * reading. The key receiver is registered in onResume and removed in onPause, and taps on the
 * scroll view and content area hide the soft keyboard.
 */
package velsalix.com.hrssipad.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.d_2;

import com.google.gson.e_2;
import com.mzkc.lib_udf.entity.TagInfo;

import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.modules.blescale.common.UiUtils;
import velsalix.com.hrssipad.rfid.RfidReader;

public class UDFTest extends d_2 {
    RfidReader rfidReader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_udf);
        initReader();
        // 启动扫描 开关
        findViewById(R.id.btnOpenScanChip).setOnClickListener((v) -> {
            toggleScan();
        });
        // 隐藏软键盘
        findViewById(R.id.scrollView).setOnClickListener(v ->{
            UiUtils.hideKeyboard(this, getWindow().getDecorView());
        });
        // 隐藏键盘
        findViewById(R.id.llContent).setOnClickListener(v->{
            UiUtils.hideKeyboardImplicit(this, getWindow().getDecorView());
        });
    }
    /**
     * Tracks only toggles made through toggleScan. It starts false, so the first press starts
     * reading and the next press stops it.
     */
    boolean isScanning = false;

    private void toggleScan() {
        if (!isScanning) {
            rfidReader.startReading();
        } else {
            rfidReader.stopReading();
        }
        isScanning = !isScanning;
    }
    /**
     * Pairs with onResume, so the key receiver is held only while the screen is in the foreground.
     * rfidReader is already set, because onCreate runs first.
     */
    @Override
    protected void onPause() {
        super.onPause();
        rfidReader.unregisterKeyReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rfidReader.registerKeyReceiver(this);
    }

    private void initReader() {
        rfidReader = new RfidReader();
        rfidReader.setCallback(new RfidReader.Callback() {
            @Override
            public void onTagsRead(List<? extends TagInfo> tagInfoList) {
                cn.forward.androids.f.b.c("UdfTest", String.format("数据源状态===>%s", new e_2().a(tagInfoList)));
            }

            @Override
            public void onStatusChanged(int status) {
                cn.forward.androids.f.b.c("UdfTest", "物理状态改变：" + status);
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        cleanup();
    }

    private void cleanup() {
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
