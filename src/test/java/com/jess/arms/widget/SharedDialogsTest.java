/*
 * Tests the shared dialogs in one activity: CommonDialog, BottomEditDialog, CheckBoxDialog and the
 * two dialogs under com.jess.arms.d. Every listener writes into the heard list. JUnit builds a new
 * test object for each method, so each test starts with an empty list and indexes it by callback
 * order.
 */
package com.jess.arms.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private Activity activity;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void commonDialogButtonsCloseItAndReachTheListener() {
        // Each setter returns the dialog, so the whole setup is one chain.
        CommonDialog dialog = new CommonDialog(activity).setTitle("提示").setMessage("确定删除?")
                .setPositiveButton("强制处理").setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(CommonDialog d) {
                        heard.add(d);
                    }

                    @Override
                    public void onCancelClick() {
                        heard.add("cancel");
                    }
                });
        dialog.show();
        assertEquals("确定删除?", ((TextView) dialog.findViewById(R.id.common_dialog_message)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.common_dialog_positive);
        assertEquals("强制处理", confirm.getText().toString());
        // Confirm must close the dialog and pass the dialog itself to onConfirmClick.
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertSame(dialog, heard.get(0));

        // After being shown again, the negative button must close the dialog and call
        // onCancelClick.
        dialog.show();
        dialog.findViewById(R.id.common_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel", heard.get(1));
    }

    @Test
    public void bottomEditDialogHandsOnTheText() {
        BottomEditDialog dialog = new BottomEditDialog(activity);
        dialog.setOnClickListener(new BottomEditDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(BottomEditDialog d, String content) {
                heard.add(content);
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
        ((EditText) dialog.findViewById(R.id.bottom_edit_content)).setText("跳过原因");
        dialog.findViewById(R.id.bottom_edit_confirm).performClick();
        assertEquals(Arrays.asList("跳过原因"), heard);
        assertFalse(dialog.isShowing());
    }

    private CheckBox box(CheckBoxDialog dialog, int index) {
        // The option boxes are the children of the options layout, in the order of the list given
        // to setData.
        return (CheckBox) ((LinearLayout) dialog.findViewById(R.id.check_box_dialog_options)).getChildAt(index);
    }

    @Test
    public void checkBoxDialogPicksOneOrSeveral() {
        CheckBoxDialog dialog = new CheckBoxDialog(activity);
        dialog.setOnCheckSureClickListener((list, position) -> heard.add(list + "@" + position));
        // In "SINGLE" mode, checking box 2 unchecks box 0. Confirm then passes the checked text
        // and the third argument, giving "异响@4".
        dialog.setData(Arrays.asList("正常", "漏水", "异响"), "SINGLE", 4);
        dialog.show();
        box(dialog, 0).setChecked(true);
        box(dialog, 2).setChecked(true);
        assertFalse(box(dialog, 0).isChecked());
        dialog.findViewById(R.id.check_box_dialog_confirm).performClick();

        // In "MULTIPLE" mode both checked texts are kept and joined with ";", giving "漏水;异响@5".
        dialog.setData(Arrays.asList("正常", "漏水", "异响"), "MULTIPLE", 5);
        dialog.show();
        box(dialog, 1).setChecked(true);
        box(dialog, 2).setChecked(true);
        dialog.findViewById(R.id.check_box_dialog_confirm).performClick();

        // With nothing checked, confirm passes a null list, recorded as "null@6".
        dialog.setData(Arrays.asList("正常"), "MULTIPLE", 6);
        dialog.findViewById(R.id.check_box_dialog_confirm).performClick();
        assertEquals(Arrays.asList("异响@4", "漏水;异响@5", "null@6"), heard);
    }

    @Test
    public void publicDialogShortNamesReachTheirButtons() {
        com.jess.arms.d.b dialog = new com.jess.arms.d.b(activity);
        dialog.b("提示");
        dialog.a("网路中断");
        dialog.a("取消", android.R.color.black);
        dialog.b("重试", android.R.color.black);
        // The listener object's one-argument a records the dialog, and its no-argument a records
        // "left".
        dialog.a(new com.jess.arms.d.b.a() {
            @Override
            public void a(com.jess.arms.d.b d) {
                heard.add(d);
            }

            @Override
            public void a() {
                heard.add("left");
            }
        });
        dialog.show();
        // Right is clicked before left, so the dialog comes first in heard and "left" second.
        dialog.findViewById(R.id.public_dialog_btnRight).performClick();
        dialog.findViewById(R.id.public_dialog_btnLeft).performClick();
        assertSame(dialog, heard.get(0));
        assertEquals("left", heard.get(1));
        // Neither button click closes this dialog.
        assertTrue(dialog.isShowing());

        com.jess.arms.d.a install = new com.jess.arms.d.a(activity);
        install.a(d -> heard.add(d));
        // The install button passes the dialog itself, recorded as the third entry.
        install.findViewById(R.id.install_apk_btn).performClick();
        assertSame(install, heard.get(2));
    }
}
