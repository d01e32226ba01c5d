package com.me.module.other.news.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.me.module.main.home.hot.OnSaveHotNewsClickListener;

/**
 * Same contract as BaseNewsHolder: a tap reports the stored position to the read listener before
 * onItemClick runs.
 */
public abstract class BaseNewsHolderBack<T>
        extends RecyclerView.ViewHolder
{

    protected T mData;
    protected T mDiscoverData;
    private OnSaveHotNewsClickListener mNewsReadClick;
    private int mPosition;
    protected int pageType = 2;

    public BaseNewsHolderBack(View paramView)
    {
        super(paramView);
        // The itemView field declared below shadows ViewHolder.itemView and is set to the same
        // view.
        this.itemView = paramView;
        this.mContext = paramView.getContext();
        paramView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                if (BaseNewsHolderBack.this.mNewsReadClick != null) {
                    // Uses the position from the last setNewsReadClick call, not the adapter
                    // position, so rebinding must refresh it.
                    BaseNewsHolderBack.this.mNewsReadClick.onSaveHotNewsClick(BaseNewsHolderBack.this.mPosition, paramView);
                }
                BaseNewsHolderBack.this.onItemClick(paramView);
            }
        });
        // Binding happens before initView, so overrides of initView can rely on bound views.
        ButterKnife.bind(this, paramView);
        initView();
    }

    public View getItemView()
    {
        return this.itemView;
    }

    protected void initView() {}

    protected View itemView;
    protected Context mContext;

    public void setContext(Fragment paramFragment, Activity paramActivity) {}

    public void setLineVisibility(int paramInt) {}

    public void setNewsReadClick(OnSaveHotNewsClickListener paramOnSaveHotNewsClickListener, int paramInt)
    {
        this.mNewsReadClick = paramOnSaveHotNewsClickListener;
        this.mPosition = paramInt;
    }

    public void setPageType(int paramInt)
    {
        this.pageType = paramInt;
    }

    /**
     * A null value replaces mData but skips bindData, leaving the previous content on screen.
     */
    public void updateData(T paramT)
    {
        this.mData = paramT;
        if (this.mData != null) {
            bindData();
        }
    }

    /**
     * Kept apart from mData, yet it triggers the same bindData as updateData.
     */
    public void updateDiscoverData(T paramT)
    {
        this.mDiscoverData = paramT;
        if (this.mDiscoverData != null) {
            bindData();
        }
    }

    protected abstract void bindData();

    public abstract void onItemClick(View paramView);
}
