/*
 * Shows one humor item with its comments in a scrolling list, and handles liking, disliking,
 * collecting, sharing, reporting and commenting on it. The caller either passes the whole entity
 * in the intent, or only an id, in which case processLogic fetches the detail before building the
 * screen. initView adds two list headers and a bottom toolbar, then loadCommentsById starts one
 * hot-comment request and one latest-comment request. The presenter answers through the HumorView
 * callbacks, which update the two comment lists, the entity's counters and flags, the local
 * database and EventBus listeners. The static toComment flag, set by either newInstance, decides
 * whether the list jumps once to the comments after loading.
 */
package com.me.module.other.humor.mvp;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.common.activity.CpBaseActivity;
import com.me.common.bean.ShareBean;
import com.me.common.entity.FavoriteEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.common.eventbus.FavoriteUpdateEvent;
import com.me.common.eventbus.HumorEvent;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.comment.adapter.CommentWithHeaderAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.NewsCommentAdapterItem;
import com.me.module.other.message.bean.BaseBean;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.MainActivity;

import stack.ActivityStackUtil;

import app.activityresult.SocialShareManager;
import app.config.AppConfig;
import app.network2.RequestConfig;
import app.ratedialog.ChoiceDialog;
import app.userprofile.UserSession;
import ui.dialog.BottomActionDialog;
import ui.dialog.ShareDialog2;
import data.humor.AppContextHolder;
import data.humor.HumorDbHelper;
import data.store.FavoriteManager;
import analytics.AnalyticsTracker;
import db.ContentBinder;
import db.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import tools.MainLauncher;
import utils.JsonUtils;
import score.ScoreToast;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * The activity is its own click, reload, footer-provider and scroll listener. Results of every
 * presenter request return through the HumorView methods further down.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class HumorDetailActivity extends CpBaseActivity implements View.OnClickListener, PlaceholderView.ReloadListener, NewsListAdapter.LoadingViewProvider, AbsListView.OnScrollListener, HumorView {
    TextView btDwonPraise;
    TextView btUpPraise;
    private TextView clickToSeeMoreButton;
    private HumorEntity entity;
    private ListView listview_Main;
    private HumorPresenter mIHumorDetailPresenter;
    private AppContextHolder newsHelper;
    private CustomLoadingView news_detail_loading_loading;
    LinearLayout rootView;
    private View toolBar;
    TextView tvContent;
    TextView tvTitle;
    private TextView tv_commentCount;
    // Set to true by both detail callbacks. processLogic reads it, but the detail request it
    // starts is answered later, so the flag is normally still false at that point.
    boolean hasGetDetail = false;
    private PlaceholderView autoLoadingFooter = null;
    // The adapter is built over normalComments, so changes to this list are what
    // notifyDataSetChanged shows. hotestComments is filled separately and is counted in
    // setCommentCount and searched in deleteComment.
    private ArrayList<NewsCommentBean> normalComments = new ArrayList<>();
    private ArrayList<NewsCommentBean> hotestComments = new ArrayList<>();
    private CommentWithHeaderAdapter adapter;
    // JokeId is -1 when the intent has no "JokeId" extra. processLogic replaces it with the
    // entity's id when an entity was passed.
    private int report_position = 1, JokeId = 0;
    // isRefreshing and isGetHotestNews each allow only one request of their kind at a time. Every
    // success, empty and error callback clears the matching flag, and onPause also clears
    // isRefreshing.
    private boolean isRefreshing = false, isFromNotionfication = false, isGetHotestNews = false;
    // The font buttons in onClick keep this value between 1 and 5. Starting from 3, that allows
    // two enlarge steps and two reduce steps.
    private int textSizeFlag = 3;//1~5

    // The current body size is kept in tvTitle's tag, which initView sets to 17. Flag 1 grows the
    // size by 3 and any other flag shrinks it by 3, and the title is always drawn 2 larger than
    // the body. For example, 17 becomes 20, so the body is 20 and the title is 22.
    private void changeSize(int flag) {
        // The tag is unboxed from an Integer, so this must not run before initView has set it.
        int textSize = (int) tvTitle.getTag();
        if (flag == 1) {
            // Growth is refused only above 30, so one step from 30 still reaches 33. Shrinking
            // likewise stops only below 10.
            if (textSize > 30) {
                return;
            } else {
                textSize += 3;
            }
        } else {
            if (textSize < 10) {
                return;
            } else {
                textSize -= 3;
            }
        }
        tvTitle.setTextSize(textSize + 2);
        tvContent.setTextSize(textSize);
        tvTitle.setTag(textSize);
    }

    // A like is refused while the item is disliked. The last argument is 2 when the item is
    // already liked and 1 when it is not, and setLikeHumorSuccess later flips isUp and moves the
    // count by one.
    private void clickPraise() {
        if (entity.getIsDown()) {
            ToastUtils.postToast(R.string.comment_already_disliked);
            return;
        }

        mIHumorDetailPresenter.likeHumor(getRxAsyncHttpRequestCallback("likeHumor", true), entity.getJokesListId(), 8, entity.getIsUp() ? 2 : 1);
    }

    // The entity's content is passed as both the second and the third ShareBean argument. The
    // progress callback logs a share success for any value it receives.
    private void clickShare() {
        int id = entity.getJokesListId();

        ShareBean shareBean = new ShareBean(entity.getTitle(), entity.getContent(), entity.getContent(), null, entity.getShareUrl(), "");
        shareBean.articleType = 16;
        shareBean.articleId = id;
        new ShareDialog2(this, shareBean, new ShareDialog2.ProgressCallback() {
            @Override
            public void onProgress(int i) {
                googleAnalyticsEvent("Humor Detail - Share Success");
            }
        }).show();
    }

    // This mirrors clickPraise for dislikes. It is refused while the item is liked, and the last
    // argument is 2 when the item is already disliked.
    private void clickStep() {
        if (entity.getIsUp()) {
            ToastUtils.postToast(R.string.comment_already_liked);
            return;
        }

        mIHumorDetailPresenter.noLikeHumor(getRxAsyncHttpRequestCallback("noLikeHumor", true), entity.getJokesListId(), 8, entity.getIsDown() ? 2 : 1);
    }

    // The result arrives in setHumorDetail or setHumorDetailErr. The loading view's reload
    // listener retries through this same method.
    private void getDetails() {
        mIHumorDetailPresenter.loadHumorDetail(getRxAsyncHttpRequestCallback("getHumorDetail", false), JokeId);
    }

    // Calls made while a hot request is still pending are dropped. The three hot-comment callbacks
    // release the flag again.
    private void getHotestNewsList() {
        if (isGetHotestNews) {
            return;
        }

        isGetHotestNews = true;
        // AppConfig.hotCommentPageSize is the page size. The next page number follows from how
        // many hot comments are already loaded: with a size of 10 and 25 loaded, page 25/10 + 1 =
        // 3 is asked for.
        mIHumorDetailPresenter.loadHotComments(getRxAsyncHttpRequestCallback("getHotComments", false), entity.getJokesListId(), AppConfig.hotCommentPageSize, hotestComments.size() / AppConfig.hotCommentPageSize + 1, 8);
    }

    // Pages through the newest comments, using the CommentId of the last comment held as the
    // cursor and 0 when none are held. For example, if the last held comment has id 4521, the next
    // page starts after 4521. load() passes 0 as the flag and the first load passes 1.
    private void getLastestNewsList(int flag) {
        if (isRefreshing) {
            return;
        }

        isRefreshing = true;
        int startPostId = 0;
        if ((normalComments != null) && (normalComments.size() > 0)) {
            startPostId = normalComments.get(normalComments.size() - 1).CommentId;
        }
        mIHumorDetailPresenter.loadLatestComments(getRxAsyncHttpRequestCallback("getLastestComment", false), entity.getJokesListId(), startPostId, AppConfig.maxItemCount, flag, this.entity.getIsRead(), 8);
    }

    // isShowLoading selects whether this activity shows a blocking loading dialog, used for user actions but
    // not for background loads. Tying the request to this activity's lifecycle lets it be dropped
    // when the screen goes away.
    private RequestConfig getRxAsyncHttpRequestCallback(String tag, boolean isShowLoading) {
        RequestConfig config = new RequestConfig();
        config.setTag(tag);
        config.setLifecycleProvider(this);
        config.setLoadingDialog(isShowLoading ? this : null);
        config.setCallback(mRegisterRequestCallback);
        config.setShowLoading(true);
        return config;
    }

    // Every event goes under the "HumorDetail" category with an empty first argument.
    private void googleAnalyticsEvent(String event) {
        AnalyticsTracker.getInstance().trackEvent("", "HumorDetail", event);
    }

    // Only the first call builds the screen. Later calls, for example from a repeated detail
    // callback, just show the toolbar again.
    private void initView() {
        if (listview_Main != null) {
            toolBar.setVisibility(View.VISIBLE);
            return;
        }

        // The list is created once here and stays the same object for the activity's lifetime,
        // which the null check above relies on.
        listview_Main = getListView();
        View headerView = View.inflate(this, R.layout.humor_detail_info, null);
        tvTitle = headerView.findViewById(R.id.tv_humorTitle);
        tvTitle.setTag(17);
        tvContent = headerView.findViewById(R.id.tv_humorContent);
        ImageView ivBack = findViewById(R.id.iv_back2);
        ImageView ivDetail = findViewById(R.id.iv_up2);
        ivDetail.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        View otherHeaderView = View.inflate(this, R.layout.humor_detail_info2, null);
        btUpPraise = otherHeaderView.findViewById(R.id.bt_upPraise);
        btDwonPraise = otherHeaderView.findViewById(R.id.bt_downPraise);
        setUpPraiseInfo();
        setDownPraiseInfo();
        // The text header sits at list position 0 and the praise header at position 1. This is why
        // setSelection(1) elsewhere scrolls to the praise row just above the comments.
        listview_Main.addHeaderView(headerView);
        listview_Main.addHeaderView(otherHeaderView);
        adapter = new CommentWithHeaderAdapter(this, normalComments, this, this, 8);
        listview_Main.setAdapter(adapter);

        tvTitle.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        ContentBinder.bind(tvContent, entity.getContent());

        RelativeLayout.LayoutParams layoutParams;

        // Each praise button gets half of the screen width minus 40dp. On a 1080px-wide screen at
        // density 3 that is (1080 - 120) / 2 = 480px, and the left padding becomes 480 / 2 - 42 =
        // 198px.
        int paddingDpSize = (DensityUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtils.dp2px(this, 40.0F)) / 2;
        layoutParams = (RelativeLayout.LayoutParams) btUpPraise.getLayoutParams();
        layoutParams.width = paddingDpSize;
        btUpPraise.setLayoutParams(layoutParams);
        btUpPraise.setPadding(paddingDpSize / 2 - DensityUtils.dp2px(this, 14.0F), 10, 0, 10);
        btDwonPraise.setOnClickListener(this);
        btUpPraise.setOnClickListener(this);
        layoutParams = (RelativeLayout.LayoutParams) btDwonPraise.getLayoutParams();
        layoutParams.width = paddingDpSize;
        btDwonPraise.setLayoutParams(layoutParams);
        btDwonPraise.setPadding(paddingDpSize / 2 - DensityUtils.dp2px(this, 14.0F), 10, 0, 10);

        toolBar = View.inflate(this, R.layout.layout_comment_bar, null);
        ImageView imgShare = toolBar.findViewById(R.id.iv_detailShare);
        TextView btComment = toolBar.findViewById(R.id.bt_Comment);
        tv_commentCount = toolBar.findViewById(R.id.tv_commentCount);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        toolBar.setLayoutParams(frameLayoutParams);
        // With no comments the count is blanked and made INVISIBLE, so it keeps its space in the
        // toolbar.
        if ((entity != null) && (entity.getCommentCount() != 0)) {
            tv_commentCount.setText(entity.getCommentCount() + "");
        } else {
            tv_commentCount.setText("");
            tv_commentCount.setVisibility(View.INVISIBLE);
        }
        toolBar.findViewById(R.id.ll_searchCountWrapper).setOnClickListener(this);
        btComment.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        setColloectionPraiseInfo();
        LinearLayout.LayoutParams toolBarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative 4dp margin under the toolbar pairs with the extra 4dp added to the list
        // height below.
        toolBarLayoutParams.bottomMargin = DensityUtils.dp2px(this, -4.0F);
        toolBar.setLayoutParams(toolBarLayoutParams);

        // The list height is the display height minus the status bar and two toolbar heights. For
        // example, 2000 - 60 - 2 × 150 gives 1640px, to which 4dp is then added.
        int paddingValues = (int) (UiUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(this) - getResources().getDimension(R.dimen.toolbar_height_normal) - getResources().getDimension(R.dimen.toolbar_height_normal));
        rootView.addView(listview_Main, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingValues + DensityUtils.dp2px(this, 4.0F)));
        rootView.addView(toolBar);
        // The full-screen loading view is hidden only once the list and toolbar are in place.
        news_detail_loading_loading.setVisibility(View.GONE);

        loadCommentsById(entity.getJokesListId());
    }

    // Current connectivity decides which error state is shown: no content when online, not
    // connected when offline.
    private void setErrorView() {
        if (NetworkHelper.isNetworkConnected(this)) {
            news_detail_loading_loading.setNoContentShow();
        } else {
            news_detail_loading_loading.setNotConnectedShow();
        }
    }

    // Appends a page to the adapter's list. A null or empty page changes nothing, including the
    // comment count.
    private void showComments(List<NewsCommentBean> showingComments) {
        if ((showingComments != null) && (showingComments.size() != 0)) {
            try {
                normalComments.addAll(showingComments);
                adapter.notifyDataSetChanged();
                setCommentCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // toComment is static, so whichever intent was built last decides the scroll for the next
    // screen that loads comments. The "MainEventData" key is the one initVariables reads back.
    public static Intent newInstance(Context activity, HumorEntity entity, boolean comment) {
        toComment = comment;
        Intent intent = new Intent(activity, HumorDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MainEventData", entity);
        intent.putExtras(bundle);
        return intent;
    }

    // Lowers the shown count by one after a delete and hides the label once it reaches zero.
    public void commentCountDelete() {
        entity.setCommentCount(entity.getCommentCount() - 1);
        if ((entity != null) && (entity.getCommentCount() != 0)) {
            tv_commentCount.setText(entity.getCommentCount() + "");
            tv_commentCount.setVisibility(View.VISIBLE);
        } else {
            tv_commentCount.setText("");
            tv_commentCount.setVisibility(View.INVISIBLE);
        }
    }

    // Searches the normal list first and the hot list second, and sends a delete for the first
    // match only. It passes 0 for a normal comment and 1 for a hot one. An id found in neither
    // list sends nothing.
    public void deleteComment(int commentId) {
        if ((normalComments != null) && (normalComments.size() > 0)) {
            for (NewsCommentBean comment : normalComments) {
                if (comment.CommentId == commentId) {
                    mIHumorDetailPresenter.deleteComment(getRxAsyncHttpRequestCallback("deleteHumorComment", true), commentId, comment, 0);
                    return;
                }
            }
        }
        if ((hotestComments != null) && (hotestComments.size() > 0)) {
            for (NewsCommentBean comment : hotestComments) {
                if (comment.CommentId == commentId) {
                    mIHumorDetailPresenter.deleteComment(getRxAsyncHttpRequestCallback("deleteHumorComment", true), commentId, comment, 1);
                    break;
                }
            }
        }
    }

    // The footer is created on first use and reused afterwards, so its error and empty states
    // apply to that single view.
    public PlaceholderView getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new PlaceholderView(this, this);
        }
        return autoLoadingFooter;
    }

    // Each call builds a new list. initView calls it only once, behind its null check.
    public ListView getListView() {
        ListView listview = new ListView(this);
        listview.setDivider(null);
        listview.setFadingEdgeLength(0);
        listview.setBackgroundColor(Color.parseColor("#fefefe"));
        listview.setSelector(android.R.color.transparent);
        listview.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Starting a touch scroll clears the current focus.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }
        });
        return listview;
    }

    // The adapter asks for this footer when it reaches the end. Showing it also requests the next
    // page, and isRefreshing keeps repeated calls to one pending request.
    @Override
    public View getLoadingView() {
        View view = getAutoLoadingFooter().show();
        load();
        return view;
    }

    // Reads where the screen was opened from and either the serialized entity or its id. At least
    // one of the two extras is expected.
    @Override
    protected void initVariables(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("isFromAndroidNotificationCenter")) {
            isFromNotionfication = intent.getBooleanExtra("isFromAndroidNotificationCenter", false);
        }
        entity = (HumorEntity) intent.getExtras().getSerializable("MainEventData");
        JokeId = intent.getExtras().getInt("JokeId", -1);
    }

    // The presenter is created here, before processLogic can start any request. The loading view
    // stays visible until initView hides it.
    @Override
    protected void initViews(Bundle savedInstanceState) {
        AnalyticsTracker.getInstance().trackScreen("Humor Detail");
        mIHumorDetailPresenter = new HumorPresenterImpl(this);
        setContentView(R.layout.activity_gallery_detail);
        rootView = findViewById(R.id.pl_root);
        news_detail_loading_loading = findViewById(R.id.pl_ui_base_loading);
        news_detail_loading_loading.setLoadingShow();
        news_detail_loading_loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                getDetails();
            }
        });
    }

    // Used by the footer to fetch the next page of latest comments.
    @Override
    public void load() {
        getLastestNewsList(0);
    }

    // When offline, a cached JSON list stored under the item's id is shown first. Unparsable JSON
    // leaves the list null, which showComments ignores. The hot and latest requests are sent
    // whether or not the network check passed.
    public void loadCommentsById(Integer shortID) {
        boolean isNetworkConnected = NetworkHelper.checkNetworkOrToast(this);
        if (!isNetworkConnected) {
            List<NewsCommentBean> localComments = null;
            String cachedJson = SharedPrefs.getStringValue(entity.getJokesListId() + "", "");
            Type listType = new TypeToken<List<NewsCommentBean>>() {
            }.getType();
            try {
                localComments = new Gson().fromJson(cachedJson, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showComments(localComments);
        }
        getHotestNewsList();
        getLastestNewsList(1);
    }

    // The share manager receives every result first. For a comment result, a bundle "flag" of -1,
    // or no bundle at all, means a new top-level comment. A flag above 0 means a reply, which is
    // added to the row found at the saved "firstIndex". A flag of 0 triggers neither path.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (WriteCommentActivity.isFromCommentActivity(requestCode, data)) {
            String content = data.getStringExtra("content");
            String pic = data.getStringExtra("pic");
            Serializable serializable = data.getSerializableExtra("result");
            Bundle bundle = data.getBundleExtra("bundle");
            int firstVisibleItem = 0;
            if (bundle != null) {
                firstVisibleItem = bundle.getInt("firstIndex", 0);
            }

            int position = bundle == null ? -1 : bundle.getInt("flag", -1);
            boolean resultSuccess = WriteCommentActivity.onSuccessResult(requestCode, resultCode);
            if (resultSuccess && position == -1) {
                setPublishCommentSuccess((NewsCommentBean) serializable);
            }

            if (resultSuccess && position > 0) {
                Object currentView = DensityUtils.getViewByPosition(firstVisibleItem, listview_Main);
                if ((currentView instanceof NewsCommentAdapterItem)) {
                    ((NewsCommentAdapterItem) currentView).addLocalReply((NewsReCommentBean) serializable, content, pic);
                }
            }
        }
    }

    // Always returns RESULT_OK with a "downcount" of 1. When the screen was opened from a
    // notification and the main screen still needs launching, that screen is started after this
    // one closes.
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("downcount", 1);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        if ((isFromNotionfication) && (ActivityStackUtil.isLaunchNeeded(this, MainActivity.class))) {
            MainLauncher.launch(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated clicks are dropped before any branch runs.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_Comment:
                googleAnalyticsEvent("Humor Detail - Input comment ");
                // Scrolls to the praise header before opening the comment editor for JokeId.
                listview_Main.setSelection(1);
                adapter.notifyDataSetInvalidated();
                WriteCommentActivity.newInstance(this, JokeId, 8);
                break;
            case R.id.iv_detailShare:
                googleAnalyticsEvent("Humor Detail - Share");
                clickShare();
                break;
            case R.id.ll_searchCountWrapper:
                googleAnalyticsEvent("Humor Detail - RecordCommentBean button");
                int firstVisibleItem = listview_Main.getFirstVisiblePosition();
                // The y of the top visible child tells whether the list is really at the top. If
                // the first row is within 10px of the top and the last item is not on screen, the
                // list jumps to the comments, otherwise it goes back to the top, so repeated taps
                // toggle between the two.
                float firstVisiblePositionChildViewY = listview_Main.getChildAt(0).getY();
                int lastVisibleIndex = listview_Main.getLastVisiblePosition();
                if ((firstVisibleItem == 0) && (firstVisiblePositionChildViewY <= 10.0F) && (lastVisibleIndex != listview_Main.getCount() - 1)) {
                    listview_Main.setSelection(1);
                } else {
                    listview_Main.setSelection(0);
                }
                break;
            case R.id.tv_softwareFontCancel:
                googleAnalyticsEvent("Humor Detail - Cancel");
                break;
            case R.id.tv_softwareFontSizeAdd:
                googleAnalyticsEvent("Humor Detail - Enlarge Font");
                // Enlarging is allowed only while the flag is 1 to 4, and reducing only while it
                // is 2 to 5. The flag moves only when a step was asked for.
                if ((1 <= textSizeFlag) && (textSizeFlag < 5)) {
                    changeSize(1);
                    textSizeFlag++;
                }
                break;
            case R.id.tv_softwareFontSizeReduce:
                googleAnalyticsEvent("Humor Detail - Minimize Font");
                if ((1 < textSizeFlag) && (textSizeFlag <= 5)) {
                    changeSize(0);
                    textSizeFlag--;
                }
                break;
            case R.id.iv_up2:
                googleAnalyticsEvent("Humor Detail - More");
                if (entity == null) {
                    return;
                }
                BottomActionDialog dialog = new BottomActionDialog(this, this);
                dialog.show();
                break;
            case R.id.bt_upPraise:
                googleAnalyticsEvent("Humor Detail - Like");
                boolean isNetwork = NetworkHelper.checkNetworkOrToast(this);
                if (!isNetwork) {
                    ToastUtils.postToast(R.string.toast_no_network);
                    return;
                }
                clickPraise();
                break;
            case R.id.bt_downPraise:
                googleAnalyticsEvent("Humor Detail - Dislike");
                isNetwork = NetworkHelper.checkNetworkOrToast(this);
                if (!isNetwork) {
                    ToastUtils.postToast(R.string.toast_no_network);
                } else {
                    clickStep();
                }
                break;
            case R.id.tv_softwareFontCollect:
                googleAnalyticsEvent("Humor Detail - Collect");
                isNetwork = NetworkHelper.checkNetworkOrToast(this);
                if (!isNetwork) {
                    ToastUtils.postToast(R.string.toast_no_network);
                    return;
                }

                // Sends the opposite of the current collected state. setCollectSuccess flips the
                // local flag only after the server agrees.
                mIHumorDetailPresenter.collectHumor(getRxAsyncHttpRequestCallback("collectHumor", true), JokeId, !entity.getIsCollected(), 8);
                break;
            case R.id.tv_softwareFontReport:
                googleAnalyticsEvent("Humor Detail - Report");
                if (entity == null) {
                    return;
                }
                String[] values = new String[]{getString(R.string.humor_report_option), getString(R.string.option_block_source)};
                ChoiceDialog reportDialog = new ChoiceDialog(this, getString(R.string.options_dialog_title), values, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The index of the chosen option is sent as the report value.
                        mIHumorDetailPresenter.reportComment(getRxAsyncHttpRequestCallback("reportHumor", true), entity.getJokesListId(), position, 8, 1);
                    }
                });
                reportDialog.showDialog();
                break;

            case R.id.tv_clickToSeeMore:
                // While a hot request is pending the tap is ignored. Otherwise the tapped view is
                // kept so the hot callbacks can replace its temporary text.
                if (isGetHotestNews) {
                    return;
                }
                clickToSeeMoreButton = (TextView) view;
                clickToSeeMoreButton.setText(R.string.login_in_progress);
                getHotestNewsList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the share callback and the list listeners so they no longer point at this activity
        // once it is destroyed.
        SocialShareManager.getInstance().clearCallback();
        if (adapter != null) {
            adapter.clear();
        }
        if (listview_Main != null) {
            listview_Main.setOnItemClickListener(null);
            listview_Main.setOnScrollListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the next latest-comment load start after the screen resumes, even if an earlier
        // request never returned.
        isRefreshing = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads more when exactly five items remain below the visible window and more than six
        // normal comments are held. For example, 30 total - 10 visible - 15 first = 5.
        if ((normalComments.size() > 0) && (normalComments.size() > 6) && ((totalItemCount - visibleItemCount - firstVisibleItem) == 5)) {
            getLastestNewsList(0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    // Builds the screen at once when an entity was passed, fetches the detail when only a valid id
    // was passed, and does neither when both are missing.
    @Override
    protected void processLogic() {
        if (entity != null) {
            JokeId = entity.getJokesListId();
            initView();
        } else if (JokeId != -1) {
            getDetails();
        }

        newsHelper = new AppContextHolder(this);
        if (hasGetDetail) {
            if (entity == null) {
                setErrorView();
            }
        }
    }

    // Tells listeners about the changed item and then mirrors its collected state into the
    // favorites store. It is called after every like, dislike, collect and new comment, so the
    // favorite record is rebuilt each time.
    public void sendBroadCast() {
        EventBus.getDefault().post(new HumorEvent(entity));

        String username = UserSession.getInstance().getUserId();
        int jokesListId = entity.getJokesListId();
        String humorId = entity.getTitle();

        String curTime = UiUtils.currentTimeSeconds() + "";
        FavoriteEntity humorDBEntity = new FavoriteEntity(null, username,
                "Gallery", jokesListId, null, humorId, null, this.entity.getTitle(), curTime, null,
                "", "", false, 0, null, null, null, null, null, null, null, 8, false, false,
                true, 0, 0, entity.getIsCollected());

        EventBus.getDefault().post(new FavoriteUpdateEvent(humorDBEntity));
        // A collected item is saved, and otherwise any record with this news id is removed.
        if (humorDBEntity.isCollected) {
            FavoriteManager.getInstance().saveFavorite(humorDBEntity);
        } else {
            FavoriteManager.getInstance().deleteByNewsId(humorDBEntity.getNewsId());
        }
    }

    // A null or empty message falls back to the generic favorite-failed text.
    @Override
    public void setCollectErr(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.postToastText(getString(R.string.favorite_failed));
        } else {
            ToastUtils.postToastText(message);
        }
    }

    @Override
    public void setCollectSuccess() {
        // Flipping the flag here matches the negated value sent in onClick.
        entity.setIsCollected(!entity.getIsCollected());
        setColloectionPraiseInfo();
        // 保存到数据库
        HumorDbHelper.getInstance(this).saveOrUpdate(entity);
        HumorDbHelper.getInstance(this).setFavorite(entity.getIsCollected(), entity);

        sendBroadCast();
    }

    public void setColloectionPraiseInfo() {
    }

    // The count only rises here. When the loaded lists hold more comments than the entity reports,
    // the entity takes the larger number, for example 3 reported but 12 loaded gives 12. A zero
    // count does not hide the label here.
    public void setCommentCount() {
        int count = 0;
        if ((normalComments != null) && (normalComments.size() > 0)) {
            count = normalComments.size();
        }

        if ((hotestComments != null) && (hotestComments.size() > 0)) {
            count += hotestComments.size();
        }

        if (count > entity.getCommentCount()) {
            entity.setCommentCount(count);
        }

        if ((tv_commentCount != null) && (entity.getCommentCount() != 0)) {
            tv_commentCount.setText(entity.getCommentCount() + "");
            tv_commentCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDeleteCommentErr() {
        ToastUtils.postToast(R.string.comment_delete_failed);
    }

    @Override
    public void setDeleteCommentSuccess(NewsCommentBean commentBean) {
        // Removal relies on the same object that deleteComment found and passed to the presenter.
        normalComments.remove(commentBean);
        adapter.notifyDataSetChanged();
        commentCountDelete();
    }

    @Override
    public void setDeleteHotestCommentSuccess(NewsCommentBean commentBean) {
        hotestComments.remove(commentBean);
        adapter.notifyDataSetChanged();
        commentCountDelete();
    }

    public void setDownPraiseInfo() {
        // A negative count is shown as 0.
        btDwonPraise.setText((entity.getDownCount() > 0 ? entity.getDownCount() : 0) + "");
        if (entity.getIsDown()) {
            btDwonPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_detail_bad_pressed, 0, 0, 0);
        } else {
            btDwonPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_detail_bad_normal, 0, 0, 0);
        }
    }

    @Override
    public void setHotCommentErr() {
        // Clears the pending flag so the "see more" button works again. Its text is changed only
        // while it is visible.
        isGetHotestNews = false;
        if ((clickToSeeMoreButton != null) && (clickToSeeMoreButton.getVisibility() == View.VISIBLE)) {
            clickToSeeMoreButton.setText(getString(R.string.toast_request_failed));
        }
    }

    @Override
    public void setHotCommentNoData() {
        isGetHotestNews = false;
        if ((clickToSeeMoreButton != null) && (clickToSeeMoreButton.getVisibility() == View.VISIBLE)) {
            clickToSeeMoreButton.setText(getString(R.string.humor_no_hot_comments));
        }
    }

    // Appends each new hot page to those already held. The size of that list decides the next page
    // number in getHotestNewsList.
    @Override
    public void setHotCommentSuccess(ArrayList<NewsCommentBean> newHotestComments) {
        isGetHotestNews = false;
        if (hotestComments.size() == 0) {
            hotestComments.clear();
        }
        hotestComments.addAll(newHotestComments);
        adapter.notifyDataSetChanged();
        setCommentCount();
        // Scrolls to the comments once, and only when more than two hot comments exist. The flag
        // is reset here and in setLastestCommentSuccess.
        if ((hotestComments.size() > 2) && (toComment)) {
            listview_Main.setSelection(1);
            toComment = false;
        }
    }

    // Static, so the value is shared by every instance and set before the activity starts.
    private static boolean toComment;

    @Override
    public void setHumorDetail(HumorEntity humorEntity) {
        hasGetDetail = true;
        if (humorEntity != null) {
            entity = humorEntity;
            initView();
        } else {
            setErrorView();
        }
    }

    @Override
    public void setHumorDetailErr() {
        hasGetDetail = true;
        // The error view shown next offers a reload, which retries getDetails.
        ToastUtils.postToastText("get news detail failed");
        setErrorView();
    }

    @Override
    public void setLastestCommentErr() {
        // Clearing the flag lets the footer or a scroll trigger a retry.
        isRefreshing = false;
        if (autoLoadingFooter != null) {
            autoLoadingFooter.showError();
        }
    }

    @Override
    public void setLastestCommentNoData() {
        // The footer then shows its empty state instead of loading.
        isRefreshing = false;
        if (autoLoadingFooter != null) {
            autoLoadingFooter.showEmptyState();
        }
    }

    @Override
    public void setLastestCommentSuccess(ArrayList<NewsCommentBean> newLastestComments) {
        isRefreshing = false;
        showComments(newLastestComments);
        setCommentCount();
        // The jump happens at most once per opening, on whichever of this callback or
        // setHotCommentSuccess gets there first with its conditions met.
        if (toComment) {
            listview_Main.setSelection(1);
            toComment = false;
        }
    }

    @Override
    public void setLikeHumorErr() {
        UiUtils.showDefaultError();
    }

    @Override
    public void setLikeHumorSuccess(BaseBean bean) {
        // Toggles the like locally, so the same request both likes and unlikes. The count moves by
        // one in matching direction, and the score toast appears only for a new like.
        entity.setIsUp(!entity.getIsUp());
        if (entity.getIsUp()) {
            entity.setUpCount(entity.getUpCount() + 1);
        } else {
            entity.setUpCount(entity.getUpCount() - 1);
        }

        setUpPraiseInfo();
        sendBroadCast();
        HumorDbHelper.getInstance(this).saveOrUpdate(entity);

        if (entity.getIsUp() && bean != null) {
            ScoreToast.show(this, bean.getUserScore(), bean.getUserLevel(), bean.getUserHonor());
        }
    }

    @Override
    public void setNoLikeHumorErr() {
        ToastUtils.postToast(R.string.toast_no_network);
    }

    @Override
    public void setNoLikeHumorSuccess() {
        // This is the dislike counterpart of setLikeHumorSuccess, without a score toast.
        entity.setIsDown(!entity.getIsDown());
        if (entity.getIsDown()) {
            entity.setDownCount(entity.getDownCount() + 1);
        } else {
            entity.setDownCount(entity.getDownCount() - 1);
        }

        setDownPraiseInfo();
        HumorDbHelper.getInstance(this).saveOrUpdate(entity);
        sendBroadCast();
    }

    // The new comment goes to the front, so the paging cursor, which uses the last comment's id,
    // stays the same. The count is raised by one and then possibly raised again by
    // setCommentCount.
    public void setPublishCommentSuccess(NewsCommentBean commentBean) {
        googleAnalyticsEvent("Humor Detail - RecordCommentBean Success");
        ScoreToast.show(this, commentBean.UserScore, commentBean.UserLevel, commentBean.UserHonor);
        normalComments.add(0, commentBean);
        entity.setCommentCount(entity.getCommentCount() + 1);
        adapter.notifyDataSetChanged();
        setCommentCount();
        HumorDbHelper.getInstance(this).saveOrUpdate(entity);
        sendBroadCast();
    }

    @Override
    public void setReportErr(String message) {
        ToastUtils.postToastText(message);
    }

    @Override
    public void setReportSuccess() {
        ToastUtils.postToast(R.string.action_done);
    }

    public void setUpPraiseInfo() {
        // A negative count is shown as 0.
        btUpPraise.setText((entity.getUpCount() > 0 ? entity.getUpCount() : 0) + "");
        if (entity.getIsUp()) {
            btUpPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_detail_good_pressed, 0, 0, 0);
        } else {
            btUpPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.topic_detail_good_normal, 0, 0, 0);
        }
    }

    // With only an id in the intent, processLogic has to fetch the detail before anything is
    // shown.
    public static Intent newInstance(Context activity, int jokeId, boolean comment) {
        toComment = comment;
        Intent intent = new Intent(activity, HumorDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("JokeId", jokeId);
        intent.putExtras(bundle);
        return intent;
    }
}
