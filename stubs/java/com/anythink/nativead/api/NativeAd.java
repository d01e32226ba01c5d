// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. A native ad is a template ad whose template is a plain "Ad" label.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    // The view it renders into; the app's comment beans hold the ad and Gson reads them, so it is not part of the ad's state.
    private transient ATNativeAdView container;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
        this.material = new ATNativeMaterial("Ad", "");
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** True: the ad draws itself, so no self-render view is needed. */
    public boolean isNativeExpress() {
        return true;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** Puts the self-render view, or without one the placeholder label, into the container. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (view == null || destroyed) {
            return;
        }
        container = view;
        View content = selfRenderView;
        if (content == null) {
            TextView label = new TextView(view.getContext());
            label.setText(material.getTitle());
            content = label;
        }
        if (content.getParent() instanceof ViewGroup && content.getParent() != view) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        if (content.getParent() == null) {
            view.addView(content);
        }
    }

    /** Wires clicks and the close view, then reports the ad as shown. */
    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (view == null || destroyed) {
            return;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, adInfo);
                }
            }
        };
        if (prepareInfo != null && !prepareInfo.getClickViewList().isEmpty()) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(click);
            }
        } else {
            view.setOnClickListener(click);
        }
        if (prepareInfo != null && prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(view, adInfo);
                    }
                }
            });
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(view, adInfo);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Frees the ad; it takes no more calls. (The SDK spells it this way.) */
    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
        if (container != null) {
            container.setOnClickListener(null);
            container = null;
        }
    }
}
