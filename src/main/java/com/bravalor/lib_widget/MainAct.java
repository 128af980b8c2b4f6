/*
 * Launcher screen of buttons for trying out the library's widgets. onCreate inflates act_main and
 * then registers this activity as the click listener of each listed button. onClick sends btn1 to
 * the calendar interval dialog and every other handled id to startActivity for a demo screen; ids
 * not matched are ignored.
 */
package com.bravalor.lib_widget;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalor.lib_widget.dialog.CalendarIntervalDialog;
import com.bravalor.lib_widget.datastore.DataStoreAct;
import com.bravalor.lib_widget.form.FormAct;
import com.bravalor.lib_widget.hilt_test.HiltAct;
import com.bravalor.lib_widget.k.basic.KotlinBasicAct;
import com.bravalor.lib_widget.step.StepsAct;
import com.bravalor.lib_widget.titlebar.TitlebarAct;
import com.bravalor.lib_widget.toast.ToastAct;

public class MainAct extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Selected dates only go to the log; the dialog's warning, sent when confirm is pressed with
     * no day chosen, becomes a short toast.
     */
    private void showIntervalDialog() {
        CalendarIntervalDialog dialog = new CalendarIntervalDialog(this);
        dialog.setOnIntervalListener(new CalendarIntervalDialog.OnIntervalListener() {
            @Override
            public void onIntervalSelected(String startDate, String endDate) {
                Log.i("MainAct", String.format("startDate=%s\nendDate=%s", startDate, endDate));
            }

            @Override
            public void onWarning(String msg) {
                Toast.makeText(MainAct.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Each id must exist in act_main: findViewById returns null for a missing id, and the
     * setOnClickListener call below would then throw a NullPointerException.
     */
    private void bindButtons() {
        // 定义按钮 ID 数组
        int[] buttonIds = {
                R.id.btn1, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
                R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10
        };

        for (int btnId : buttonIds) {
            findViewById(btnId).setOnClickListener(this);
        }
    }

    private void navigateTo(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The early return keeps the dialog case out of the navigation chain below.
        if (id == R.id.btn1) {
            showIntervalDialog();
            return;
        }

        // 合并页面跳转处理
        if (id == R.id.btn3) {
            navigateTo(ToastAct.class);
        } else if (id == R.id.btn4  ) {
            navigateTo(StepsAct.class);
        }else if (id == R.id.btn5  ) {
            navigateTo(StepsAct.class);
        } else if (id == R.id.btn6) {
            navigateTo(FormAct.class);
        } else if (id == R.id.btn7) {
            navigateTo(TitlebarAct.class);
        } else if (id == R.id.btn8) {
            navigateTo(KotlinBasicAct.class);
        } else if (id == R.id.btn9) {
            navigateTo(DataStoreAct.class);
        }else if (id == R.id.btn10) {
            navigateTo(HiltAct.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Must run after setContentView, because the buttons cannot be found before the layout is
        // inflated.
        bindButtons();
    }
}
