/*
 * Shows an adapter's items one at a time by cycling two child views: one is bound to the next item
 * and animated in while the other animates out and is then hidden. setAdapter routes the adapter's
 * notifyChanged to reload. reload rebuilds both views, binds item 0 and, when there are two or
 * more items, schedules switchTask. switchTask calls showNext and reposts itself every interval.
 * currentIndex grows without bound, its parity picks the view that receives the next item, and the
 * item position is currentIndex modulo the count.
 */
package com.me.common.view.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldavex.norvano.R;

import utils.LogUtils;

import com.me.common.view.textview.FontTextView;

import app.search.hot.DelayedTaskScheduler;

public class TextBanner extends FrameLayout {
    private BannerAdapter adapter;//设置数据源
    private int currentIndex = 0;//当前数据索引
    private int interval = 3000;//切换间隔，默认3秒
    /**
     * firstView and secondView are the two reused children; which one comes in alternates with the
     * parity of currentIndex.
     */
    private View firstView;
    private View secondView;
    private int animDuration = 800;//动画时长，默认800毫秒
    private Animation inAnimation;
    private Animation outAnimation;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int inResId = R.anim.banner_text_anim_in;
        int outResId = R.anim.banner_text_anim_out;
        // Styled attributes are read only when inflated from XML; indices 0 to 3 give the
        // in-animation, out-animation, interval and duration.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextBanner, defStyleAttr, 0);
            animDuration = array.getInteger(3, animDuration);
            interval = array.getInteger(2, interval);
            inResId = array.getResourceId(0, R.anim.banner_text_anim_in);
            outResId = array.getResourceId(1, R.anim.banner_text_anim_out);
            array.recycle();
        }
        inAnimation = AnimationUtils.loadAnimation(getContext(), inResId);
        outAnimation = AnimationUtils.loadAnimation(getContext(), outResId);
        // 仅默认动画使用配置的时长
        if (inResId != R.anim.banner_text_anim_in || outResId != R.anim.banner_text_anim_out) {
            // If either animation is a custom resource, neither one gets animDuration and both
            // keep the durations from their own resources.
            return;
        }
        inAnimation.setDuration(animDuration);
        outAnimation.setDuration(animDuration);
    }

    private DelayedTaskScheduler handler = new DelayedTaskScheduler();
    /**
     * Runs one switch, then posts itself again, so the cycle repeats until stopAutoPlay removes
     * it.
     */
    private Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, interval);
        }
    };

    private void bindView(View view, int index) {
        adapter.bindView(view, index);
    }

    private void checkAdapter() {
        if (adapter == null) {
            throw new NullPointerException("TextBanner has no adapter.");
        }
    }

    private void addViews() {
        // Both views come from the adapter; firstView is added last so it sits on top, and reload
        // binds item 0 into it.
        firstView = adapter.createView(this);
        secondView = adapter.createView(this);
        addView(secondView);
        addView(firstView);
    }

    private void resetViews() {
        // Animations are cleared before the children are removed, and auto-play is stopped so a
        // pending switchTask does not call showNext on views that are being replaced.
        if (this.secondView != null) {
            this.secondView.clearAnimation();
        }
        if (this.firstView != null) {
            this.firstView.clearAnimation();
        }
        this.clearAnimation();
        removeAllViews();
        stopAutoPlay();
        currentIndex = 0;
    }

    /**
     * 重新调用释放资源clear，并重新添加视图
     * 显示默认第一个,先执行显示第一个，在执行auto
     */
    private void reload() {
        resetViews();
        // With no items the banner stays empty and nothing is scheduled.
        if (adapter.getCount() == 0) {
            return;
        }
        addViews();
        // Only firstView is bound here; secondView is first bound on the first switch.
        bindView(firstView, currentIndex);

        // A single item is shown without auto-play.
        if (adapter.getCount() < 2) {
            return;
        }
        startAutoPlay();
    }

    private void startTransition(View in, final View out) {
        // Both views stay visible while the animations run; the outgoing one is hidden only when
        // the in-animation ends.
        in.startAnimation(inAnimation);
        in.setVisibility(View.VISIBLE);
        out.startAnimation(outAnimation);
        out.setVisibility(View.VISIBLE);

        // The listener is set again on the shared inAnimation for each switch, replacing the
        // previous one, so it hides the view that has just gone out.
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                out.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 定时器运行显示下一个
     */
    private void showNext() {
        // Throws when no adapter has been set, while an empty adapter just returns.
        checkAdapter();
        if (adapter.getCount() == 0) {
            return;
        }
        // Example with three items: after reload item 0 is in firstView, then ticks give
        // currentIndex 1, 2, 3, 4 and bind items 1, 2, 0, 1 into secondView, firstView, secondView
        // and firstView in turn.
        currentIndex++;
        if (currentIndex % 2 == 0) {
            bindView(firstView, currentIndex % adapter.getCount());
            startTransition(firstView, secondView);
            // The outgoing view is brought to the front after its out-animation starts, so it is
            // drawn over the incoming one.
            bringChildToFront(secondView);
        } else {
            bindView(secondView, currentIndex % adapter.getCount());
            startTransition(secondView, firstView);
            bringChildToFront(firstView);
        }
    }

    //外部接口
    public int getCurrentPosition() {
        // Maps the unbounded counter back to an item position, e.g. 4 with three items gives 1.
        return currentIndex % adapter.getCount();
    }

    public void startAutoPlay() {
        // Removing the task first leaves a single pending switchTask after repeated calls, with
        // the first switch one interval from now.
        handler.removeCallbacks(switchTask);
        handler.postDelayed(switchTask, interval);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(switchTask);
    }

    public void setAdapter(@Nullable BannerAdapter adapter) {
        // A null adapter is ignored and the current one, if any, stays in place.
        if (adapter == null) {//处理adapter为空，没有执行null的数据
            return;
        }
        this.adapter = adapter;
        // After this, each notifyChanged on the adapter calls reload, which resets to item 0 and
        // restarts playback.
        BannerAdapter.attachListener(adapter, new ChangeListener() {
            @Override
            public void onChange() {
                reload();
            }
        });
        reload();

    }

    /**
     * alpha 0-255的范围
     *
     * @param alpha 文字透明度
     */
    public void setTextAlpha(int alpha) {
        try {
            // Needs both views, which exist only after a reload with at least one item; otherwise
            // the failure is caught and logged.
            FontTextView ft1 = firstView.findViewById(R.id.text_full);
            FontTextView ft2 = secondView.findViewById(R.id.text_full);
            // The first text's color list gets the new alpha on every state, and the result is
            // applied to both texts.
            ColorStateList csl = ft1.getTextColors();
            ColorStateList newcsl = csl.withAlpha(alpha);
            ft1.setTextColor(newcsl);
            ft2.setTextColor(newcsl);
        } catch (Exception e) {
            LogUtils.error("error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private interface ChangeListener {//仅仅作为一个通道

        void onChange();
    }

    public static abstract class BannerAdapter {
        public abstract View createView(@NonNull ViewGroup parent);

        public abstract void bindView(@NonNull View view, int index);

        public abstract int getCount();

        /**
         * Each adapter holds one listener, so attaching it to another banner replaces the earlier
         * one.
         */
        private ChangeListener listener;

        /**
         * Does nothing until the adapter has been passed to a TextBanner.
         */
        public void notifyChanged() {
            if (listener != null) {
                listener.onChange();
            }
        }

        /**
         * Static helper that lets TextBanner set the private listener.
         */
        static void attachListener(BannerAdapter adapter, ChangeListener listener) {
            adapter.setListener(listener);
        }

        private void setListener(ChangeListener listener) {
            this.listener = listener;
        }


    }

}
