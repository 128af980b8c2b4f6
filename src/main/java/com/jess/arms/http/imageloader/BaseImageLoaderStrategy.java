package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.base.imageloader.ImageConfig;

/** How pictures are loaded (the app configures one). */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    /** loadImage */
    void a(Context context, T config);
}
