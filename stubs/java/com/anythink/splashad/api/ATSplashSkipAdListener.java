// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    /** Each tick of the countdown: the total and the time left, in milliseconds. */
    void onAdTick(long totalMillis, long remainingMillis);

    /** Whether the app's own skip view is used. */
    void isSupportCustomSkipView(boolean isSupport);
}
