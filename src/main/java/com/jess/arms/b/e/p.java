/*
 * Dagger factory for the download manager o: get builds a new o on each call from the current
 * Application and OkHttpClient providers, and the static a is the create shortcut wrapping the
 * constructor.
 */
package com.jess.arms.b.e;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Factory of the download manager o (from the app's Application and OkHttpClient). */
public final class p implements dagger.internal.Factory<o> {
    private final Provider<Application> application;
    private final Provider<OkHttpClient> client;

    public p(Provider<Application> application, Provider<OkHttpClient> client) {
        this.application = application;
        this.client = client;
    }

    /** create */
    public static p a(Provider<Application> application, Provider<OkHttpClient> client) {
        return new p(application, client);
    }

    @Override
    public o get() {
        return new o(application.get(), client.get());
    }
}
