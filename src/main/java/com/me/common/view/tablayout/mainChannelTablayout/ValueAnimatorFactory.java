/*
 * One shared Creator builds every animator on a new platform-ValueAnimator backend, and create()
 * returns a fresh, unshared instance on each call.
 */
package com.me.common.view.tablayout.mainChannelTablayout;

class ValueAnimatorFactory {

    static final ValueAnimatorCompat.Creator creator = new ValueAnimatorCompat.Creator() {
        @Override
        public ValueAnimatorCompat createAnimator() {
            return new ValueAnimatorCompat(new HoneycombValueAnimatorImpl());
        }
    };


    static ValueAnimatorCompat create() {
        return creator.createAnimator();
    }

}
