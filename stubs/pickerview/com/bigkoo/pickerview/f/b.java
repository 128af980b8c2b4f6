/*
 * Stand-in for Android-PickerView (com.contrarywind, not served by any registry): the options picker
 * (OptionsPickerView under its short name): a bottom dialog with a wheel of the items' texts, cancel and confirm;
 * confirm reports the picked position and the view it was shown for.
 */
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.b.a;
import com.bigkoo.pickerview.d.d_2;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a Dialog with cancel, title and confirm over one NumberPicker; confirm reports the wheel's
 * position, 0 for the other levels, and nothing for an empty list. The library draws its own
 * wheels, up to three.
 */
public class b<T> {
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final d_2 listener;
    private final List<T> items = new ArrayList<>();
    private View shownFor;

    public b(Context context, d_2 listener, a builder) {
        this.listener = listener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(32, 24, 32, 24);
        TextView cancel = text(context, builder.getCancelText(), builder.getButtonTextSize(), builder.getCancelColor());
        TextView title = text(context, builder.getTitleText(), builder.getTitleSize(), builder.getTitleColor());
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, builder.getSubmitText(), builder.getButtonTextSize(), builder.getSubmitColor());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        // The builder's content text size is never read here, whereas the library applies it to
        // the wheel text.
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(wheel);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (!items.isEmpty()) {
                this.listener.a(wheel.getValue(), 0, 0, shownFor);
            }
        });
    }

    private static TextView text(Context context, String text, int size, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        return view;
    }

    /** setPicker: the items of the wheel */
    public void a(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /** show, for the given view (handed back on confirm) */
    public void a(View v) {
        shownFor = v;
        dialog.show();
    }
}
