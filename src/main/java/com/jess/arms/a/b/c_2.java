package com.jess.arms.a.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

/** The app module under its short name: how the app adjusts the framework's Gson. */
public final class c_2 {
    private c_2() {
    }

    /** GsonConfiguration */
    public interface a {
        void a(Context context, GsonBuilder builder);
    }
}
