/*
 * Binds Image items into grid cells, giving the superclass the list and two layouts, one for image
 * cells and one for a camera cell. When showCamera is set, position 0 is the camera cell: it gets
 * a fixed drawable and a click handler and skips the rest of binding. Every other cell passes its
 * ImageView and item.a to the imgsel package's a().a call. In multi-select mode it also shows a
 * checkbox whose drawable follows whether com.yuyh.library.imgsel.common.a.a contains item.a. Taps
 * go to the listener set by setClickListener.
 */
package velsalix.com.hrssipad.watermark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.List;

import velsalix.com.hrssipad.R;

/**
 * 类描述：图片列表适配器
 */
public class ImageGridAdapter extends f.n.a.b.a<Image> {

    private Context context;

    /**
     * Both flags start false and change only through setShowCamera and setMultiSelect; they are
     * read on each bind, so a change shows once cells are rebound.
     */
    private boolean showCamera;
    private boolean multiSelect;

    /**
     * May stay null; every handler below checks it before calling.
     */
    private com.yuyh.library.imgsel.common.c_2 clickListener;

    public ImageGridAdapter(Context context, List<Image> images, ISListConfig config) {
        // The list and both layout ids go to the superclass, the image layout first and the camera
        // layout second.
        super(context, images, R.layout.imgsel_view_item_image, R.layout.imgsel_view_item_camera);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the camera cell and 0 an image cell. With showCamera false, position 0
        // is an ordinary image and gets type 0.
        if (position == 0 && showCamera) {
            return 1;
        }
        return 0;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    @Override
    protected void a(final f.n.a.b.b holder, final int position, final Image item) {

        // Same test as getItemViewType, so this branch runs only for the type 1 cell; returning
        // early skips image loading and the checkbox code.
        if (position == 0 && showCamera) {
            ImageView ivCamera = (ImageView) holder.getView(R.id.ivCamera);
            ivCamera.setImageResource(R.drawable.imgsel_ic_take_photo_dark);
            ivCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.a(position, item);
                    }
                }
            });
            return;
        }
        if (multiSelect) {
            holder.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox drawable is refreshed only when b returns 1; any other result
                    // leaves it as it was.
                    if (clickListener != null && clickListener.b(position, item) == 1) {
                        if (com.yuyh.library.imgsel.common.a.a.contains(item.a)) {
                            holder.setImageResource(R.id.checkbox, R.drawable.checkbox_selected_dark);
                        } else {
                            holder.setImageResource(R.id.checkbox, R.drawable.checkbox_normal_dark);
                        }
                    }
                }
            });
        }

        // Set on the holder for the whole cell, apart from the checkbox handler, so a checkbox tap
        // calls b and a tap elsewhere calls a.
        holder.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.a(position, item);
                }
            }
        });
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);

        com.yuyh.library.imgsel.a.a().a(context, item.a, imageView);

        // Visibility and drawable are set on every bind, not only in the listener, because a
        // recycled holder still shows the previous item's state.
        if (multiSelect) {
            holder.setVisible(R.id.checkbox, true);
            if (com.yuyh.library.imgsel.common.a.a.contains(item.a)) {
                holder.setImageResource(R.id.checkbox, R.drawable.checkbox_selected_dark);
            } else {
                holder.setImageResource(R.id.checkbox, R.drawable.checkbox_normal_dark);
            }
        } else {
            holder.setVisible(R.id.checkbox, false);
        }
    }

    /**
     * 是否打开多选
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setClickListener(com.yuyh.library.imgsel.common.c_2 clickListener) {
        this.clickListener = clickListener;
    }
}
