/*
 * Public entry for loading pictures: the constructor passes the strategy to the superclass, and
 * loadImage forwards each request to the inherited a(context, config).
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.base.imageloader.ImageConfig;

/** Loads pictures through the configured strategy. */
public class ImageLoader extends com.jess.arms.b.f.c_2 {
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        super(strategy);
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        a(context, config);
    }
}
