/*
 * A compound widget that inflates a layout holding a name label, an add area and a signature
 * preview with a delete button, and switches between the two areas. setSign stores the path, shows
 * the preview and loads the image with Glide. The delete button notifies the listener, then
 * returns to the add area and clears the tag and the stored path. Tapping the add area only
 * notifies the listener; the preview appears only when setSign is called.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.R;

public class WritingBoardLinearLayout extends LinearLayout {

    /**
     * This holds the path of the signature now shown, or is empty when none is shown.
     */
    private String signPath = "";
    TextView mNameTv;
    View addSignLl;
    View signLl;
    ImageView signIv;
    View delIv;
    Context mCtx;
    private OnWritingBoardLinearLayoutListener listener;

    public WritingBoardLinearLayout(Context context) {
        this(context, null);
    }

    public WritingBoardLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WritingBoardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        // init must run first because initAttr and initListener use the child views it finds.
        // Without it they would be null.
        init(context);
        initAttr(attrs);
        initListener();
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.ll_writing_board, this);
        mNameTv = view.findViewById(R.id.name_tv);
        addSignLl = view.findViewById(R.id.sign_ll_1);
        signLl = view.findViewById(R.id.sign_ll_2);
        signIv = view.findViewById(R.id.sign_iv);
        delIv = view.findViewById(R.id.del_iv);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray ta = mCtx.obtainStyledAttributes(attrs, R.styleable.WritingBoardLinearLayout);
        String name = ta.getString(R.styleable.WritingBoardLinearLayout_wbl_name);
        // A missing or empty wbl_name keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(name)) {
            setName(name);
        }
        // The TypedArray is recycled only after the name has been read from it.
        ta.recycle();
    }

    private void initListener() {
        addSignLl.setOnClickListener(v -> {
            // With no listener set, the click does nothing.
            if (null != listener) {
                listener.onAddClick(v);
            }
        });
        delIv.setOnClickListener(v -> {
            // The listener runs before the reset, so it still sees the preview visible.
            if (null != listener) {
                listener.onDelClick(v);
            }
            addSignLl.setVisibility(View.VISIBLE);
            signLl.setVisibility(View.GONE);
            setTag("");
            signPath = "";
        });
    }

    public void setName(String name) {
        mNameTv.setText(name);
    }

    /**
     * These are callbacks for the add area and the delete button. The widget handles showing and
     * hiding the areas itself.
     */
    public interface OnWritingBoardLinearLayoutListener {
        /**
         * 添加图片
         */
        void onAddClick(View view);

        /**
         * 删除图片
         */
        void onDelClick(View view);
    }

    public void setOnWritingBoardLinearLayoutListener(OnWritingBoardLinearLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * 设置签名
     */
    public void setSign(String filePath) {
        signPath = filePath;
        addSignLl.setVisibility(View.GONE);
        signLl.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the image request to the lifecycle of this view's host.
        Glide.with(this).load(filePath).into(signIv);
    }

}
