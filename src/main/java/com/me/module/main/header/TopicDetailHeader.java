/*
 * Header for a topic detail list: it shows the topic's background image, thumbnail, title, linked
 * description, follower and post counts, and a follow toggle, and it keeps the rows the list
 * displays. Fetched pages are split into pinned top items and latest items, and mergedItems holds
 * the pinned ones first, then the latest; that same list object is handed to the DataCallback. The
 * follow button calls TopicDetailManager, and on success it flips IsConcern, adjusts the follower
 * count, posts a TopicEvent and saves the topic to TopicCache. After release the lists are null
 * and late fetch results are dropped.
 */
package com.me.module.main.header;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.bean.TopicBean;
import com.me.common.eventbus.TopicEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.topnews.view.KBImageView;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicItemBean;

import span.LinkSpan;

import mvp.ResultCallback2;

import mvp.SameTypeResultCallback;

import app.dialog2.TopicDetailManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.HumorManager;

import org.greenrobot.eventbus.EventBus;

import app.userprofile.UserSession;

import newsshare.TopicCache;

import com.me.common.util.DateUtils;

public class TopicDetailHeader extends BaseTopicHeader implements View.OnClickListener {
    private FragmentActivity activity;

    /**
     * Posts from the regular feed, newest first; after a refresh none shares a posting id with
     * topItems.
     */
    private ArrayList<TopicItemBean> latestItems = new ArrayList<TopicItemBean>();
    /**
     * Pinned posts returned with a refresh; they are kept at the front of mergedItems.
     */
    private ArrayList<TopicItemBean> topItems = new ArrayList<TopicItemBean>();
    /**
     * The list given to dataCallback: topItems followed by latestItems; addItem, fetchItems and
     * release change it in place.
     */
    private ArrayList<TopicItemBean> mergedItems = new ArrayList<TopicItemBean>();

    private int screenWidth;

    private ImageView backgroundImageView;
    private KBImageView thumbnailView;
    private TextView contentView, postingCountView, titleView, concernCountView, followButton;

    /**
     * 构造函数.
     */
    public TopicDetailHeader(int topicId, FragmentActivity activity) {
        super(topicId);
        this.activity = activity;
    }

    /**
     * Shows a loading indicator and asks the server to follow topicId; the answer is handled by
     * onFollowResult.
     */
    private void requestFollow() {
        UiUtils.showLoading(activity);
        TopicDetailManager.getInstance(activity).followTopic(topicId, new ResultCallback2<String>() {

            @Override
            public void onResult(HttpState type, String model) {
                onFollowResult(type, model);
            }
        });
    }

