/*
 * Shows a number in an editable field between minus and plus buttons, bounded by a min and max
 * read from XML attributes (defaults 0 and 99). The buttons only parse the current text and write
 * back one less or one more. The text watcher then decides, on each change, whether each button
 * stays enabled and which color it gets. The bounds are kept by disabling the buttons at the
 * limits rather than by clamping the value.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.R;

/**
 * <p>描述：数量编辑框（点击+或-或输入数量）</p>
 */
public class NumEditView extends LinearLayout {


    TextView reduceTv, plusTv;
    EditText mNumEt;
    View view;
    int minNum, maxNum;

    public NumEditView(Context context) {
        this(context, null);
    }

    public NumEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_num_edit, this);
        // Listeners are attached before minNum and maxNum are read, which works because the
        // watcher reads those fields only when the text changes.
        initViews(view);
        initAttrs(attrs);
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NumEditView);
        minNum = typedArray.getInt(R.styleable.NumEditView_number_min_num, 0);
        maxNum = typedArray.getInt(R.styleable.NumEditView_number_max_num, 99);
        // The TypedArray must be recycled once the values are read.
        typedArray.recycle();
    }

    private void initViews(View view) {
        reduceTv = (TextView) view.findViewById(R.id.reduce_tv);
        plusTv = (TextView) view.findViewById(R.id.plus_tv);
        mNumEt = (EditText) view.findViewById(R.id.num_et);

        reduceTv.setOnClickListener(v -> {
            try {
                // Empty or non-numeric text makes parseInt throw, so the tap does nothing.
                int num = Integer.parseInt(mNumEt.getText().toString()) - 1;
                mNumEt.setText(num + "");
            } catch (NumberFormatException e) {
                //输入框内容不是数字时忽略
            }
        });

        plusTv.setOnClickListener(v -> {
            try {
                int num = Integer.parseInt(mNumEt.getText().toString()) + 1;
                mNumEt.setText(num + "");
            } catch (NumberFormatException e) {
                //输入框内容不是数字时忽略
            }
        });

        mNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // With min 0 and max 99, "0" disables minus and enables plus, and "99" does
                    // the reverse; text that is not a number leaves both buttons as they were.
                    int num = Integer.parseInt(mNumEt.getText().toString());
                    if (num > minNum) {
                        reduceTv.setEnabled(true);
                        reduceTv.setTextColor(Color.parseColor("#264AFF"));
                    } else {
                        reduceTv.setEnabled(false);
                        reduceTv.setTextColor(Color.parseColor("#D8DEE6"));
                    }

                    if (num < maxNum) {
                        plusTv.setEnabled(true);
                        plusTv.setTextColor(Color.parseColor("#264AFF"));
                    } else {
                        plusTv.setEnabled(false);
                        plusTv.setTextColor(Color.parseColor("#D8DEE6"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public int getNum() {
        try {
            return Integer.parseInt(mNumEt.getText().toString());
        } catch (Exception e) {
            // Empty or non-numeric text reads as 0.
            return 0;
        }

    }

    @Override
    public Object getTag() {
        try {
            return Integer.parseInt(mNumEt.getText().toString());
        } catch (Exception e) {
            return null;
        }

    }

    public void setEnable(boolean enable) {
        try {
            int num = Integer.parseInt(mNumEt.getText().toString());
            // Enabling re-applies the bounds, e.g. at maxNum plus stays disabled; button colors
            // are not changed here.
            reduceTv.setEnabled(enable && num > minNum);
            plusTv.setEnabled(enable && num < maxNum);
        } catch (NumberFormatException e) {
            reduceTv.setEnabled(enable);
            plusTv.setEnabled(enable);
        }
        mNumEt.setEnabled(enable);
    }

    public void setNum(String num) {
        // Passes through the text watcher, so button states follow the new value.
        mNumEt.setText(num);
    }

    public void setNum(int num) {
        setNum(String.valueOf(num));
    }
}
