package com.jess.arms.a.b;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The client module under its short name: how the app adjusts OkHttp, Retrofit and RxCache. */
public final class i_2 {
    private i_2() {
    }

    /** OkhttpConfiguration */
    public interface a {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration */
    public interface b {
        void a(Context context, Retrofit.Builder builder);
    }

    /** RxCacheConfiguration */
    public interface c {
        RxCache a(Context context, RxCache.Builder builder);
    }
}
