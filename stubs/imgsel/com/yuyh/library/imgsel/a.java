/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): the navigator (ISNav under its short
 * name) that holds the app's image loader and shows pictures through it.
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;

public class a {
    private static final a INSTANCE = new a();
    private ImageLoader loader;

    protected a() {
    }

    /** getInstance */
    public static a a() {
        return INSTANCE;
    }

    /** init */
    public void a(ImageLoader loader) {
        this.loader = loader;
    }

    /** displayImage */
    public void a(Context context, String path, ImageView imageView) {
        if (loader == null) {
            throw new IllegalStateException("ImgSel was not given an image loader");
        }
        loader.a(context, path, imageView);
    }
}
