/*
 * Declares the binding for a search-history row. It holds the delete and clear buttons, the row
 * and history containers and the content text view, plus a bindable SearchHotEntity whose setter
 * the concrete binding supplies. Static inflate and bind methods create or attach the binding for
 * the item_search_history layout, with the short forms routing through the deprecated ones using
 * the default component. getData returns the bean last set, or null before any setData call.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.me.mvvm.data.model.bean.SearchHotEntity;

import com.me.common.view.textview.FontTextView;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibDeleteOne;
    @NonNull
    public final ImageButton ibHistoryClear;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llHistoryHead;
    @NonNull
    public final FontTextView tvContent;
    /**
     * Only the concrete setData writes this field, and it also raises the property-change
     * notification for it.
     */
    @Bindable
    protected SearchHotEntity mData;
    /**
     * The six views arrive as parameters in alphabetical order of field name, and the concrete
     * binding maps each array slot to its parameter.
     */
    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibDeleteOne, ImageButton ibHistoryClear, RelativeLayout itemLayout,
        LinearLayout llHistory, LinearLayout llHistoryHead, FontTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDeleteOne = ibDeleteOne;
        this.ibHistoryClear = ibHistoryClear;
        this.itemLayout = itemLayout;
        this.llHistory = llHistory;
        this.llHistoryHead = llHistoryHead;
        this.tvContent = tvContent;
    }
    /**
     * The concrete binding stores the bean, marks bit 0x1 dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable SearchHotEntity data);
    @Nullable
    public SearchHotEntity getData() {
        return mData;
    }
    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. With attachToRoot true the row is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned row itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_search_history and casts the result; the optional component supplies any
        // custom binding adapters.
        return (ItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_search_history, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_search_history, null, false, component);
    }
    @Deprecated
    public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_search_history.
        return (ItemSearchHistoryBinding)bind(component, view, com.daldavex.norvano.R.layout.item_search_history);
    }
}
