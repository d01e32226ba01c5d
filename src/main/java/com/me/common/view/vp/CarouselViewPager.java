/*
 * Turns ViewPager into an auto-advancing looping carousel. It accepts only a CarouselPagerAdapter,
 * maps each selected virtual position to a real page for an optional CarouselIndicator, and drives
 * timed scrolling through a pluggable AutoController. Auto-scrolling runs while the view is
 * attached and the user is not touching it. It pauses on a down event and resumes on up or cancel.
 * setPagerCount must supply the real page count before pages are selected, because that count is
 * used as the modulus.
 */
package com.me.common.view.vp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.me.module.main.profile.store.adapter.OnPageChangeListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class CarouselViewPager extends ViewPager {

    private int mPagerCount;
    private AutoController mAutoController;
    private CarouselIndicator mCarouselIndicator;

    public CarouselViewPager(@NonNull Context context) {
        super(context);
        addPagerListener();
    }

    public CarouselViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addPagerListener();
    }

    private void addPagerListener() {
        addOnPageChangeListener(new OnPageChangeListenerAdapter() {

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the lowest the pager can reach, so selecting it jumps without
                // animation to mPagerCount. That position shows the same real page 0 and leaves
                // room to swipe backwards. Other positions report their real index, so with 4
                // pages position 9 lights dot 1.
                if (position == 0) {
                    setCurrentItem(mPagerCount, false);
                } else if (mCarouselIndicator != null) {
                    mCarouselIndicator.onPageSelected(position % mPagerCount);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoController != null) {
            mAutoController.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAutoController != null) {
            mAutoController.stop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watching events here as well as in onTouchEvent pauses auto-scroll even when a child
        // view ends up consuming the gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAutoController != null) {
                    mAutoController.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mAutoController != null) {
                    mAutoController.start();
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAutoController != null) {
                    mAutoController.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mAutoController != null) {
                    mAutoController.start();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The adapter is installed before the type check, so a rejected adapter, including null,
        // is already set when the exception is thrown.
        super.setAdapter(adapter);
        if (adapter instanceof CarouselPagerAdapter) {
            return;
        }
        throw new IllegalArgumentException("The adapter should be child of CarouselPagerAdapter!!!");
    }

    public void setCarouselAutoController(AutoController controller) {
        this.mAutoController = controller;
        // The controller is bound before it starts so that its scrollToNext has a pager to move.
        // The controller must not be null.
        AutoController.attach(controller, this);
        controller.start();
    }

    public void setCarouselIndicator(CarouselIndicator indicator) {
        this.mCarouselIndicator = indicator;
    }

    public void setPagerCount(int pagerCount) {
        this.mPagerCount = pagerCount;
    }

    public interface CarouselIndicator {

        void onPageSelected(int pageIndex);

        void setPageCount(int pageCount);
    }

    /**
     * Advances the carousel every 3000 ms on the main thread. The running flag keeps start from
     * queueing a second task, so repeated start calls from attach and touch-up events do not stack
     * extra scroll tasks.
     */
    public static class HandlerAutoController extends AutoController {
        private AtomicBoolean running = new AtomicBoolean(false);
        private Handler handler = new Handler(Looper.getMainLooper());

        private Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                scrollToNext();
                // The task re-posts itself only while running, so a stop that lands during this
                // run ends the loop even though the callback was already dequeued.
                if (running.get()) {
                    handler.postDelayed(this, 3000);
                }
            }
        };

        @Override
        protected void start() {
            if (running.get()) {
                return;
            }
            running.set(true);
            handler.postDelayed(scrollTask, 3000);
        }

        @Override
        protected void stop() {
            running.set(false);
            handler.removeCallbacks(scrollTask);
        }
    }


    public static abstract class AutoController {

        private CarouselViewPager viewPager;

        /**
         * Package-private; binds the controller to the view pager.
         */
        static void attach(AutoController controller, CarouselViewPager viewPager) {
            controller.setViewPager(viewPager);
        }

        private void setViewPager(CarouselViewPager viewPager) {
            this.viewPager = viewPager;
        }

        protected abstract void start();

        protected abstract void stop();

        protected void scrollToNext() {
            // Moves one virtual position forward with ViewPager's default animated scroll. The
            // adapter's Integer.MAX_VALUE count keeps a next position available.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }
}
