/*
 * Backs the ValueAnimatorCompat.Impl contract with a platform ValueAnimator and forwards each call
 * to it. The two listener methods wrap the caller's argument-less callbacks in platform listeners.
 * Those wrappers drop the Animator argument, so the wrapper layer above decides what object the
 * callbacks report. Repeat events are not forwarded, because the adapter overrides only start, end
 * and cancel.
 */
package com.me.common.view.tablayout.mainChannelTablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
@RequiresApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class HoneycombValueAnimatorImpl extends ValueAnimatorCompat.Impl {

    /**
     * Each instance owns one animator, created in the constructor and never replaced, so every
     * call acts on the same animation.
     */
    private final ValueAnimator animator;

    HoneycombValueAnimatorImpl() {
        animator = new ValueAnimator();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        // Each call registers one more platform listener; earlier ones stay attached, so two calls
        // fire both callbacks on every event.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                listener.onAnimationCancel();
            }
        });
    }

    @Override
    public void addUpdateListener(final UpdateListener updateListener) {
        // Fires on every animation frame; the callback takes no argument, so the receiver reads
        // the current value back through getAnimatedValue or getAnimatedFraction.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateListener.onAnimationUpdate();
            }
        });
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public int getAnimatedValue() {
        // The cast assumes integer values from setIntValues; after setFloatValues the animated
        // value is a Float and this cast throws ClassCastException.
        return (Integer) animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float from, float to) {
        // Float ranges should be read through getAnimatedFraction or the platform value, not
        // through getAnimatedValue.
        animator.setFloatValues(from, to);
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }
}
