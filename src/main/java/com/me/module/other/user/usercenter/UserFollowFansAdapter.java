/*
 * Shows a RecyclerView list of HotUserBean entries, each with an avatar, name, optional level
 * icon, owned medals and a follow button. The entries are kept in the adapter's own ArrayList,
 * which the constructor fills and which addData extends or freshData replaces. Each
 * MediaViewHolder binds one entry and draws the button from the entry's state. A tap on the button
 * goes to followUser for entries whose type is not 2 and to changeFollow for type 2. A successful
 * request changes the entry's state and is_follow in place, restyles the button and posts a
 * NewsEvent, while tapping the row opens a user page or a media page depending on the type.
 */
package com.me.module.other.user.usercenter;

import com.daldavex.norvano.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.BaseBean;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.MedalManager;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.HotUserBean;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

public class UserFollowFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, so later changes to the list passed to the constructor are not seen
     * here; the entries themselves are shared and are edited in place by the follow handlers.
     */
    private List<HotUserBean> mData;
    /**
     * Supplies bindToLifecycle for the follow requests, plus the resources and context used to
     * build medal icons.
     */
    private final RxFragment    rxFragment;
    /**
     * The id of the user whose list this is; follow buttons are shown only when it equals the
     * signed-in user's id.
     */
    private int userId;

    public UserFollowFansAdapter(List<HotUserBean> medias, RxFragment rxFragment, int userId) {
        mData = new ArrayList<>();
        this.userId = userId;
        this.rxFragment = rxFragment;
        if (medias != null) {
            mData.addAll(medias);
        }
    }

    /**
     * Null or empty input is ignored. New rows are announced as a range that starts at the old
     * size, so 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    public void addData(List<HotUserBean> medias) {
        if (medias != null && medias.size() > 0) {
            int pos = mData.size();
            mData.addAll(medias);
            notifyItemRangeInserted(pos, medias.size());
        }
    }

    /**
     * Null leaves the current rows untouched, but an empty list clears them all; either way the
     * whole list is redrawn.
     */
    public void freshData(List<HotUserBean> medias) {
        if (medias != null) {
            mData.clear();
            mData.addAll(medias);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MediaViewHolder, so every row passes this check.
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).bindItem(mData.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotuser_view, null));
    }

    private boolean isEach = false;

    /**
     * Inner class, so it can read the adapter's mData, userId and rxFragment and call
     * notifyItemChanged.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_avatar)
        RoundedImageView mediaIcon;

        @BindView(R.id.bt)
        TextView  followButton;
        @BindView(R.id.img_level)
        ImageView img_level;

        @BindView(R.id.user_center_name)
        FontTextView user_center_name;

        @BindView(R.id.loading)
        ProgressBar loading;

        @BindView(R.id.layout_guide_medal)
        LinearLayout layout_guide_medal;

        private final Context context;

        /**
         * The context comes from the parent RecyclerView and is used for drawables, colors and
         * starting activities.
         */
        private MediaViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the spinner in place of the follow button while a request is in flight;
         * showContent swaps them back.
         */
        private void showLoading() {
            loading.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
        }

        private void showContent() {
            loading.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        }

        @SuppressLint("NewApi")
        private void bindItem(HotUserBean media, int position) {
            if (media == null) return;
            updateMedal(media.getMedals() + "", layout_guide_medal);
            ImageLoader.getInstance().loadImageWithResource(context, media.getAvatar(),
                    mediaIcon, R.mipmap.no_user_header);
            // Only type 2 entries, which are users, show a level icon; other entries hide it.
            if (media.getType() == 2) {
                img_level.setVisibility(View.VISIBLE);
                img_level.setImageResource(DateUtils.getLevelIconRes(media.getLevel()));
            } else {
                img_level.setVisibility(View.GONE);
            }
            user_center_name.setText(media.getNickName());
            // Clears any spinner left from an earlier request on this recycled holder before the
            // button is restyled or hidden.
            showContent();

            if (userId == UserSession.getInstance().getUserIdAsInt()) {
                // This default background is replaced in each state branch below and stays only
                // when the state is none of 0, 1 or 2.
                followButton.setBackground(context.getDrawable(R.drawable.follow_btn_default_bg));

                // State 1 is drawn as followed and state 2 as mutual follow; both mark the entry
                // as followed, and state 0 marks it as not followed.
                if (media.getState() == 1) {
                    media.setIs_follow(true);
                    followButton.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                    followButton.setTextColor(ContextCompat.getColor(this.context, R.color.color_d9d9d9));
                    followButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_round_followed));
                } else if (media.getState() == 2) {
                    media.setIs_follow(true);
                    followButton.setText(ResourceUtils.getString(R.string.hot_user_following));
                    followButton.setTextColor(ContextCompat.getColor(this.context, R.color.co_bababa));
                    followButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_round_mutual_follow));
                } else if (media.getState() == 0) {
                    media.setIs_follow(false);
                    followButton.setText(ResourceUtils.getString(R.string.recommend_media_following));
                    followButton.setTextColor(ContextCompat.getColor(this.context, R.color.green_0aa344));
                    followButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_follow_rad12));
                }
            } else {
                // On another user's list the button is hidden, though its click listener below is
                // still set.
                followButton.setVisibility(View.GONE);
            }

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-user entries take the media path, which sends no follow direction; user
                    // entries send the wished state, the opposite of is_follow.
                    if (media.getType() != 2) {
                        followUser(position, media);
                    } else {
                        changeFollow(media.getUid(), !media.isIs_follow(), media);
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Users open UserCenterActivity with the uid passed as a string; other entries
                    // are wrapped in a MediaBean for SingleMediaActivity.
                    if (media.getType() == 2) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("userId", media.getUid() + "");
                        context.startActivity(intent);
                    } else {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setName(media.getNickName());
                        mediaBean.setIs_follow(media.isIs_follow());
                        mediaBean.setAvatar(media.getAvatar());
                        mediaBean.setArticle_type(media.getArticle_type());
                        Intent intent = new Intent(context, SingleMediaActivity.class);
                        intent.putExtra("media_name", mediaBean);
                        intent.putExtra("article_type", mediaBean.getArticle_type());
                        context.startActivity(intent);
                    }
                }
            });

        }

        /**
         * Guests are sent to the login dialog and the signed-in user's own entry is skipped, so
         * neither case sends a request or shows the spinner.
         */
        private void changeFollow(final int authorId, final boolean isFollow, final HotUserBean hotUserBean) {
            if (UserSession.getInstance().isGuest()) {
                LoginDialogActivity.newInstance(0);
            } else if (authorId == UserSession.getInstance().getUserIdAsInt()) {
                return;
            } else {
                showLoading();
                // isFollow is the wished state; the call is tied to the fragment's lifecycle
                // through bindToLifecycle.
                ApiRepository2.getInstance().followUser(
                        "" + authorId, isFollow,
                        rxFragment.bindToLifecycle(), new Observer<String>() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onNext(String s) {
                                // The body is read as JSON, and only its message field decides the
                                // outcome: OK updates the row, IS_VISITOR opens the login dialog,
                                // and any other value leaves it unchanged.
                                JSONObject res = JSON.parseObject(s);
                                String message = res.getString("message");
                                if (message.equals("OK")) {
                                    // This toggle is overwritten below, where is_follow is set
                                    // again from the old state.
                                    hotUserBean.setIs_follow(!hotUserBean.isIs_follow());
                                    // The old state picks the direction: 1 or 2 means followed, so
                                    // the entry becomes 0 and unfollowed; anything else becomes 1
                                    // and followed.
                                    if (hotUserBean.getState() == 1 || hotUserBean.getState() == 2) {
                                        hotUserBean.setState(0);
                                        hotUserBean.setIs_follow(false);
                                        followButton.setText(ResourceUtils.getString(R.string.recommend_media_following));
                                        followButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                                        followButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_btn_unfollowed));
                                    } else {
                                        hotUserBean.setState(1);
                                        hotUserBean.setIs_follow(true);
                                        followButton.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                                        followButton.setTextColor(ContextCompat.getColor(context, R.color.color_d9d9d9));
                                        followButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_followed));
                                    }
                                    // Posts the uid and the new follow flag so other screens can
                                    // refresh.
                                    NewsEvent.build(authorId, 5, "refresh").
                                            postSuccessEvent(3, hotUserBean.isIs_follow());
                                } else if (message.equals("IS_VISITOR")) {
                                    LoginDialogActivity.newInstance(0);
                                }

                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure only the button is restored; the entry and its
                                // styling stay as they were.
                                showContent();
                            }

                            @Override
                            public void onComplete() {
                                // Also runs after a non-OK message, so the spinner never stays up
                                // once the request ends normally.
                                showContent();
                                isEach = false;
                            }
                        });

            }
        }

        /**
         * Used for entries whose type is not 2; the position is the one captured at the last bind.
         */
        private void followUser(final int position, final HotUserBean user) {
            showLoading();
            // The media follow request carries only the uid, so the new state is taken as the
            // opposite of the current is_follow once the request succeeds.
            ApiRepository2.getInstance().followMedia(user.getUid()).compose(rxFragment.<BaseBean>bindToLifecycle()).subscribe(new RequestObserver<BaseBean>() {
                @Override
                public void onError(Throwable throwable) {
                    showContent();
                }

                @Override
                public void onSuccess(BaseBean httpBean) {
                    // For example, an entry with is_follow false becomes true, and the event below
                    // reports true.
                    boolean isFollow = !user.isIs_follow();
                    mData.get(position).setIs_follow(isFollow);
                    NewsEvent.build(user.getUid(), 5, "refresh").postSuccessEvent(3, isFollow);
                    // The rebind this schedules runs on a later layout pass, after the state below
                    // is set, and its bindItem call to showContent hides the spinner; no other
                    // success step here hides it.
                    notifyItemChanged(position);
                    // States 1 and 2 (followed) go to 0, as in changeFollow. State 0 becomes 1
                    // (followed).
                    if (user.getState() == 1 || user.getState() == 2) {
                        user.setState(0);
                        user.setIs_follow(false);
                        followButton.setText(ResourceUtils.getString(R.string.recommend_media_following));
                        followButton.setTextColor(ContextCompat.getColor(MediaViewHolder.this.context, R.color.white));
                        followButton.setBackground(ContextCompat.getDrawable(MediaViewHolder.this.context, R.drawable.bg_follow_btn_unfollowed));
                    } else {
                        user.setState(1);
                        user.setIs_follow(true);
                        followButton.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                        followButton.setTextColor(ContextCompat.getColor(MediaViewHolder.this.context, R.color.color_d9d9d9));
                        followButton.setBackground(ContextCompat.getDrawable(MediaViewHolder.this.context, R.drawable.bg_round_followed));
                    }

                }
            });
        }

        // Moves the user's medals to the front of the known medals and shows only those the user owns
        private void updateMedal(String bouns_ids, LinearLayout itemview) {
            // Clears icons left from an earlier bind of this recycled holder.
            itemview.removeAllViews();
            // The list returned here is reordered in place below; when it is null or empty, no
            // medals are shown at all.
            List<Integer> mAllMeadalIds = MedalManager.getInstance().getMedalIds();
            List<Integer> mCurrentMedalIds = new ArrayList<Integer>();

            if (mAllMeadalIds != null && mAllMeadalIds.size() > 0) {
                if (!TextUtils.isEmpty(bouns_ids)) {
                    // For example, with known ids [1, 3, 5, 7] and input "3,7": 3 moves to the
                    // front giving [3, 1, 5, 7], then 7 gives [7, 3, 1, 5], so the last-listed
                    // owned medal comes first.
                    String[] currentMedals = bouns_ids.split(",");
                    if (currentMedals != null && currentMedals.length > 0) {
                        for (String medalid : currentMedals) {
                            // Empty pieces, such as the one between two commas, count as id 0.
                            if (medalid == null || TextUtils.isEmpty(medalid)) {
                                medalid = "0";
                            }
                            // Throws NumberFormatException if a piece is not an integer.
                            int id = Integer.valueOf(medalid);
                            mCurrentMedalIds.add(id);
                            if (mAllMeadalIds.contains(id)) {
                                mAllMeadalIds.remove(Integer.valueOf(id));
                                mAllMeadalIds.add(0, id);
                            }
                        }
                    }
                }
                // The same size is used for both width and height, so each medal icon is square.
                int width = rxFragment.getResources().getDimensionPixelOffset(R.dimen.margin);
                int magin = rxFragment.getResources().getDimensionPixelOffset(R.dimen.padding_4dp);
                for (Integer id : mAllMeadalIds) {
                    if (id == null) {
                        id = 0;
                    }
                    ImageView imageView = new ImageView(rxFragment.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            width, width);
                    // Only a left margin, spacing the icons in a row.
                    layoutParams.setMargins(magin, 0, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    // Icons are added only for owned ids in the reordered order, so loadMedalIcon
                    // is always passed true here.
                    if (mCurrentMedalIds.contains(id)) {
                        boolean isOwned = mCurrentMedalIds.contains(id);
                        MedalManager.getInstance().loadMedalIcon(context, id, isOwned, imageView);
                        itemview.addView(imageView);
                    }
                }
            }

        }
    }


}
