/*
 * Abstract RecyclerView holder for news rows, generic in the data type: construction binds
 * annotated views through ButterKnife, calls initView and sets a root click listener. updateData
 * and updateDiscoverData keep data in separate fields and call bindData only for non-null values.
 * On a root click, a listener registered with setNewsReadClick gets the stored position first,
 * then onItemClick runs.
 */
package com.me.module.other.news.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.me.module.main.home.hot.OnSaveHotNewsClickListener;

public abstract class BaseNewsHolderBack<T>
        extends RecyclerView.ViewHolder
{

    protected T mData;
    protected T mDiscoverData;
    private OnSaveHotNewsClickListener mNewsReadClick;
    private int mPosition;
    protected int pageType = 2;

    public BaseNewsHolderBack(View view)
    {
        super(view);
        this.itemView = view;
        this.mContext = view.getContext();
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                if (BaseNewsHolderBack.this.mNewsReadClick != null) {
                    BaseNewsHolderBack.this.mNewsReadClick.onSaveHotNewsClick(BaseNewsHolderBack.this.mPosition, view);
                }
                BaseNewsHolderBack.this.onItemClick(view);
            }
        });
        ButterKnife.bind(this, view);
        // initView runs during super construction, so subclass field initializers have not run
        // yet; bound views are already set by the preceding bind call.
        initView();
    }

    public View getItemView()
    {
        return this.itemView;
    }

    protected void initView() {}

    protected View itemView;
    protected Context mContext;

    public void setContext(Fragment fragment, Activity activity) {}

    public void setLineVisibility(int visibility) {}

    /**
     * The position is kept here rather than read at click time, so a click reports whatever
     * position was last set, even after the holder shows another row.
     */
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
