/*
 * Declares the typed view fields and the handler slot for the aty_setting layout, plus the static
 * ways to get a binding for it. Callers use inflate to create the views, or bind to wrap views
 * already inflated. Each path ends in the data binding library's inflateInternal or bind with
 * R.layout.aty_setting, which returns the concrete subclass that fills these fields. The handler
 * is held in mClick; subclasses write it through the abstract setClick, and getClick reads it
 * back.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.activity.SettingAty;

import com.me.common.view.textview.FontTextView;

/**
 * Every view field is final and set once in the constructor, so each one refers to the same view
 * for the binding's lifetime.
 */
public abstract class AtySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoutIcon;
    @NonNull
    public final ImageView mIvAutoPlay;
    @NonNull
    public final ImageView mIvDarkModel;
    @NonNull
    public final ImageView mIvNotification;
    @NonNull
    public final ScrollView mMainView;
    @NonNull
    public final RelativeLayout mRlFeedBook;
    @NonNull
    public final RelativeLayout mRlFontSize;
    @NonNull
    public final RelativeLayout mRlLogout;
    @NonNull
    public final RelativeLayout mRlNetWorkChoose;
    @NonNull
    public final RelativeLayout mRlPartnerDeclaration;
    @NonNull
    public final RelativeLayout mRlScore;
    @NonNull
    public final RelativeLayout mRlVersion;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final FontTextView mTvAutoPlay;
    @NonNull
    public final FontTextView mTvCacheClear;
    @NonNull
    public final FontTextView mTvCacheSize;
    @NonNull
    public final FontTextView mTvChangeSize;
    @NonNull
    public final FontTextView mTvDarkModel;
    @NonNull
    public final FontTextView mTvFeedbackText;
    @NonNull
    public final FontTextView mTvFontSize;
    @NonNull
    public final FontTextView mTvJumpGp;
    @NonNull
    public final FontTextView mTvNetStatus;
    @NonNull
    public final FontTextView mTvNetStatusValue;
    @NonNull
    public final FontTextView mTvNewVersionLabel;
    @NonNull
    public final FontTextView mTvNotification;
    @NonNull
    public final FontTextView mTvPartnerDeclaration;
    @NonNull
    public final FontTextView mTvVersionName;
    @NonNull
    public final FontTextView mTvVersionText;
    @NonNull
    public final FontTextView tvClearCache;
    /**
     * Marked Bindable so a change can be announced under BR.click; it stays null until setClick is
     * called.
     */
    @Bindable
    protected SettingAty.ClickHandler mClick;

    /**
     * Takes every view already resolved, in this fixed parameter order, so adding a view means
     * changing this signature and the subclass call together.
     */
    protected AtySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoutIcon, ImageView mIvAutoPlay, ImageView mIvDarkModel,
        ImageView mIvNotification, ScrollView mMainView, RelativeLayout mRlFeedBook,
        RelativeLayout mRlFontSize, RelativeLayout mRlLogout, RelativeLayout mRlNetWorkChoose,
        RelativeLayout mRlPartnerDeclaration, RelativeLayout mRlScore, RelativeLayout mRlVersion,
        Toolbar mToolbar, FontTextView mTvAutoPlay, FontTextView mTvCacheClear,
        FontTextView mTvCacheSize, FontTextView mTvChangeSize, FontTextView mTvDarkModel,
        FontTextView mTvFeedbackText, FontTextView mTvFontSize, FontTextView mTvJumpGp,
        FontTextView mTvNetStatus, FontTextView mTvNetStatusValue, FontTextView mTvNewVersionLabel,
        FontTextView mTvNotification, FontTextView mTvPartnerDeclaration,
        FontTextView mTvVersionName, FontTextView mTvVersionText, FontTextView tvClearCache) {
        // _localFieldCount is the number of observable fields the subclass tracks; the base class
        // sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutIcon = logoutIcon;
        this.mIvAutoPlay = mIvAutoPlay;
        this.mIvDarkModel = mIvDarkModel;
        this.mIvNotification = mIvNotification;
        this.mMainView = mMainView;
        this.mRlFeedBook = mRlFeedBook;
        this.mRlFontSize = mRlFontSize;
        this.mRlLogout = mRlLogout;
        this.mRlNetWorkChoose = mRlNetWorkChoose;
        this.mRlPartnerDeclaration = mRlPartnerDeclaration;
        this.mRlScore = mRlScore;
        this.mRlVersion = mRlVersion;
        this.mToolbar = mToolbar;
        this.mTvAutoPlay = mTvAutoPlay;
        this.mTvCacheClear = mTvCacheClear;
        this.mTvCacheSize = mTvCacheSize;
        this.mTvChangeSize = mTvChangeSize;
        this.mTvDarkModel = mTvDarkModel;
        this.mTvFeedbackText = mTvFeedbackText;
        this.mTvFontSize = mTvFontSize;
        this.mTvJumpGp = mTvJumpGp;
        this.mTvNetStatus = mTvNetStatus;
        this.mTvNetStatusValue = mTvNetStatusValue;
        this.mTvNewVersionLabel = mTvNewVersionLabel;
        this.mTvNotification = mTvNotification;
        this.mTvPartnerDeclaration = mTvPartnerDeclaration;
        this.mTvVersionName = mTvVersionName;
        this.mTvVersionText = mTvVersionText;
        this.tvClearCache = tvClearCache;
    }

    /**
     * Subclasses store the handler in mClick and schedule a rebind; null is accepted.
     */
    public abstract void setClick(@Nullable  SettingAty.ClickHandler click);

    @Nullable
    public SettingAty.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already holds the aty_setting layout, using the default component.
     */
    public static AtySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.aty_setting and returns its binding; with attachToRoot
        // true, the views are added to root.
        return inflateInternal(inflater, R.layout.aty_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AtySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false, so no layout params from a parent are applied to the root
        // view.
        return inflateInternal(inflater, R.layout.aty_setting, null, false, component);
    }
    @Deprecated
    public static AtySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's bind result to this type; the view must have been inflated from
        // aty_setting.
        return (AtySettingBinding)bind(component, view, R.layout.aty_setting);
    }
}
