/*
 * Reports page views to AnalyticsTracker under the runtime subclass's simple class name and tells
 * PopupManager about every change of user-visible hint. Tracking uses one of two paths: onResume
 * tracks until setUserVisibleHint is first called, after which isVP stays true and only hint calls
 * with a true value track.
 */
package com.me.common.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import analytics.AnalyticsTracker;

import popup.PopupManager;

public abstract class BaseAppFragment extends com.me.topnews.common.fragment.BaseFragment {

    protected String TAG = getClass().getSimpleName();

    private boolean hasVisible = false;

    private boolean isVP = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isVP) {
            AnalyticsTracker.getInstance().trackPage(TAG);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVP = true;
        if (!isVisibleToUser && hasVisible) {
            hasVisible = false;
        }
        if (isVisibleToUser) {
            hasVisible = true;
            AnalyticsTracker.getInstance().trackPage(TAG);
        }
        // Called on every hint, true or false, so PopupManager sees a page both appearing and
        // leaving.
        PopupManager.getInstance().onVisibilityChanged(isVisibleToUser);
    }
}
