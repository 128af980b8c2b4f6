/*
 * Carries the options for one Glide image load, built through a nested builder whose build()
 * copies its values into a new config. The loader reads them through getters, and url, imageView,
 * width and height go into fields inherited from ImageConfig. Builder values with no setter keep
 * Java defaults of 0, false or null. hasCacheSize and hasFallbackRes treat 0 as "not set".
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.base.imageloader.ImageConfig;

public class GlideImageConfig extends ImageConfig {
    private int placeholderRes;
    private int errorRes;
    /**
     * Only a positive value counts as a requested cache size (see hasCacheSize). The builder has
     * no setter for it, so a built config holds 0 here.
     */
    private int cacheSize;
    private int fallbackRes;
    @Deprecated
    private BitmapTransformation transformation;
    private ImageView[] imageViews;
    private boolean blurred;
    private boolean grayscale;
    private boolean crossFade;

    /**
     * Each call returns a fresh builder, so settings never leak between configs built from
     * different builder() calls.
     */
    public static GlideImageConfigBuilder builder() {
        return new GlideImageConfigBuilder();
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    /**
     * A resource id of 0 means "none" on Android, so 0 or any negative value reports no fallback
     * image.
     */
    public boolean hasFallbackRes() {
        return fallbackRes > 0;
    }

    public boolean isBlurred() {
        return blurred;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean hasCacheSize() {
        return cacheSize > 0;
    }

    /**
     * Private, so instances only come from GlideImageConfigBuilder.build(). Primitive flags and
     * sizes are copied here, so later builder calls don't change a config that is already built.
     */
    private GlideImageConfig(GlideImageConfigBuilder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.width = builder.width;
        this.height = builder.height;
        this.placeholderRes = builder.placeholderRes;
        this.errorRes = builder.errorRes;
        this.cacheSize = builder.cacheSize;
        this.fallbackRes = builder.fallbackRes;
        this.transformation = builder.transformation;
        this.imageViews = builder.imageViews;
        this.crossFade = builder.crossFade;
        this.blurred = builder.blurred;
        this.grayscale = builder.grayscale;
        boolean preload = builder.preload;
        boolean dontAnimate = builder.dontAnimate;
    }

    public static final class GlideImageConfigBuilder {
        private String url;
        private ImageView imageView;
        private int width;
        private int height;
        private int placeholderRes;
        private int errorRes;
        private int cacheSize;
        private int fallbackRes;
        @Deprecated
        private BitmapTransformation transformation;
        private ImageView[] imageViews;
        private boolean blurred;
        private boolean grayscale;
        private boolean crossFade;
        private boolean preload;
        private boolean dontAnimate;

        /**
         * Private, so callers must start from GlideImageConfig.builder().
         */
        private GlideImageConfigBuilder() {
        }

        public GlideImageConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GlideImageConfigBuilder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public GlideImageConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public GlideImageConfigBuilder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        @Deprecated
        public GlideImageConfigBuilder setTransformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public GlideImageConfigBuilder setBlurred(boolean blurred) {
            this.blurred = blurred;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. Calling it twice after
         * changing a setter in between gives two configs with different settings.
         */
        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
