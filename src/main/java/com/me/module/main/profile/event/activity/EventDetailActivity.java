/*
 * Shows one event's detail page: a WebView of the event URL and, when the event's config value is
 * 2, a comment list that uses the page as its header, with a bottom toolbar for writing,
 * favoriting, sharing, reporting and scrolling. A caller either passes a whole EventEntity, which
 * builds the page at once, or only an id, in which case onCreate shows a LoadingImage and fetches
 * the entity before building views. Hot and normal comments are kept in two lazily created lists
 * shared with the adapter. refreshNormalComment and loadMoreNormalComment page through normal
 * comments, with the isRefreshing and isLoading flags keeping their requests from overlapping.
 * Favorite toggles and new comments change the entity, which is posted on EventBus when the user
 * goes back.
 */
package com.me.module.main.profile.event.activity;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.activityresult.SocialShareManager;
import app.config.AppConfig;
import app.network.ApiRepository2;
import app.news.NewsActionManager;
import app.userprofile.UserSession;
import com.me.common.activity.BaseActivity;
import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.EventEntity;
import com.me.common.entity.FavoriteEntity;
import com.me.common.eventbus.EventDetailUpdateEvent;
import com.me.common.eventbus.FavoriteUpdateEvent;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.module.other.comment.adapter.CommentWithHeaderAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.NewsCommentAdapterItem;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.webview.WebViewHelper;
import com.me.module.other.writer.WriteCommentActivity;

import data.store.FavoriteManager;

import db.DensityUtils;

import analytics.AnalyticsTracker;

import mvp.ResultCallback2;

import java.io.Serializable;
import java.util.ArrayList;

import utils.ResourceUtils;

import score.ScoreToast;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

import ui.dialog.BottomActionDialog;
import ui.dialog.ShareDialog2;

public class EventDetailActivity extends BaseActivity implements PlaceholderView.ReloadListener, NewsListAdapter.LoadingViewProvider, CustomLoadingView.ReloadListener {
    /**
     * Intent extra keys. onCreate reads the entity under EVENTPAGEDATA first and reads the id
     * under EVENTPAGEID only when no entity was passed.
     */
    private static final String EVENTPAGEID = "eventpageid";
    private static final String EVENTPAGEDATA = "eventpagedata";

    private WebView webView;
    private WebViewHelper webviewInit;

    private ListView listview_Main;
    private View toolBar;
    private TextView tv_CommentCOunt;
    private ImageView img_favorite;

    private CommentWithHeaderAdapter adapter;
    /**
     * Both comment lists stay null until getNormalCommentsList or getHotestCommentsList creates
     * them, so code that reads the fields directly checks for null first.
     */
    private ArrayList<NewsCommentBean> normalComments = null;
    private ArrayList<NewsCommentBean> hotestComments = null;

    private PlaceholderView autoLoadingFooter;

    /**
     * The event being shown, either taken from the intent or set to the first element of the
     * fetched detail list. Favorite toggles and comment counts change it in place.
     */
    private EventEntity data;
    /**
     * -1 means no id was passed, and onCreate then builds neither the loading view nor the page.
     */
    private int NewsID = -1;
    private ProgressBar progress;

    /**
     * Set once initViewAndData builds the views. Comment callbacks only refresh the adapter and
     * the count after it is true.
     */
    private boolean isInited = false;
    private boolean isRefreshing = false;
    private boolean isLoading = false;
    /**
     * Next page of normal comments to request. A refresh resets it to 0 and sets it to 1 on a
     * non-empty result, and each non-empty load-more adds one.
     */
    private int pageNumber = 0;

    private LinearLayout rootView;
    private LoadingImage loadingImage;

