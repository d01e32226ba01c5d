/*
 * Binds an EpidemicHolder to its inflated layout: the constructor looks up each required TextView
 * by id, assigns it to the matching holder field and wires the card container's click to
 * onViewClicked, while unbind clears those fields and the click listener. Each instance binds once
 * in its constructor and can be unbound once; a second unbind throws.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daldavex.norvano.R;

public class EpidemicHolder_ViewBinding
        implements Unbinder
{

    /**
     * Holder being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private EpidemicHolder target;
    /**
     * Kept so unbind can remove the listener it set on the container view.
     */
    private View clickView;

    @UiThread
    public EpidemicHolder_ViewBinding(final EpidemicHolder paramEpidemicHolder, View paramView)
    {
        this.target = paramEpidemicHolder;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so layout mismatches show up at binding time.
        paramEpidemicHolder.tv_title = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_title, "field 'tv_title'", TextView.class);
        paramEpidemicHolder.tv_item_title_one = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_title_one, "field 'tv_item_title_one'", TextView.class);
        paramEpidemicHolder.tv_item_total_one = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_total_one, "field 'tv_item_total_one'", TextView.class);
        paramEpidemicHolder.tv_item_add_one = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_add_one, "field 'tv_item_add_one'", TextView.class);
        paramEpidemicHolder.tv_item_title_two = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_title_two, "field 'tv_item_title_two'", TextView.class);
        paramEpidemicHolder.tv_item_total_two = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_total_two, "field 'tv_item_total_two'", TextView.class);
        paramEpidemicHolder.tv_item_add_two = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_add_two, "field 'tv_item_add_two'", TextView.class);
        paramEpidemicHolder.tv_item_title_three = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_title_three, "field 'tv_item_title_three'", TextView.class);
        paramEpidemicHolder.tv_item_total_three = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_total_three, "field 'tv_item_total_three'", TextView.class);
        paramEpidemicHolder.tv_item_add_three = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_add_three, "field 'tv_item_add_three'", TextView.class);
        paramEpidemicHolder.tv_item_title_four = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_title_four, "field 'tv_item_title_four'", TextView.class);
        paramEpidemicHolder.tv_item_total_four = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_total_four, "field 'tv_item_total_four'", TextView.class);
        paramEpidemicHolder.tv_item_add_four = Utils.findRequiredViewAsType(paramView, R.id.tv_item_card_item_add_four, "field 'tv_item_add_four'", TextView.class);
        paramEpidemicHolder.update_time = Utils.findRequiredViewAsType(paramView, R.id.update_time, "field 'update_time'", TextView.class);
        // The parameter is reused to hold the container view; no lookups follow, so the root view
        // is no longer needed.
        paramView = Utils.findRequiredView(paramView, R.id.main_fragment_hot_list_item_container, "method 'onViewClicked'");
        this.clickView = paramView;
        // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick, and the
        // holder captured as final receives each accepted click.
        paramView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramEpidemicHolder.onViewClicked(paramAnonymousView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EpidemicHolder localEpidemicHolder = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (localEpidemicHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated call hits the check above even if a
        // later step throws.
        this.target = null;
        localEpidemicHolder.tv_title = null;
        localEpidemicHolder.tv_item_title_one = null;
        localEpidemicHolder.tv_item_total_one = null;
        localEpidemicHolder.tv_item_add_one = null;
        localEpidemicHolder.tv_item_title_two = null;
        localEpidemicHolder.tv_item_total_two = null;
        localEpidemicHolder.tv_item_add_two = null;
        localEpidemicHolder.tv_item_title_three = null;
        localEpidemicHolder.tv_item_total_three = null;
        localEpidemicHolder.tv_item_add_three = null;
        localEpidemicHolder.tv_item_title_four = null;
        localEpidemicHolder.tv_item_total_four = null;
        localEpidemicHolder.tv_item_add_four = null;
        localEpidemicHolder.update_time = null;
        // Removing the listener drops the reference from the container view back to the holder.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
