/*
 * Holds a comment-list ad slot. createHolder inflates the comment ad layout into a new holder, and
 * every bind hides the item view, so the slot shows no content and clicks are ignored.
 */
package com.me.module.other.ad;

import com.daldavex.norvano.R;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.anythink.nativead.api.ATNativeAdView;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.news.holder.BaseNewsHolder;

public class AdCommentHolder extends BaseNewsHolder<NewsCommentBean> {
    @BindView(R.id.atNativeAdView)
    ATNativeAdView atNativeAdView;

    private AdCommentHolder(View itemView) {
        super(itemView);
    }

    public static AdCommentHolder createHolder(ViewGroup parent) {
        // A null root means the layout's own root layout parameters are dropped, and RecyclerView
        // supplies defaults when it attaches the view.
        View view = View.inflate(parent.getContext(), R.layout.comment_ad_item_view, null);
        AdCommentHolder adHolder = new AdCommentHolder(view);
        return adHolder;
    }

    @Override
    protected void bindData() {
        getItemView().setVisibility(View.GONE);
        itemView.setVisibility(View.GONE);
    }

    public void clearView() {
        getLayoutPosition();
    }


    @Override
    public void onItemClick(View v) {

    }
}
