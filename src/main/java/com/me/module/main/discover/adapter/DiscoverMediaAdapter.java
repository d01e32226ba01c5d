/*
 * Shows media accounts in a RecyclerView, one row per MediaBean, with an avatar or initial, the
 * name, an article count, an optional badge and a follow button. The adapter keeps its own copy of
 * the list: addData appends and reports the inserted range, and freshData replaces everything.
 * Each holder fills its row in bindData. A follow-button tap calls followMedia on the repository,
 * with a progress bar shown in the button's place while the request runs. On success the bean's
 * follow flag is flipped, a NewsEvent is posted and the button is restyled.
 */
package com.me.module.main.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.BaseBean;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.MediaBean;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import db.ContentBinder;

import utils.ResourceUtils;
import utils.StringUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import android.text.TextUtils;

public class DiscoverMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Beans are copied in, so later changes to the caller's list do not reach the adapter.
     * Positions handed to the holder index into this list.
     */
    private List<MediaBean> mData = new ArrayList<>();
    private final RxFragment rxFragment;

    public DiscoverMediaAdapter(List<MediaBean> mediaBeans, RxFragment rxFragment) {
        this.rxFragment = rxFragment;
        if (mediaBeans != null) {
            mData.addAll(mediaBeans);
        }
    }

    public void addData(List<MediaBean> mediaBeans) {
        // Null or empty input is skipped, so no zero-length insert is announced. Example: with 10
        // rows and 5 new beans, start is 10 and rows 10 to 14 are reported as inserted.
        if (mediaBeans != null && mediaBeans.size() > 0) {
            int start = mData.size();
            mData.addAll(mediaBeans);
            notifyItemRangeInserted(start, mediaBeans.size());
        }
    }

    public void freshData(List<MediaBean> mediaBeans) {
        // A null list leaves the current rows in place, while an empty list clears them all.
        if (mediaBeans != null) {
            mData.clear();
            mData.addAll(mediaBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).bindData(mData.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return new MediaViewHolder(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_discover_channel_item, null));
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.media_icon)
        RoundedImageView mediaIcon;
        @BindView(R.id.media_icon_tv)
        TextView mediaIconTv;
        @BindView(R.id.img_tag)
        RoundedImageView mTag;
        @BindView(R.id.follow_button)
        TextView bt;
        @BindView(R.id.media_title)
        TextView mediaTitle;
        @BindView(R.id.media_count)
        TextView mediaCount;
        @BindView(R.id.loading)
        ProgressBar loading;

        private final Context context;

        private MediaViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // Fills the @BindView fields through the generated binding class, so all views exist
            // before any bindData call.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(final MediaBean mediaBean, int position) {
            if (mediaBean == null) return;

            // Without an avatar URL, the first character of the name stands in for the image.
            // Otherwise the image is loaded with default_head as the fallback resource.
            if (TextUtils.isEmpty(mediaBean.getAvatar())) {
                mediaIcon.setVisibility(View.GONE);
                mediaIconTv.setVisibility(View.VISIBLE);
                mediaIconTv.setText(StringUtils.firstChar(mediaBean.getName()));
            } else {
                mediaIcon.setVisibility(View.VISIBLE);
                mediaIconTv.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImageWithResource(context, mediaBean.getAvatar(), mediaIcon, R.mipmap.default_head);
            }
            mediaTitle.setText(mediaBean.getName());

            // The count is formatted by DateUtils.formatCount and inserted into the
            // me_text_article_count string before display.
            String formatCount = context.getResources().getString(R.string.me_text_article_count, DateUtils.formatCount(mediaBean.getArticle_count()));
            ContentBinder.setText(mediaCount, formatCount);

            // Holders are recycled, so this clears a progress bar left visible by a request that
            // was started while the holder showed an earlier row.
            showContent();

            // Only tag types 1 and 2 show a badge, using the tag_live and tag_government
            // drawables. Any other value hides the badge, which also resets a badge shown by a
            // recycled row.
            int tag_type = mediaBean.getTag_type();
            if (tag_type == 1) {
                mTag.setImageResource(R.mipmap.tag_live);
                mTag.setVisibility(View.VISIBLE);
            } else if (tag_type == 2) {
                mTag.setImageResource(R.mipmap.tag_government);
                mTag.setVisibility(View.VISIBLE);
            } else {
                mTag.setVisibility(View.GONE);
            }

            if (mediaBean.getIs_follow()) {
                bt.setText(ResourceUtils.getString(R.string.me_cancel_follow));
                bt.setTextColor(ContextCompat.getColor(context, R.color.black50));
                bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cancel_follow_btn));
            } else {
                bt.setText(ResourceUtils.getString(R.string.me_follow_text));
                bt.setTextColor(ContextCompat.getColor(context, R.color.red_ff0000));
                bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_btn));
            }

            // The listeners capture this bean and position, so they are set again on every bind.
            // This keeps a recycled row from acting on its previous bean.
            bt.setOnClickListener(view -> {
                onFollowClick(position, mediaBean, view);
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleMediaActivity.getInstance(context, mediaBean);
                }
            });

        }

        private void onFollowClick(int position, final MediaBean media, View view) {
            toggleFollow(position, media);
        }

        private void toggleFollow(int position, final MediaBean media) {
            // The button is hidden behind the progress bar until the request finishes, so it
            // cannot be tapped again meanwhile.
            showLoading();
            // The same followMedia call serves both follow and unfollow. The local flag is
            // inverted only after the request succeeds.
            ApiRepository2.getInstance().followMedia(media.getId()).subscribe(new RequestObserver<BaseBean>() {

                @Override
                public void onFailure(Throwable throwable) {
                    // On failure the bean and the button style stay as they were; only the
                    // progress bar is removed.
                    showContent();
                }

                @Override
                public void onSuccess(BaseBean o) {
                    // The flag is flipped before the event is built, so postSuccessEvent carries
                    // the new follow state.
                    media.setIs_follow(!media.getIs_follow());
                    NewsEvent.build(media.getId(), 5, "refresh")
                            .postSuccessEvent(3, media.getIs_follow());
                    if (media.getIs_follow()) {
                        bt.setText(ResourceUtils.getString(R.string.me_cancel_follow));
                        bt.setTextColor(ContextCompat.getColor(context, R.color.black50));
                        bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cancel_follow_btn));
                    } else {
                        bt.setText(ResourceUtils.getString(R.string.me_follow_text));
                        bt.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_btn_unfollowed));
                    }
                    showContent();
                }
            });
        }

        private void showLoading() {
            loading.setVisibility(View.VISIBLE);
            bt.setVisibility(View.GONE);
        }

        private void showContent() {
            loading.setVisibility(View.GONE);
            bt.setVisibility(View.VISIBLE);
        }

    }
}
