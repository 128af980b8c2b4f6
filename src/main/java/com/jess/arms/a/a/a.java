/*
 * Gives the app component short-named accessors: each default method returns what the AppComponent
 * accessor with the matching long name returns, so code holding an a can use either name and reach
 * the same object.
 */
package com.jess.arms.a.a;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.jess.arms.c.m;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.ProgresDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/** The app component under its short name, with the short names of its members. */
public interface a extends AppComponent {
    /**
     * Pure forwarding; no method here stores or builds anything itself.
     */
    default Application a() {
        return application();
    }

    default Gson b() {
        return gson();
    }

    default RxErrorHandler c() {
        return rxErrorHandler();
    }

    default c_2 d() {
        return imageLoader();
    }

    default ProgresDialog f() {
        return progresDialog();
    }

    default h_2 g() {
        return appManager();
    }

    default OkHttpClient h() {
        return okHttpClient();
    }

    default m i() {
        return repositoryManager();
    }
}
