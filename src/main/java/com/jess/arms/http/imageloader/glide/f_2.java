/*
 * Glide-backed picture loading: a checks its inputs, builds RequestOptions from the config's
 * placeholder and error resources, adds the transformation and cross-fade when the config is a
 * j_2, then starts the load into the config's ImageView.
 */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.imageloader.ImageConfig;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.drawable.Drawable;

/** Loads pictures with Glide (GlideImageLoaderStrategy under its short name). */
public class f_2 implements BaseImageLoaderStrategy<ImageConfig> {
    @Override
    public void a(Context context, ImageConfig config) {
        // A missing context, config or ImageView fails at once with NullPointerException, before
        // Glide is touched.
        if (context == null || config == null || config.getImageView() == null) {
            throw new NullPointerException("Context, config and ImageView are required");
        }
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means none, so no placeholder or error drawable is set for it.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        // A plain ImageConfig gets only placeholder and error; the j_2 fields are read directly
        // because both classes share this package.
        if (config instanceof j_2) {
            j_2 c = (j_2) config;
            if (c.transformation != null) {
                options = options.transform(c.transformation);
            }
            if (c.crossFade) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
        }
        // Options are applied after the transition is chosen, and into() starts the load bound to
        // that ImageView.
        request.apply(options).into(config.getImageView());
    }
}
