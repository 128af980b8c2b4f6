package velsalix.com.hrssipad.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.widget.webview.MzWebView;

/**
 * The base of the screens that hold a web page (MzWebViewActivity is the same class). Once the layout is set, the
 * base takes the layout's MzWebView as {@link #getWebView()} (a screen whose pages live in fragments gets it through
 * {@link #setWebView}) and runs the web hooks setupWebView and initJsCallListener. The back key goes back in the
 * page's history first; with no page to go back to, {@link #onClose()} runs.
 */
public abstract class BaseActivity2<P extends com.jess.arms.mvp.b> extends BaseActivity<P> {
    private MzWebView webView;
    private Bundle savedState;
    private boolean hasToolbar;

    public MzWebView getWebView() {
        return webView;
    }

    /** The page the back key acts on; tab fragments hand over theirs when their tab shows. */
    public void setWebView(MzWebView webView) {
        this.webView = webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (webView == null) {
            webView = findWebView(getWindow().getDecorView());
        }
        if (hasToolbar) {
            View back = findViewById(R.id.left_toolbar_back);
            if (back != null) {
                back.setOnClickListener(v -> onClose());
            }
        }
        setupWebView(savedState);
        initJsCallListener(savedState);
    }

    private static MzWebView findWebView(View view) {
        if (view instanceof MzWebView) {
            return (MzWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MzWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Called before the layout is set: a page with inputs resizes above the keyboard. */
    public void prepareContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Called before the layout is set: the layout's toolbar back button (left_toolbar_back) closes the screen. */
    public void initToolbar() {
        hasToolbar = true;
    }

    // web hooks, once the layout is set
    public void setupWebView(Bundle savedInstanceState) {
    }

    public void initJsCallListener(Bundle savedInstanceState) {
    }

    /** The screen is left (back key with no page history, toolbar back button). */
    public void onClose() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onClose();
        }
    }

    /** Status bar in the given colour above the content, with dark icons on a light colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(
                ColorUtils.calculateLuminance(color) > 0.5 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
