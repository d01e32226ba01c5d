/*
 * Delays subclass view setup until the fragment both has a view and has received a true
 * user-visible hint, then runs lazyInitView at most once per view. onViewCreated and
 * setUserVisibleHint each call lazyLoad, so whichever condition is met last triggers it.
 * onDestroyView clears both flags so the next view is set up again.
 */
package com.me.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends com.me.topnews.common.fragment.BaseFragment {
    public static final String TAG = "LazyFragment";

    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;
    private View view;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
        this.view = view;
        lazyLoad(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // This path passes null saved state, and only onViewCreated forwards the real one. Because
        // only this method sets isVisibleToUser, lazyInitView never runs without a true hint.
        lazyLoad(view, null);
    }

    public abstract void lazyInitView(View view, Bundle savedInstanceState);

    private void lazyLoad(View view, Bundle savedInstanceState) {
        if (isVisibleToUser && hasLoaded == false && isCreated) {
            lazyInitView(view, savedInstanceState);
            hasLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        hasLoaded = false;
    }
}
