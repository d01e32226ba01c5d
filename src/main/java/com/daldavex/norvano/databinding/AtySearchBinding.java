/*
 * Declares the typed view fields plus the bindable click handler and view model of the search
 * layout, with static factories that inflate or bind R.layout.aty_search. The concrete setters are
 * in AtySearchBindingImpl, which also schedules the rebinding.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.activity.SearchAty;
import com.me.mvvm.viewmodel.state.SearchViewModel;

public abstract class AtySearchBinding extends ViewDataBinding {

    // 输入框
    @NonNull
    public final android.widget.EditText mEtContent;
    // 返回
    @NonNull
    public final android.widget.ImageView mIvBack;
    // 清除
    @NonNull
    public final android.widget.ImageView mIvSearchClear;
    // 搜索
    @NonNull
    public final com.me.common.view.textview.FontTextView mTvSearchGo;
    // 点击回调
    @Bindable
    protected SearchAty.ClickHandler mClick;
    // 数据源
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * fragmentContent comes before the other views here, so subclasses must pass the views in
     * exactly this order. localFieldCount is the number of observed fields handed to
     * ViewDataBinding.
     */
    protected AtySearchBinding(Object component, View root, int localFieldCount,
                               android.widget.FrameLayout fragmentContent,
                               android.widget.EditText mEtContent, android.widget.ImageView mIvBack,
                               android.widget.ImageView mIvSearchClear, com.me.common.view.textview.FontTextView mTvSearchGo) {
        super(component, root, localFieldCount);
        this.fragmentContent = fragmentContent;
        this.mEtContent = mEtContent;
        this.mIvBack = mIvBack;
        this.mIvSearchClear = mIvSearchClear;
        this.mTvSearchGo = mTvSearchGo;
    }

    // 容器
    @NonNull
    public final android.widget.FrameLayout fragmentContent;

    /**
     * Returns the handler last given to setClick, or null if none was set.
     */
    @Nullable
    public SearchAty.ClickHandler getClick() {
        return mClick;
    }

    /**
     * AtySearchBindingImpl stores the handler, marks it dirty and requests a rebind.
     */
    public abstract void setClick(@Nullable SearchAty.ClickHandler click);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    //不建议使用
    @Deprecated
    @NonNull
    public static AtySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.aty_search through the given component. When attachToRoot is true the
        // result is added to root.
        return ViewDataBinding.<AtySearchBinding>inflateInternal(inflater, R.layout.aty_search, root, attachToRoot, component);
    }

    @NonNull
    public static AtySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent, so the new root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    //不建议使用
    @Deprecated
    @NonNull
    public static AtySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AtySearchBinding>inflateInternal(inflater, R.layout.aty_search, null, false, component);
    }

    //推荐使用
    @NonNull
    public static AtySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    //不建议使用
    @Deprecated
    public static AtySearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one. The cast assumes
        // the view comes from aty_search.
        return (AtySearchBinding) ViewDataBinding.bind(component, view, R.layout.aty_search);
    }

    //推荐使用
    public static AtySearchBinding bind(@NonNull android.view.View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
