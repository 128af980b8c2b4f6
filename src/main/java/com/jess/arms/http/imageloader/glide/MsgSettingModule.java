package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of GlideRequestManager (Glide's generated-API options, written by hand:
 * this build runs no annotation processing).
 */
public final class MsgSettingModule extends RequestOptions {
}
