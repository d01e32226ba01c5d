/*
 * Wraps a WebView inflated from a layout, with a horizontal progress bar and a full-page Lottie
 * loading animation, and drives both through a WebViewHelper. Each constructor calls initView,
 * which builds the helper from the context cast to AppCompatActivity, applies the current style
 * and registers this view as the helper's listener. Helper callbacks arrive here first:
 * onPageLoading updates the loading overlay, and then the callbacks are forwarded to the outer
 * listener given to setListener.
 */
package com.me.module.other.webview;

import com.daldavex.norvano.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 初始化WebView相关特性
 */
public class WebViewInitedView extends LinearLayout implements WebViewHelper.WebViewListener {

    /**
     * HORIZONTAL gives the progress bar to the helper; WHOLEPAGE shows the animated loading layout
     * instead.
     */
    public enum ProgressStyle {
        HORIZONTAL, WHOLEPAGE
    }

    private ProgressBar progressBar;
    private WebViewHelper helper;
    /**
     * Default style, applied at the end of initView.
     */
    private ProgressStyle style = ProgressStyle.HORIZONTAL;
    private WebViewHelper.WebViewListener listener;
    private LottieAnimationView loadingAnimation;
    private LinearLayout loadingLayout;

    public WebViewInitedView(Context context) {
        super(context);
        initView(context);
    }

    public WebViewInitedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewInitedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context activity) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = View.inflate(activity, R.layout.view_web_view, null);
        addView(view, params);
        progressBar = view.findViewById(R.id.pb_progress);
        WebView webView = view.findViewById(R.id.mainweb);
        // Static setting, so remote debugging of web contents is turned off for every WebView in
        // the app process.
        WebView.setWebContentsDebuggingEnabled(false);
        loadingLayout = view.findViewById(R.id.webview_loading_layout);
        loadingAnimation = loadingLayout.findViewById(R.id.loadingAnimation);
        // Lottie takes the animation's images from the "raw" assets folder.
        loadingAnimation.setImageAssetsFolder("raw");
        loadingAnimation.setAnimation(R.raw.line_loading);

        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        helper = new WebViewHelper(((AppCompatActivity) activity), webView);
        helper.init();
        // Runs only after progressBar, loadingLayout, loadingAnimation and helper are all set,
        // because setStyle uses each of them.
        setStyle(style);
        helper.setListener(this);
    }

    public void loadUrl(String url) {
        helper.loadUrl(url);
    }

    public void stopLoadingAnimation() {
        if(loadingAnimation!=null){
            loadingAnimation.cancelAnimation();
        }
    }

    public WebViewHelper getHelper() {
        return helper;
    }

    public WebSettings getWebSetting() {
        return helper.getSettings();
    }

    public WebView getWebView() {
        return helper.getWebView();
    }

    @Override
    public void hideToolbar() {
        listener.hideToolbar();
    }

    @Override
    public void onPageLoading(String url, int progress) {
        if (style == ProgressStyle.WHOLEPAGE) {
            // A negative progress replays the WHOLEPAGE setup and restarts the animation. At 80 or
            // more the overlay is hidden once; for example 50 keeps the animation running, while
            // 85 cancels it. The visibility check keeps later updates from cancelling it again.
            if (progress < 0) {
                setStyle(style);
            } else if (progress >= 80&&loadingLayout.getVisibility()!=GONE) {
                loadingAnimation.cancelAnimation();
                loadingLayout.setVisibility(GONE);
            }
        }
        if (listener != null) {
            listener.onPageLoading(url, progress);
        }

    }

    @Override
    public void onRequesteError(boolean hasError) {
        if (listener != null) {
            listener.onRequesteError(hasError);
        }
    }

    @Override
    public void onTitleReceived(String url, String title) {
        if (listener != null) {
            listener.onTitleReceived(url, title);
        }
    }

    public void setListener(WebViewHelper.WebViewListener listener) {
        this.listener = listener;
    }

    public void setStyle(ProgressStyle style) {
        this.style = style;
        // The style is stored first, so later onPageLoading calls follow it; WHOLEPAGE hands null
        // to the helper instead of the bar.
        if (style == ProgressStyle.HORIZONTAL) {
            progressBar.setVisibility(VISIBLE);
            loadingAnimation.cancelAnimation();
            loadingLayout.setVisibility(GONE);
            helper.setProgressBar(progressBar);
        } else {
            progressBar.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
            loadingAnimation.playAnimation();
            helper.setProgressBar(null);
        }
    }
}