    /**
     * Replaces each <a ...>text</a> tag in contents with its text carrying a LinkSpan. For <a
     * href="p1">Go</a> the text runs from just after the first '>' to the next '<', giving Go, and
     * the url runs from two characters past '=' to one before that '>', giving p1 without its
     * quote marks. The matcher walks the original string while shown already has earlier tags
     * replaced, so each tag is found again in shown by indexOf and spliced out. With no tag the
     * view keeps the plain text set first.
     */
    private void renderContent(String contents) {
        contentView.setText(contents);
        SpannableStringBuilder shown = new SpannableStringBuilder(contents);
        Pattern pattern = Pattern.compile("<a[^>]+>[^<]*</a>");
        Matcher matcher = pattern.matcher(contents);
        while (matcher.find()) {
            System.out.println(matcher.group(0));
            String clickString = matcher.group();
            int beginsignindex = matcher.group().indexOf(">");
            clickString = clickString.substring(beginsignindex + 1,
                    matcher.group().indexOf("<", 1));
            String url = matcher.group();
            url = url.substring(url.indexOf("=") + 2, beginsignindex - 1);
            System.out.println("clickString = " + clickString + " ; url = " + url);
            int curActiveTextBegin = shown.toString().indexOf(matcher.group());
            int curActiveTextEnd = curActiveTextBegin + matcher.group().length();
            CharSequence contentA = shown.subSequence(0, curActiveTextBegin);
            CharSequence contentC = shown.subSequence(curActiveTextEnd, shown.length());
            SpannableString tmpSpannableString = new SpannableString(clickString);
            tmpSpannableString.setSpan(new LinkSpan(activity, url, false), 0,
                    clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            shown = new SpannableStringBuilder(contentA).append(tmpSpannableString).append(contentC);
            contentView.setText(shown);
            // LinkMovementMethod is what lets the text view pass taps to clickable spans.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Fills the header from a detail bean; the count texts here are raw numbers, and bindViews
     * replaces them right after with formatted ones.
     */
    private void bindDetail(TopicDetailBean topicDetail) {
        titleView.setText(topicDetail.TopicTitle);
        titleView.setTypeface(UiUtils.getHindTypeface());
        renderContent(topicDetail.Contents);
        concernCountView.setText("" + this.topicDetail.ConcernCount);
        postingCountView.setText("" + this.topicDetail.PostingCount);
        if (!TextUtils.isEmpty(topicDetail.BackgroundPic)) {
            // The background is requested at screen width by a 16:9 height, matching the layout
            // params set in createHeaderLayout: a 1080-pixel screen asks for 1080 by 607.
            ImageLoader.getInstance().loadImageWithResource(activity, UiUtils
                    .resizeNorvanoImageUrl(topicDetail.BackgroundPic, screenWidth, screenWidth * 9 / 16),
                    backgroundImageView,
                    R.mipmap.list_head_default_image);
        }
        if (!TextUtils.isEmpty(topicDetail.ThumbnailPic)) {
            // The thumbnail is requested as a square a third of the screen width, 360 on a
            // 1080-pixel screen; an empty picture field skips the load.
            ImageLoader.getInstance()
                    .loadImageWithResource(activity, UiUtils.resizeNorvanoImageUrl(topicDetail.ThumbnailPic, screenWidth / 3,
                            screenWidth / 3), thumbnailView,
                            R.mipmap.pic_default_small);
        }
    }

    /**
     * Picks icon, text, color and background from IsConcern, so callers update IsConcern before
     * calling this.
     */
    private void updateFollowButton() {
        if (!this.topicDetail.IsConcern) {
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.follow_topic, 0, 0, 0);
            followButton.setText(UiUtils.getString(R.string.topic_follow));
            followButton.setTextColor(Color.parseColor("#73B841"));
            followButton.setBackgroundResource(R.drawable.topic_follow_bg);
        } else {
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_following, 0, 0, 0);
            followButton.setText(UiUtils.getString(R.string.topic_following));
            followButton.setTextColor(Color.parseColor("#ffffff"));
            followButton.setBackgroundResource(R.drawable.topic_following_bg);
        }
    }

    /**
     * Both counts are read from topicDetail, not from the arguments, and shown through
     * DateUtils.formatCount; while topicDetail is null nothing changes.
     */
    private void updateCountViews(int concernCount, int postingCount) {
        if (topicDetail == null) {
            return;
        } else {
            concernCountView.setText(DateUtils.formatCount(topicDetail.ConcernCount));
            postingCountView.setText(DateUtils.formatCount(this.topicDetail.PostingCount));
        }
    }

    /**
     * Same flow as requestFollow for unfollowing; the answer goes to onUnfollowResult.
     */
    private void requestUnfollow() {
        UiUtils.showLoading(activity);
        TopicDetailManager.getInstance(activity).unfollowTopic(topicId, new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState type, String model) {
                onUnfollowResult(type, model);
            }
        });
    }


    @Override
    public void addItem(TopicItemBean item) {
        // A new post goes first among the latest and directly after the pinned rows in the merged
        // list: with two top items it lands at index 2.
        latestItems.add(0, item);
        mergedItems.add(topItems.size(), item);
    }

    @Override
    protected void bindViews(ListView listView) {
        // Needs topicDetail to be non-null; bind sets it before calling here.
        bindDetail(topicDetail);
        updateCountViews(topicDetail.ConcernCount, topicDetail.PostingCount);
        updateFollowButton();
    }

    @Override
    public float getHeaderHeight() {
        // Only the background image's laid-out height, so this is 0 until the header is created
        // and laid out.
        return backgroundImageView != null ? backgroundImageView.getHeight() : 0;
    }


    @Override
    public void fetchItems(final int type, int page, int count, final int maxId) {
        // page, count and maxId go to the server unchanged; maxId also chooses between refresh and
        // load-more below.
        TopicDetailManager.getInstance(activity).getTopicList(type, page, count, maxId, new SameTypeResultCallback<List<TopicItemBean>>() {
            @Override
            public void onResult(HttpState httpState, List<TopicItemBean> items, List<TopicItemBean> newTopItems) {
                // Null after release, so results that arrive later are ignored.
                if (mergedItems == null) {
                    return;
                }
                // A last argument of 1 means a refresh; anything else loads more
                if (maxId == 1) {
                    // On failure the lists stay as they were, and the old mergedItems are still
                    // reported.
                    if (httpState == HttpState.Success) {
                        if (latestItems != null && latestItems.size() >= 0) {
                            //刷新,并重置数据
                            latestItems.clear();
                            topItems.clear();
                            mergedItems.clear();
                        }
                        if (newTopItems != null && newTopItems.size() > 0) {
                            topItems.addAll(0, newTopItems);
                        }
                        latestItems.addAll(0, items);
                        //去掉重复的 (by posting id: the two lists are parsed apart, so equal posts are different objects)
                        for (TopicItemBean top : topItems) {
                            for (TopicItemBean latest : latestItems) {
                                if (latest.TopicPostingId == top.TopicPostingId) {
                                    latestItems.remove(latest);
                                    break;
                                }
                            }
                        }
                        // Adding the latest first and then inserting the pinned list at index 0
                        // puts the pinned rows first: top [5] and latest [7,5,3] become [5,7,3].
                        mergedItems.addAll(latestItems);
                        mergedItems.addAll(0, topItems);
                    }
                    dataCallback.onRefreshed(httpState, mergedItems);
                } else {
                    // Further pages are appended to both lists as they are; an empty or failed
                    // page still triggers onLoadedMore with the unchanged list.
                    if (items != null && items.size() > 0) {
                        latestItems.addAll(items);
                        mergedItems.addAll(items);
                    }
                    dataCallback.onLoadedMore(httpState, mergedItems);
                }
            }
        });

    }

    @Override
    protected RelativeLayout createHeaderLayout() {
        // screenWidth is captured here, so bindDetail's image sizes depend on this having run
        // first.
        screenWidth = UiUtils.getDisplayWidth();

        View view = View.inflate(activity, R.layout.topic_detail_listview_header_poster_and_add_topic, null);
        backgroundImageView = view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_bg);
        thumbnailView = view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_image);
        contentView = view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_des);
        titleView = (TextView) view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_title);
        concernCountView = (TextView) view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_followers);
        postingCountView = (TextView) view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_comment);

        backgroundImageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth * 9
                / 16));

        followButton = (TextView) view.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_bt_follow);
        RelativeLayout.LayoutParams followParams = (RelativeLayout.LayoutParams) followButton.getLayoutParams();
        followParams.width = (int) UiUtils.measureViewSize(followButton).x;

        RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams) thumbnailView.getLayoutParams();
        // The thumbnail is a square a third of the screen wide. The negative bottom margin of half
        // its size pulls it down by that half, and the title's top margin grows by the same half:
        // on a 1080-pixel screen that is 360, -180 and +180.
        int thumbnailSize = (int) (screenWidth / 3.0);
        thumbnailParams.height = thumbnailSize;
        thumbnailParams.width = thumbnailSize;
        thumbnailParams.bottomMargin = -(thumbnailSize / 2);
        thumbnailView.setLayoutParams(thumbnailParams);
        RelativeLayout.LayoutParams detailParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        detailParams.topMargin = detailParams.topMargin + (thumbnailSize / 2);
        followButton.setOnClickListener(this);
        // Does nothing when addHeader created the layout before bind, since topicDetail is still
        // null; on the bind path the counts are filled here.
        updateCountViews(0, 0);

        thumbnailView.setImageViewShape(KBImageView.ImageViewShape.RECTANGLE);
        thumbnailView.setBorderVisible(true);
        thumbnailView.setBorderWidth(5.0f);
        thumbnailView.setBorderColor(Color.WHITE);
        thumbnailView.setShadowVisible(true);
        thumbnailView.setShadowRadius(10.0f);
        thumbnailView.setShadowColor(Color.BLACK);
        return (RelativeLayout) view;
    }

    /**
     * The lists are null afterwards; addItem must not reach this header again, and fetchItems
     * drops results that come back after it.
     */
    @Override
    public void release() {
        if (latestItems != null) {
            latestItems.clear();
        }
        if (topItems != null) {
            topItems.clear();
        }
        mergedItems = null;
        latestItems = null;
        topItems = null;
    }

    /**
     * Removes the first match from latestItems and topItems only; mergedItems is the adapter's own
     * list, and TopicPostAdapter removes the row from it right after this call. The break
     * right after remove stops the for-each iterator before it would throw
     * ConcurrentModificationException.
     */
    @Override
    public void removeItem(int postingId) {
        if (latestItems != null && latestItems.size() > 0) {
            for (TopicItemBean item : latestItems) {
                if (item.TopicPostingId == postingId) {
                    latestItems.remove(item);
                    break;
                }
            }
        }
        if (topItems != null && topItems.size() > 0) {
            for (TopicItemBean item : topItems) {
                if (item.TopicPostingId == postingId) {
                    topItems.remove(item);
                    break;
                }
            }
        }
    }

    @Override
    public void bind(TopicDetailBean detailBean, ListView listView) {
        super.bind(detailBean, listView);
    }

    @Override
    public void updateCounts(int concernCount, int postingCount) {
        concernCountView.setText(DateUtils.formatCount(this.topicDetail.ConcernCount));
        postingCountView.setText(DateUtils.formatCount(this.topicDetail.PostingCount));
    }


    @Override
    public void onClick(View v) {
        // Taps that UiUtils.isFastClick reports as too quick are dropped, so one burst of taps
        // sends at most one request.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.topic_detail_listview_header_poster_and_add_topic_topic_bt_follow) {
            // Before bind there is no detail to toggle.
            if (topicDetail == null) {
                return;
            }
            if (!NetworkHelper.isNetworkConnected(activity)) {
                ToastUtils.postToast(R.string.toast_network_unavailable);
            } else {
                if (topicDetail.IsConcern) {
                    // 取消关注
                    requestUnfollow();
                } else {
                    requestFollow();
                }
            }
        }
    }

    /**
     * Called with the follow response; only success changes any state.
     */
    public void onFollowResult(HttpState type, String model) {
        if (type == HttpState.Success) {
            ToastUtils.postToast(R.string.topic_follow_success);
            this.topicDetail.IsConcern = true;
            updateFollowButton();
            // The pre-increment bumps ConcernCount before updateCountViews reads it, so 10
            // followers show as 11.
            updateCountViews(++topicDetail.ConcernCount, topicDetail.PostingCount);
            HumorManager.getInstance().onPageChanged(true, topicId, topicDetail.ConcernCount);
            //--------------------------------通知01--------------------------------
            EventBus.getDefault().post(new TopicEvent(TopicEvent.Topic.AddTopic, new TopicBean(null, topicDetail.ThumbnailPic, topicDetail.TopicTitle, 0, this.topicDetail.PostingCount, this.topicDetail.ConcernCount, topicId, false, false, 0, null, 0, 0, this
                    .topicDetail.BackgroundPic, false, null)));
            TopicBean topicBean = new TopicBean(null, topicDetail.ThumbnailPic, topicDetail.TopicTitle, 0, this.topicDetail.PostingCount, this.topicDetail.ConcernCount, topicId, true, true, UiUtils.currentTimeSeconds(), UserSession
                    .getInstance().getUserIdAsInt(),
                    0, 0, this
                    .topicDetail.BackgroundPic, false, null);
            topicBean.setConcernTime(UiUtils.currentTimeSeconds());
            TopicCache.getInstance().saveTopic(topicBean);

        } else {
            ToastUtils.postToast(R.string.topic_follow_failed);
        }
    }

    /**
     * Same flow as onFollowResult for unfollowing.
     */
    public void onUnfollowResult(HttpState type, String model) {
        if (type == HttpState.Success) {
            ToastUtils.postToast(R.string.topic_unfollow_success);
            this.topicDetail.IsConcern = false;
            updateFollowButton();
            // The count is clamped at zero, so an unfollow at 0 shows 0 rather than -1.
            --topicDetail.ConcernCount;
            if (topicDetail.ConcernCount < 0) {
                topicDetail.ConcernCount = 0;
            }
            updateCountViews(topicDetail.ConcernCount, topicDetail.PostingCount);
            HumorManager.getInstance().onPageChanged(false, topicId, topicDetail.ConcernCount);
            //--------------------------------通知01--------------------------------
            EventBus.getDefault().post(new TopicEvent(TopicEvent.Topic.CancelTopic, new TopicBean(null, topicDetail.ThumbnailPic, topicDetail.TopicTitle, 0, this.topicDetail.PostingCount, this.topicDetail.ConcernCount, topicId, false, false, 0, null, 0, 0, this
                    .topicDetail
                    .BackgroundPic, false, null)));
            // Here the current time goes in the last constructor argument instead of through
            // setConcernTime.
            TopicBean topicBean = new TopicBean(null, topicDetail.ThumbnailPic, topicDetail.TopicTitle, 0, this.topicDetail.PostingCount, this.topicDetail.ConcernCount, topicId, false, true, 0, UserSession
                    .getInstance().getUserIdAsInt(),
                    0, 0, this
                    .topicDetail
                    .BackgroundPic, false, UiUtils.currentTimeSeconds());
            TopicCache.getInstance().saveTopic(topicBean);

        } else {
            ToastUtils.postToast(R.string.topic_unfollow_failed);
        }
    }
}
