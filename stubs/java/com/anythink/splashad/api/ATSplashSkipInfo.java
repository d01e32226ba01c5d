// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.splashad.api;

import android.view.View;

/** The app's own skip view and the countdown it shows. */
public class ATSplashSkipInfo {
    private final View skipView;
    private final long countDownDuration;
    private final long callbackInterval;
    private final ATSplashSkipAdListener listener;

    public ATSplashSkipInfo(View skipView, long countDownDuration, long callbackInterval, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
        this.countDownDuration = countDownDuration;
        this.callbackInterval = callbackInterval;
        this.listener = listener;
    }

    public View getSkipView() {
        return skipView;
    }

    public long getCountDownDuration() {
        return countDownDuration;
    }

    public long getCallbackInterval() {
        return callbackInterval;
    }

    public ATSplashSkipAdListener getListener() {
        return listener;
    }
}
