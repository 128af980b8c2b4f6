package com.jess.arms.b.e;

import android.app.Application;

import okhttp3.OkHttpClient;

/** The download manager o under the name MyComponentImpl gives it. */
public class l extends o {
    public l(Application application, OkHttpClient client) {
        super(application, client);
    }
}
