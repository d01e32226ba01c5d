/*
 * Lists hot users and media accounts, each with medals, an avatar, an optional level icon and a
 * follow button whose text and style follow the row's numeric state. The adapter keeps its own
 * list of rows, filled by the constructor, addData and freshData. Type 2 rows are people: clicking
 * opens the user centre, and the button follows through followUser. Other types are media:
 * clicking opens SingleMediaActivity, and the button goes through followMedia. Both requests swap
 * the button for a loading view, are tied to the fragment's lifecycle, and on success update the
 * row's state and button and post a NewsEvent.
 */
package com.me.module.main.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.daldavex.norvano.R;
import com.daldavex.norvano.databinding.ItemHotuserViewBinding;
import com.me.common.bean.BaseBean;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.MedalManager;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.HotUserBean;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.me.module.other.user.usercenter.UserCenterActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import db.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

public class DiscoverHotUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are added into this adapter-owned list, so adding to or clearing the caller's list
     * later does not change what is shown.
     */
    private final List<HotUserBean> mData = new ArrayList<>();
    private final RxFragment rxFragment;
    /**
     * Owner of the listed users; bindData shows the follow button only when it equals the
     * logged-in user's id.
     */
    private int userId;

    public DiscoverHotUserAdapter(List<HotUserBean> data, RxFragment rxFragment, int userId) {
        this.userId = userId;
        this.rxFragment = rxFragment;
        if (data != null) {
            mData.addAll(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item's root view are not applied when
        // it is inflated, and RecyclerView supplies its default layout parameters instead.
        return new HotUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotuser_view, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check covers the case where a holder of another class is passed in; such holders are
        // left untouched.
        if (holder instanceof HotUserViewHolder) {
            ((HotUserViewHolder) holder).bindData(mData.get(position), position);
        }
    }

    class HotUserViewHolder extends RecyclerView.ViewHolder {
        private final ItemHotuserViewBinding binding;
        private final Context context;

        private HotUserViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // DataBindingUtil.bind needs item_hotuser_view to be a data-binding layout; every
            // later access goes through this binding.
            binding = DataBindingUtil.bind(itemView);
        }

        @SuppressLint("NewApi")
        private void bindData(HotUserBean hotUser, int position) {
            if (hotUser == null) {
                return;
            }
            // The medals value is turned into text, which updateMedal splits on commas into medal
            // ids.
            updateMedal("" + hotUser.getMedals(), binding.layoutGuideMedal);
            ImageLoader.getInstance().loadImageWithResource(context, hotUser.getAvatar(), binding.imgAvatar, R.mipmap.no_user_header);
            if (hotUser.getType() == 2) {
                binding.imgLevel.setVisibility(View.VISIBLE);
                binding.imgLevel.setImageResource(DateUtils.getLevelIconRes(hotUser.getLevel()));
            } else {
                binding.imgLevel.setVisibility(View.GONE);
            }
            binding.userCenterName.setText(hotUser.getNickName());
            // Resets a recycled holder to show the button rather than the loading view; the else
            // branch below can still hide the button.
            hideLoadingView();
            // 仅当列表属于当前登录用户时显示关注按钮
            if (userId == UserSession.getInstance().getUserIdAsInt()) {
                // The default background is applied first and then replaced by the state branches;
                // for a state other than 0, 1 or 2 the button keeps it, along with whatever text
                // it already had.
                binding.bt.setBackground(context.getDrawable(R.drawable.follow_btn_default_bg));
                // The follow flag is rederived from the state on each bind: 1 and 2 count as
                // followed and 0 as not followed, so the flag read by the click handlers matches
                // the state shown.
                if (hotUser.getState() == 1) {
                    hotUser.setIs_follow(true);
                    binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                    binding.bt.setTextColor(ContextCompat.getColor(context, R.color.co_bababa));
                    binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_followed));
                } else if (hotUser.getState() == 2) {
                    hotUser.setIs_follow(true);
                    binding.bt.setText(ResourceUtils.getString(R.string.hot_user_following));
                    binding.bt.setTextColor(ContextCompat.getColor(context, R.color.color_d9d9d9));
                    binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_mutual_follow));
                } else if (hotUser.getState() == 0) {
                    hotUser.setIs_follow(false);
                    binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_following));
                    binding.bt.setTextColor(ContextCompat.getColor(context, R.color.green_0aa344));
                    binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_rad12));
                }
            } else {
                binding.bt.setVisibility(View.GONE);
            }

            binding.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opposite of the current flag, that is the flag wanted after the click;
                    // only the person path sends it, while followMedia gets just the uid.
                    boolean isFollow = !hotUser.isIs_follow();
                    if (hotUser.getType() != 2) {
                        followUser(position, hotUser);
                    } else {
                        requestFollow(hotUser.getUid(), isFollow, hotUser);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hotUser.getType() == 2) {//个人
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        // The user id is passed as a string extra, e.g. uid 42 becomes "42".
                        intent.putExtra("userId", hotUser.getUid() + "");
                        context.startActivity(intent);
                    } else {
                        // Builds a MediaBean from the row so the media screen starts with this
                        // row's name, avatar, follow flag and article type; the article type is
                        // also passed as its own extra.
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setName(hotUser.getNickName());
                        mediaBean.setIs_follow(hotUser.isIs_follow());
                        mediaBean.setAvatar(hotUser.getAvatar());
                        mediaBean.setArticle_type(hotUser.getArticle_type());
                        Intent intent = new Intent(context, SingleMediaActivity.class);
                        intent.putExtra("media_name", mediaBean);
                        intent.putExtra("article_type", mediaBean.getArticle_type());
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Clears the medal row, then moves each medal the user owns to the front of the list
         * returned by getMedalIds and adds one icon per owned id in that order. For example, with
         * ids [1,2,3] and medals "3,1", moving 3 gives [3,1,2] and moving 1 gives [1,3,2], so
         * icons 1 and 3 are added and 2 is skipped. Nothing is drawn when MedalManager returns a
         * null or empty list.
         */
        private void updateMedal(String medal, LinearLayout medalLayout) {
            medalLayout.removeAllViews();
            List<Integer> imageIds = MedalManager.getInstance().getMedalIds();
            List<Integer> userMedals = new ArrayList<>();
            if (imageIds != null && imageIds.size() > 0) {
                if (!TextUtils.isEmpty(medal)) {
                    String[] medalStr = medal.split(",");
                    if (medalStr != null && medalStr.length > 0) {
                        for (String id : medalStr) {
                            if (id == null || TextUtils.isEmpty(id)) {
                                // An empty part, as in "3,,1", becomes id 0; any other part must
                                // be a decimal integer, since Integer.valueOf throws otherwise.
                                id = "0";
                            }
                            Integer medalId = Integer.valueOf(id);
                            userMedals.add(medalId);
                            if (imageIds.contains(medalId)) {
                                // medalId is an Integer, so this calls remove(Object) and removes
                                // by value, not by index; the add then puts that id at position 0.
                                imageIds.remove(medalId);
                                imageIds.add(0, medalId);
                            }
                        }
                    }
                }
                // Each icon is a square whose side is the margin dimension, with a 2dp gap on its
                // left.
                int size = rxFragment.getResources().getDimensionPixelOffset(R.dimen.margin);
                int margin = DensityUtils.dp2px(context, 2.0F);
                ImageView iv = null;
                for (Integer userMedallId : imageIds) {
                    if (userMedallId == null) {
                        userMedallId = 0;
                    }
                    iv = new ImageView(rxFragment.getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                    lp.setMargins(margin, 0, 0, 0);
                    iv.setLayoutParams(lp);
                    // Only ids the user owns get an icon, so the owned flag passed to
                    // loadMedalIcon is true every time it is called here.
                    if (userMedals.contains(userMedallId)) {
                        MedalManager.getInstance().loadMedalIcon(context, userMedallId, userMedals.contains(userMedallId), iv);
                        medalLayout.addView(iv);
                    }
                }
            }
        }

        /**
         * On success the state toggles between 1 and 0 (any state other than 1 becomes 1), and the
         * button is restyled. notifyItemChanged then binds the row again, and that bind hides the
         * loading view and reapplies the style for the new state. On failure only the loading view
         * is hidden.
         */
        private void followUser(int position, HotUserBean hotUser) {
            showLoadingView();
            ApiRepository2.getInstance().followMedia(hotUser.getUid())
                    .compose(rxFragment.bindToLifecycle())
                    .subscribe(new RequestObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (hotUser.getState() == 1) {
                                hotUser.setState(0);
                                hotUser.setIs_follow(false);
                                binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_following));
                                binding.bt.setTextColor(ContextCompat.getColor(context, R.color.white));
                                binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_btn_unfollowed));
                            } else {
                                hotUser.setState(1);
                                hotUser.setIs_follow(true);
                                binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                                binding.bt.setTextColor(ContextCompat.getColor(context, R.color.color_d9d9d9));
                                binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_followed));
                            }
                            // Posts the row's uid and new follow flag through NewsEvent once the
                            // local state has been updated.
                            NewsEvent.build(hotUser.getUid(), 5, "refresh")
                                    .postSuccessEvent(3, hotUser.isIs_follow());
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            hideLoadingView();
                        }
                    });
        }

        /**
         * Guests get the login dialog and no request. A click on one's own id returns before the
         * loading view is shown. Otherwise the request carries the desired follow flag, and the
         * JSON reply's message decides the outcome: OK toggles the state, IS_VISITOR opens the
         * login dialog.
         */
        private void requestFollow(int id, boolean isFollow, HotUserBean hotUser) {
            if (UserSession.getInstance().isGuest()) {
                LoginDialogActivity.newInstance(0);
            } else {
                if (id == UserSession.getInstance().getUserIdAsInt()) {
                    return;
                }
                showLoadingView();
                ApiRepository2.getInstance().followUser("" + id, isFollow, rxFragment.bindToLifecycle(), new Observer<String>() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onNext(String s) {
                        String messageType = JSON.parseObject(s).getString("message");
                        if (messageType.equals("OK")) {
                            // This toggle is overwritten in both branches below, so the final flag
                            // follows the state. For example, state 2 becomes 0 with the flag
                            // false, and state 0 becomes 1 with the flag true.
                            hotUser.setIs_follow(!hotUser.isIs_follow());
                            if (hotUser.getState() != 1 && hotUser.getState() != 2) {
                                hotUser.setState(1);
                                hotUser.setIs_follow(true);
                                binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_follow));
                                binding.bt.setTextColor(ContextCompat.getColor(context, R.color.color_d9d9d9));
                                binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_followed));
                            } else {
                                hotUser.setState(0);
                                hotUser.setIs_follow(false);
                                binding.bt.setText(ResourceUtils.getString(R.string.recommend_media_following));
                                binding.bt.setTextColor(ContextCompat.getColor(context, R.color.white));
                                binding.bt.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_btn_unfollowed));
                            }
                            NewsEvent.build(id, 5, "refresh").postSuccessEvent(3, hotUser.isIs_follow());
                        } else if (messageType.equals("IS_VISITOR")) {
                            LoginDialogActivity.newInstance(0);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading view on error, as onComplete does on success; onNext
                        // itself leaves the loading view up.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
            }
        }

        /**
         * The loading view and the button take turns being shown, so the button cannot be pressed
         * again while a request is running.
         */
        private void showLoadingView() {
            binding.loading.setVisibility(View.VISIBLE);
            binding.bt.setVisibility(View.GONE);
        }

        private void hideLoadingView() {
            binding.loading.setVisibility(View.GONE);
            binding.bt.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Null or empty input is ignored. Otherwise the new rows are appended and only the inserted
     * range is announced; for example, 10 rows plus 5 new ones calls notifyItemRangeInserted(10,
     * 5).
     */
    public void addData(List<HotUserBean> beans) {
        if (beans != null && beans.size() > 0) {
            int itemCount = mData.size();
            mData.addAll(beans);
            notifyItemRangeInserted(itemCount, beans.size());
        }
    }

    /**
     * Replaces every row. With null the data is emptied.
     */
    public void freshData(List<HotUserBean> beans) {
        if (beans != null) {
            mData.clear();
            mData.addAll(beans);
            // Every row may have changed, so the whole list is announced as changed rather than
            // one range.
            notifyDataSetChanged();
        } else {
            mData.clear();
            notifyDataSetChanged();
        }
    }
}
