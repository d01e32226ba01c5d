// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. An interstitial loads at once; shown, it covers the screen with a
// plain "Ad" label, plays through and closes, then the next one loads.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            for (String placementId : placementIds) {
                load(placementId);
            }
        }
    }

    private static void load(final String placementId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready.add(placementId);
                if (loadListener != null) {
                    loadListener.onInterstitialAutoLoaded(placementId);
                }
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId, final ATInterstitialAutoEventListener listener) {
        if (activity == null || !ready.remove(placementId)) {
            if (listener != null) {
                listener.onInterstitialAdVideoError(new AdError("4001", "No ad ready for " + placementId));
            }
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView cover = new TextView(activity);
        cover.setText("Ad");
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(0xFF000000);
        cover.setTextColor(0xFFFFFFFF);
        cover.setClickable(true);
        if (content != null) {
            content.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (content != null) {
                    content.removeView(cover);
                }
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                    listener.onInterstitialAdClose(info);
                }
                load(placementId);
            }
        });
    }
}
