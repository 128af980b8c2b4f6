/*
 * A Glide RequestManager that hands out GlideRequest objects and passes any request options it
 * stores through MsgSettingModule. Every typed request is created in as(). The asX, download and
 * load overrides only narrow the return type by casting what the superclass gives back. Those
 * casts hold because the superclass builds its requests through as() and returns this from its
 * option setters.
 */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回 GlideRequest 的 RequestManager，并保证请求配置统一使用 MsgSettingModule
 */
public class GlideRequestManager extends RequestManager {

    /**
     * Same arguments and order as the superclass; nothing else is set up here.
     */
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are already a MsgSettingModule are stored as they are. Any other RequestOptions
     * is applied onto a new MsgSettingModule first. The instanceof check keeps an already
     * converted object from being wrapped a second time when options pass through here again.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof MsgSettingModule)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new MsgSettingModule().apply(toSet));
    }

    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // The superclass returns this, so the cast only restores the subclass type for chained
        // calls.
        return (GlideRequestManager) super.addDefaultRequestListener(listener);
    }

    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Kept synchronized like the superclass method, since default options can be changed from
        // more than one thread.
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every request this manager produces comes from here, which is why the casts in the
        // methods below are valid.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        // The superclass creates a File request through as(File.class) and then loads the model,
        // so the result is a GlideRequest.
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the default options rather than merging them. The call still goes through
        // setRequestOptions above, which converts them to MsgSettingModule.
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        // Deprecated in the superclass as well; it is kept only so URL models still return the
        // typed request.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        // The catch-all overload. Models not matched by the typed overloads above end up here and
        // still get a GlideRequest.
        return (GlideRequest<Drawable>) super.load(model);
    }
}
