/*
 * Modal loading dialog with a text label, an optional image and a spinner. The setters return the
 * dialog so calls can be chained, and a null or empty text keeps the current label. Choosing the
 * image hides the spinner and the other way round.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.R;

public class ProgresDialog extends Dialog {

    /**
     * load_txt:显示文字的位置
     * load_image
     * loading_pbar这个是各种Android设备都有的一种转圈圈效果
     */
    private TextView mTvLoad;
    private ImageView mImageLoad;
    private ProgressBar mPBLoad;//这个是各种Android设备都有的一种转圈圈效果

    public ProgresDialog(Context context) {
        super(context, R.style.public_dialog_progress);
        //设置当前Dialog的布局，并获取TextView、图片和圆形进度条
        setContentView(R.layout.public_dialog_porgress);
        mTvLoad = findViewById(R.id.load_txt);
        mImageLoad = findViewById(R.id.load_image);
        mPBLoad = findViewById(R.id.loading_pbar);
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param txt     :显示在dialog上方的文字
     * @param showImg :是否显示展示图片
     * @param src     :显示在图片控件的图片资源id
     */
    public ProgresDialog setImageLoad(String txt, boolean showImg, int src) {
        if (!TextUtils.isEmpty(txt))
            mTvLoad.setText(txt);
        // The spinner is always hidden here, and setProgressBarLoad always hides the image, so at
        // most one indicator shows after either call.
        mPBLoad.setVisibility(View.GONE);
        if (showImg) {
            //show-img
            mImageLoad.setVisibility(View.VISIBLE);
            // src must be a drawable resource id.
            mImageLoad.setImageResource(src);
        } else {
            //unshow-img
            mImageLoad.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * @param txt     :显示在dialog上方的文字
     * @param showPro :是否显示展示那个转圈圈
     */
    public ProgresDialog setProgressBarLoad(String txt, boolean showPro) {
        if (!TextUtils.isEmpty(txt))
            mTvLoad.setText(txt);
        mImageLoad.setVisibility(View.GONE);
        if (showPro) {
            //show-pro
            mPBLoad.setVisibility(View.VISIBLE);
        } else {
            //unshow-pro
            mPBLoad.setVisibility(View.GONE);
        }
        return this;
    }

    public ProgresDialog setText(String txt) {
        if (!TextUtils.isEmpty(txt))
            mTvLoad.setText(txt);
        return this;
    }
}
