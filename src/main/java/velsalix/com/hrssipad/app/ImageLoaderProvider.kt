/*
 * A single stateless object answers PictureSelector's ImageEngine calls by handing each URL to
 * Glide, which ties the request to the given context's lifecycle. Previews load the image as it
 * is, while folder covers and grid thumbnails are centre-cropped to fill their views.
 */
package velsalix.com.hrssipad.app

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture engine PictureSelector shows pictures with (Glide); the callers ask for it under several names.
 */
object ImageLoaderProvider : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Loads into imageView exactly as the three-argument form does.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * All five accessors return this same object, so callers may use any of them interchangeably.
     */
    @JvmStatic
    fun getInstance(): ImageEngine = this

    @JvmStatic
    fun createEngine(): ImageEngine = this

    @JvmStatic
    fun getImageEngine(): ImageEngine = this

    @JvmStatic
    fun getLoader(): ImageEngine = this

    @JvmStatic
    fun imageLoader(): ImageEngine = this
}
