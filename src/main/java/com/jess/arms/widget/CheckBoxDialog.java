/*
 * Turns caller-given strings into check boxes and, on confirm, gathers the ticked labels in list
 * order. setData fills the rows, stores a position to echo back and picks single or multiple
 * choice. The confirm handler walks the boxes list that setData filled.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick among options: several for the control type MULTIPLE, else one. Confirm hands on the picked options joined by
 * ";" (null when none) with the position given to setData, and closes the dialog.
 */
public class CheckBoxDialog extends Dialog {
    private static final String MULTIPLE = "MULTIPLE";
    private final TextView titleView;
    private final LinearLayout optionsLayout;
    /**
     * Holds the children of optionsLayout in the same order; the confirm join and single-choice
     * clearing both walk it.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    /**
     * Not interpreted here: whatever setData received is handed back unchanged, or 0 if setData
     * was never called.
     */
    private int position;
    private OnCheckSureClickListener listener;

    public CheckBoxDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.arms_dialog_check_box_ui);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = findViewById(R.id.check_box_dialog_title);
        optionsLayout = findViewById(R.id.check_box_dialog_options);
        findViewById(R.id.check_box_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.check_box_dialog_confirm).setOnClickListener(v -> {
            StringBuilder picked = new StringBuilder();
            for (CheckBox box : boxes) {
                if (box.isChecked()) {
                    // The separator goes only before the second and later picks; picking A and C
                    // gives "A;C".
                    picked.append(picked.length() == 0 ? "" : ";").append(box.getText());
                }
            }
            dismiss();
            if (listener != null) {
                listener.onGetListData(picked.length() == 0 ? null : picked.toString(), position);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setData(List<String> options, String controlType, int position) {
        this.position = position;
        boolean multiple = MULTIPLE.equals(controlType);
        // Clearing both the list and the layout lets setData be called again without duplicating
        // rows.
        boxes.clear();
        optionsLayout.removeAllViews();
        for (String option : options) {
            CheckBox box = new CheckBox(getContext());
            box.setText(option);
            // 44 dp converted to pixels; at density 2.0 that is 88 px.
            box.setMinHeight((int) (44 * getContext().getResources().getDisplayMetrics().density));
            if (!multiple) {
                // Ticking one box unticks all the others; unticking one clears nothing, so the
                // user can end with no pick.
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        for (CheckBox other : boxes) {
                            if (other != button) {
                                // This re-enters the listener with checked false, which does
                                // nothing, so it does not loop.
                                other.setChecked(false);
                            }
                        }
                    }
                });
            }
            boxes.add(box);
            optionsLayout.addView(box);
        }
    }

    public void setOnCheckSureClickListener(OnCheckSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheckSureClickListener {
        void onGetListData(String list, int position);
    }
}
