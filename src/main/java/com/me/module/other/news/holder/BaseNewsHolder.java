package com.me.module.other.news.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.me.module.main.home.hot.OnSaveHotNewsClickListener;

/**
 * Base for news list rows. A tap first reports the stored position to the read listener, then
 * calls the subclass onItemClick.
 */
public abstract class BaseNewsHolder<T>
        extends RecyclerView.ViewHolder
{

    protected T mData;
    protected T mDiscoverData;
    private OnSaveHotNewsClickListener mNewsReadClick;
    private int mPosition;
    protected int pageType = 2;

    public BaseNewsHolder(View paramView)
    {
        super(paramView);
        // This class's own itemView field shadows the ViewHolder one, so it is pointed at the same
        // view here.
        this.itemView = paramView;
        this.mContext = paramView.getContext();
        paramView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                if (BaseNewsHolder.this.mNewsReadClick != null) {
                    // Passes the position saved by setNewsReadClick, so that must be called again
                    // on every bind or the position goes stale.
                    BaseNewsHolder.this.mNewsReadClick.onSaveHotNewsClick(BaseNewsHolder.this.mPosition, paramView);
                }
                BaseNewsHolder.this.onItemClick(paramView);
            }
        });
        // Views are bound before initView, so subclasses can use their bound fields there.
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
     * Null data is stored but not bound, so the views keep showing whatever was bound before.
     */
    public void updateData(T paramT)
    {
        this.mData = paramT;
        if (this.mData != null) {
            bindData();
        }
    }

    /**
     * Discover data goes in its own field, but the same bindData runs for either kind.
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
