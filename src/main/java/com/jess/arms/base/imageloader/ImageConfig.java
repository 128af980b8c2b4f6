package com.jess.arms.base.imageloader;

import android.widget.ImageView;

/** What to load into which view, at which size, with the pictures to show meanwhile and on failure. */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;
    protected int width;
    protected int height;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
