/*
 * Stand-in for Android-PickerView (com.contrarywind, not served by any registry): the options picker's builder
 * (OptionsPickerBuilder under its short name, with its short setter names).
 */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.d.d_2;
import com.bigkoo.pickerview.f.b;

/**
 * Keeps the picker's texts, sizes and colors, set through chained setters, and passes itself to
 * the picker on build; unlike the library's builder, it has no options for cyclic wheels, labels
 * or a preselected position.
 */
public class a {
    final Context context;
    final d_2 listener;
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int buttonTextSize = 17;
    int titleSize = 18;
    int titleColor = Color.BLACK;
    int submitColor = Color.BLUE;
    int cancelColor = Color.BLUE;
    int contentTextSize = 18;

    public a(Context context, d_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setSubmitText */
    public a b(String text) {
        submitText = text;
        return this;
    }

    /** setCancelText */
    public a a(String text) {
        cancelText = text;
        return this;
    }

    /** setTitleText */
    public a c(String text) {
        titleText = text;
        return this;
    }

    /** setSubCalSize: text size of the two buttons */
    public a c(int size) {
        buttonTextSize = size;
        return this;
    }

    /** setTitleSize */
    public a f(int size) {
        titleSize = size;
        return this;
    }

    /** setTitleColor */
    public a e(int color) {
        titleColor = color;
        return this;
    }

    /** setSubmitColor */
    public a d(int color) {
        submitColor = color;
        return this;
    }

    /** setCancelColor */
    public a a(int color) {
        cancelColor = color;
        return this;
    }

    /** setContentTextSize */
    public a b(int size) {
        contentTextSize = size;
        return this;
    }

    /** build */
    public <T> b<T> a() {
        return new b<>(context, listener, this);
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getButtonTextSize() {
        return buttonTextSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getSubmitColor() {
        return submitColor;
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public int getContentTextSize() {
        return contentTextSize;
    }
}
