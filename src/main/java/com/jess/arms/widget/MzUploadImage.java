/*
 * Lets the user collect up to MAX_NUM image entries, shown in a RecyclerView with a
 * "count/MAX_NUM" counter. A tap on the add view either opens a bottom sheet offering camera or
 * album, or calls the listener directly, depending on the mode set by setConfig, which must run
 * before any tap gets through. The listener does the picking, and the host feeds results back
 * through addImg, addImgs or refreshDatas, each of which updates the counter. Taps and row removal
 * both check the shared enable flag.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.R;
import com.jess.arms.base.BaseAp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 上传图片
 */
public class MzUploadImage extends LinearLayout {

    /**
     * Checked only when the add view is tapped; with 10 entries the tap reports through
     * cameraError instead of opening a picker.
     */
    final int MAX_NUM = 10;
    View mAddImg;
    RecyclerView rv_img;
    List<String> imgs = new ArrayList<>();
    ImgAp imgAp;
    private OnMzUploadImageListener mOnClickListener;

    BottomSheetDialog itemDialog;
    TextView cameraTv, choosePhotoTv, numTv;
    int type = 0;
    //0全部显示
    //1仅拍照
    //2仅从相册选择

    //是否已通过setConfig完成初始化
    boolean initConfig = false;


    public MzUploadImage(Context context) {
        this(context, null);
    }

    public MzUploadImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzUploadImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before init and initDialog, since both look
        // up child views by id.
        LinearLayout.inflate(context, R.layout.view_mz_upload_img, this);

        init();
        initDialog();
    }

    private void init() {
        mAddImg = findViewById(R.id.add_img_ll);
        // Checks run in a fixed order: disabled widget, then the size cap, then whether setConfig
        // has run, so a full list reports the cap even before configuration.
        mAddImg.setOnClickListener(v -> {
            if (!enable) {
                return;
            }
            if (MAX_NUM <= imgAp.getDatas().size()) {
                if (mOnClickListener != null)
                    mOnClickListener.cameraError("图片上传已超过最大显示");
                return;
            }

            if (!initConfig) {
                if (mOnClickListener != null)
                    mOnClickListener.cameraError("拍照未初始化完成或未选择下单类型");
                return;
            }
            // Mode 0 leaves the choice to the bottom sheet; modes 1 and 2 skip it and go straight
            // to the listener.
            switch (type) {
                case 0:
                    itemDialog.show();
                    break;
                case 1:
                    //仅拍照
                    if (mOnClickListener != null)
                        mOnClickListener.openCamera();
                    itemDialog.dismiss();
                    break;
                case 2:
                    //仅从相册选择
                    if (mOnClickListener != null)
                        mOnClickListener.openChoosePhoto();
                    itemDialog.dismiss();
                    break;
            }

        });

        rv_img = findViewById(R.id.rv_img);
        imgAp = new ImgAp(getContext());
        rv_img.setAdapter(imgAp);
    }

    private void initDialog() {
        itemDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mz_upload_img, null);
        cameraTv = view.findViewById(R.id.camera_tv);
        choosePhotoTv = view.findViewById(R.id.choose_photo_tv);
        // numTv is looked up on this widget's own layout, not on the sheet's view, so the counter
        // sits beside the image list.
        numTv = findViewById(R.id.num_tv);
        itemDialog.setContentView(view);

        cameraTv.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.openCamera();
            itemDialog.dismiss();
        });

        choosePhotoTv.setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.openChoosePhoto();
            itemDialog.dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> itemDialog.dismiss());
    }

    public void addImg(String url) {
        imgAp.addData(url);
        // Counter shows count over cap, e.g. 3 images gives "3/10".
        numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
    }

    public void addImgs(String urls) {
        // A null or empty string clears all entries and resets the counter to "0/10".
        if (TextUtils.isEmpty(urls)) {
            imgAp.clear();
            numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
            return;
        }
        // Comma-separated input goes to refreshDatas, e.g. "a.jpg,b.jpg" gives two entries and
        // "2/10"; Arrays.asList yields a fixed-size list.
        List<String> list = Arrays.asList(urls.split(","));
        imgAp.refreshDatas(list);
        numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
    }

    public void addImgs(List<String> urls) {
        // Unlike the string overload, this passes the list to addDatas rather than refreshDatas.
        imgAp.addDatas(urls);
        numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
    }

    public List<String> getImg() {
        return imgAp.getDatas();
    }

    public void notifyImgs() {
        // Only rebinds the rows; the counter is left as it is.
        imgAp.notifyDataSetChanged();
    }

    public void refreshDatas(List<String> data) {
        imgAp.refreshDatas(data);
        numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));

    }

    public void removeImg(String url) {
        imgAp.removeData(url);
        numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
    }

    /**
     * imgConfigs must not be null. initConfig is set first, so even an empty list unlocks the add
     * view, in mode 0.
     */
    public void setConfig(List<String> imgConfigs) {
        initConfig = true;
        // A single entry picks a direct mode; an entry other than "camera" or "local" leaves type
        // at its previous value.
        if (imgConfigs.size() == 1) {
            switch (imgConfigs.get(0)) {
                //仅拍照，点击事件直接调用拍照
                case "camera":
                    type = 1;
                    break;
                //仅从相册选择，点击事件直接调用相册
                case "local":
                    type = 2;
                    break;
            }
        } else {
            type = 0;
            // With several entries the sheet is used and each recognised option row is made
            // visible, e.g. ["camera","local"] shows both.
            for (String imgConfig : imgConfigs) {
                if ("camera".contains(imgConfig)) {
                    cameraTv.setVisibility(VISIBLE);
                } else if ("local".contains(imgConfig)) {
                    choosePhotoTv.setVisibility(VISIBLE);
                }
            }
        }
    }

    class ImgAp extends BaseAp<String> {

        public ImgAp(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_upload_img;
        }

        @Override
        public void onBind(a holder, int position, final String item) {
            holder.a(R.id.iv, item);
            // enable is read at tap time, so a disabled widget ignores removal; the counter is
            // refreshed before the listener is told which item was deleted.
            holder.a(R.id.remove_iv).setOnClickListener(v -> {
                if (enable) {
                    removeData(item);
                    numTv.setText(String.format("%s/%s", imgAp.getDatas().size(), MAX_NUM));
                    if (mOnClickListener != null)
                        mOnClickListener.onDelClick(MzUploadImage.this, item);
                }
            });
        }
    }

    private boolean enable = true;

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Rebinds the rows and hides the add view while disabled, so no new images can be
        // requested.
        imgAp.notifyDataSetChanged();
        if (this.enable) {
            mAddImg.setVisibility(VISIBLE);
        } else {
            mAddImg.setVisibility(GONE);
        }
    }

    public void setOnAddImgClickListener(OnMzUploadImageListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnMzUploadImageListener {
        void addImg(View v);

        //拍照
        void openCamera();

        //从相册选择
        void openChoosePhoto();

        void cameraError(String errMsg);

        void onDelClick(MzUploadImage v, String img);
    }
}
