// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers.
package com.anythink.splashad.api;

/** The small view a splash ad can leave on screen after it closes. */
public interface IATSplashEyeAd {
    void onFinished();

    void destroy();
}
