/*
 * Wraps an animator backend, Impl, behind one class whose listeners receive the wrapper itself.
 * Every public call forwards to the Impl passed to the constructor, so behaviour depends entirely
 * on that backend. Impl defines argument-less callbacks. addListener and addUpdateListener adapt
 * them so that each callback gets this ValueAnimatorCompat. Creator is the hook that builds
 * ready-made instances with a chosen backend.
 */
package com.me.common.view.tablayout.mainChannelTablayout;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

class ValueAnimatorCompat {


    /**
     * Receives lifecycle events tagged with the wrapper that raised them, so one listener can
     * serve several animators.
     */
    interface AnimatorListener {


        void onAnimationStart(ValueAnimatorCompat animator);

        void onAnimationEnd(ValueAnimatorCompat animator);

        void onAnimationCancel(ValueAnimatorCompat animator);

    }


    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    static class AnimatorListenerAdapter implements AnimatorListener {

        @Override
        public void onAnimationStart(ValueAnimatorCompat animator) {
        }

        @Override
        public void onAnimationEnd(ValueAnimatorCompat animator) {
        }

        @Override
        public void onAnimationCancel(ValueAnimatorCompat animator) {
        }
    }


    interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animator);
    }

    /**
     * Must never return null, per the annotation; callers use the result directly.
     */
    interface Creator {
        @NonNull
        ValueAnimatorCompat createAnimator();
    }


    /**
     * Backend contract. Its callbacks carry no arguments, which lets a backend stay independent of
     * the wrapper type.
     */
    abstract static class Impl {
        interface AnimatorListener {


            void onAnimationStart();

            void onAnimationEnd();

            void onAnimationCancel();
        }

        interface UpdateListener {

            void onAnimationUpdate();
        }

        abstract void start();

        abstract boolean isRunning();

        abstract void setInterpolator(Interpolator interpolator);

        abstract void addListener(AnimatorListener listener);

        abstract void addUpdateListener(UpdateListener updateListener);

        abstract void setIntValues(int from, int to);

        /**
         * Meaningful only for ranges set with setIntValues.
         */
        abstract int getAnimatedValue();

        abstract void setFloatValues(float from, float to);

        abstract float getAnimatedFraction();

        abstract void setDuration(long duration);

        abstract long getDuration();

        abstract void cancel();
    }

    /**
     * Set once in the constructor; every public method delegates here with no extra state or
     * checks.
     */
    private final Impl impl;

    ValueAnimatorCompat(Impl impl) {
        this.impl = impl;
    }


    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * Wraps the listener so each backend callback is reported with this wrapper as the argument. A
     * null listener is handed to the backend as null, unwrapped.
     */
    public void addListener(final ValueAnimatorCompat.AnimatorListener listener) {
        if (listener != null) {
            impl.addListener(new Impl.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                    listener.onAnimationStart(ValueAnimatorCompat.this);
                }

                @Override
                public void onAnimationEnd() {
                    listener.onAnimationEnd(ValueAnimatorCompat.this);
                }

                @Override
                public void onAnimationCancel() {
                    listener.onAnimationCancel(ValueAnimatorCompat.this);
                }
            });
        } else {
            impl.addListener(null);
        }
    }

    /**
     * Same wrapping as addListener: each frame update is reported with this wrapper, so the
     * listener can read getAnimatedValue from it.
     */
    public void addUpdateListener(final AnimatorUpdateListener listener) {
        if (listener != null) {
            impl.addUpdateListener(new Impl.UpdateListener() {
                @Override
                public void onAnimationUpdate() {
                    listener.onAnimationUpdate(ValueAnimatorCompat.this);
                }
            });
        } else {
            impl.addUpdateListener(null);
        }
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public int getAnimatedValue() {
        return impl.getAnimatedValue();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public void setDuration(long duration) {
        impl.setDuration(duration);
    }

    public long getDuration() {
        return impl.getDuration();
    }

    public void cancel() {
        impl.cancel();
    }

}
