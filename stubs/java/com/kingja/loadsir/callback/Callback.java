// Stand-in for LoadSir (com.kingja.loadsir:loadsir), which no registry here serves: the state
// page a LoadService shows in place of its target. Written from the project's callers.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {
    }

    /** Sets the context and the reload listener the view built by {@link #getRootView()} reports to. */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state view, inflated from {@link #onCreateView()} on first use; a click on it asks for a reload. */
    public View getRootView() {
        if (rootView == null) {
            int layoutId = onCreateView();
            rootView = LayoutInflater.from(context).inflate(layoutId, null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A callback that handles the click itself keeps the listener from reloading.
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    /** The layout resource of this state. */
    protected abstract int onCreateView();

    /** True when the callback consumed the click and no reload should follow. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called when this state's view is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another state replaces this one. */
    public void onDetach() {
    }
}
