/*
 * Builds the app-wide objects once, in the constructor, from the configuration q, and serves them
 * through the component's getters. Gson is built first because Retrofit's converter uses it.
 * OkHttp follows with a 10-second connect and read timeout and the request interceptor, then
 * Retrofit on that client and base URL, and the repository manager wraps the built Retrofit. Each
 * configuration hook may change its builder before the build and is skipped when null. Only the
 * progress dialog is made anew on each call.
 */
package com.jess.arms.di.component;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.a.b.q;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.ProgresDialog;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app component: builds Gson, the OkHttp client, Retrofit and the rest once, from the global configuration that
 * the app's ConfigModules filled in.
 */
public final class AppComponentImpl implements com.jess.arms.a.a.a {
    /**
     * Seconds, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 10;

    private final Application application;
    private final Gson gson;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxCache.Builder rxCacheBuilder = new RxCache.Builder();

    public AppComponentImpl(Application application, q config) {
        this.application = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            // Runs before create(), so the app's settings reach the one Gson that gson() returns
            // and Retrofit's converter uses.
            config.gsonConfiguration.a(application, gsonBuilder);
        }
        gson = gsonBuilder.create();
        rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(config.responseErrorListener).build();
        imageLoader = new ImageLoader(config.imageLoaderStrategy);

        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
        // The app's hook runs after the defaults are set, so it can add interceptors after the
        // request interceptor or replace the 10-second timeouts.
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.a(application, okHttp);
        }
        okHttpClient = okHttp.build();

        // Retrofit's baseUrl throws on a null or malformed URL, so a ConfigModule must have set
        // config.baseUrl before this runs.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.a(application, retrofit);
        }
        // The repository manager gets the Retrofit built here, after the app's hook has had its
        // chance to change the builder.
        repositoryManager = new RepositoryManager(retrofit.build());
        if (config.rxCacheConfiguration != null) {
            config.rxCacheConfiguration.a(application, rxCacheBuilder);
        }
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    /** A progress dialog on the screen in front, which is the one being injected. */
    @Override
    public ProgresDialog progresDialog() {
        // With no activity open, the dialog is given the application instead.
        Activity current = AppManager.getAppManager().e();
        return new ProgresDialog(current != null ? current : application);
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }
}
