/*
 * Fills a horizontal header strip on the discover screen from a list of top entries and sends taps
 * on them to one of three screens. The owner pushes entries through setData, which filters them
 * and always puts a synthetic "more users" entry first. bindData then shows or hides the strip and
 * hands that same list to the adapter. Taps are resolved by adapter position against the list, so
 * list order and adapter order must match.
 */
package com.me.module.main.discover.holder;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldavex.norvano.R;
import com.daldavex.norvano.databinding.LayoutDiscoverHeadItemBinding;
import com.me.common.entity.NewsEntity;
import com.me.module.main.discover.acticity.DiscoverMediaNewActivity;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.adapter.DiscoverHeaderRecyclerViewAdapter;
import com.me.module.main.discover.bean.DiscoverListEntity;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.user.usercenter.UserCenterActivity;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

public class DiscoverHeadViewHolder extends BaseNewsHolder<DiscoverListEntity> implements View.OnClickListener {

    private LayoutDiscoverHeadItemBinding mBinding;
    private DiscoverHeaderRecyclerViewAdapter discoverHeaderRecyclerViewAdapter = new DiscoverHeaderRecyclerViewAdapter();

    /**
     * This list is shared by setData, bindData and the tap handler, and it is created once and
     * never reassigned.
     */
    private List<DiscoverListEntity.DiscoverTopListEntity> list = new ArrayList<>();

    public DiscoverHeadViewHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public static DiscoverHeadViewHolder createHolder(ViewGroup parent) {
        return new DiscoverHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_discover_head_item, parent, false));
    }

    @Override
    protected void bindData() {
        // The GONE branch is reached only before any setData call, because setData always adds at
        // least the synthetic entry.
        if (list != null && list.size() > 0) {
            mBinding.discoverHeadLayout.setVisibility(View.VISIBLE);
            discoverHeaderRecyclerViewAdapter.setData(mContext, list);
            mBinding.recylerMediaHeader.setAdapter(discoverHeaderRecyclerViewAdapter);
            // The listener resolves the tapped item by position in list. Type 99 is the synthetic
            // entry and opens DiscoverMediaNewActivity, type 1 is passed on as a MediaBean, and
            // every other type opens the user screen by id. For example, after setData([B, C]),
            // position 0 opens DiscoverMediaNewActivity and position 1 dispatches on B's type.
            discoverHeaderRecyclerViewAdapter.setOnItemClickListener(position -> {
                DiscoverListEntity.DiscoverTopListEntity discoverTopListEntity = list.get(position);
                MediaBean mediaBean = new MediaBean();
                if (discoverTopListEntity.getType() == 99) {
                    mContext.startActivity(new Intent(mContext, DiscoverMediaNewActivity.class));
                } else if (discoverTopListEntity.getType() == 1) {
                    mediaBean.setIs_follow(discoverTopListEntity.isIs_follow());
                    mediaBean.setAvatar(discoverTopListEntity.getAvatar());
                    mediaBean.setId(discoverTopListEntity.getId());
                    mediaBean.setIntro(discoverTopListEntity.getIntro());
                    mediaBean.setName(discoverTopListEntity.getNickName());
                    Intent intent = new Intent(mContext, SingleMediaActivity.class);
                    intent.putExtra("media_name", mediaBean);
                    intent.putExtra("article_type", mediaBean.getArticle_type());
                    AnalyticsTracker.getInstance().logEvent("Discover Open Media");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    // The id is concatenated onto an empty string so the extra is passed as a
                    // String.
                    intent.putExtra("userId", "" + discoverTopListEntity.getId());
                    AnalyticsTracker.getInstance().logEvent("Discover Open User");
                    mContext.startActivity(intent);
                }
            });
        } else {
            mBinding.discoverHeadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recylerMediaHeader.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold a NewsEntity; a null tag or a different type throws
        // here or on the getters below. The news fields are mapped onto the MediaBean: up-state as
        // the follow flag, first picture as the avatar, content as the intro and title as the
        // name.
        NewsEntity newsEntity = (NewsEntity) v.getTag();
        MediaBean mediaBean = new MediaBean();
        mediaBean.setIs_follow(newsEntity.getIsUp());
        mediaBean.setAvatar(newsEntity.getPic1());
        mediaBean.setId(newsEntity.getNewsId());
        mediaBean.setIntro(newsEntity.getNewsContent());
        mediaBean.setName(newsEntity.getNewsTitle());
        Intent intent = new Intent(mContext, SingleMediaActivity.class);
        intent.putExtra("media_name", mediaBean);
        intent.putExtra("article_type", mediaBean.getArticle_type());
        mContext.startActivity(intent);
    }

    @Override
    public void onItemClick(View v) {

    }

    /**
     * This changes the caller's list as well as this holder's: on API 24+ entries with a non-empty
     * slotId are removed from discoverTopList itself. For example, [A (slotId set), B] gives list
     * = [more-users entry, B]. Below API 24, A is kept, giving [more-users entry, A, B].
     */
    public void setData(List<DiscoverListEntity.DiscoverTopListEntity> discoverTopList) {
        // Drop entries that carry an ad slot id (removeIf needs API 24)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            discoverTopList.removeIf(item -> !TextUtils.isEmpty(item.slotId));
        }

        // The list is rebuilt from scratch on each call, so repeated calls do not stack synthetic
        // entries. The synthetic entry's type 99 is what the tap handler keys on, and its label
        // comes from a string resource.
        list.clear();
        DiscoverListEntity.DiscoverTopListEntity entity = new DiscoverListEntity.DiscoverTopListEntity();
        entity.setType(99);
        entity.setNickName(ResourceUtils.getString(R.string.discover_more_users));
        list.add(entity);
        list.addAll(discoverTopList);
        discoverHeaderRecyclerViewAdapter.notifyDataSetChanged();
    }
}
