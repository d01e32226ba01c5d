/*
 * Declares typed handles for the views of item_task_center_header and two bindable inputs: a click
 * handler and a task-center bean. The setters are left to a concrete subclass. The static inflate
 * and bind helpers pass this layout's id to ViewDataBinding, which creates that subclass and maps
 * views into the final fields once at construction. A caller inflates or binds first, then
 * supplies data and a click handler through the setters.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.me.mvvm.data.model.bean.TaskCenterBean;
import com.me.mvvm.ui.view.TaskCenterHeadView;

/**
 * Subclasses implement setClick and setData so a change can be flagged and a rebind scheduled; the
 * getters here only return the last stored value.
 */
public abstract class ItemTaskCenterHeaderBinding extends ViewDataBinding {

    @NonNull
    public final com.me.common.view.textview.FontTextView btnLogin;

    @NonNull
    public final ImageView ivStore;

    @NonNull
    public final ImageView mIvSignSwitch;

    @NonNull
    public final ImageView mIvTreasureSwitch;

    @NonNull
    public final RelativeLayout mRlSignRemind;

    @NonNull
    public final RelativeLayout mRlTreasureRemind;

    @NonNull
    public final RelativeLayout mRlUserInfo;

    @NonNull
    public final android.widget.FrameLayout rlAdView;

    @NonNull
    public final RelativeLayout rlRecord;

    @NonNull
    public final RelativeLayout rlStore;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvCoins;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvCoinsText;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvPoints;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvPointsText;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvRp;

    @NonNull
    public final com.me.common.view.textview.FontTextView tvText;

    /**
     * Stored so getClick can return it; the subclass reads it when a tap happens, so a handler set
     * later still applies to the next tap.
     */
    @Bindable
    protected TaskCenterHeadView.ClickHandler mClick;

    /**
     * May be null; the subclass then falls back to zero numbers and a null comment.
     */
    @Bindable
    protected TaskCenterBean mData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and
     * the view arguments arrive already cast from the mapped array.
     */
    protected ItemTaskCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.me.common.view.textview.FontTextView btnLogin, ImageView ivStore, ImageView mIvSignSwitch
        , ImageView mIvTreasureSwitch, RelativeLayout mRlSignRemind, RelativeLayout mRlTreasureRemind
        , RelativeLayout mRlUserInfo, android.widget.FrameLayout rlAdView, RelativeLayout rlRecord
        , RelativeLayout rlStore, com.me.common.view.textview.FontTextView tvCoins
        , com.me.common.view.textview.FontTextView tvCoinsText, com.me.common.view.textview.FontTextView tvPoints
        , com.me.common.view.textview.FontTextView tvPointsText, com.me.common.view.textview.FontTextView tvRp
        , com.me.common.view.textview.FontTextView tvText) {
        // The superclass must be set up first; after that each final field is assigned exactly
        // once from its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ivStore = ivStore;
        this.mIvSignSwitch = mIvSignSwitch;
        this.mIvTreasureSwitch = mIvTreasureSwitch;
        this.mRlSignRemind = mRlSignRemind;
        this.mRlTreasureRemind = mRlTreasureRemind;
        this.mRlUserInfo = mRlUserInfo;
        this.rlAdView = rlAdView;
        this.rlRecord = rlRecord;
        this.rlStore = rlStore;
        this.tvCoins = tvCoins;
        this.tvCoinsText = tvCoinsText;
        this.tvPoints = tvPoints;
        this.tvPointsText = tvPointsText;
        this.tvRp = tvRp;
        this.tvText = tvText;
    }

    /**
     * Implementations store the handler and flag it for rebinding.
     */
    public abstract void setClick(@Nullable TaskCenterHeadView.ClickHandler Click);
    @Nullable
    public TaskCenterHeadView.ClickHandler getClick() {
        return mClick;
    }

    /**
     * Implementations store the bean and flag it so the text views are refreshed.
     */
    public abstract void setData(@Nullable TaskCenterBean Data);
    @Nullable
    public TaskCenterBean getData() {
        return mData;
    }

    @NonNull
    public static ItemTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the view to be the root of an already inflated item_task_center_header.
     */
    public static ItemTaskCenterHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemTaskCenterHeaderBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_task_center_header, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the XML root are not turned into layout
        // parameters.
        return ViewDataBinding.<ItemTaskCenterHeaderBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_task_center_header, null, false, component);
    }
    @Deprecated
    public static ItemTaskCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding having created the binding for this layout id.
        return (ItemTaskCenterHeaderBinding)bind(component, view, com.daldavex.norvano.R.layout.item_task_center_header);
    }
}
