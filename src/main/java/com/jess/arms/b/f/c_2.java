/*
 * Forwards image loads to a BaseImageLoaderStrategy given at construction; strategy is protected
 * so a subclass may replace it.
 */
package com.jess.arms.b.f;

import android.content.Context;

import com.jess.arms.base.imageloader.ImageConfig;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/** Loads pictures through the configured strategy (ImageLoader under its short name). */
public class c_2 {
    protected BaseImageLoaderStrategy strategy;

    public c_2(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    /** loadImage */
    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void a(Context context, T config) {
        // A missing strategy fails here with a clear message rather than deeper in the load.
        if (strategy == null) {
            throw new IllegalStateException("No image loader strategy is configured");
        }
        strategy.a(context, config);
    }
}
