/*
 * Shows one video with its title, source, play count, up and down votes and comment list, and
 * plays it in one of three players: the native YouTube player, a YouTube web view fallback, or a
 * JC video player taken from the shared VideoJVDViewHold holder. The video arrives either as a
 * serialized VideoBean in the intent or as an id, which is fetched through NewsDetailManager
 * before the UI is built. Once the bean is known, initRealView sets the cover image, then after
 * short handler delays builds the info panel and toolbar, starts the player and requests newest
 * and hot comments. The first successful comment response replaces the loading view with a
 * ListView that carries the info panel as its header. Votes, favorites and new comments go to the
 * server and, on success, are mirrored into the bean and published through OberservalCenter and
 * the favorites database, while removePlayer releases the active player before another screen
 * opens or on back.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.NewsCommentAdapter;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.VideoBaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.FullScreenManager;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.DetailNewsMoreDialog;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.SocailShareDialog;
import com.pierfrancescosoffritti.youtubeplayer.AbstractYouTubeListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerWebView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements the click, auto-loading footer, list adapter and loading-view retry interfaces, so
 * the activity itself is passed as the listener to each of them, as in new AutoLoadingFooter(this,
 * this) and the NewsCommentAdapter constructor.
 */
public class VideoDetailActivity extends VideoBaseActivity implements
        View.OnClickListener, AutoLoadingFooter.LoadViewListener,
        MyNewsListViewAdapter.NewsListViewApaterListener, CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {

    /**
     * Intent extra key for an integer video id; when it is present and no bean is passed, onCreate
     * fetches the detail from the server. A value of zero is treated as no id.
     */
    public static final String VIDEO_BEAN_ID = "VIDEO_BEAN_ID";
    private TextView tv_title;
    private TextView tv_source;
    private RelativeLayout playercontainer;
    private TextView tv_CommentCOunt;
    private ImageView img_report;
    private ImageView img_favorite;
    private ImageView img_play;
    private TextView tv_playcount;
    private TextView tv_down;
    private TextView tv_up;
    /**
     * Loading and error view shown until the first comment list arrives; initListView removes it
     * from the layout and sets this field to null, so later uses check for null first.
     */
    private LoadingImage loadingImage = null;
    private ImageView img_background;
    /**
     * JC player obtained from VideoJVDViewHold for non-YouTube videos; it is non-null only while
     * attached to this screen, and removePlayer releases it and clears the field.
     */
    JCVideoPlayerStandard jcVideoPlayerSimple = null;
    private NewsCommentAdapter adapter;
    private ListView listview_Main;
    private VideoBean videoBean = null;
    /**
     * Stops overlapping requests for older normal comments: set before the request is sent and
     * cleared in its callback whatever the outcome.
     */
    private boolean isLoading = false;
    /**
     * Created lazily by getNormalCommentsList; the adapter receives this same list object, so
     * items added or removed here show up after notifyDataSetChanged.
     */
    private ArrayList<NewsCommentBean> normalComments = null;
    /**
     * Created lazily by getHotestCommentsList and shared with the adapter in the same way as the
     * normal list.
     */
    private ArrayList<NewsCommentBean> hotestComments = null;
    private AutoLoadingFooter autoLoadingFooter;
    private boolean isGetHotestNews;
    /**
     * The hot-comments button that was last tapped; its original text is kept in
     * clickToSeeMoreText so a failed request can put it back.
     */
    private TextView clickToSeeMoreButton;
    private CharSequence clickToSeeMoreText;
    /**
     * Shared by the native YouTube player and the web view path: hides the comment list while full
     * screen, shows it again afterwards, and copies the flag into isFullSize, which the back-key
     * handling reads.
     */
    private YouTubePlayer.OnFullscreenListener onFullscreenListener = new YouTubePlayer.OnFullscreenListener() {

        @Override
        public void onFullscreen(boolean isFullscreen) {
            if (listview_Main != null) {
                if (isFullscreen) {
                    listview_Main.setVisibility(View.GONE);
                } else {
                    listview_Main.setVisibility(View.VISIBLE);
                }
            }
            isFullSize = isFullscreen;
        }
    };
    private View toolBar;
    private YouTubePlayerView youTubePlayerView = null;
    /**
     * Native player handed over in onInitializationSuccess; it stays null when the web view or JC
     * player is used, and onKeyDown, onBackPressed and removePlayer test it for that.
     */
    public YouTubePlayer youTubePlayer;
    public static final String YT_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Becomes true once initListView has built the ListView; from then on comment callbacks only
     * refresh the adapter instead of building the list.
     */
    private boolean isInited = false;
    /**
     * Stops a second newest-comments request while one is pending; cleared in
     * getLeastestNormalCommentCallBack.
     */
    private boolean isRefreshing = false;
    /**
     * Id read from VIDEO_BEAN_ID; zero means none was given, and with neither a bean nor an id
     * onCreate loads nothing.
     */
    private int VideoId = 0;
    private FullScreenManager fullScreenManager;
    /**
     * Start offset read from VIDEO_TIME_START; the native player uses it only when it is above
     * zero, and the web view receives it as it is.
     */
    private int VIDEO_START_TIME = 0;
    private boolean isFullSize = false;
    private YouTubePlayerWebView youTubeWebView;
    /**
     * Read from the isFromAndroidNotificationCenter extra; when true, back opens MyMainActivity
     * instead of returning to the previous screen.
     */
    private boolean isFromNotionfication = false;
    public static final String VIDEO_TIME_START = "VIDEO_TIME_START";
    public static final String VIDEO_BEAN_DATA = "VIDEO_BEAN_DATA";

    /**
     * Opens the screen with a full bean, so no detail request is made; Time is stored under
     * VIDEO_TIME_START and becomes the start offset. Each newsInstance variant first calls
     * VideoJVDViewHold with false for both players before building the intent.
     */
    public static void newsInstance(final VideoBean videoBean, Activity activity, int Time) {
        VideoJVDViewHold.getJcVideoPlayer(false);
        VideoJVDViewHold.getYouTubePlayerSupportFragment(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_BEAN_DATA, videoBean);
        bundle.putInt(VIDEO_TIME_START, Time);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in,
                R.anim.start_slide_out);
    }

    /**
     * Uses BaseActivity.getActivity() as the launching activity and passes only the id, so the new
     * screen fetches the bean itself.
     */
    public static void newsInstance(int videoBeanId) {
        VideoJVDViewHold.getJcVideoPlayer(false);
        VideoJVDViewHold.getYouTubePlayerSupportFragment(false);
        Activity activity = BaseActivity.getActivity();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_BEAN_ID, videoBeanId);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in,
                R.anim.start_slide_out);
    }

    /**
     * Same as the three-argument variant with the notification flag false.
     */
    public static void newsInstance(Activity activity, int videoBeanId) {
        newsInstance(activity, videoBeanId, false);
    }

    /**
     * The flag is stored under the same isFromAndroidNotificationCenter key that onCreate reads
     * into isFromNotionfication.
     */
    public static void newsInstance(Activity activity, int videoBeanId, boolean isFromNotionficationCanter) {
        VideoJVDViewHold.getJcVideoPlayer(false);
        VideoJVDViewHold.getYouTubePlayerSupportFragment(false);
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_BEAN_ID, videoBeanId);
        bundle.putBoolean("isFromAndroidNotificationCenter", isFromNotionficationCanter);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in,
                R.anim.start_slide_out);
    }

    /**
     * Pauses whichever player is live when the screen leaves the foreground; onResume restarts
     * them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // For player states 1, 2 or 3 a click on the start button is sent through the player's own
        // onClick; onResume sends the same click when the state is 5.
        if (jcVideoPlayerSimple != null && (jcVideoPlayerSimple.currentState == 2 || jcVideoPlayerSimple.currentState == 1 || jcVideoPlayerSimple.currentState == 3)) {
            jcVideoPlayerSimple.onClick(jcVideoPlayerSimple.startButton);
        }


        if (youTubeWebView != null) {
            youTubeWebView.pauseVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        // Either player may be null here, for example before the delayed initPlayer has run or
        // after removePlayer.
        super.onResume();
        // resume the player if it is paused
        if (jcVideoPlayerSimple != null && jcVideoPlayerSimple.currentState == 5) {
            jcVideoPlayerSimple.onClick(jcVideoPlayerSimple.startButton);
        }
        if (youTubeWebView != null) {
            // The web view receives playVideo on every resume, whether or not it was playing at
            // onPause.
            youTubeWebView.playVideo();
        }
    }

    /**
     * Calls to startActivity with options pass through here, so the player is released before
     * another screen opens; because removePlayer nulls the player fields, onResume on return finds
     * nothing to resume.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        removePlayer();
        super.startActivity(intent, options);
    }

    /**
     * Launches from BaseActivity.getActivity() with start offset 0.
     */
    public static void newsInstance(VideoBean videoBean) {
        newsInstance(videoBean, BaseActivity.getActivity(), 0);
    }

    /**
     * Launches from BaseActivity.getActivity() with the given start offset.
     */
    public static void newsInstance(VideoBean videoBean, int Time) {
        newsInstance(videoBean, BaseActivity.getActivity(), Time);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Video Detail");
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // Each extra is read on its own; when both a bean and an id are present, the bean decides
        // the branch at the end of onCreate.
        if (getIntent() != null && getIntent().getExtras().containsKey(VIDEO_BEAN_DATA)) {
            videoBean = (VideoBean) getIntent().getExtras().getSerializable(VIDEO_BEAN_DATA);
        }

        if (getIntent() != null && getIntent().getExtras().containsKey(VIDEO_BEAN_ID)) {
            VideoId = getIntent().getExtras().getInt(VIDEO_BEAN_ID);
        }

        if (getIntent() != null && getIntent().getExtras().containsKey(VIDEO_TIME_START)) {
            VIDEO_START_TIME = getIntent().getExtras().getInt(VIDEO_TIME_START);
        }

        if (getIntent() != null && getIntent().getExtras().containsKey("isFromAndroidNotificationCenter")) {
            isFromNotionfication = getIntent().getExtras().getBoolean("isFromAndroidNotificationCenter", false);
        }

        loadingImage = findViewById(R.id.activity_video_detail_youtube_player_loading);
        // On KitKat and later the back button's top margin grows by statusBarHeight so it sits
        // under the status bar; the += keeps any margin set in the layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ((RelativeLayout.LayoutParams) findViewById(R.id.activity_video_detail_youtube_player_tv_back).getLayoutParams()).topMargin += statusBarHeight;
        }
        findViewById(R.id.activity_video_detail_youtube_player_tv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VideoDetailActivity.this.doBack(v);
            }
        });

        // On KitKat and later the player container sits exactly statusBarHeight below the top;
        // exitYouTuBeWebView restores this margin after full screen sets it to 0.
        playercontainer = findViewById(R.id.activity_video_detail_youtube_player_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playercontainer.getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin = statusBarHeight;
        }
        playercontainer.setLayoutParams(layoutParams);
        // Taps on the loading view's no-content or not-connected state come back to Onclick, which
        // retries the failed request.
        loadingImage.setOnNoContentAndNoConnectedCLickListerner(VideoDetailActivity.this);

        // With a bean the UI is built at once; with only a non-zero id the detail is fetched
        // first; with neither, the screen stays as the layout defines it.
        if (videoBean != null) {
            initRealView();
        } else if (VideoId != 0) {
            showGetDetailView();
        }
    }

    /**
     * Sets the cover image at once, then after 100 ms on the NewsCacheUtils handler builds the
     * info views and loads data; initData then delays the player another 100 ms and the comment
     * requests 50 ms, so initInialView must run before initData writes into its views.
     */
    private void initRealView() {
        initBasicView();
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initInialView();
                initData();
            }
        }, 100);
    }

    private void initBasicView() {
        img_background = findViewById(R.id.activity_video_detail_img_background);
        img_play = findViewById(R.id.activity_video_detail_img_play);
        // Cover height keeps a 16:9 ratio to the window width; for example a width of 1080 gives
        // 1080 * 9 / 16 = 607.5, truncated to 607.
        int height = (int) (SystemUtil.getWindowsWidth(this) * 9.0 / 16);
        img_background.getLayoutParams().height = height;
        TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(videoBean.VideoPic, SystemUtil.getWindowsWidth(this), 0), img_background, ImageLoaderOptions.NORMAL_OPTION);
        // Tapping the play image reaches onClick, which calls initPlayer.
        img_play.setOnClickListener(this);
    }

    /**
     * Used when only an id is known: the info panel is hidden and the loading view's BELOW anchor
     * is set to -1 instead of the info panel id while the detail request runs; initViewAndData
     * puts the anchor back.
     */
    private void showGetDetailView() {
        ((RelativeLayout.LayoutParams) loadingImage.getLayoutParams()).addRule(RelativeLayout.BELOW, -1);
        findViewById(R.id.activity_video_detail_youtube_player_info).setVisibility(View.GONE);
        getGalleryDetail();
    }

    /**
     * Requests the bean for VideoId; reached from showGetDetailView and from the retry in Onclick.
     */
    private void getGalleryDetail() {
        NewsDetailManager.getInstance().getVideoDetailInfo(VideoId, getGalleryDetailCallBack);
    }

    /**
     * On success stores the returned bean and builds the screen; on failure the loading view shows
     * no-content when the network is up or not-connected when it is down, and a tap on it retries
     * through Onclick.
     */
    private MyHttpCallBack<VideoBean> getGalleryDetailCallBack = new MyHttpCallBack<VideoBean>() {

        @Override
        public void CallBack(HttpState httpState, VideoBean videoBean) {

            if (httpState == HttpState.Success) {
                VideoDetailActivity.this.videoBean = videoBean;
                initViewAndData();
            } else {
                if (NetUtil.isNetEnable(AppApplication.getApp())) {
                    loadingImage.setNoContentShow();
                } else {
                    loadingImage.setNotConnectedshow(false);
                }
            }
        }
    };

    /**
     * Restores the loading view's anchor under the info panel, then follows the same build path as
     * a bean passed in the intent.
     */
    private void initViewAndData() {
        ((RelativeLayout.LayoutParams) loadingImage.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.activity_video_detail_youtube_player_info);
        initRealView();
    }

    /**
     * Looks up the info panel views, creates the comment adapter over the two lazily created
     * lists, wires the vote buttons and builds the toolbar.
     */
    private void initInialView() {
        findViewById(R.id.activity_video_detail_youtube_player_info).setVisibility(View.VISIBLE);
        tv_title = findViewById(R.id.activity_video_detail_youtube_player_info_tv_title);
        tv_source = findViewById(R.id.activity_video_detail_youtube_player_info_tv_source);
        tv_down = findViewById(R.id.activity_video_detail_youtube_player_info_tv_bt_down);
        tv_up = findViewById(R.id.activity_video_detail_youtube_player_info_tv_bt_up);
        tv_playcount = findViewById(R.id.activity_video_detail_youtube_player_info_tv_playcount);
        // The adapter holds the very list objects returned by the getters, which is why later
        // addAll and add calls on normalComments and hotestComments appear after
        // notifyDataSetChanged; the activity fills three of the argument positions, next to the
        // 512 value also used in the comment requests.
        adapter = new NewsCommentAdapter(this, getNormalCommentsList(), getHotestCommentsList(), this, this, 512);

        tv_down.setOnClickListener(this);
        tv_up.setOnClickListener(this);

        initToolBar();
    }


    /**
     * Inflates a new bottom toolbar, adds it to the root container aligned to the bottom and wires
     * its buttons; it runs from initInialView and again from initListView after the old toolbar is
     * detached, so each call replaces toolBar and the views taken from it.
     */
    private void initToolBar() {
        toolBar = View.inflate(AppApplication.getApp(), R.layout.tool_bar_humor, null);
        TextView img_writerComment = toolBar.findViewById(R.id.action_write_comment);
        ImageView img_Comment = toolBar.findViewById(R.id.humor_action_comment_count);
        tv_CommentCOunt = toolBar.findViewById(R.id.humor_action_comment_tv_count);
        img_favorite = toolBar.findViewById(R.id.humor_action_favor);
        img_report = toolBar.findViewById(R.id.humor_action_report);
        img_report.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams toolBarlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        toolBar.setLayoutParams(toolBarlayoutParams);
        RelativeLayout rootView = findViewById(R.id.activity_video_detail_layout_root_container);
        // The root container is fixed to the window height, minus statusBarHeight before KitKat.
        rootView.getLayoutParams().height = SystemUtil.getWindowsHeight(this);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            rootView.getLayoutParams().height -= statusBarHeight;
        }
        toolBarlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rootView.addView(toolBar);
        // A count of zero shows empty text instead of 0.
        if (videoBean != null && videoBean.CommentCount != 0) {
            tv_CommentCOunt.setText("" + videoBean.CommentCount);
        } else {
            tv_CommentCOunt.setText("");
        }
        img_report.setOnClickListener(this);
        // setCommentCount may raise the shown count to the number of comments already held in both
        // lists.
        setCommentCount();
        ImageView img_share = toolBar.findViewById(R.id.humor_action_share);
        ImageView img_report = toolBar.findViewById(R.id.humor_action_report);
        img_writerComment.setOnClickListener(this);
        img_Comment.setOnClickListener(this);
        img_favorite.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_report.setOnClickListener(this);
        // Sets the favorite icon from IsCollected so a rebuilt toolbar keeps the current state.
        updateCollectionFavorite();
    }


    /**
     * Fills the info panel from the bean and schedules player start and comment loading.
     */
    private void initData() {
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initPlayer();
            }
        }, 100);
        tv_title.setText(videoBean.Title);
        tv_source.setText(videoBean.Source);
        // The play count is raised by one locally for this viewing; the changed bean is posted as
        // VideoUpdata when leaving through onbackClick.
        ++videoBean.BrowseCount;
        tv_playcount.setText("" + videoBean.BrowseCount);
        setDownPraiseInfo();
        setUpPraiseInfo();
        // Posted on the loading view with a 50 ms delay; the isFinishing check skips the requests
        // when the screen is already closing.
        loadingImage.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isFinishing()) {
                    // getLeastestHotComment also calls getLeastestNormalComment while no normal
                    // comments are held, but isRefreshing was just set by the first call, so that
                    // second request is skipped while the first one is pending.
                    getLeastestNormalComment();
                    getLeastestHotComment();
                }
            }
        }, 50);
    }

    private void updateCollectionFavorite() {
        img_favorite.setImageResource(videoBean.IsCollected ? R.drawable.botton_bar_favoriter_pressed : R.drawable.botton_bar_favoriter_nornal);
    }


    /**
     * After the normal finish, the stack traces of all live threads are logged through MyATLog,
     * then each frame of the current thread is logged at error level with its class name, method
     * name and line number.
     */
    @Override
    public void finish() {
        super.finish();
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        MyATLog("finished :  allStackTraces = " + allStackTraces.toString());
        Thread.currentThread();
        StackTraceElement stacks[] = Thread.currentThread().getStackTrace();

        for (StackTraceElement ste : stacks) {
            Log.e("trace:", "类名：" + ste.getClassName() + "方法：" + ste.getMethodName() + "行数：" + ste.getLineNumber());
        }


    }

    /**
     * Chooses the player: VideoType 2 goes to YouTube, using the native player when the YouTube
     * API service reports SUCCESS and the web view otherwise; any other type uses the shared JC
     * player. While the network is down only a toast is shown and no player is created.
     */
    private void initPlayer() {
        if (!NetUtil.isNetEnable(null)) {
            CustomToast.showToast(R.string._toast_network_disconnected);
            return;
        }
        if (videoBean.VideoType == 2) {
            // The service check is made against BaseActivity.getActivity() rather than this
            // activity.
            YouTubeInitializationResult youTubeApiServiceAvailable = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(BaseActivity.getActivity());
            if (youTubeApiServiceAvailable != YouTubeInitializationResult.SUCCESS) {
                playYouTubeWebView();
                return;
            }
            // The back button is hidden while the native player is shown; playYouTubeWebView and
            // exitYouTuBeWebView make it visible again.
            findViewById(R.id.activity_video_detail_youtube_player_tv_back).setVisibility(View.GONE);
            try {
                final View view = View.inflate(this, R.layout.video_detail_youtube_player, null);
                ((RelativeLayout) findViewById(R.id.activity_video_detail_youtube_player_container)).addView(view);
                findViewById(R.id.activity_video_detail_youtube_player_container_player_youtube_contaner).getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                youTubePlayerView = view.findViewById(R.id.activity_video_detail_youtube_player_container_player_youtube);
                // Initialization is asynchronous; on failure the inflated view is removed and the
                // web view is used instead, and the same fallback runs if inflating or
                // initializing throws.
                youTubePlayerView.initialize(YT_API_KEY, new YouTubePlayer.OnInitializedListener() {

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
                        VideoDetailActivity.this.youTubePlayer = youTubePlayer;
                        findViewById(R.id.activity_video_detail_youtube_player_container_player_youtube_contaner).getHeight();
                        // The measured height of the player's container is stored in the static
                        // VideoJVDViewHold.height.
                        VideoJVDViewHold.height = findViewById(R.id.activity_video_detail_youtube_player_container_player_youtube_contaner).getHeight();
                        youTubePlayer.setShowFullscreenButton(true);
                        youTubePlayer.setOnFullscreenListener(onFullscreenListener);
                        // A start offset of zero or less loads the video from the beginning.
                        if (VIDEO_START_TIME > 0) {
                            youTubePlayer.loadVideo(VideoJVDViewHold.getYoutuBeUrl(videoBean.VideoUrl), VIDEO_START_TIME);
                        } else {
                            youTubePlayer.loadVideo(VideoJVDViewHold.getYoutuBeUrl(videoBean.VideoUrl));
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult youTubeInitializationResult) {
                        ((RelativeLayout) findViewById(R.id.activity_video_detail_youtube_player_container)).removeView(view);
                        playYouTubeWebView();
                    }
                });
            } catch (Exception e) {
                playYouTubeWebView();
            }
        } else {
            // The JC player comes from the holder with true, then is reset, has its title hidden
            // and is given this activity before it is added to the container.
            jcVideoPlayerSimple = VideoJVDViewHold.getJcVideoPlayer(true);
            jcVideoPlayerSimple.setObjectNUll();
            jcVideoPlayerSimple.showTitle(false);
            jcVideoPlayerSimple.setActivity(this);
            ((RelativeLayout) findViewById(R.id.activity_video_detail_youtube_player_container)).addView(jcVideoPlayerSimple);
            jcVideoPlayerSimple.addImageLoadingListener(new JCVideoPlayerStandard.ImageLoadingListener() {
                @Override
                public void startShow(ImageView imageView) {
                    TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(videoBean.VideoPic, SystemUtil.getScreenWidth(), 0), imageView, ImageLoaderOptions.NORMAL_OPTION);

                }
            });
            String tag = (String) jcVideoPlayerSimple.getTag(R.string.View_tag_key);
            // When the player's tag already equals this video's URL and its state is not 7, the
            // existing playback is resumed with a start-button click; otherwise the URL and title
            // are set up and playback starts. removePlayer clears the tag, so after it a set-up
            // always follows.
            if (tag != null && tag.equals(videoBean.getVideoUrl()) && jcVideoPlayerSimple.currentState != 7) {
                jcVideoPlayerSimple.onClick(jcVideoPlayerSimple.startButton);
            } else {
                jcVideoPlayerSimple.setUp(videoBean.VideoUrl
                        , 0, videoBean.Title);
                jcVideoPlayerSimple.startPlayLocic();
            }
        }
    }

    /**
     * Web view path: any web player kept in VideoJVDViewHold is released first, then a new one is
     * obtained for the video and start time, added to the container, and given full-screen
     * listeners plus a ready listener that loads the video.
     */
    private void playYouTubeWebView() {
        findViewById(R.id.activity_video_detail_youtube_player_tv_back).setVisibility(View.VISIBLE);
        fullScreenManager = new FullScreenManager(this);
        if (VideoJVDViewHold.youTubePlayerWebView != null) {
            VideoJVDViewHold.youTubePlayerWebView.release();
            VideoJVDViewHold.youTubePlayerWebView = null;
            youTubePlayer = null;
        }
        // The holder receives getYoutuBeUrl of the video URL and VIDEO_START_TIME to build the web
        // player.
        youTubeWebView = VideoJVDViewHold.getYouTubePlayerWebView(VideoJVDViewHold.getYoutuBeUrl(videoBean.VideoUrl), VIDEO_START_TIME);
        youTubeWebView.setTitleShow(false);
        youTubeWebView.addImageLoadingListener(new YouTubePlayerWebView.ImageLoadingListener() {
            @Override
            public void startShow(ImageView imageView) {
                int screenWidth = SystemUtil.getScreenWidth();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenWidth * 9.0 / 16);
                imageView.setLayoutParams(layoutParams);
                TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(videoBean.VideoPic, SystemUtil.getScreenWidth(), 0), imageView, ImageLoaderOptions.NORMAL_OPTION);
            }
        });
        ((RelativeLayout) findViewById(R.id.activity_video_detail_youtube_player_container)).addView(youTubeWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        youTubeWebView.setNormalFullScreenState(true);
        // Full-screen listeners registered on the web player before this point are cleared, so the
        // enter and exit callbacks added next reach this activity.
        youTubeWebView.clearFullScreenListener();
        youTubeWebView.setContext(this);
        // The window width and height are passed so the web view can size itself when it goes full
        // screen.
        youTubeWebView.setWindowFrame(SystemUtil.getWindowsWidth(this), SystemUtil.getWindowsHeight(this));
        youTubeWebView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // make the WebView fill the screen
                VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (toolBar != null) {
                    toolBar.setVisibility(View.GONE);
                }
                isFullSize = true;
                // fullScreenManager is created at the start of playYouTubeWebView, so it exists
                // whenever this listener fires.
                fullScreenManager.enterFullScreen();
                if (onFullscreenListener != null)
                    onFullscreenListener.onFullscreen(true);
                if (textView != null)
                    textView.setVisibility(View.GONE);
                youTubeWebView.setTitleShow(true);
                isFullSize = false;
                findViewById(R.id.activity_video_detail_youtube_player_tv_back).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) playercontainer.getLayoutParams()).topMargin = 0;
                // With the top margin at 0 and the info panel hidden, the player starts at the top
                // edge in landscape.
                findViewById(R.id.activity_video_detail_youtube_player_info).setVisibility(View.GONE);
                youTubeWebView.getLayoutParams().height = SystemUtil.getScreenWidth();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // return to normal screen mode
                exitYouTuBeWebView();
            }
        });
        youTubeWebView.initialize(new AbstractYouTubeListener() {

            @Override
            public void onReady() {
                // Nothing is loaded when VideoUrl is empty.
                if (!TextUtils.isEmpty(videoBean.VideoUrl)) {
                    youTubeWebView.loadVideo(videoBean.VideoUrl, VIDEO_START_TIME);
                }
            }

            @Override
            public void onStateChange(int state) {
                // release the shared web player once the video has ended
                if (state == 0) {
                    // When the video ends in full screen, the normal layout is restored before the
                    // holder is called with null; out of full screen only the holder call is made.
                    if (youTubeWebView != null && youTubeWebView.isFullScreen()) {
                        exitYouTuBeWebView();
                        VideoJVDViewHold.getYouTubePlayerWebView(null);
                    } else if (youTubeWebView != null && !youTubeWebView.isFullScreen()) {
                        VideoJVDViewHold.getYouTubePlayerWebView(null);
                    }
                }
            }
        }, true);
    }

    /**
     * Reverses the full-screen layout: portrait orientation, toolbar, back button and info panel
     * visible again, and the container's status bar margin restored on KitKat and later. Called by
     * the exit listener and when a full-screen video ends.
     */
    private void exitYouTuBeWebView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (toolBar != null) {
            toolBar.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.activity_video_detail_youtube_player_tv_back).setVisibility(View.VISIBLE);
        youTubeWebView.setTitleShow(false);

        fullScreenManager.exitFullScreen();
        // onFullscreenListener with false shows the comment list again and clears isFullSize.
        if (onFullscreenListener != null)
            onFullscreenListener.onFullscreen(false);
        if (textView != null)
            textView.setVisibility(View.VISIBLE);
        findViewById(R.id.activity_video_detail_youtube_player_info).setVisibility(View.VISIBLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ((RelativeLayout.LayoutParams) playercontainer.getLayoutParams()).topMargin = statusBarHeight;
        }
    }

    /**
     * Back key checks in order: when a JC player exists, JCVideoPlayer.backPress() returning true
     * or isFullSize; then the native player's full screen; then the web view's full screen. Each
     * of these consumes the key; otherwise onbackClick runs and the event is also passed to
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (jcVideoPlayerSimple != null && (JCVideoPlayer.backPress() || isFullSize)) {
                return true;
            }
            if (isFullSize && youTubePlayer != null) {
                youTubePlayer.setFullscreen(false);
                return true;
            }
            if (youTubeWebView != null && youTubeWebView.isFullScreen()) {
                youTubeWebView.exitFullScreen();
                return true;
            }
            this.onbackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While isFullSize is set and a native player exists, back leaves full screen instead of
     * closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (isFullSize && youTubePlayer != null) {
            youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Looks for the comment id first among normal comments, then among hot ones; the first match
     * sends the delete request and stops the search. The entry is removed and the count lowered
     * only when the server reports success, and an id found in neither list sends no request.
     */
    public void deleteComment(final int commentId) {
        if (normalComments != null && normalComments.size() > 0) {
            for (final NewsCommentBean bean : normalComments) {
                if (bean.CommentId == commentId) {

                    NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId, new MyHttpCallBack<String>() {

                        @Override
                        public void CallBack(HttpState httpState, String date) {
                            if (httpState == HttpState.Success) {
                                // bean is captured by the callback, so the matched object itself
                                // is removed even if list positions changed while the request ran.
                                normalComments.remove(bean);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                            }
                        }
                    });
                    return;
                }
            }
        }

        if (hotestComments != null && hotestComments.size() > 0) {
            for (final NewsCommentBean bean : hotestComments) {
                if (bean.CommentId == commentId) {

                    NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId, new MyHttpCallBack<String>() {

                        @Override
                        public void CallBack(HttpState httpState, String date) {
                            if (httpState == HttpState.Success) {
                                hotestComments.remove(bean);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Negative counts are shown as 0; the pressed drawable marks that this user has voted down.
     */
    public void setDownPraiseInfo() {
        tv_down.setText(((videoBean.DownCount > 0 ? videoBean.DownCount : 0)) + "");
        if (videoBean.IsDown) {
            tv_down.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_pressed, 0, 0, 0);
        } else {
            tv_down.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_bad_news_normal, 0, 0, 0);
        }
    }

    /**
     * Negative counts are shown as 0; the pressed drawable marks that this user has voted up.
     */
    public void setUpPraiseInfo() {
        tv_up.setText(((videoBean.UpCount > 0 ? videoBean.UpCount : 0)) + "");
        if (videoBean.IsUp) {
            tv_up.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_pressed, 0, 0, 0);
        } else {
            tv_up.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_news_normal, 0, 0, 0);
        }
    }

    @Override
    public void load() {
        getEearlyNormalComment();
    }

    /**
     * Creates the list on first use and returns the same instance afterwards, which is the
     * instance the adapter holds.
     */
    public ArrayList<NewsCommentBean> getNormalCommentsList() {
        if (normalComments == null) {
            normalComments = new ArrayList<NewsCommentBean>();
        }

        return normalComments;
    }

    public ArrayList<NewsCommentBean> getHotestCommentsList() {
        if (hotestComments == null) {
            hotestComments = new ArrayList<NewsCommentBean>();
        }

        return hotestComments;
    }

    /**
     * Requests up to 20 normal comments older than the last one held, using that comment's
     * CommentId as the cursor and 0 where the newest-comments request passes 1. The list must hold
     * at least one comment here, because get(size - 1) is read.
     */
    private void getEearlyNormalComment() {
        if (!isLoading) {
            isLoading = true;
            NewsDetailManager.getInstance().getJokePicLastestCommentList(videoBean.VideoListId, getNormalCommentsList().get(getNormalCommentsList().size() - 1).CommentId, 20, 0, videoBean.IsRead, 512, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                @Override
                public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                    getEearlyNormalCommentCallBack(httpState, date);
                }
            });
        }
    }

    /**
     * Clears isLoading whatever the outcome; on success appends the comments and refreshes the
     * adapter and count once the list view exists, NoDate tells the footer there is nothing more,
     * and any other failure shows a network error in the footer.
     */
    private void getEearlyNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        isLoading = false;
        if (httpState == HttpState.Success) {
            getNormalCommentsList().addAll(date);
            if (isInited) {
                adapter.notifyDataSetChanged();
                setCommentCount();
            }
        } else if (httpState == HttpState.NoDate) {
            getAutoLoadingFooter().stopLoadingNoMoreDate();
        } else {
            getAutoLoadingFooter().stopLoadingNetDisConnected();
        }
    }

    /**
     * The shown count is the larger of the server count and the number of comments held in both
     * lists; for example CommentCount 3 with 20 normal and 5 hot held becomes 25. The stored count
     * is never lowered here, and a count of zero leaves the text as it is.
     */
    public void setCommentCount() {
        int count = 0;
        if (normalComments != null && normalComments.size() > 0) {
            count = normalComments.size();
        }

        if (hotestComments != null && hotestComments.size() > 0) {
            count += hotestComments.size();
        }

        if (videoBean != null && count > videoBean.CommentCount) {
            videoBean.CommentCount = count;
        }

        if (videoBean != null && tv_CommentCOunt != null && videoBean.CommentCount != 0) {
            tv_CommentCOunt.setText("" + videoBean.CommentCount);
        }
    }

    /**
     * Lowers the count by one after a successful delete; reaching 0 blanks the text instead of
     * showing 0.
     */
    public void commentCountDelete() {
        videoBean.CommentCount--;
        if (videoBean != null && videoBean.CommentCount != 0) {
            tv_CommentCOunt.setText("" + videoBean.CommentCount);
        } else {
            tv_CommentCOunt.setText("");
        }
    }

    /**
     * Requests the 20 newest normal comments, passing 0 as the cursor and 1 in the position where
     * getEearlyNormalComment passes 0; isRefreshing skips the call while one is pending.
     */
    private void getLeastestNormalComment() {
        if (!isRefreshing) {
            isRefreshing = true;
            NewsDetailManager.getInstance().getJokePicLastestCommentList(videoBean.VideoListId, 0, 20, 1, videoBean.IsRead, 512, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                @Override
                public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                    getLeastestNormalCommentCallBack(httpState, date);
                }
            });
        }
    }

    /**
     * On success the newest comments go to the front of the list, and the first success builds the
     * list view. On failure, while the loading view is still visible, NoDate hides it and any
     * other state shows not-connected; the footer is told the same.
     */
    private void getLeastestNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        isRefreshing = false;
        if (httpState == HttpState.Success) {
            // Existing comments stay after the new ones; for example held [c5, c4] plus fetched
            // [c7, c6] gives [c7, c6, c5, c4].
            getNormalCommentsList().addAll(0, date);
            if (isInited) {
                adapter.notifyDataSetChanged();
            } else {
                initListView();
            }
            setCommentCount();

        } else {
            if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                if (httpState == HttpState.NoDate) {
                    loadingImage.setVisibility(View.GONE);
                } else {
                    loadingImage.setNotConnectedshow(false);
                }
            }
            if (httpState == HttpState.NoDate) {
                getAutoLoadingFooter().stopLoadingNoMoreDate();
            } else {
                getAutoLoadingFooter().stopLoadingNetDisConnected();
            }
        }
    }

    /**
     * Swaps the loading view for a ListView placed between the player container and the toolbar,
     * moves the info panel into it as the header, attaches the adapter and rebuilds the toolbar;
     * every caller checks isInited first, so this runs once.
     */
    private synchronized void initListView() {
        RelativeLayout rootView = findViewById(R.id.activity_video_detail_layout_root_container);
        if (loadingImage != null) {
            rootView.removeView(loadingImage);
            loadingImage = null;
        }

        RelativeLayout infoRootView = findViewById(R.id.activity_video_detail_youtube_player_info);
        listview_Main = new ListView(AppApplication.getApp());
        listview_Main.setDivider(null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.activity_video_detail_youtube_player_container);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tool_bar_humor_container);
        // A bottom margin of minus 4 dp lets the list reach slightly under the toolbar.
        layoutParams.bottomMargin = -DataTools.dip2px(4);
        listview_Main.setLayoutParams(layoutParams);
        // The info panel leaves the root container before becoming a header because a view can
        // have only one parent, and it receives list-compatible layout params for its new parent.
        rootView.removeView(infoRootView);
        rootView.addView(listview_Main);
        infoRootView.setLayoutParams(new AbsListView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        listview_Main.addHeaderView(infoRootView);
        listview_Main.setAdapter(adapter);

        // The old toolbar is detached before initToolBar inflates and adds a new one, so only one
        // toolbar stays in the root.
        if (toolBar != null) {
            ViewGroup parent = (ViewGroup) toolBar.getParent();
            if (parent != null) {
                parent.removeView(toolBar);
            }
        }

        initToolBar();
        isInited = true;
    }

    /**
     * Page index for hot comments: 0 when none are held, otherwise held / page size + 1. For
     * example, with a page size of 10, holding 10 or 15 gives 2. Also triggers the normal comment
     * load while none are held.
     */
    private void getLeastestHotComment() {
        int index = 0;
        if (hotestComments == null || hotestComments.size() == 0) {
            index = 0;
        } else {
            index = getHotestCommentsList().size() / Constants.NewsDtailHotestCommentCount + 1;
        }
        NewsDetailManager.getInstance().getJokePicDtailHotestCommentList(videoBean.VideoListId, Constants.NewsDtailHotestCommentCount, index, 512, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

            @Override
            public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                getLeastestHotCommentCallBack(httpState, date);
            }
        });
        // While no normal comments are held the newest normal comments are requested too, so a
        // retry from Onclick or the see-more button can refill both lists.
        if (normalComments == null || normalComments.size() == 0) {
            getLeastestNormalComment();
        }
    }

    /**
     * Hot comments are appended after those held. A failure only affects the see-more button when
     * one was tapped: its text is restored, then it is hidden for NoDate or a network toast is
     * shown for any other state.
     */
    private void getLeastestHotCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        if (httpState == HttpState.Success) {
            getHotestCommentsList().addAll(getHotestCommentsList().size(), date);
            if (isInited) {
                adapter.notifyDataSetChanged();

            } else {
                initListView();
            }
            setCommentCount();
        } else if (clickToSeeMoreButton != null) {
            clickToSeeMoreButton.setText(clickToSeeMoreText);
            if (httpState == HttpState.NoDate) {
                clickToSeeMoreButton.setVisibility(View.GONE);
            } else {
                SystemUtil.toastNetWork();
            }
        }
    }

    /**
     * Created on first use with this activity as both context and load listener; later calls
     * return the same footer.
     */
    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new AutoLoadingFooter(this, this);
        }

        return autoLoadingFooter;
    }

    @Override
    public View getLoadingView() {
        load();
        return getAutoLoadingFooter().getContentView();
    }


    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_video_detail);
    }

    @Override
    public void onClick(View v) {
        // Report text clicks use their own double-click filter and return early; every other click
        // is dropped when SystemUtil.isClickDoubleShort reports a quick repeat.
        if (v.getId() == R.id.friends_activity_layout_tv_text_report) {
            if (!SystemUtil.isClickDifferentDouubleShort()) {
                reportClick();
            }
            return;
        }
        if (SystemUtil.isClickDoubleShort()) {
            return;
        }

        switch (v.getId()) {
            // Remembers the tapped button and its text, shows the loading text and requests the
            // next page of hot comments; the text is put back when that request fails.
            case R.id.news_comment_adapter_item_bt_click_to_see:
                if (isGetHotestNews)
                    break;
                clickToSeeMoreButton = (TextView) v;
                clickToSeeMoreText = clickToSeeMoreButton.getText();
                clickToSeeMoreButton.setText(R.string.loading);
                getLeastestHotComment();
                break;

            case R.id.humor_action_report:
                DetailNewsMoreDialog detailNewsMoreDialog = new DetailNewsMoreDialog(this, this, true);
                detailNewsMoreDialog.show();
                break;

            case R.id.humor_action_share:
                shareClick();
                break;
            case R.id.humor_action_favor:
                favoritaNews();
                break;

            // Toggles between header and comments: when the header row is at the top (first
            // visible position 0, its y at most 10 px) and the last row is not already visible, it
            // jumps to position 1, the first row after the header; otherwise it returns to 0.
            case R.id.humor_action_comment_count:
                if (listview_Main != null) {
                    int top = listview_Main.getFirstVisiblePosition();
                    View topView = listview_Main.getChildAt(0);
                    float y = topView.getY();
                    int lastVisiblePosition = listview_Main.getLastVisiblePosition();
                    if (top == 0 && y <= 10 && lastVisiblePosition != listview_Main.getCount() - 1) {
                        listview_Main.setSelection(1);
                    } else {
                        listview_Main.setSelection(0);
                    }
                }
                break;

            case R.id.action_write_comment:
                writerCommentClick();
                break;
            // Starts the player from the cover's play image.
            case R.id.activity_video_detail_img_play:
                initPlayer();
                break;
            // A down vote is refused with a toast while an up vote is set, and an up vote while a
            // down vote is set, so at most one vote is active at a time.
            case R.id.activity_video_detail_youtube_player_info_tv_bt_down:
                if (videoBean.IsUp) {
                    CustomToast.showToast(R.string.you_have_praised);
                    break;
                }
                downNews();
                break;
            case R.id.activity_video_detail_youtube_player_info_tv_bt_up:

                if (videoBean.IsDown) {
                    CustomToast.showToast(R.string.you_have_stepped);
                    break;
                }
                upNews();
                break;

            default:
                break;
        }
    }

    /**
     * Builds a ShareBean from the title, share URL and cover image; shareListener reports each
     * completed share to the server with its share type.
     */
    private void shareClick() {
        String picUrl = videoBean.VideoPic;
        SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(this, new ShareBean(videoBean.Title, videoBean.Title + " . . . " + videoBean.ShareUrl, "", picUrl, videoBean.ShareUrl, ""), shareListener, true);
        socailShareDialog.show();
    }


    private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {

        @Override
        public void ShareSuccess(int shareType) {
            MainNewsManager.getInstanceManager().reportShareSuccess(shareType, 512, videoBean.VideoListId);
        }
    };

    /**
     * Sends 2 when IsUp is already set and 1 otherwise, so the same button adds or removes the
     * vote. On success the flag flips and UpCount moves one step the same way, for example not
     * voted with 10 becomes voted with 11; a failure shows the server's message or a network
     * toast.
     */
    private void upNews() {
        NewsDetailManager.getInstance().jokeGalleryUp(videoBean.VideoListId, 512, videoBean.IsUp ? 2 : 1, new MyHttpCallBack<String>() {

            @Override
            public void CallBack(HttpState httpState, String date) {
                if (httpState == HttpState.Success) {
                    CustomToast.TestToast("success  jokePicCommentUp");
                    VideoDetailActivity.this.videoBean.IsUp = !VideoDetailActivity.this.videoBean.IsUp;
                    if (VideoDetailActivity.this.videoBean.IsUp) {
                        videoBean.UpCount++;
                    } else {
                        videoBean.UpCount--;
                    }
                    setUpPraiseInfo();
                    sendBoradCast();
                } else {
                    if (!TextUtils.isEmpty(date)) {
                        CustomToast.showToast(date);
                    } else {
                        SystemUtil.toastNetWork();
                    }
                }
            }
        });
    }

    @Override
    public void doBack(View view) {

        onbackClick();
    }

    @Override
    protected void onbackClick() {
        if (isFromNotionfication) {
            startActivity(new Intent(this, MyMainActivity.class));
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            System.gc();
        } else {
            removePlayer();
            if (videoBean != null) {
                OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.VideoUpdata, videoBean);
            }
            onBackPressed();
            overridePendingTransition(R.anim.end_slide_in,
                    R.anim.end_slide_out);
        }

    }

    /**
     * Releases whichever players exist; each branch checks its field for null and then clears it,
     * so a repeated call does nothing further.
     */
    private void removePlayer() {
        if (jcVideoPlayerSimple != null) {
            ((RelativeLayout) findViewById(R.id.activity_video_detail_youtube_player_container)).getLayoutParams().height = jcVideoPlayerSimple.getHeight();
            VideoJVDViewHold.getJcVideoPlayer(false);
            // Clearing the tag makes a later initPlayer set up the URL again instead of resuming
            // on a matching tag.
            jcVideoPlayerSimple.setTag(R.string.View_tag_key, null);
            jcVideoPlayerSimple.release();
            jcVideoPlayerSimple = null;
        }

        if (youTubePlayer != null) {
            // Playback is paused before the native player and its view are removed and released.
            if (youTubePlayer.isPlaying())
                youTubePlayer.pause();

            View playerView = findViewById(R.id.activity_video_detail_youtube_player_container_player_youtube_contaner);
            RelativeLayout playerContainer = findViewById(R.id.activity_video_detail_youtube_player_container);
            playerContainer.getLayoutParams().height = playerView.getHeight();
            playerContainer.removeView(playerView);
            youTubePlayer.release();
            youTubePlayer = null;
            youTubePlayerView = null;
        }

        if (youTubeWebView != null) {
            // The holder is called with null and the full-screen listener removed before the field
            // is cleared.
            VideoJVDViewHold.getYouTubePlayerWebView(null);
            youTubeWebView.clearFullScreenListener();
            youTubeWebView = null;
        }
    }

    /**
     * Same pattern as upNews for down votes: 2 removes an existing down vote, 1 adds one, and on
     * success IsDown flips and DownCount moves one step the same way.
     */
    private void downNews() {
        NewsDetailManager.getInstance().jokeGalleryDown(videoBean.VideoListId, 512, videoBean.IsDown ? 2 : 1, new MyHttpCallBack<String>() {

            @Override
            public void CallBack(HttpState httpState, String date) {
                if (httpState == HttpState.Success) {
                    CustomToast.TestToast("success  jokePicCommentDown");
                    VideoDetailActivity.this.videoBean.IsDown = !VideoDetailActivity.this.videoBean.IsDown;
                    if (VideoDetailActivity.this.videoBean.IsDown) {
                        videoBean.DownCount++;

                    } else {
                        videoBean.DownCount--;
                    }
                    setDownPraiseInfo();

                    sendBoradCast();
                } else {
                    if (!TextUtils.isEmpty(date)) {
                        CustomToast.showToast(date);
                    } else {
                        SystemUtil.toastNetWork();
                    }
                }
            }
        });
    }

    /**
     * Sends 0 to remove the favorite when IsCollected is set and 1 otherwise; on success
     * IsCollected flips, the icon updates, NewsDBHelper stores the new flag and the change is
     * broadcast.
     */
    private void favoritaNews() {
        NewsDetailManager.getInstance().JokePicCollectionFavorite(videoBean.VideoListId, 512, videoBean.IsCollected ? 0 : 1, new MyHttpCallBack<String>() {

            @Override
            public void CallBack(HttpState httpState, String date) {
                if (httpState == HttpState.Success) {
                    CustomToast.TestToast("success  JokePicCollectionFavorite");
                    VideoDetailActivity.this.videoBean.IsCollected = !VideoDetailActivity.this.videoBean.IsCollected;

                    updateCollectionFavorite();
                    NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsCollected(videoBean.VideoListId, videoBean.IsCollected);
                    sendBoradCast();
                } else {
                    if (!TextUtils.isEmpty(date)) {
                        CustomToast.showToast(date);
                    } else {
                        SystemUtil.toastNetWork();
                    }
                }
            }
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        removePlayer();
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Scrolls to the first row after the header, then opens login for anonymous users or the
     * comment dialog for signed-in users, setting BaseActivity.rootActivity to this before the
     * dialog is shown.
     */
    private void writerCommentClick() {
        if (listview_Main != null) {
            listview_Main.setSelection(1);
        }
        if (UserData.GetInstance(this).getIsAnonymous()) {
            LoginActivity.newsInstanceFromButton(this);
        } else {
            BaseActivity.rootActivity = this;
            MyCommentDialog.getInstance(this, new MyCommentDialog.CommentDialogListener() {

                @Override
                public void onPublishClick(DialogPlus dialogPlus, String content, int CommentType) {
                    onPublishClickNews(content);
                }
            }, 0).show(getString(R.string.str_warning_comment__hint));
        }
    }


    /**
     * Posts the comment text for this video with the same 512 value as the other requests; the
     * dialog is handled in commentNewsCalback.
     */
    private void onPublishClickNews(String content) {
        NewsDetailManager.getInstance().commentJokePic(videoBean.VideoListId, content, 512, new MyHttpCallBack<NewsCommentBean>() {

            @Override
            public void CallBack(HttpState httpState, NewsCommentBean date) {
                commentNewsCalback(httpState, date);
            }
        });
    }


    /**
     * On success the returned comment goes to the front of the normal list and CommentCount rises
     * by one; the list view is built if no comment response has built it yet. A failure shows the
     * returned Message or a generic failure toast.
     */
    private void commentNewsCalback(HttpState httpState, NewsCommentBean date) {
        MyCommentDialog.callOnClick();
        if (httpState == HttpState.Success) {
            CustomToast.showToast(R.string.common_sccess);
            MyCommentDialog.HiddenDIalog();
            ++videoBean.CommentCount;
            // normalComments exists here because initInialView created it through
            // getNormalCommentsList before the toolbar that opens the comment dialog was built.
            normalComments.add(0, date);
            if (isInited) {
                adapter.notifyDataSetChanged();
            } else {
                initListView();
            }
            setCommentCount();
            sendBoradCast();
        } else {
            if (date != null && !TextUtils.isEmpty(date.Message)) {
                CustomToast.showToast(date.Message);
            } else {
                CustomToast.showToast(R.string.common_failed);
            }
        }
    }

    /**
     * Publishes the bean as a Gallery notification, then builds a FavoriteEntity for the current
     * user with the current time in seconds and the collected flag, publishes it as
     * CollectionUpdate, and saves or deletes it in the favorites database to match IsCollected. It
     * runs after every successful vote, favorite or comment, so each of them rewrites the
     * favorites entry.
     */
    public void sendBoradCast() {
        OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.Gallery, videoBean);

        FavoriteEntity favoriteEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, "Gallery", videoBean.VideoListId, null, videoBean.Title, null,
                videoBean.Title, SystemUtil.getCurrentSecond() + "", videoBean.VideoPic, "", "", false, 0, null, null, null, null, null, null, null, 512, false, false, true, 0, 0);
        favoriteEntity.isCollected = videoBean.IsCollected;
        OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate, favoriteEntity);
        if (favoriteEntity.isCollected) {
            MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);
        } else {
            MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(favoriteEntity.NewsId);
        }
    }

    /**
     * Opens the report chooser with a question and three reason strings for this video; without a
     * bean nothing happens.
     */
    private void reportClick() {
        if (videoBean != null)
            SystemUtil.ReportNewsHUmorGalleryDetail(videoBean.VideoListId, "Kenapa kamu melaporkan video ini?",
                    new String[]{"Video lama / mengulang", "Iklan / spam", "Konten buruk"}, 512);
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        if (videoBean == null && VideoId != 0) {
            getGalleryDetail();
        } else {
            if (normalComments == null || normalComments.size() == 0) {
                getLeastestHotComment();
            }

            if (hotestComments == null || hotestComments.size() == 0) {
                getHotestCommentsList();
            }
        }
    }
}