    /**
     * Must run before setLoadingView or initViewAndData, since rootView, the LinearLayout from
     * mToolBarHelper, is where both of them append their views.
     */
    public void SetContentView() {
        setContentView(R.layout.activity_webview_detail);
        rootView = (LinearLayout) mToolBarHelper.getContentView();

        progress = rootView.findViewById(R.id.progress);

        RelativeLayout toolbar = rootView.findViewById(R.id.layoutToolBar);

        toolbar.findViewById(R.id.ivLog).setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.parseColor("#F4F4F4"));
        final TextView btnBack = toolbar.findViewById(R.id.text_back);

        // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to its
        // minimum size first or the back icon would not draw.
        Drawable leftImage = getResources().getDrawable(R.mipmap.back);
        leftImage.setBounds(0, 0, leftImage.getMinimumWidth(), leftImage.getMinimumHeight());
        btnBack.setCompoundDrawables(leftImage, null, null, null);
        btnBack.setOnClickListener(v -> onBackPressed());

        TextView title = toolbar.findViewById(R.id.text_title);
        title.setText(ResourceUtils.getString(R.string.title_event_details));
        title.setTextColor(Color.parseColor("#232323"));
    }

    /**
     * Opens the screen with only an id, so onCreate shows the loading view and fetches the event
     * before building the page.
     */
    public static void newInstance(Context context, int postId, int articleType) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(EVENTPAGEID, postId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole entity as a Serializable extra, so the page is built in onCreate without a
     * detail request.
     */
    public static void newInstance(AppCompatActivity activity, EventEntity data) {
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra(EVENTPAGEDATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetContentView();
        AnalyticsTracker.getInstance().trackScreen("Event Details(H5)");
        Intent intent = getIntent();
        data = (EventEntity) intent.getSerializableExtra(EVENTPAGEDATA);
        if (data == null) {
            NewsID = intent.getIntExtra(EVENTPAGEID, -1);
        }

        // With neither an entity nor an id the screen keeps only its toolbar.
        if (data != null) {
            initViewAndData();
        } else if (NewsID != -1) {
            setLoadingView();
            getGalleryDetail();
        }
    }

    /**
     * The loading image is centered under the toolbar. This activity is its reload listener, so a
     * retry goes to onReload, which calls getGalleryDetail again while data is still null.
     */
    private void setLoadingView() {
        loadingImage = new LoadingImage(this);
        loadingImage.setOnReloadListener(this);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER;

        rootView.addView(loadingImage, loadingParams);
    }

    @Override
    protected void onDestroy() {
        // Drops the share manager's callback so it no longer refers to this activity once it is
        // destroyed.
        SocialShareManager.getInstance().clearCallback();
        super.onDestroy();
    }

    /**
     * Fetches the event by NewsID with the subscription bound to the activity's lifecycle. The
     * result is read as a list of EventEntity and only the first element is used; null, an empty
     * list, an error or a failure all go to getEventDetailFail.
     */
    private void getGalleryDetail() {
        ApiRepository2.getInstance().getEventDetail(NewsID).
                compose(bindToLifecycle()).
                doOnTerminate(() -> {
                }).
                subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        getEventDetailFail();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getEventDetailFail();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (o == null) {
                            getEventDetailFail();
                        } else {
                            ArrayList<EventEntity> data = (ArrayList<EventEntity>) o;
                            if (data.size() == 0) {
                                getEventDetailFail();
                            } else {
                                // The qualified name is needed because the local list named data
                                // hides the field.
                                EventDetailActivity.this.data = data.get(0);
                                loadingImage.setVisibility(View.GONE);
                                // The loading image is removed before initViewAndData appends the
                                // list or web view to rootView, so it does not sit above the page.
                                rootView.removeView(loadingImage);
                                initViewAndData();
                            }
                        }
                    }
                });
    }

    /**
     * The first call builds the views: for config 2, a list whose header is the web view, a
     * comment adapter and a bottom toolbar; for any other config, the web view alone fills
     * rootView. A later call with the list already built and a config set only shows the toolbar
     * for 2 or hides it for 1.
     */
    private void initViewAndData() {
        if (listview_Main == null || data.getEventConfig() == null) {
            ImageButton container = findViewById(R.id.img_menu);
            container.setOnClickListener(this);
            container.setVisibility(View.GONE);

            // The list is created for every config but is only added to rootView when the config
            // is 2.
            listview_Main = getListView();

            View headView = View.inflate(mContext, R.layout.webview, null);
            webView = headView.findViewById(R.id.webview);
            isInited = true;

            if (data.getEventConfig() != null) {
                // Both comment requests start here. isInited is already true, so their callbacks
                // refresh the adapter and the count.
                if (data.getEventConfig() == 2) {

                    getLeastestHotComment();
                    refreshNormalComment();
                    listview_Main.addHeaderView(headView);
                    // The adapter gets the same list instance that the comment callbacks add to,
                    // so notifyDataSetChanged is enough to show new rows. 128 is the same type
                    // value passed to every comment, favorite and share call in this screen.
                    adapter = new CommentWithHeaderAdapter(mContext, getNormalCommentsList(), this, this, 128);
                    listview_Main.setAdapter(adapter);
                    // Must run here, because toolBar is added to rootView further down in this
                    // method.
                    initToolBar();
                }
            }
            webviewInit = new WebViewHelper(mContext, webView).init();

            if (!TextUtils.isEmpty(data.getUrl())) {
                webviewInit.loadUrl(data.getUrl());

                // Drives the top progress bar from load progress and unlocks the list and toolbar
                // once the page passes 50, for example at 60; at 100 the bar is hidden.
                webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progress.setProgress(newProgress);
                        if (newProgress >= 100)
                            progress.setVisibility(View.GONE);

                        if (newProgress > 50) {
                            setPageEnable(true);

                        }
                    }
                });
            }

            // MATCH_PARENT with weight 1 lets the list or web view take the space left over, while
            // the toolbar, with weight 0 and wrapped height, keeps its own size.
            LinearLayout.LayoutParams headViewlLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            headViewlLayoutParams.weight = 1;
            if (data.getEventConfig() != null && data.getEventConfig() == 2) {

                LinearLayout.LayoutParams toolbarlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                toolbarlayoutParams.weight = 0;

                rootView.addView(listview_Main, headViewlLayoutParams);
                rootView.addView(toolBar, toolbarlayoutParams);
            } else {

                rootView.addView(headView, headViewlLayoutParams);
            }
            // The list and toolbar start disabled and are enabled by the progress callback above
            // once loading passes 50.
            setPageEnable(false);
        } else if (data.getEventConfig() != null) {
            if (data.getEventConfig() == 2) {
                toolBar.setVisibility(View.VISIBLE);
            } else if (data.getEventConfig() == 1) {
                toolBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only acts for config 2, because only that layout contains the list and the toolbar.
     */
    private void setPageEnable(boolean flag) {
        if (data.getEventConfig() != null && data.getEventConfig() == 2) {
            listview_Main.setEnabled(flag);
            toolBar.setEnabled(flag);
        }
    }

    /**
     * Picks what the loading image shows after a failed detail fetch: a no-content state when the
     * device is online, a not-connected state otherwise. It needs setLoadingView to have run, as
     * it does on the id-only path.
     */
    private void getEventDetailFail() {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            loadingImage.setNoContentShow();
        } else {
            loadingImage.setNotConnectedShow();
        }
    }

    /**
     * Loads one page of hot comments and appends it to the end of the hot list. Errors and
     * failures are ignored, so the list just stays as it is.
     */
    private void getLeastestHotComment() {
        int pageNum = 0;
        if (hotestComments != null && hotestComments.size() != 0) {
            // The next page is derived from how many hot comments are loaded. For example, 20
            // loaded with AppConfig.hotCommentPageSize of 10 requests page 3. An empty list requests page
            // 0.
            pageNum = (getHotestCommentsList().size() / AppConfig.hotCommentPageSize) + 1;
        }

        ApiRepository2.getInstance().getHotComments(data.getEventPageId(), AppConfig.hotCommentPageSize, pageNum, 128)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> {
                })
                .subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (o != null) {
                            ArrayList<NewsCommentBean> data = (ArrayList<NewsCommentBean>) o;
                            if (data.size() != 0) {
                                // Inserting at the current size appends the new page after the
                                // comments already loaded.
                                getHotestCommentsList().addAll(getHotestCommentsList().size(), data);
                                if (isInited) {
                                    adapter.notifyDataSetChanged();
                                    setCommentCount();
                                }
                                setCommentCount();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the footer's empty state when the device is online and its error state otherwise. An
     * empty page also lands here, so the empty state also marks the end of the comments.
     */
    private void getLeastestNormalFail() {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            getAutoLoadingFooter().showEmptyState();
        } else {
            getAutoLoadingFooter().showError();
        }
    }

    /**
     * Inflates the bottom bar and sends every button on it to onClick. With a count of zero the
     * count label is blanked and made INVISIBLE, which keeps its space in the layout.
     */
    private void initToolBar() {
        toolBar = View.inflate(mContext, R.layout.detail_toolbar, null);
        TextView sendButton = toolBar.findViewById(R.id.detail_send);
        ImageView scrollButton = toolBar.findViewById(R.id.detail_listview);
        tv_CommentCOunt = toolBar.findViewById(R.id.detail_comment);
        img_favorite = toolBar.findViewById(R.id.detail_favorite);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolBar.setLayoutParams(layoutParams);
        if (data != null && data.getCommentCount().intValue() != 0) {
            tv_CommentCOunt.setText("" + data.getCommentCount());
        } else {
            tv_CommentCOunt.setText("");
            tv_CommentCOunt.setVisibility(View.INVISIBLE);
        }
        setCommentCount();

        ImageView shareButton = toolBar.findViewById(R.id.detail_action);
        ImageView reportButton = toolBar.findViewById(R.id.detail_report);

        sendButton.setOnClickListener(this);
        scrollButton.setOnClickListener(this);
        img_favorite.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        updateCollectionFavorite();
    }

    /**
     * Picks the filled or empty favorite icon from the entity's collected flag, and runs again
     * after each successful toggle.
     */
    private void updateCollectionFavorite() {
        int favoritRes = R.mipmap.collection;
        if (data.getIsCollected()) {
            favoritRes = R.mipmap.collected;
        }
        img_favorite.setImageResource(favoritRes);
    }

    /**
     * Builds the comment list in code with no divider, fading edge, selector highlight or
     * overscroll glow. Starting a touch scroll clears the current focus, for example taking it
     * from a focused input.
     */
    public ListView getListView() {
        ListView listView = new ListView(mContext);
        listView.setDivider(null);
        listView.setFadingEdgeLength(0);
        listView.setBackgroundColor(Color.parseColor("#fefefe"));
        listView.setSelector(android.R.color.transparent);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }

    /**
     * isRefreshing is cleared in doOnTerminate, which runs on success and on error alike, so a
     * failed refresh does not block later refreshes or load-mores.
     */
    private void refreshNormalComment() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // A refresh always fetches page 0 and inserts the results at the front of the list.
        // A non-empty result moves pageNumber on to the next page.
        pageNumber = 0;
        ApiRepository2.getInstance().getComments(data.getEventPageId(), AppConfig.commentPageSize, pageNumber, 128).
                compose(bindToLifecycle()).
                doOnTerminate(() -> {
                    isRefreshing = false;
                }).
                subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        getLeastestNormalFail();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getLeastestNormalFail();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (o == null) {
                            getLeastestNormalFail();
                        } else {
                            ArrayList<NewsCommentBean> data = (ArrayList<NewsCommentBean>) o;
                            if (data.size() == 0) {
                                getLeastestNormalFail();
                            } else {
                                pageNumber = 1;
                                // New results go in front of any comments already in the list,
                                // such as one the user just posted.
                                getNormalCommentsList().addAll(0, data);
                                if (isInited) {
                                    adapter.notifyDataSetChanged();
                                    setCommentCount();
                                }
                            }
                        }
                    }
                });

    }

    private void loadMoreNormalComment() {
        // This guard prevents overlapping page loads and loads during a refresh. The flag is
        // cleared in doOnTerminate.
        if (isLoading || isRefreshing) {
            return;
        }
        isLoading = true;
        ApiRepository2.getInstance().getComments(data.getEventPageId(), AppConfig.commentPageSize, pageNumber, 128).
                compose(bindToLifecycle()).
                doOnTerminate(() -> {
                    isLoading = false;
                }).
                subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        getLeastestNormalFail();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getLeastestNormalFail();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (o == null) {
                            getLeastestNormalFail();
                        } else {
                            ArrayList<NewsCommentBean> data = (ArrayList<NewsCommentBean>) o;
                            if (data.size() == 0) {
                                getLeastestNormalFail();
                            } else {
                                // For example, after a refresh sets pageNumber to 1, the first
                                // load-more requests page 1 and, if that page has comments, moves
                                // on to 2; an empty page leaves it at 1.
                                pageNumber++;
                                getNormalCommentsList().addAll(data);
                                if (isInited) {
                                    adapter.notifyDataSetChanged();
                                    setCommentCount();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * isFastClick drops taps that come too soon after the last one. The ids handled come from the
     * toolbar, the menu button and the adapter's loading button.
     */
    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Relabels the tapped button and requests more hot comments; the page number comes
            // from the size of the hot list.
            case R.id.text_loading_button: {
                ((TextView) v).setText(R.string.button_loading);
                getLeastestHotComment();
                break;
            }


            case R.id.detail_send: {
                WriteCommentActivity.newInstance(mContext,
                        data.getEventPageId(),
                        128);
                break;
            }
            case R.id.detail_favorite: {
                favoritaNews();
                break;
            }
            case R.id.menu_options: {
                UiUtils.showOptionsDialog(mContext, data.getEventPageId(), 128);
                break;
            }
            case R.id.detail_listview: {
                //点击回到顶端1，回到最上面 2，回到第二个
                int firstViewPosition = listview_Main.getFirstVisiblePosition();
                // getY of the first visible child gives its offset in pixels from the top of the
                // list.
                float firstViewOffSet = listview_Main.getChildAt(0).getY();
                int lastViewPosition = listview_Main.getLastVisiblePosition();
                // Position 0 is the web view header. If it is at the top within 10 pixels and the
                // last item is not on screen, the tap jumps to position 1, the first comment; from
                // anywhere else it returns to the header.
                if (firstViewPosition == 0 && (firstViewOffSet <= 10) && (lastViewPosition != (listview_Main.getCount() - 1))) {
                    listview_Main.setSelection(1);
                } else {
                    listview_Main.setSelection(0);
                }
                break;
            }
            case R.id.detail_action: {
                shareClick();
                break;
            }
            case R.id.detail_report: {
                reportClick();
                break;
            }
        }
    }

    /**
     * Does nothing until the event has loaded.
     */
    private void reportClick() {
        if (data == null) {
            return;
        }
        new BottomActionDialog(this, this).show();
    }

    /**
     * Sends the opposite of the current collected state. The local flag, the icon and the
     * broadcast only change on success, and the loading dialog is dismissed in doOnTerminate
     * whatever the result.
     */
    private void favoritaNews() {
        LoadingDialogUtil.showDefaultLoading(mContext);
        ApiRepository2.getInstance().collectRecord(data.getEventPageId(),!data.getIsCollected(), 128)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> {
                    LoadingDialogUtil.dismissDialogFragments(mContext);
                })
                .subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showDefaultError();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        data.setIsCollected(!data.getIsCollected());
                        updateCollectionFavorite();
                        sendBoradCast();
                        if (data.getIsCollected()) {
                            ToastUtils.postToast(R.string.collect_success);
                        }
                    }
                });
    }

    /**
     * The share text is the content, then " . . . ", then the share URL. The article type and id
     * are also set on the bean.
     */
    private void shareClick() {
        String image = data.getPic1();

        ShareBean shareBean = new ShareBean(
                data.getContent(),
                data.getContent() + " . . . " + data.ShareUrl,
                "",
                image,
                data.ShareUrl,
                "");
        shareBean.articleType = 128;
        shareBean.articleId = data.getEventPageId();
        ShareDialog2 shareDialog = new ShareDialog2(this, shareBean, null);
        shareDialog.show();
    }

    /**
     * Created on first use. This activity is its reload listener, so a retry from the footer goes
     * to onReload and then to load.
     */
    public PlaceholderView getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new PlaceholderView(this, this);
        }

        return autoLoadingFooter;
    }

    /**
     * Each request for the footer view also starts loading the next page; the isLoading and
     * isRefreshing guard in loadMoreNormalComment keeps repeated requests from overlapping.
     */
    @Override
    public View getLoadingView() {
        View view = getAutoLoadingFooter().show();
        load();
        return view;
    }

    public void load() {
        loadMoreNormalComment();
    }

    /**
     * Searches normal comments first, then hot comments, for the id. Only the first match gets a
     * delete request, after which the method returns; if nothing matches, nothing happens. On
     * success the comment leaves its list and the count drops by one; on failure a toast is shown.
     */
    public void deleteComment(int commentId) {
        if (normalComments != null && normalComments.size() > 0) {
            for (final NewsCommentBean comment : normalComments) {
                if (comment.CommentId == commentId) {
                    UiUtils.showLoading(mContext);
                    NewsActionManager.getInstance().deleteCommentDirect(commentId, new ResultCallback2<String>() {
                        @Override
                        public void onResult(HttpState state, String result) {
                            if (state == HttpState.Success) {
                                // The removal runs in the callback, after the loop has already
                                // returned, so the list is not changed while it is being iterated.
                                normalComments.remove(comment);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                ToastUtils.postToast(R.string.delete_failed);
                            }
                        }
                    });

                    return;
                }
            }
        }
        if (hotestComments != null && hotestComments.size() > 0) {
            for (final NewsCommentBean comment : hotestComments) {
                if (comment.CommentId == commentId) {
                    UiUtils.showLoading(mContext);
                    NewsActionManager.getInstance().deleteCommentDirect(commentId, new ResultCallback2<String>() {
                        @Override
                        public void onResult(HttpState state, String result) {
                            if (state == HttpState.Success) {
                                hotestComments.remove(comment);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                ToastUtils.postToast(R.string.delete_failed);
                            }
                        }
                    });

                    return;
                }
            }
        }
    }

    /**
     * Lowers the stored count by one and blanks the label when it reaches zero.
     */
    public void commentCountDelete() {
        //DeletCount
        data.setCommentCount(data.getCommentCount() - 1);
        if (data != null && data.getCommentCount().intValue() != 0) {
            tv_CommentCOunt.setText("" + data.getCommentCount());
        } else {
            tv_CommentCOunt.setText("");
        }
    }

    /**
     * Builds a FavoriteEntity for the current user from the event id, title and the current time
     * in seconds, copies the collected flag onto it and posts it on EventBus. It is then saved
     * locally when collected, or removed by its news id when not.
     */
    public void sendBoradCast() {
        FavoriteEntity favoriteEntity = new FavoriteEntity(null,
                UserSession.getInstance().getUser().getUserId(),
                "Gallery",
                data.getEventPageId(),
                null,
                data.getTitle(),
                null,
                data.getTitle(),
                "" + UiUtils.currentTimeSeconds(),
                null,
                "",
                "",
                false,
                0,
                null,
                null,
                null, null, null, null, null,
                128,
                false,
                false,
                true,
                0,
                0,
                false);

        favoriteEntity.isCollected = data.getIsCollected();

        EventBus.getDefault().post(new FavoriteUpdateEvent(favoriteEntity));
        if (favoriteEntity.isCollected) {
            FavoriteManager.getInstance().saveFavorite(favoriteEntity);
        } else {
            FavoriteManager.getInstance().deleteByNewsId(favoriteEntity.getNewsId());
        }
    }

    /**
     * The count only ever grows here. For example, a stored count of 5 with 3 normal and 4 hot
     * comments loaded becomes 7, but 4 loaded comments leave it at 5. A count of zero leaves the
     * label untouched.
     */
    public void setCommentCount() {
        int count = 0;
        if (normalComments != null && normalComments.size() > 0) {
            count = normalComments.size();
        }
        if (hotestComments != null && hotestComments.size() > 0) {
            count += hotestComments.size();
        }
        if (data != null && count > data.getCommentCount()) {
            data.setCommentCount(count);
        }
        if (data != null && tv_CommentCOunt != null && data.getCommentCount().intValue() != 0) {
            tv_CommentCOunt.setText("" + data.getCommentCount());
        }
    }

    /**
     * Results go to the share manager first. For a result from the comment writer, flag -1 means a
     * new top-level comment and a positive flag means a reply to the row at firstIndex; either is
     * only applied when the writer reports success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);

        if (WriteCommentActivity.isFromCommentActivity(requestCode, data)) {

            String content = data.getStringExtra("content");
            String pic = data.getStringExtra("pic");
            Serializable result = data.getSerializableExtra("result");
            Bundle bundle = data.getBundleExtra("bundle");
            int firstIndex = bundle == null ? 0 : bundle.getInt("firstIndex", 0);
            int commentFator = bundle == null ? -1 : bundle.getInt("flag", -1);
            boolean isSuccess = WriteCommentActivity.onSuccessResult(requestCode, resultCode);

            if (isSuccess && commentFator == -1) {
                NewsCommentBean commentBean = (NewsCommentBean) result;
                ScoreToast.showScoreToast(mContext, commentBean.UserScore, commentBean.UserLevel, commentBean.UserHonor);
                ToastUtils.postToast(R.string.post_success);

                // The stored count is raised by one and the comment is put at the front of the
                // normal list, after which setCommentCount can raise the count further to match
                // the lists.
                this.data.setCommentCount(this.data.getCommentCount() + 1);
                this.normalComments.add(0, commentBean);
                this.adapter.notifyDataSetChanged();
                setCommentCount();

                sendBoradCast();
            }
            if (isSuccess && commentFator > 0) {
                // A reply is added only to the row view currently at firstIndex, and only if that
                // view is a NewsCommentAdapterItem; the lists and the count are not changed.
                View view = DensityUtils.getViewByPosition(firstIndex, listview_Main);
                if (view instanceof NewsCommentAdapterItem) {
                    NewsCommentAdapterItem itemview = (NewsCommentAdapterItem) view;
                    itemview.addLocalReply((NewsReCommentBean) result, content, pic);
                }
            }
        }
    }

    /**
     * Shared by the loading image and the footer. Once the event is loaded, a retry loads the next
     * comment page; before that, it repeats the detail fetch.
     */
    @Override
    public void onReload() {
        if (data != null) {
            load();
        } else {
            getGalleryDetail();
        }
    }

    /**
     * Always returns the same list instance, which the adapter also holds, so the list must be
     * changed in place and never replaced.
     */
    public ArrayList<NewsCommentBean> getNormalCommentsList() {
        if (normalComments == null) {
            normalComments = new ArrayList<>();
        }
        return normalComments;
    }

    /**
     * Created on first use, like the normal list; hot comments are appended to it page by page.
     */
    public ArrayList<NewsCommentBean> getHotestCommentsList() {
        if (hotestComments == null) {
            hotestComments = new ArrayList<NewsCommentBean>();
        }

        return hotestComments;
    }

    /**
     * Posts the event after the default back handling, so listeners receive its current collected
     * state and comment count.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (data != null) {
            EventBus.getDefault().post(new EventDetailUpdateEvent(data));
        }
    }
}
