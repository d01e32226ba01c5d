/*
 * Shows one discussion post and its comments in a single XListView. A NewsDetailView header holds
 * the post, a CommentAdapter holds the merged hot and latest comments, and a footer holds an
 * empty-comments placeholder. initData fills the header from intent extras and puts the list into
 * its loading state; the list's refresh and load-more callbacks call getNgobrolCommentList, whose
 * response reaches setDataNgItemList through mHandler after a 300 ms delay. Two flags,
 * mIsNgobrolDetailLoaded and mIsCommentLoaded, gate a single jump to the comments when the page is
 * opened with JUMP_TO_COMMENT. Scrolling fades the toolbar titles and raises a read-progress value
 * that onPause reports.
 */
package com.me.module.main.discuss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.bean.DataResponse;
import com.me.common.bean.ShareBean;
import com.me.common.bean.StatusResponse;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.UserBean;
import com.me.common.util.BannerDataUtils;
import com.me.common.util.CommentCountUtils;
import com.me.common.util.CommentListUtils;
import com.me.common.util.HotNewsProvider;
import com.me.common.util.ImageLoader;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.freshlv.XListView;
import com.me.module.other.ad.InterstitialAd;
import com.me.module.other.comment.RecommentListUpdater;
import com.me.module.other.comment.bean.CommentResponseBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.CommentDialogFragment;
import com.me.mvvm.app.report.exposure.ReportUtils;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.enums.ArticleType;
import com.me.mvvm.data.model.enums.ReadProgressType;
import com.me.mvvm.data.model.enums.ReportFromPageType;

import emptyview.NoCommentDataView;

import db.DensityUtils;

import app.topic.CommentAdapter;

import app.network.ApiRepository2;

import app.config.AppConfig;

import app.userprofile.UserSession;

import app.activityresult.SocialShareManager;

import app.dialog2.NewsDetailView;

import statusbar.StatusBarStyler;

import analytics.AnalyticsTracker;

import com.me.common.util.NetworkHelper;

import newsshare.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import observer.RequestObserver;

/**
 * 介绍：ngobrol详情
 */
public class NgobrolDetailActivity extends BaseVideoActivity implements AbsListView.OnScrollListener, XListView.XListViewListener, NewsDetailView.RefreshListener, NewsDetailView.HeadViewListener {

    @BindView(R.id.xlv_ngobrol)
    XListView mListView;
    /**
     * Shows the current user's avatar, loaded in initWidget with R.mipmap.no_user_header as the
     * fallback.
     */
    @BindView(R.id.square_user_avatar)
    RoundedImageView myCustomDialogLayoutEmotion;
    @BindView(R.id.item_card2)
    Toolbar mToolbar;
    @BindView(R.id.iv_share_twitter)
    TextView mTvCommentCount;
    @BindView(R.id.humor_detail_info_down)
    ImageView humorActionShare;
    @BindView(R.id.humor_action_comment_count)
    ImageView humorActionCommentCount;
    @BindView(R.id.humor_action_comment_upnum_pic)
    ImageView titleBarCollectIv;
    @BindView(R.id.humor_action_report)
    ViewGroup toolBarHumorContainer;
    @BindView(R.id.humor_action_share)
    View toolBarHumorShadow;
    @BindView(R.id.shared_center_title)
    TextView centerTitle;
    @BindView(R.id.dt_comment_up_pic)
    ImageView comment_up_pic;
    @BindView(R.id.dt_comment_upnum_tx)
    TextView comment_upnum_tx;
    @BindView(R.id.user_name_tv)
    TextView mTvWriteComment;

