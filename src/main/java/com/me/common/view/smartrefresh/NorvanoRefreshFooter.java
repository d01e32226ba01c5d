/*
 * A SmartRefreshLayout footer that inflates m_refresh_layout and animates a Lottie view. The
 * layout passes its kernel to onInitialized, which turns on auto load-more and, when the
 * two-argument constructor set the tint flag, paints the container and has the kernel draw the
 * same colour behind the footer. onStateChanged switches between a static logo and the Lottie
 * animation. onFinish cancels the animation and asks the layout to wait 200 ms before finishing.
 * The drag and release callbacks do nothing.
 */
package com.me.common.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.daldavex.norvano.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import utils.ResourceUtils;

public class NorvanoRefreshFooter extends LinearLayout implements RefreshFooter {
    // core
    private LottieAnimationView animationView;
    private RelativeLayout container;

    // runtime
    private boolean tintBackground;

    /**
     * tintBackground is set after the chained constructor has already inflated the layout. That
     * still works because the flag is only read later, in onInitialized. The XML constructors
     * leave it false.
     */
    public NorvanoRefreshFooter(Context context,boolean tint) {
        this(context, null, 0);
        tintBackground = tint;
    }

    public NorvanoRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NorvanoRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // view is this footer and the lookups search its children.
        View view = View.inflate(context, R.layout.m_refresh_layout, this);
        animationView = view.findViewById(R.id.iv_refresh);
        container = view.findViewById(R.id.mRlContainer);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Each time the footer is initialized it switches auto load-more on for the owning layout,
        // overriding any earlier setting on that layout.
        kernel.getRefreshLayout().setEnableAutoLoadMore(true);
        if (tintBackground){
            container.setBackgroundColor(ResourceUtils.getColor(R.color.co_000));
            kernel.requestDrawBackgroundFor(this, ResourceUtils.getColor(R.color.co_000));
        }
    }

    /*--------------------RefreshFooter start--------------------*/

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer together with the content instead of keeping it fixed behind
        // the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer has no no-more-data display of its own.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int extendHeight, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Cancelling leaves Lottie on its current frame, and that frame stays visible during the
        // 200 ms delay returned below.
        animationView.cancelAnimation();
        return 200;  // 延迟结束请求的时间
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as LoadFinish, leave the view showing whatever it last
        // displayed.
        switch (newState) {
            case None:
            case PullUpToLoad:
                animationView.setImageResource(R.mipmap.loading_logo);
                break;
            case Loading:
            case LoadReleased:
                // Images are looked up in the raw assets folder. The animation is reloaded and
                // restarted on each entry to Loading or LoadReleased, so a LoadReleased followed
                // by Loading plays it from the start twice.
                animationView.setImageAssetsFolder("raw");
                animationView.setAnimation(R.raw.norvano_loading);
                animationView.playAnimation();
                break;
        }
    }
    @Override
    public void setPrimaryColors(int... colors) {

    }
    /*---------------------RefreshFooter end--------------------*/
}
