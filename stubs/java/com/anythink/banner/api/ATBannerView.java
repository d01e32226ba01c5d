// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. A banner loads at once and shows a plain "Ad" label.
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        this(context, null);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Shows the placeholder banner and reports it loaded, then shown. */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onBannerFailed(new AdError("3001", "placementId is empty"));
                    }
                    return;
                }
                adInfo = new ATAdInfo(placementId, "Banner");
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onBannerClicked(adInfo);
                        }
                    }
                });
                if (listener != null) {
                    listener.onBannerLoaded();
                    listener.onBannerShow(adInfo);
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