    /**
     * Entry from the INTENT_DATA extra, or a minimal one built from the id in initData; it
     * supplies the header's first data and the id and source that onPause reports.
     */
    private NewsEntity mData;
    /**
     * Content detail returned by the comment API; it stays null until the first successful
     * response, and share, jump-to-comment and new-comment handling return early while it is null.
     */
    public NewsEntity mNgobrolBean;
    //The page type
    private int mPageType = 0;
    /**
     * Post id from the intent; getNgobrolCommentList sends no request while it is 0 or negative.
     */
    public int mNgDetailId = 0;
    /**
     * Hot comments are filled only on a refresh response and cleared when a load-more page brings
     * latest comments, so only that new page is passed to the list builder.
     */
    public List<NewsCommentBean> mHotComments = new ArrayList<>();
    /**
     * Replaced, not appended, by every response that carries latest comments.
     */
    public ArrayList<NewsCommentBean> mLastComments = new ArrayList<>();
    private LinearLayoutCompat mHeaderView;
    /**
     * Merged list built by CommentListUtils.buildCommentList; its size decides when the
     * empty-comments placeholder is shown or hidden.
     */
    private List<NewsCommentBean> allCommentList = new ArrayList<>();
    private CommentAdapter mDetailAdapter;
    private CommentResponseBean mCommentData;
    //The page index
    private int mPageIndex = 1;
    /**
     * Passed to buildCommentList: false only for the first build after a refresh, true for every
     * build after that.
     */
    private boolean isAdd = false;
    /**
     * Set by deletes, activity results and like changes; onBackPressed turns a true value into
     * RESULT_OK and then clears it.
     */
    private boolean isComment = false;
    //The header view helper
    public NewsDetailView mHeaderViewTool;
    //The comment count
    private int mCommentCount;
    //State parameters
    private boolean mIsNgobrolDetailLoaded;
    private boolean mIsCommentLoaded;
    private boolean mIsJumpComment;
    //No comment general layout
    private RelativeLayout noCommentParentLayout;
    private RelativeLayout noCommentDataLayout;
    //No comment data view
    private NoCommentDataView noCommentDataView;

    /**
     * Message code for a delivered comment response; onDestroy removes pending messages with this
     * code.
     */
    private final int UPDATE_ITEM_DATA = 0X01;
    /**
     * Reused buffer for getLocationInWindow in the scroll handler, so no array is allocated on
     * each scroll event.
     */
    int[] location = new int[2];
    private int mStatusBarHeight;
    //The read progress of the head view
    float mReadProgress = 0;
    //Screen height
    int mScreenHeight = UiUtils.getDisplayHeight();
    //Whether the head view scroll is handled for the first time
    boolean mHeadViewFirstHandle = true;
    //Indicates the y-coordinate of the Comments header control relative to the window's top left corner
    int mHeadViewStartLocationY = 0;

