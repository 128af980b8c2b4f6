package com.jess.arms.d;

import android.content.Context;

import com.jess.arms.dialog.PublicDialog;

/** PublicDialog under its short name, with its short setters; listener a: a(dialog) right button, a() left. */
public class b extends PublicDialog {

    public b(Context context) {
        super(context);
    }

    /** setTitleVisible */
    public void a(boolean show) {
        setTitleVisible(show);
    }

    /** setButtonsVisible (false leaves only the right button) */
    public void b(boolean show) {
        setButtonsVisible(show);
    }

    /** setSystemAlert (show over other apps) */
    public void c(boolean systemAlert) {
        setSystemAlert(systemAlert);
    }

    /** setContent */
    public void a(String content) {
        setContent(content);
    }

    /** setTitle */
    public void b(String title) {
        setTitle(title);
    }

    /** setImage */
    public void a(int imageRes) {
        setImage(imageRes);
    }

    /** setLeftButton (colour resource) */
    public void a(String text, int colorRes) {
        setLeftButton(text, colorRes);
    }

    /** setRightButton (colour resource) */
    public void b(String text, int colorRes) {
        setRightButton(text, colorRes);
    }

    /** setListener */
    public b a(final a listener) {
        setListener(new PublicDialogListener() {
            @Override
            public void onLeftClick() {
                listener.a();
            }

            @Override
            public void onRightClick(PublicDialog dialog) {
                listener.a(b.this);
            }
        });
        return this;
    }

    public interface a {
        /** right button */
        void a(b dialog);

        /** left button */
        void a();
    }
}
