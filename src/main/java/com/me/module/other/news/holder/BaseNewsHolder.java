/*
 * Base RecyclerView row holder for news items: the constructor binds annotated views with
 * ButterKnife, runs initView and installs a click listener on the root view; callers then pass
 * data through updateData or updateDiscoverData, which store it and call the subclass's bindData
 * only when it is non-null. On each root click, a listener set through setNewsReadClick is told
 * the stored position before onItemClick runs.
 */
package com.me.module.other.news.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.me.module.main.home.hot.OnSaveHotNewsClickListener;

public abstract class BaseNewsHolder<T>
        extends RecyclerView.ViewHolder
{

    protected T mData;
    protected T mDiscoverData;
    private OnSaveHotNewsClickListener mNewsReadClick;
    private int mPosition;
    protected int pageType = 2;

    public BaseNewsHolder(View view)
    {
        super(view);
        this.itemView = view;
        this.mContext = view.getContext();
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                if (BaseNewsHolder.this.mNewsReadClick != null) {
                    BaseNewsHolder.this.mNewsReadClick.onSaveHotNewsClick(BaseNewsHolder.this.mPosition, view);
                }
                BaseNewsHolder.this.onItemClick(view);
            }
        });
        // Binding and initView run inside this constructor, before a subclass's own field
        // initializers, so initView may use bound views but not subclass fields that have
        // initializers.
        ButterKnife.bind(this, view);
        initView();
    }

    public View getItemView()
    {
        return this.itemView;
    }

    protected void initView() {}

    /**
     * Hides ViewHolder's own itemView; both hold the same view once the constructor returns.
     */
    protected View itemView;
    protected Context mContext;

    public void setContext(Fragment fragment, Activity activity) {}

    public void setLineVisibility(int visibility) {}

    public void setNewsReadClick(OnSaveHotNewsClickListener listener, int position)
    {
        this.mNewsReadClick = listener;
        this.mPosition = position;
    }

    public void setPageType(int pageType)
    {
        this.pageType = pageType;
    }

    public void updateData(T data)
    {
        this.mData = data;
        if (this.mData != null) {
            bindData();
        }
    }

    public void updateDiscoverData(T data)
    {
        this.mDiscoverData = data;
        if (this.mDiscoverData != null) {
            bindData();
        }
    }

    protected abstract void bindData();

    public abstract void onItemClick(View view);
}
