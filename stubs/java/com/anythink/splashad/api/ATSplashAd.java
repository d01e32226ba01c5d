// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. A splash ad loads at once; shown, it puts a plain "Ad" label in the
// container, counts down (through the app's skip view when given), and closes at the end or on skip.
// Without a network connection a load fails (onNoAdError), as the SDK's request would.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    /** Countdown when the app gives no skip info. */
    static final long DEFAULT_DURATION_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean ready;
    private boolean loading;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this(context, placementId, listener, 5000, "");
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra == null ? new HashMap<String, Object>() : new HashMap<>(localExtra);
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in downloads nothing, so the listener is not used. */
    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        if (loading || ready) {
            return;
        }
        loading = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    if (listener != null) {
                        listener.onNoAdError(new AdError("4001", "no network"));
                    }
                    return;
                }
                ready = true;
                ATAdInfo info = new ATAdInfo(placementId, "Splash");
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceAttempt(info);
                    sourceStatusListener.onAdSourceLoadFilled(info);
                }
                if (listener != null) {
                    listener.onAdLoaded(false);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null, "");
    }

    public void show(Activity activity, final ViewGroup container, ATSplashSkipInfo skipInfo, String scenario) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, "Splash");
        final TextView adView = new TextView(container.getContext());
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(info);
                }
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(info);
        }
        final long total = skipInfo != null && skipInfo.getCountDownDuration() > 0 ? skipInfo.getCountDownDuration() : DEFAULT_DURATION_MS;
        final long interval = skipInfo != null && skipInfo.getCallbackInterval() > 0 ? skipInfo.getCallbackInterval() : 1000;
        final ATSplashSkipAdListener skipListener = skipInfo == null ? null : skipInfo.getListener();
        if (skipListener != null) {
            skipListener.isSupportCustomSkipView(true);
        }
        final boolean[] dismissed = {false};
        final Runnable[] tick = new Runnable[1];
        final long[] remaining = {total};
        if (skipInfo != null && skipInfo.getSkipView() != null) {
            skipInfo.getSkipView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!dismissed[0]) {
                        dismissed[0] = true;
                        main.removeCallbacks(tick[0]);
                        dismiss(container, adView, info, ATSplashAdExtraInfo.DISMISS_TYPE_SKIP);
                    }
                }
            });
        }
        tick[0] = new Runnable() {
            @Override
            public void run() {
                if (dismissed[0]) {
                    return;
                }
                remaining[0] = Math.max(0, remaining[0] - interval);
                if (skipListener != null) {
                    skipListener.onAdTick(total, remaining[0]);
                }
                if (remaining[0] > 0) {
                    main.postDelayed(this, interval);
                } else {
                    dismissed[0] = true;
                    dismiss(container, adView, info, ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER);
                }
            }
        };
        main.postDelayed(tick[0], interval);
    }

    private void dismiss(ViewGroup container, View adView, ATAdInfo info, int type) {
        container.removeView(adView);
        if (listener != null) {
            listener.onAdDismiss(info, new ATSplashAdExtraInfo(type, null));
        }
    }
}
