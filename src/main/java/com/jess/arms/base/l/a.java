package com.jess.arms.base.l;

import android.content.Context;

import com.jess.arms.R;
import com.jess.arms.base.BaseAp;

/** Row of pictures given by path or URL (one ImageView each); a click reports the picture to the listener. */
public class a extends BaseAp<String> {

    public a(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.arms_item_image_ui;
    }

    @Override
    public void onBind(BaseAp.a holder, int position, String url) {
        holder.a(R.id.arms_item_image, url);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.a(v, position, url);
            }
        });
    }
}
