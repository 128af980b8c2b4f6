/*
 * Glide picture config that adds a transformation and a cross-fade flag to ImageConfig. o()
 * returns a builder whose overloaded a(...) setters, told apart only by argument type, fill a
 * single j_2, and a() returns it.
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.base.imageloader.ImageConfig;

/** A picture to load with Glide (ImageConfigImpl under its short name); o() starts its builder. */
public class j_2 extends ImageConfig {
    /**
     * Package-private so f_2 can read them; null means no transformation, false means no
     * cross-fade.
     */
    BitmapTransformation transformation;
    boolean crossFade;

    public static b o() {
        return new b();
    }

    public static final class b {
        /**
         * The builder wraps one instance and a() returns that same object, so setter calls after
         * a() still change the config already handed out.
         */
        private final j_2 config = new j_2();

        /** url */
        public b a(String url) {
            config.url = url;
            return this;
        }

        /** imageView */
        public b a(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        /** placeholder */
        public b a(int placeholder) {
            // 0 means no placeholder, since f_2 skips a zero id.
            config.placeholder = placeholder;
            return this;
        }

        /** isCrossFade */
        public b a(boolean crossFade) {
            config.crossFade = crossFade;
            return this;
        }

        /** transformation */
        public b a(BitmapTransformation transformation) {
            config.transformation = transformation;
            return this;
        }

        /** build */
        public j_2 a() {
            return config;
        }
    }
}
