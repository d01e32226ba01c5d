/*
 * Wires HotNewsHolder's three view fields to views in its row layout and sends taps on the "more"
 * view to onViewClicked. The constructor must run on the UI thread before the holder uses its
 * fields. unbind undoes each step and may be called only once.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HotNewsHolder_ViewBinding implements Unbinder {
    private HotNewsHolder target;

    private View hotNewsMoreView;

    @UiThread
    public HotNewsHolder_ViewBinding(final HotNewsHolder target, View source) {
        this.target = target;

        View view;
        target.hotNewsTitle = Utils.findRequiredViewAsType(source, R.id.hot_news_title, "field 'hotNewsTitle'", TextView.class);
        // A required lookup throws an exception that names the field and method when the layout
        // lacks the id, so the field is never left silently null.
        view = Utils.findRequiredView(source, R.id.hot_news_more, "field 'hotNewsMore' and method 'onViewClicked'");
        target.hotNewsMore = Utils.castView(view, R.id.hot_news_more, "field 'hotNewsMore'", TextView.class);
        hotNewsMoreView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap does not start HotNewsActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.hotNewsRv = Utils.findRequiredViewAsType(source, R.id.hot_news_rv, "field 'hotNewsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotNewsHolder _holder = this.target;
        if (_holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        _holder.hotNewsTitle = null;
        _holder.hotNewsMore = null;
        _holder.hotNewsRv = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        hotNewsMoreView.setOnClickListener(null);
        hotNewsMoreView = null;

    }
}
