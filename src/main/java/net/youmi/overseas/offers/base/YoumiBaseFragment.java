/*
 * Base fragment that inflates the layout from getLayoutResId and, once the view exists, calls
 * initViews with that view, then initData, then initListeners.
 */
package net.youmi.overseas.offers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 描述：通用 Base Fragment
 */

public abstract class YoumiBaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutResId();
        // Inflated with a null root, so the view is not attached here and the fragment manager
        // attaches it to the container later.
        return inflater.inflate(layoutId, null);
    }


    /**
     * 获取布局文件资源 id
     *
     * @return 布局资源 id
     */
    public abstract int getLayoutResId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData and initListeners can rely on the views that initViews found.
        initViews(view);
        initData();
        initListeners();
    }

    /**
     * 初始化控件
     *
     * @param view view
     */
    public abstract void initViews(View view);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化控件监听器
     */
    public abstract void initListeners();
}
