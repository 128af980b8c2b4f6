/*
 * Dagger factory for the download manager l: it keeps the two providers and, on each get, builds a
 * new l from their current values, so this factory holds no single shared instance.
 */
package com.jess.arms.b.e;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Factory of the download manager l. */
public final class m implements dagger.internal.Factory<l> {
    private final Provider<Application> application;
    private final Provider<OkHttpClient> client;

    public m(Provider<Application> application, Provider<OkHttpClient> client) {
        this.application = application;
        this.client = client;
    }

    /** create */
    public static m a(Provider<Application> application, Provider<OkHttpClient> client) {
        return new m(application, client);
    }

    @Override
    public l get() {
        return new l(application.get(), client.get());
    }
}
