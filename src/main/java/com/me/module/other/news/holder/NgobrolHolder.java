/*
 * Renders one news-list item either as a normal card (banner, title, source, like/view/comment
 * counts) or, when the item carries an enabled vote and the holder was created with titleline
 * true, as a poll with two, three or four options. bindData picks the layout and fills it;
 * initVoteView lazily inflates the poll stubs, caches one layout per option count in mVoteViews
 * and draws either clickable options or the result percentages. A tap on an option goes through
 * the static voteOptionClick to onVoteOptionClicked, which adds the user's vote locally, sends it
 * through NewsRequester and redraws the bars. The shared vote field must be set by bindData before
 * any click arrives.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.module.main.home.hot.NewsRequester;
import com.me.module.other.news.bean.VoteBean;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import com.me.common.util.DateUtils;
import utils.ResourceUtils;

public class NgobrolHolder extends BaseNewsHolder<NewsEntity> {
    /**
     * 此标题是否有下划线
     */
    private boolean titleline = true;
    @BindView(R.id.item_ngobrollist_banner_iv)
    ImageView itemNgobrollistBannerIv;
    @BindView(R.id.item_ngobrollist_desc_tv)
    TextView itemNgobrollistDescTv;
    @BindView(R.id.item_ngobrollist_up_num_tv)
    TextView itemNgobrollistUpNumTv;
    @BindView(R.id.item_ngobrollist_look_num_tv)
    TextView itemNgobrollistLookNumTv;
    @BindView(R.id.item_ngobrollist_new_msg_tv)
    TextView itemNgobrollistNewMsgTv;
    @BindView(R.id.item_ngobrollist_comment_tv)
    TextView itemNgobrollistCommentTv;
    @BindView(R.id.item_ngobrollist_source_tv)
    TextView itemNgobrollistSourceTv;
    @BindView(R.id.mNormalLayout)
    RelativeLayout mNormalLayout;
    @BindView(R.id.line)
    View line;

    /**
     * News id captured at bind time; the item click and the poll's comment button both use it.
     */
    private int mNewsId;

    /**
     * Poll data of the bound entity; onVoteOptionClicked writes ChooseVoteDetailId back into it,
     * so a later rebind of the same entity shows the results.
     */
    private VoteBean vote;

    /**
     * Root of the poll area, inflated once from its ViewStub and reused across rebinds.
     */
    private View mRootVoteView;
    /**
     * Inflated option layouts keyed by 2, 3 or 4, because each ViewStub can be inflated only once
     * per holder.
     */
    private SparseArray<View> mVoteViews = new SparseArray<>();

    /**
     * Inflates item_ngobrollist without attaching it; the parent is passed only so its layout
     * params apply.
     */
    public static NgobrolHolder createHolder(ViewGroup parent, boolean titleline) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ngobrollist, parent, false);
        return new NgobrolHolder(view, titleline);
    }

    public NgobrolHolder(View itemView, boolean titleline) {
        super(itemView);
        this.titleline = titleline;
        mView = itemView;
    }

    private View mView;
    Drawable mDraLikeOn = ContextCompat.getDrawable(mContext, R.drawable.news_item_up_on);
    Drawable mDraLikeOff = ContextCompat.getDrawable(mContext, R.drawable.news_item_up_off);

    @Override
    protected void bindData() {
        vote = mData.getVote();
        // Only entities with article type 2048 are bound; for any other type the views keep
        // whatever the previous bind left in them.
        if (mData.getArticleType() == 2048) {
            mNewsId = mData.getNewsId();
            // The poll replaces the normal card only when titleline is set and the vote is
            // enabled; if the poll layout cannot be resolved, the normal card is shown instead.
            if (titleline && vote!=null && vote.VoteEnabled) {
                mNormalLayout.setVisibility(View.GONE);
                if (!initVoteView()) {
                    initNormalView();
                }
            } else {
                // Hides a poll left over from an earlier bind of this recycled holder.
                if (mRootVoteView != null) {
                    mRootVoteView.setVisibility(View.GONE);
                }
                initNormalView();
            }

        }
    }

    private void initNormalView() {
        mNormalLayout.setVisibility(View.VISIBLE);
        // 获取屏幕宽度
        int displayWidth = UiUtils.getDisplayWidth();
        // Requests the banner image sized to the screen width, with R.drawable.default_img shown
        // while it loads or on failure.
        String pic1 = UiUtils.resizeImageUrl(mData.getPic1(), displayWidth, 0);
        ImageLoader.getInstance().loadImageWithResource(mContext, pic1, itemNgobrollistBannerIv, R.drawable.default_img);
        itemNgobrollistDescTv.setText(mData.getNewsTitle());
        itemNgobrollistSourceTv.setText(mData.getNewsSource());
        // Read items get a pure black title, unread ones rgb(50, 50, 50).
        if (mData.getIsRead()) {
            itemNgobrollistDescTv.setTextColor(Color.BLACK);
        } else {
            itemNgobrollistDescTv.setTextColor(Color.rgb(50, 50, 50));
        }

        // Each of the comment, like and view counts is hidden when zero or negative, and is
        // otherwise formatted by DateUtils.formatCount.
        if (mData.getCommentCount() <= 0) {
            itemNgobrollistCommentTv.setVisibility(View.GONE);
        } else {
            itemNgobrollistCommentTv.setVisibility(View.VISIBLE);
            itemNgobrollistCommentTv.setText(DateUtils.formatCount(mData.getCommentCount()));
        }

        if (mData.getUpCount() <= 0) {
            itemNgobrollistUpNumTv.setVisibility(View.GONE);
        } else {
            itemNgobrollistUpNumTv.setVisibility(View.VISIBLE);
            itemNgobrollistUpNumTv.setText(DateUtils.formatCount(mData.getUpCount()));
        }

        if (mData.getBrowseCount() <= 0) {
            itemNgobrollistLookNumTv.setVisibility(View.GONE);
        } else {
            itemNgobrollistLookNumTv.setVisibility(View.VISIBLE);
            itemNgobrollistLookNumTv.setText(DateUtils.formatCount(mData.getBrowseCount()));
        }

        // The divider follows titleline; setLineVisibility can only change it afterwards when
        // titleline is true.
        if (titleline) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        itemNgobrollistUpNumTv.setVisibility(View.VISIBLE);
        itemNgobrollistCommentTv.setVisibility(View.VISIBLE);
        itemNgobrollistDescTv.setLineSpacing(1f, 1f);
    }

    @Override
    public void onItemClick(View itemView) {
        // Ignores rapid repeat taps and clicks before any data is bound.
        if (UiUtils.isFastClick()) return; // 快速点击
        if (mData == null) return;

        // Casts mContext to Activity, so the holder must be built from an Activity context or this
        // throws ClassCastException.
        NavigationHelper.openNgobrolDetailWithEntity((Activity) mContext, mNewsId, 3, mData);

        AnalyticsTracker.getInstance().logEvent("Ngobrol", "News detail", "Ngobrol List Click");

        if (titleline) {
            AnalyticsTracker.getInstance().logEvent("Ngobrol", "News detail", "ngobrol_detail");
        }

        // Hides the new-message badge and clears the unread count on the entity itself, so the
        // change outlives this view.
        itemNgobrollistNewMsgTv.setVisibility(View.INVISIBLE);
        mData.setUnReadCount(0);
    }

    @Override
    public void setLineVisibility(int lineVisibility) {
        // Holders created without titleline keep their divider hidden, as set in initNormalView.
        if (!titleline){
            return;
        }

        if (lineVisibility == 0) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否走投票界面
     */
    private boolean initVoteView() {
        // ViewStub.inflate replaces the stub in the hierarchy, so it can run only once; later
        // binds reuse mRootVoteView.
        if (mRootVoteView == null) {
            mRootVoteView = ((ViewStub) mView.findViewById(R.id.view_stub)).inflate();
        }
        mRootVoteView.setVisibility(View.VISIBLE);


        // 问题标题
        TextView tvName = mRootVoteView.findViewById(R.id.tv_name);
        // 发评论
        TextView tv_comment = mRootVoteView.findViewById(R.id.tv_comment);
        // 多少人投过票
        TextView textTop = mRootVoteView.findViewById(R.id.tv_vote_num);

        // Opens the detail screen with the extra flag set to true, unlike the plain item click.
        tv_comment.setOnClickListener(v -> {
            NavigationHelper.openNgobrolDetailWithEntityFlag(mContext, mNewsId, 3, mData, true);
        });

        // Parallel lists in which index i describes poll option i; every lookup below relies on
        // them being filled in the same order.
        List<RoundedImageView> imageViewItemList = new ArrayList<>();
        List<TextView> titleTvItemList = new ArrayList<>();
        List<TextView> scoreTvItemList = new ArrayList<>();
        List<TextView> percentTvItemList = new ArrayList<>();
        List<ViewGroup> viewRoot = new ArrayList<>();
        List<ViewGroup> linearLayoutList = new ArrayList<>();
        List<ProgressBar> progressBarList = new ArrayList<>();

        View votView;
        // Type 3 uses the three-option layout, type 4 the four-option layout, and any other value
        // the two-option layout; each is inflated only on its first use and then kept in
        // mVoteViews.
        if (vote.VoteType == 3) {
            if (mVoteViews.get(3) == null) {
                votView = ((ViewStub) mRootVoteView.findViewById(R.id.view_stub3)).inflate();
                mVoteViews.put(3, votView);
            } else {
                votView = null;
            }
        } else if (vote.VoteType == 4) {
            if (mVoteViews.get(4) == null) {
                votView = ((ViewStub) mRootVoteView.findViewById(R.id.view_stub4)).inflate();
                mVoteViews.put(4, votView);
            } else {
                votView = null;
            }
        } else {
            if (mVoteViews.get(2) == null) {
                votView = ((ViewStub) mRootVoteView.findViewById(R.id.view_stub2)).inflate();
                mVoteViews.put(2, votView);
            } else {
                votView = null;
            }
        }
        // Hides every cached layout, including one left from a poll of a different type on this
        // recycled holder, before showing the current one.
        for (int i = 0; i < mVoteViews.size(); i++) {
            mVoteViews.valueAt(i).setVisibility(View.GONE);
        }
        // On a rebind, the cached layout is looked up by the key it was stored under. A return of
        // false makes bindData show the normal layout.
        if (votView == null) {
            votView = mVoteViews.get(vote.VoteType == 3 || vote.VoteType == 4 ? vote.VoteType : 2);
        }

        if (votView == null) {
            return false;
        }

        votView.setVisibility(View.VISIBLE);

        // 问题图片
        imageViewItemList.add((RoundedImageView) votView.findViewById(R.id.iv_vote_item1));
        imageViewItemList.add((RoundedImageView) votView.findViewById(R.id.iv_vote_item2));
        // 投票问题标签
        titleTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_title1));
        titleTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_title2));
        // 分数
        scoreTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_score1));
        scoreTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_score2));
        // 百分比
        percentTvItemList.add((TextView) votView.findViewById(R.id.tv_percent1));
        percentTvItemList.add((TextView) votView.findViewById(R.id.tv_percent2));
        // 对号
        viewRoot.add((ViewGroup) votView.findViewById(R.id.vote_hook1));
        viewRoot.add((ViewGroup) votView.findViewById(R.id.vote_hook2));
        // 根布局
        linearLayoutList.add((ViewGroup) votView.findViewById(R.id.ll_vote_item1));
        linearLayoutList.add((ViewGroup) votView.findViewById(R.id.ll_vote_item2));
        //进度
        progressBarList.add((ProgressBar) votView.findViewById(R.id.pb_vote1));
        progressBarList.add((ProgressBar) votView.findViewById(R.id.pb_vote2));
        if (vote.VoteType == 3) {
            // 问题图片
            imageViewItemList.add((RoundedImageView) votView.findViewById(R.id.iv_vote_item3));
            // 投票问题标签
            titleTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_title3));
            // 根布局
            linearLayoutList.add((ViewGroup) votView.findViewById(R.id.ll_vote_item3));
            // 分数
            scoreTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_score3));
            // 百分比
            percentTvItemList.add((TextView) votView.findViewById(R.id.tv_percent3));
            // 对号
            viewRoot.add((ViewGroup) votView.findViewById(R.id.vote_hook3));

            //进度
            progressBarList.add((ProgressBar) votView.findViewById(R.id.pb_vote3));
        } else if (vote.VoteType == 4) {
            // 问题图片
            imageViewItemList.add((RoundedImageView) votView.findViewById(R.id.iv_vote_item3));
            imageViewItemList.add((RoundedImageView) votView.findViewById(R.id.iv_vote_item4));
            // 投票问题标签
            titleTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_title3));
            titleTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_title4));
            // 根布局
            linearLayoutList.add((ViewGroup) votView.findViewById(R.id.ll_vote_item3));
            linearLayoutList.add((ViewGroup) votView.findViewById(R.id.ll_vote_item4));
            // 分数
            scoreTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_score3));
            scoreTvItemList.add((TextView) votView.findViewById(R.id.tv_vote_score4));
            // 百分比
            percentTvItemList.add((TextView) votView.findViewById(R.id.tv_percent3));
            percentTvItemList.add((TextView) votView.findViewById(R.id.tv_percent4));
            // 对号
            viewRoot.add((ViewGroup) votView.findViewById(R.id.vote_hook3));
            viewRoot.add((ViewGroup) votView.findViewById(R.id.vote_hook4));
            //进度
            progressBarList.add((ProgressBar) votView.findViewById(R.id.pb_vote3));
            progressBarList.add((ProgressBar) votView.findViewById(R.id.pb_vote4));

        }

        //如果关掉root，set style也会关掉
        if (!vote.IsDisplayOption) {
            for (ViewGroup root : linearLayoutList) {
                root.setVisibility(View.GONE);
            }
        } else if (!vote.IsLaunchOption) {
            for (ViewGroup root : linearLayoutList) {
                root.setClickable(false);
            }
        }

        // 问题数量
        int imageNum = vote.Votedetails.size();
        if (imageNum > 4) {
            imageNum = 4;
        }
        List<VoteBean.VotedetailsBean> itemBeans = vote.Votedetails;
        int voteCount = 0;
        // 问题标题
        tvName.setText(vote.Title);
        List<Integer> counts = new ArrayList<>(imageNum);
        for (int i = 0; i < imageNum; i++) {
            // A null option counts as zero votes and keeps its views unchanged.
            if (itemBeans.get(i) == null) {
                counts.add(0);
                continue;
            }
            ImageLoader.getInstance().loadImageWithResource(mContext, itemBeans.get(i).BgImg, imageViewItemList.get(i), R.drawable.vote_default_bg);
            titleTvItemList.get(i).setText(itemBeans.get(i).UnContents);
            int itemVoteCount = itemBeans.get(i).Num;
            counts.add(itemVoteCount);
            voteCount += itemVoteCount;
        }

        // Shows the total of all option counts through the comment_count format string.
        textTop.setText(String.format(ResourceUtils.getString(R.string.comment_count), voteCount));
        // 一系列监听事件的集合
        for (int i = 0; i < imageNum; i++) {
            // The lambda needs effectively final copies, so each click works from the totals and
            // counts taken at this bind, not from later data.
            final int currentPosition = i;
            int finalVoteCount = voteCount;
            int finalImageNum = imageNum;
            linearLayoutList.get(i).setOnClickListener(v -> {
                //投票
                voteOptionClick(NgobrolHolder.this, finalVoteCount, finalImageNum, viewRoot, scoreTvItemList, itemBeans, titleTvItemList, currentPosition, counts, progressBarList, percentTvItemList, linearLayoutList, v);
            });
            // setOnClickListener makes a view clickable again, so disabling must come after it;
            // options are disabled when voting is closed or the option is null.
            if (!vote.IsLaunchOption || itemBeans.get(i) == null) {
                linearLayoutList.get(i).setClickable(false);
            }
        }

        int currentPosition = -1;
        int voteNum = 0;
        for (int i = 0; i < imageNum; i++) {
            if (itemBeans.get(i) == null) {
                continue;
            }
            int ChooseVoteDetailId = vote.ChooseVoteDetailId;
            // A non-zero ChooseVoteDetailId means the user has already voted, so each option shows
            // its result; otherwise it gets the unvoted style.
            if (ChooseVoteDetailId != 0) {
                ViewGroup rootVoteHook = linearLayoutList.get(i);
                //分数
                TextView text_score = scoreTvItemList.get(i);
                //百分比
                TextView item_percent = percentTvItemList.get(i);
                int num = counts.get(i);
                // Truncates toward zero; e.g. 1 of 3 votes gives (int) 33.33 = 33. If voteCount is
                // 0, 0f / 0 is NaN and the cast gives 0.
                int localPer = (int) ((float) num / voteCount * 100);
                voteNum = voteNum + localPer;
                final ProgressBar progressBar = progressBarList.get(i);
                progressBar.setProgress(localPer);
                item_percent.setText(String.format("%d%%", localPer));
                //显示分数
                text_score.setText(itemBeans.get(i).Contents);
                viewRoot.get(i).setVisibility(View.VISIBLE);
                titleTvItemList.get(i).setVisibility(View.GONE);
                int id = itemBeans.get(i).VoteDetailsId;

                // The chosen option keeps the progress drawable from its layout, and all other
                // options switch to progressbar_defult.
                if (id == ChooseVoteDetailId) {
                    currentPosition = i;
                } else {
                    progressBarList.get(i).setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progressbar_defult));
                }

                rootVoteHook.setClickable(false);
            } else {
                setUnSelectedStyle(titleTvItemList, viewRoot, progressBarList, i);
            }
        }

        //投过票后做特殊处理,如果数字不正常
        if (currentPosition >= 0 && voteNum != 100) {
            // Truncation can make the percentages sum to less than 100, so the chosen option
            // absorbs the gap; e.g. counts 1, 1, 1 give 33 each and sum 99, and the chosen one
            // becomes 100 - (99 - 33) = 34.
            int localPer = (int) ((float) (counts.get(currentPosition)) / voteCount * 100);
            int finalPer = 100 - (voteNum - localPer);
            percentTvItemList.get(currentPosition).setText(String.format("%d%%", finalPer));
            progressBarList.get(currentPosition).setProgress(finalPer);
        }

        return true;
    }

    /**
     * Unvoted look: full bar, check-mark group hidden, option title visible, and a per-position
     * drawable for positions 0 to 3; other positions keep their current drawable.
     */
    private void setUnSelectedStyle(List<TextView> titleTvItemList, List<ViewGroup> viewRoot, List<ProgressBar> progressBarList, int i) {
        progressBarList.get(i).setProgress(100);
        (viewRoot.get(i)).setVisibility(View.GONE);
        titleTvItemList.get(i).setVisibility(View.VISIBLE);
        switch (i) {
            case 0:
                progressBarList.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progressbar_defult_0));
                break;
            case 1:
                progressBarList.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progressbar_defult_1));
                break;

            case 2:
                progressBarList.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progressbar_defult_2));
                break;

            case 3:
                progressBarList.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progressbar_defult_3));
                break;
        }
    }

    /**
     * 投票的监听事件
     */
    public static void voteOptionClick(NgobrolHolder holder, int voteCount, int imageNum, List<ViewGroup> viewRoot, List<TextView> scoreTv, List<VoteBean.VotedetailsBean> itemBeans, List<TextView> titleTvList, int currentPosition, List<Integer> recastVoteCounts, List<ProgressBar> progressBar, List<TextView> percentTvList, List<ViewGroup> progressBarRoot, View view) {
        // Static entry used by the option click lambdas; it forwards to the holder's instance
        // method.
        holder.onVoteOptionClicked(voteCount, imageNum, viewRoot, scoreTv, itemBeans, titleTvList, currentPosition, recastVoteCounts, progressBar, percentTvList, progressBarRoot, view);
    }

    private void onVoteOptionClicked(int voteCount, int imageNum, List<ViewGroup> viewRoot, List<TextView> scoreTv, List<VoteBean.VotedetailsBean> itemBeans, List<TextView> titleTvList, int currentPosition, List<Integer> recastVoteCounts, List<ProgressBar> progressBar, List<TextView> percentTvList, List<ViewGroup> progressBarRoot, View view) {
        AnalyticsTracker.getInstance().logEvent("Ngobrol", "Ngobrol", "ngobrol_listPolling");
        // Adds the user's own vote to the total captured at bind time.
        int voteCountTotal = voteCount + 1;
        int votePercentTotal = 0;
        for (int i = 0; i < imageNum; i++) {
            (viewRoot.get(i)).setVisibility(View.VISIBLE);
            // Null options show an empty score text rather than failing.
            scoreTv.get(i).setText(itemBeans.get(i) == null ? "" : itemBeans.get(i).Contents);
            titleTvList.get(i).setVisibility(View.GONE);
            boolean isCurrent = false;
            // Only the tapped option updates its count, records the choice on vote and sends the
            // vote request, so one request goes out per click.
            if (i == currentPosition) {
                isCurrent = true;

                int recastId = itemBeans.get(currentPosition).VoteDetailsId;
                // 投票后手动+1，设置新的数量
                itemBeans.get(currentPosition).Num = recastVoteCounts.get(currentPosition) + 1;
                vote.ChooseVoteDetailId = itemBeans.get(currentPosition).VoteDetailsId;
                //投票
                NewsRequester.getInstance().voteForNews(vote.VoteId, recastId);
            } else {
                progressBar.get(i).setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progressbar_defult));
            }
            int addCurrent = 0;
            if (isCurrent) {
                addCurrent = 1;
            }

            // Percent of the new total, truncated; the tapped option gets its +1 here as well.
            int per = (int) ((float) (recastVoteCounts.get(i) + addCurrent) / voteCountTotal * 100);

            votePercentTotal = votePercentTotal + per;
            percentTvList.get(i).setText(String.format("%d%%", per));

            // Every option becomes unclickable, so at most one vote can be cast per bind.
            progressBarRoot.get(i).setClickable(false);
            progressBar.get(i).setProgress(per);
        }
        // Same correction as after binding; e.g. counts 1 and 1 with index 0 tapped give total 3,
        // then 66 and 33 sum to 99, and index 0 becomes 100 - (99 - 66) = 67.
        if (votePercentTotal != 100) {
            int per = (int) ((float) (recastVoteCounts.get(currentPosition) + 1) / voteCountTotal * 100);
            int finalPer = 100 - (votePercentTotal - per);
            percentTvList.get(currentPosition).setText(String.format("%d%%", finalPer));
            progressBar.get(currentPosition).setProgress(finalPer);
        }
    }

}
