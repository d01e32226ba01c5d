// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. Each request loads one placeholder native ad at once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Deque<NativeAd> cache = new ArrayDeque<>();
    private Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Records that the user reached a scene where the placement could show. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<String, Object>() : new HashMap<>(localExtra);
    }

    /** Loads one ad into the cache and reports it loaded on the main thread. */
    public void makeAdRequest() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cache.addLast(new NativeAd(new ATAdInfo(placementId, "Native")));
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    /** Takes the oldest loaded ad out of the cache; null when none is loaded. */
    public NativeAd getNativeAd() {
        return cache.pollFirst();
    }

    public ATAdStatusInfo checkAdStatus() {
        NativeAd next = cache.peekFirst();
        return new ATAdStatusInfo(false, next != null, next == null ? null : next.getAdInfo());
    }
}
