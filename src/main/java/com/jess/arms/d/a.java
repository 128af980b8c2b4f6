package com.jess.arms.d;

import android.content.Context;

import com.jess.arms.dialog.InstallApkDialog;

/** InstallApkDialog under its short name; listener a_2 hears the install button. */
public class a extends InstallApkDialog {

    public a(Context context) {
        super(context);
    }

    /** setListener */
    public a a(final a_2 listener) {
        setListener(dialog -> listener.a(a.this));
        return this;
    }

    public interface a_2 {
        /** the install button was clicked */
        void a(a dialog);
    }
}
