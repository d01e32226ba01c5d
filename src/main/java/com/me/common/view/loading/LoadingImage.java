/*
 * RelativeLayout overlay that switches between a Lottie loading animation and a status panel for
 * no-data or not-connected states, recording which is meant in currentType. initView stacks both
 * inflated layouts as children, status panel hidden, and starts in Loading with the animation not
 * yet playing. The show methods hide one layer, fill and show the other and set currentType, with
 * setLoadingActive handling the animation. A reload click outside Loading returns to Loading, then
 * calls the state listener and the reload listener. Hiding or detaching stops playback;
 * setVisibility(VISIBLE) restarts it only if currentType is Loading.
 */
package com.me.common.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.R;
import com.me.common.util.UiUtils;

/**
 * 加载动画，无数据和网络错误页面显示
 */
public class LoadingImage extends RelativeLayout implements View.OnClickListener {

    public enum LoadingImageType {
        Loading,
        NoData,
        NotConnected
    }

    public interface LoadingStateListener {
        void onStateChanged(LoadingImageType state);
    }

    private CustomLoadingView.ReloadListener reloadListener;
    private View loadingView = null;
    private ImageView iconView       = null;
    private LottieAnimationView loadingAnimation  = null;
    public LoadingImageType currentType;
    private View statusView;

    private LinearLayout reloadButton = null;
    private TextView messageView = null;
    private LoadingStateListener loadingStateListener;

    public LoadingImage(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated with a null parent, so the XML root's layout params are dropped; the next lines
        // set MATCH_PARENT explicitly.
        statusView = LayoutInflater.from(getContext()).inflate(R.layout.layout_nodata_view, null);
        LayoutParams statusViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        statusView.setLayoutParams(statusViewParams);
        iconView = statusView.findViewById(R.id.status_icon);
        messageView = statusView.findViewById(R.id.status_text);
        reloadButton = statusView.findViewById(R.id.reload_button);
        // Reload clicks are handled by onClick below.
        reloadButton.setOnClickListener(this);

        // Stays hidden until a no-content or not-connected show method makes it visible.
        statusView.setVisibility(View.GONE);
        addView(statusView);


        //拦截点击，防止点击到后面的控件
        setClickable(true);

        // Loading is the starting state even though playback only begins when
        // setLoadingActive(true) runs.
        currentType = LoadingImageType.Loading;
        // 加载动画
        loadingView = View.inflate(context, R.layout.custom_loading_view, null);
        loadingAnimation = loadingView.findViewById(R.id.animation_view);
        View topView = loadingView.findViewById(R.id.top_view);
        LayoutParams topViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        topViewParams.addRule(CENTER_IN_PARENT);
        topView.setLayoutParams(topViewParams);
        loadingAnimation.setImageAssetsFolder("raw");
        loadingAnimation.setAnimation(R.raw.loading_animation);

        // Added after statusView, so the loading layer draws above the status panel.
        addView(loadingView);
    }

    public void setLoadingActive(boolean active) {
        // clearAnimation only drops a view Animation; the Lottie playback itself is started or
        // stopped by the calls below.
        loadingAnimation.clearAnimation();
        if (active) {
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        } else {
            loadingAnimation.cancelAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // When UiUtils.isFastClick() is true the click is dropped before any state change or
        // listener call.
        if(UiUtils.isFastClick())
            return;
        // In Loading a click has no effect; from NoData or NotConnected the state and its listener
        // are updated before onReload, so a reload that synchronously calls a show method leaves
        // that newer state in place.
        if (currentType != LoadingImageType.Loading) {
            setLoadingShow();
            currentType = LoadingImageType.Loading;
            if (loadingStateListener != null) {
                loadingStateListener.onStateChanged(currentType);
            }
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation before detaching so it does not keep playing off screen.
        setLoadingActive(false);
        super.onDetachedFromWindow();
    }


    /**
     * Does not change currentType itself; onClick sets it afterwards, while other callers leave
     * the previous type recorded.
     */
    public void setLoadingShow() {
        setLoadingActive(true);
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    public void setLoadingViewListener(LoadingStateListener stateListener) {
        this.loadingStateListener = stateListener;
    }

    /**
     * Uses the R.string.no_content text and keeps the icon's current size.
     */
    public void setNoContentShow() {
        setNoContentShow(getContext().getString(R.string.no_content));
    }

    /**
     * Unlike the default no-content view, this one shows the reload button so the user can retry.
     */
    public void setNotConnectedShow() {
        setLoadingActive(false);

        iconView.setImageResource(R.mipmap.nonetwork);
        messageView.setText(R.string._toast_network_disconnected);
        reloadButton.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);

        currentType = LoadingImageType.NotConnected;
    }

    /**
     * 设置重新加载的监听事件
     */
    public void setOnReloadListener(CustomLoadingView.ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * For example, a view left in NoData and then made visible stays on its status panel without
     * animating.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            setLoadingActive(false);
        } else {
            setLoadingActive(currentType == LoadingImageType.Loading);
        }
    }

    public void setNoContentShow(String currentHint) {
        // A width of 0 leaves the icon size untouched.
        setNoContentShow(currentHint, 0);
    }

    public void setNoContentShow(String currentHint, int width) {
        setLoadingActive(false);

        iconView.setImageResource(R.mipmap.no_content);
        // A positive width makes the icon square, e.g. 200 gives 200 by 200 px; zero or less keeps
        // whatever size is already set, including one from an earlier call.
        if(width > 0){
            iconView.getLayoutParams().width = width;
            iconView.getLayoutParams().height = width;
        }
        messageView.setText(currentHint);
        reloadButton.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);

        currentType = LoadingImageType.NoData;
    }

    public LoadingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The button is shown after the default text is set, so a click then reloads from NoData.
     */
    public void setNoContentShow(boolean showButton) {
        setNoContentShow();
        if (showButton) {
            reloadButton.setVisibility(View.VISIBLE);
        }
    }

    public LoadingImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

}
