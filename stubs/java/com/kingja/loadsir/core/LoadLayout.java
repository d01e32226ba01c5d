// Stand-in for LoadSir (com.kingja.loadsir:loadsir): the frame that holds the target view and the
// state views, showing one at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view);
    }

    /** The callback of that class, made with its no-argument constructor on first use. */
    Callback getCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + callbackClass.getName(), e);
            }
            callback.setCallback(getContext(), onReloadListener);
            callbacks.put(callbackClass, callback);
        }
        return callback;
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        if (callbackClass == SuccessCallback.class) {
            callbackClass = null;
        }
        if (current != null && current != callbackClass) {
            Callback old = callbacks.get(current);
            if (old != null) {
                old.onDetach();
            }
        }
        for (Callback callback : callbacks.values()) {
            View view = callback.getRootView();
            if (view.getParent() == this) {
                removeView(view);
            }
        }
        if (callbackClass == null) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            Callback callback = getCallback(callbackClass);
            View view = callback.getRootView();
            addView(view);
            callback.onAttach(getContext(), view);
        }
        current = callbackClass;
    }

    void setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        if (transport == null) {
            return;
        }
        transport.order(getContext(), getCallback(callbackClass).getRootView());
    }

    Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
