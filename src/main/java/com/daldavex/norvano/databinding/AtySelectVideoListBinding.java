package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Holds typed references to the back button, refresh layout and list of the video selection
 * layout, with static factories that inflate R.layout.aty_select_video_list or bind an existing
 * view of it. The binding declares no bindable variables, so it only spares view lookups.
 */
public abstract class AtySelectVideoListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton mIbBack;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRv;

    /**
     * Each view is stored once in a final field, and localFieldCount is handed straight to
     * ViewDataBinding.
     */
    protected AtySelectVideoListBinding(Object component, View root, int localFieldCount, android.widget.ImageButton mIbBack, com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout, androidx.recyclerview.widget.RecyclerView mRv) {
        super(component, root, localFieldCount);
        this.mIbBack = mIbBack;
        this.mRefreshLayout = mRefreshLayout;
        this.mRv = mRv;
    }

    //不建议使用
    @Deprecated
    @NonNull
    public static AtySelectVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the given component. When attachToRoot is true the layout is added to
        // root.
        return ViewDataBinding.<AtySelectVideoListBinding>inflateInternal(inflater, R.layout.aty_select_video_list, root, attachToRoot, component);
    }

    @NonNull
    public static AtySelectVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent, so the root view stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    //不建议使用
    @Deprecated
    @NonNull
    public static AtySelectVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AtySelectVideoListBinding>inflateInternal(inflater, R.layout.aty_select_video_list, null, false, component);
    }

    //推荐使用
    @NonNull
    public static AtySelectVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    //不建议使用
    @Deprecated
    public static AtySelectVideoListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating. The cast assumes the view came from
        // aty_select_video_list.
        return (AtySelectVideoListBinding) ViewDataBinding.bind(component, view, R.layout.aty_select_video_list);
    }

    //推荐使用
    public static AtySelectVideoListBinding bind(@NonNull android.view.View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
