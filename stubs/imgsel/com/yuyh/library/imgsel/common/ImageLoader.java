/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): how the app shows a picture in the
 * picker's views (the app gives one at the start).
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    /** displayImage */
    void a(Context context, String path, ImageView imageView);
}