    /**
     * Runs setDataNgItemList for a delayed comment response; arg1 of 1 means a first-page load,
     * and the sort argument is always 1.
     */
    private final Handler mHandler = new Handler(msg -> {
        if (msg.what == UPDATE_ITEM_DATA) {
            runOnUiThread(() -> setDataNgItemList(msg.arg1 == 1, 1, (CommentResponseBean) msg.obj));
        }
        return true;
    });
    /**
     * Mode of the most recent comment request; the handler message takes its arg1 from this field,
     * not from the request's own parameter.
     */
    private boolean refresh = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ngobrol_detail;
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle getters return 0, null or false for missing keys, so an intent with no extras
            // leaves the id at 0 and requests are skipped.
            mPageType = b.getInt("INTENT_PAGE_TYPE");
            mNgDetailId = b.getInt("INTENT_NG_DETAIL_ID");
            mData = (NewsEntity) b.getSerializable("INTENT_DATA");
            mIsJumpComment = b.getBoolean("JUMP_TO_COMMENT");
        }

        // Without a passed entity, a minimal one carries only the id and type 2048, the same type
        // value sent to the comment API and the comment dialog.
        if (mData == null) {
            mData = new NewsEntity();
            mData.setNewsId(mNgDetailId);
            mData.setArticleType(2048);
        }

        // mHeaderViewTool is created in initWidget, so initWidget must run before this; the header
        // shows local data with no recommendations until the server responds.
        mHeaderViewTool.setData(mData, null);
        // The bottom like button mirrors the header's like state: selected with emerald text when
        // liked, co_333333 text otherwise, the same colors onRefreshLike applies.
        comment_up_pic.setSelected(mHeaderViewTool.getNews().getIsUp());
        comment_upnum_tx.setText(String.valueOf(mHeaderViewTool.getNews().getUpCount()));
        if (mHeaderViewTool.getNews().getIsUp()) {
            comment_upnum_tx.setTextColor(ContextCompat.getColor(mContext, R.color.emerald));
        } else {
            comment_upnum_tx.setTextColor(ContextCompat.getColor(mContext, R.color.co_333333));
        }

        loadData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mStatusBarHeight = StatusBarStyler.getStatusBarHeight(this);
        // Counts one more visit for the interstitial ad; onBackPressed later calls showIfReady.
        InterstitialAd.INSTANCE.incrementShowCount();
        //The toolbar initialization
        initToolbar();
        //Statistics page
        AnalyticsTracker.getInstance().trackScreen("ngobrol detail");
        // Registers onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Both branches load the same user picture with the same placeholder.
        if (!UserSession.getInstance().isGuest()) {
            ImageLoader.getInstance().loadImageWithResource(
                    this,
                    UserSession.getInstance().getUser().getUserPic(),
                    myCustomDialogLayoutEmotion,
                    R.mipmap.no_user_header);
        } else {
            UserBean user = UserSession.getInstance().getUser();
            ImageLoader.getInstance().loadImageWithResource(this, user.getUserPic(), myCustomDialogLayoutEmotion, R.mipmap.no_user_header);
        }

        mHeaderViewTool = new NewsDetailView();
        mHeaderView = mHeaderViewTool.createView(this);
        // Records the header's window y once, as the baseline for scroll distance; after the first
        // positive value later layouts return early, and while the y is 0 or less it is measured
        // again on each layout.
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mHeadViewStartLocationY > 0) {
                    return;
                }
                int[] location = new int[2];
                mHeaderView.getLocationInWindow(location);
                mHeadViewStartLocationY = location[1];
            }
        });
        mHeaderViewTool.setRefreshListener(this);
        mHeaderViewTool.setHeadViewListener(this);

        // Pull-to-refresh by gesture is off and load-more is on; the first page is started from
        // loadData.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(false);
        mListView.setOnScrollListener(this);
        mListView.setXListViewListener(this);
        // mCommentCount is still 0 here; setDataNgItemList passes the loaded count with
        // setCommentCount.
        mDetailAdapter = new CommentAdapter(this, mCommentCount);
        mListView.setAdapter(mDetailAdapter);
        mListView.addHeaderView(mHeaderView);
        titleBarCollectIv.setVisibility(View.GONE);
        //No comment data view
        noCommentDataView = new NoCommentDataView();
        noCommentDataLayout = noCommentDataView.createLayout(this);
        noCommentParentLayout = new RelativeLayout(this);
        noCommentParentLayout.addView(noCommentDataLayout);
        mListView.addFooterView(noCommentParentLayout);
        noCommentDataLayout.setVisibility(View.GONE);
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    protected void loadData() {
        // With a connection the list is put into its refreshing and loading state; without one a
        // toast is posted and the list shows its no-connection state.
        if (NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            mListView.startRefresh();
            mListView.setLoading();
        } else {
            ToastUtils.postToast(R.string.toast_network_unavailable);
            mListView.setNoConnect();
        }
    }

    private void googleAnalyticsEvent(String action) {
        // Sends an event with an empty first argument, the fixed category "NorgolDetail" and the
        // given action.
        AnalyticsTracker.getInstance().trackEvent("", "NorgolDetail", action);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onRefresh() {
        // The offline branch still marks the comments as loaded, so a pending jump to the comments
        // happens once the header is ready; setDataNgItemList and onHeadViewLoadOk run the same
        // check, so whichever finishes second does the scroll.
        if (NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            googleAnalyticsEvent("Ngobrol Detail Refresh");
            getNgobrolCommentList(true);
        } else {
            ToastUtils.postToast(R.string.toast_network_unavailable);
            mListView.stopLoadMore();
            mListView.stopRefresh(false);
            mListView.setNoConnect();
            mIsCommentLoaded = true;
            if (mIsJumpComment && mIsNgobrolDetailLoaded) {
                scrollToComment();
                mIsJumpComment = false;
            }
        }
    }

    /**
     * Only switches the like on: with isUp false, or when the post is already liked, nothing
     * changes.
     */
    public void changeLike(boolean isUp) {
        if(isUp){
            if(!mHeaderViewTool.isUp()){
                mHeaderViewTool.toggleLike();
            }
        }

    }

    @Override
    public void onLoadMore() {
        googleAnalyticsEvent("Ngobrol Detail Reload");
        getNgobrolCommentList(false);
    }


    /**
     * 计算头部view滚动对应阅读进度
     */
    private void handleHeadViewScrollProgress() {
        if (mReadProgress >= 1 || mHeadViewFirstHandle) {
            mHeadViewFirstHandle = false;
            return;
        }
        if (mHeaderView != null) {

            mHeaderView.getLocationInWindow(location);

            int top = location[1];

            int mHeadViewCurrentLocationY = top;
            //Calculates the scroll height relative to the initial position of the header view
            int mHeadViewHeight = Math.abs(mHeadViewStartLocationY - mHeadViewCurrentLocationY);
            //Read progress = (scroll height + screen height - status bar height - toolbar height) / head view height
            int mHeadViewTotalHeight = mHeaderView.getHeight();
            if (mHeadViewHeight >= mHeadViewTotalHeight) {
                //The current user scrolled beyond the head view, indicating that the user has read all the information
                mReadProgress = 1;
            }
            float readProgress = (float) (mHeadViewHeight + mScreenHeight - mStatusBarHeight - mToolbar.getHeight()) / mHeadViewTotalHeight;
            if (readProgress > mReadProgress) {
                mReadProgress = readProgress;
            }
        }
    }

    /**
     * Gets the hot and latest comments for ngobrol
     *
     * @param refresh whether to load again from the first page
     */
    private void getNgobrolCommentList(boolean refresh) {
        // Stored so the handler message carries the mode of this request.
        this.refresh = refresh;
        if (null == mHeaderViewTool) {
            return;
        }
        if (refresh) {
            mPageIndex = 1;
        }
        // Runs after the page reset, so a refresh with an invalid id still leaves mPageIndex at 1.
        if (mNgDetailId <= 0) return;

        // Arguments are the post id, page type, page number, page size AppConfig.maxItemCount and
        // type 2048.
        ApiRepository2.getInstance().getNewsComments(
                mNgDetailId,
                mPageType,
                mPageIndex,
                AppConfig.maxItemCount,
                2048)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> mListView.stopLoadMore())
                .subscribe(new RequestObserver<DataResponse<CommentResponseBean>>() {
                    @Override
                    public void onSuccess(DataResponse<CommentResponseBean> response) {
                        // The header, the comment count and the page counter change only when the
                        // status check passes; mPageIndex is not advanced on a failed status, so
                        // the next load-more asks for the same page.
                        if (StatusResponse.isSuccess(response)) {
                            if (response.getData() != null) {
                                mCommentData = response.getData();
                                NewsEntity newsBean = response.getData().getContentDetail();
                                if (newsBean != null) {
                                    mNgobrolBean = newsBean;
                                    // Each successful response with a content detail reports a
                                    // read, load-more pages included.
                                    NewsDetailBean readHistoryBean = new NewsDetailBean();
                                    readHistoryBean.setNewsId(mNgDetailId);
                                    readHistoryBean.setArticleType(ArticleType.Ngobrol.getType());
                                    readHistoryBean.setNewsSource(mNgobrolBean.getNewsSource());
                                    ReportUtils.Companion.getInstance().reportRead(
                                            readHistoryBean,
                                            ReportFromPageType.NGOBROL_DETAIL.getPageName());
                                    mHeaderViewTool.setData(mNgobrolBean, response.getData().getRcmNews());
                                    if (mNgobrolBean != null) {
                                        mCommentCount = mNgobrolBean.getCommentCount();
                                        CommentCountUtils.showCommentCount(
                                                mCommentCount,
                                                mTvCommentCount);
                                        mHeaderViewTool.hideLoading();
                                    }
                                }
                            }
                            mPageIndex++;
                        }
                        // Runs whether or not the status check passed, so a refresh always empties
                        // the three lists before the new data is added.
                        if (refresh) {
                            allCommentList.clear();
                            mHotComments.clear();
                            mLastComments.clear();
                        }
                        if (response != null && response.getData() != null) {
                            if (response.getData().getHottestList() != null) {
                                // Hot comments are taken only from a first-page response.
                                if (refresh) {
                                    mHotComments.clear();
                                    mHotComments.addAll(response.getData().getHottestList());
                                }
                            }
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                if (!refresh) mHotComments.clear();
                                mLastComments.clear();
                                mLastComments.addAll(response.getData().getList());
                                mHeaderViewTool.hideLoading();
                            } else {
                                //No comment data
                                mHeaderViewTool.hideLoading();
                                // The empty layout is shown only for a first-page load.
                                if (refresh) {
                                    noCommentDataLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // A message is sent only when the response has data; otherwise
                            // setDataNgItemList does not run and this response leaves
                            // mIsCommentLoaded unchanged.
                            Message message = mHandler.obtainMessage();
                            message.what = UPDATE_ITEM_DATA;
                            message.arg1 = NgobrolDetailActivity.this.refresh ? 1 : 0;
                            message.obj = response.getData();
                            mHandler.sendMessageDelayed(message, 300);
                        }
                        // Stops the refresh indicator right away; setDataNgItemList calls
                        // stopRefresh(true) again after the delay.
                        mListView.stopRefresh(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only stop the refresh indicator; the lists and page counter stay
                        // as they were.
                        mListView.stopRefresh(false);
                    }
                });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        handleHeadViewScrollProgress();

        // Near the top, the alphas come from the first child's y, which goes negative as it
        // scrolls up. Example: title height 100, child y -40 and screen width 1080 (image height
        // 607) give header alpha 0.6, toolbar alpha about 0.934 and title alpha about 0.066.
        if (firstVisibleItem <= 1) {
            // Looks up the list view again when it has no first child.
            if (this.mListView.getChildAt(0) == null) {
                this.mListView = findViewById(R.id.xlv_ngobrol);
            }
            int imgHeight = DensityUtils.getScreenWidth(this) * 9 / 16;
            int titleHeight = mHeaderViewTool.getTitleView().getHeight();
            float headerAlpha = (titleHeight - (-this.mListView.getChildAt(0).getY())) / titleHeight;
            float toolbarAlpha = (imgHeight - (-this.mListView.getChildAt(0).getY())) / imgHeight;
            float titleAlpha = (-this.mListView.getChildAt(0).getY()) / imgHeight;
            this.switchToolbarStateOnScroll(
                    headerAlpha,
                    toolbarAlpha > 1 ? 1 : toolbarAlpha,
                    titleAlpha > 1 ? 1 : titleAlpha,
                    toolbarAlpha > 0.5);
        } else {
            // Further down, the header title is fully opaque and the center title alpha is 0,
            // though switchToolbarStateOnScroll may override it.
            this.switchToolbarStateOnScroll(1, 1, 0, true);
        }

    }

    public void switchToolbarStateOnScroll(@FloatRange(from = 0.0, to = 1.0) float headerAlpha, @FloatRange(from = 0.0, to = 1.0) float toolbarAlpha, @FloatRange(from = 0.0, to = 1.0) float titleAlpha, boolean showTitle) {
        mHeaderViewTool.getTitleView().setAlpha(headerAlpha);
        centerTitle.setAlpha(titleAlpha);
        // Once position 2 or beyond is visible, the center title reads "Semua komentar" at full
        // opacity, replacing the computed title alpha; otherwise it reads "Ngobrol" at the
        // computed alpha.
        if (this.mListView.getLastVisiblePosition() >= 2) {
            centerTitle.setText("Semua komentar");
            centerTitle.setAlpha(1.0f);
        } else {
            centerTitle.setText("Ngobrol");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL: focus is dropped when the user starts
        // dragging the list.
        if (1 == scrollState) {
            View v = getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }
    }

    @OnClick({R.id.humor_action_share, R.id.humor_action_comment_count, R.id.tool_bar_humor_container, R.id.humor_action_comment_upnum_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.humor_action_share:
                if (mNgobrolBean == null) return;
                AnalyticsTracker.getInstance().trackEvent("", "NgobrolDetail", "News Detail - Share");
                ShareBean shareBean = new ShareBean().shareBeanForNgobro(mNgobrolBean,mNgDetailId);
                ShareHelper.showShareDialog(mNgDetailId, shareBean, this);
                break;
            case R.id.humor_action_comment_upnum_pic:
                mHeaderViewTool.toggleLike();
                break;
            case R.id.humor_action_comment_count:
                if (mNgobrolBean == null) return;
                // Switches between the comments and the top. Near the top (first visible below 2,
                // first child y at most 10) with the last entry not yet visible, it jumps to the
                // comments; otherwise it returns to position 0. Example: first 0, y 0, last 3 of
                // 20 scrolls to the comments.
                int first = this.mListView.getFirstVisiblePosition();
                float y = this.mListView.getChildAt(0).getY();
                int last = this.mListView.getLastVisiblePosition();
                if (first < 2 && y <= 10 && last != this.mListView.getCount() - 1) {
                    this.scrollToComment();
                } else {
                    mListView.setSelection(0);
                }
                break;
            case R.id.tool_bar_humor_container:
                googleAnalyticsEvent("Ngobrol Detail Pen Button");
                // Opens the comment input for this post with type 2048.
                CommentDialogFragment.showCommentDialogFragment(this, mNgDetailId, 2048);
                break;

        }
    }

    @Override
    public void onRefreshLike() {
        // Returns early when either bottom-bar view is null.
        if (comment_up_pic == null) return;
        if (comment_upnum_tx == null) return;
        // isComment is true when the post is not liked; this also decides whether onBackPressed
        // sets RESULT_OK.
        isComment = !mHeaderViewTool.getNews().getIsUp();
        comment_up_pic.setSelected(!isComment);
        comment_upnum_tx.setText(String.valueOf(mHeaderViewTool.getNews().getUpCount()));
        if (isComment) {
            comment_upnum_tx.setTextColor(ContextCompat.getColor(mContext, R.color.co_333333));
        } else {
            comment_upnum_tx.setTextColor(ContextCompat.getColor(mContext, R.color.emerald));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotNewsProvider hotNewsProvider) {
        RecommentListUpdater.applyRefreshData(hotNewsProvider, mDetailAdapter.getComments(), mDetailAdapter);
        CommentCountUtils.showCommentCount(mCommentCount + hotNewsProvider.count, mTvCommentCount);
    }

    @Override
    public void onHeadViewLoadOk() {
        // Marks the header as loaded; a pending jump to the comments runs only if comments have
        // already loaded too.
        mIsNgobrolDetailLoaded = true;
        if (mIsJumpComment && mIsCommentLoaded) {
            scrollToComment();
            mIsJumpComment = false;
        }
    }

    private void scrollToComment() {
        // Smooth-scrolls to list position 2, offset by the toolbar height, then selects position 2
        // at once.
        this.mListView.smoothScrollToPositionFromTop(2, (int) this.getResources().getDimension(R.dimen.toolbar_height_normal));
        this.mListView.setSelection(2);
    }

    //Set the list data
    private void setDataNgItemList(boolean tab, int sort, CommentResponseBean data) {
        // An empty or missing latest list leaves the adapter as it is, but the refresh still stops
        // and the comments still count as loaded.
        if (data.getList() != null && data.getList().size() > 0) {
            // For a first-page load the list is rebuilt with isAdd false and the adapter gets the
            // new count and the whole list; for load-more pages the built list is passed to
            // refreshComments.
            if (tab) {
                isAdd = false;
                CommentListUtils.buildCommentList(allCommentList, mHotComments, mLastComments, isAdd);
                isAdd = true;
                mDetailAdapter.setCommentCount(mCommentCount);
                mDetailAdapter.setComments(sort, allCommentList);
            } else {
                CommentListUtils.buildCommentList(allCommentList, mHotComments, mLastComments, isAdd);
                isAdd = true;
                mDetailAdapter.refreshComments(allCommentList);
            }
        }
        mListView.stopRefresh(true);
        mIsCommentLoaded = true;
        if (mIsJumpComment && mIsNgobrolDetailLoaded) {
            scrollToComment();
            mIsJumpComment = false;
        }
    }

    public void scrollToCurrentComment(int position) {
        // Comment index 0 maps to list position 2, the same base scrollToComment uses.
        mListView.smoothScrollToPositionFromTop((position + 2), (int) this.getResources().getDimension(R.dimen.toolbar_height_normal));
        mListView.setSelection(position + 2);
    }

    public void refreshCommentView(String name, String pic, Object data, int position, boolean isNewComment) {
        // A new top-level comment needs the post loaded; it hides the placeholder when no comments
        // were loaded, gets the given picture, and raises the shown count before display, so 5
        // becomes 6. A reply is added under the comment at position. Both paths end at the
        // comments unless they return early.
        if (isNewComment) {
            if (mNgobrolBean == null) return;
            NewsCommentBean bean = (NewsCommentBean) data;
            if (allCommentList.size() == 0) {
                noCommentDataLayout.setVisibility(View.GONE);
            }
            bean.setPic(pic);
            mDetailAdapter.addComment(bean);
            mListView.setSelection(0);
            CommentCountUtils.showCommentCount(++mCommentCount, mTvCommentCount);
        } else {
            NewsReCommentBean bean = (NewsReCommentBean) data;
            if (bean == null) return;
            mDetailAdapter.addReply(position, bean);
        }
        scrollToComment();
    }

    public void deletePost(int position, int id) {
        // The dialog is dismissed both by doFinally and by the subscriber; isComment makes back
        // navigation return RESULT_OK.
        LoadingDialogUtil.showDefaultLoading(this);
        isComment = true;
        ApiRepository2.getInstance()
                .deleteTopicPosting(id)
                .compose(bindToLifecycle())
                .doFinally(() -> LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this))
                .subscribe(new DeletePostSubscriber(position, id));
    }

    public void deleteComment(int level, int replyId, int commentId, int position, int id) {
        LoadingDialogUtil.showDefaultLoading(this);
        isComment = true;
        // The request uses replyId, while the subscriber gets commentId, position, level and id to
        // update the adapter.
        ApiRepository2.getInstance()
                .deleteTopicPostingComment(replyId)
                .compose(bindToLifecycle())
                .doFinally(() -> LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this))
                .subscribe(new DeleteCommentSubscriber(commentId, position, level, id));
    }

    /**
     * Needs mNgobrolBean to be loaded; for example a count of 3 with level 1 becomes 4, and the
     * adapter is then redrawn.
     */
    public void comment(int level) {
        //Adds the given amount to the comment count
        mNgobrolBean.setCommentCount(mNgobrolBean.getCommentCount() + level);
        mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share manager and to every attached fragment, and marks the
        // page as changed for the back result.
        isComment = true;
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    protected void onPause() {
        // Reports reading progress on every pause. A last visible position of 1 or more counts as
        // all content, otherwise half; a null or empty source is sent as an empty string.
        super.onPause();
        if (mData == null || mListView == null) {
            return;
        }

        int lastVisiblePosition = mListView.getLastVisiblePosition();
        String readPro = ReadProgressType.HALF_CONTENT.getProgressDes();
        if (lastVisiblePosition >= 1) {
            readPro = ReadProgressType.ALL_CONTENT.getProgressDes();
        }

        NewsDetailBean readHistoryBean = new NewsDetailBean();
        readHistoryBean.setNewsId(mData.getNewsId());
        readHistoryBean.setArticleType(ArticleType.Ngobrol.getType());
        readHistoryBean.setNewsSource(TextUtils.isEmpty(mData.getNewsSource()) ? "" : mData.getNewsSource());
        ReportUtils.Companion.getInstance().reportReadProgress(
                readPro,
                mReadProgress,
                mNgDetailId,
                readHistoryBean,
                ReportFromPageType.NGOBROL_DETAIL.getPageName());
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial ad if it is ready before leaving, and returns RESULT_OK only when
        // isComment is set.
        InterstitialAd.INSTANCE.showIfReady();
        if (isComment) {
            setResult(Activity.RESULT_OK);
            isComment = false;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed comment messages are removed so setDataNgItemList does not run after the
        // activity is destroyed.
        if (mHeaderViewTool != null) {
            mHeaderViewTool.release();
        }
        if (mListView != null) {
            mListView.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_ITEM_DATA);
        }
        EventBus.getDefault().unregister(this);
        SocialShareManager.getInstance().clearCallback();

        BannerDataUtils.getInstance().release();

        super.onDestroy();

    }


    /**
     * Dismisses the loading dialog, and on success removes the post from the adapter by position
     * and id.
     */
    private class DeletePostSubscriber extends RequestObserver {
        private int postId;
        private int position;

        DeletePostSubscriber(int position, int postId) {
            this.postId = postId;
            this.position = position;
        }

        @Override
        public void onError(Throwable t) {
            LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this);
            ToastResponseonFailure();
        }

        @Override
        public void onSuccess(Object o) {
            LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this);
            ToastUtils.postToast(R.string.comment_deleted);
            mDetailAdapter.removeCommentById(position, postId);
        }
    }

    /**
     * On success a level-1 item is removed by commentId; any other level removes a reply using
     * commentId, position and id.
     */
    private class DeleteCommentSubscriber extends RequestObserver {
        private int commentId;
        private int position;
        private int level, id;

        DeleteCommentSubscriber(int commentId, int position, int level, int id) {
            this.commentId = commentId;
            this.position = position;
            this.level = level;
            this.id = id;
        }

        @Override
        public void onError(Throwable t) {
            LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this);
            ToastResponseonFailure();
        }

        @Override
        public void onSuccess(Object o) {
            LoadingDialogUtil.dismissDialogFragments(NgobrolDetailActivity.this);
            if (level == 1) {
                mDetailAdapter.removeItem(commentId);
            } else {
                mDetailAdapter.removeReply(commentId, position, id);
            }
            // A size of 1 is taken to mean the last comment was just removed, so the placeholder
            // is shown and the list emptied.
            if (allCommentList.size() == 1) {
                noCommentDataLayout.setVisibility(View.VISIBLE);
                allCommentList.clear();
            }
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the failure toast by the connection state at the time of the error: request failed
     * when online, network unavailable when offline.
     */
    private void ToastResponseonFailure() {
        if (NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            ToastUtils.postToastText(getString(R.string.toast_request_failed));
        } else {
            ToastUtils.postToastText(getString(R.string.toast_network_unavailable));
        }
    }
}
