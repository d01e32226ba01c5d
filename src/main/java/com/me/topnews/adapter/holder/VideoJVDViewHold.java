/*
 * Binds one video list row and plays its video by attaching one of three shared, static players
 * into the row's container: a YouTube app-service fragment hosted in an inflated frame, a web-view
 * YouTube player, or a JC video player for other video types. Each static getter either creates
 * its player or detaches the existing one from its current parent and clears the back-reference of
 * the row that last held it, so one player instance moves from row to row. Tapping the photo or
 * play button runs playVide, which picks the player from VideoType and YouTube service
 * availability and then starts playback from a delayed initPlay. Tapping the container or the
 * comment-count id captures the playback position, tears the players down and opens the detail
 * screen. PauseAll and removePlayer pause or release the shared players, and the static
 * lastSatueFullScreen flag stops both PauseAll and refreshView from doing so while the fragment
 * player is fullscreen.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.me.topnews.MyMainActivity;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.YouTubeWebFullScreenActivity;
import com.me.topnews.adapter.PinnedListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.VideoBaseActivity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.fragment.main.VideoListFragment;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.FullScreenManager;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.SocailShareDialog;
import com.pierfrancescosoffritti.youtubeplayer.AbstractYouTubeListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerWebView;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频的YouTube 播放器
 */

public class VideoJVDViewHold extends BaseHolder<VideoBean> implements View.OnClickListener,
        View.OnSystemUiVisibilityChangeListener {

    public static final int FULLSCREEN_ID = 33797;
    private ImageView img_photo;
    private TextView tv_time, tv_commentCount;
    private TextView tv_source;
    private TextView tv_more;
    private TextView tv_title;
    private TextView sourceTv;
    /**
     * The fragment is created in getYouTubePlayerSupportFragment together with frameLayout, and
     * initPlay replaces it. The getter rebuilds both unless this field and frameLayout are both
     * non-null.
     */
    public static YouTubePlayerSupportFragment youTubePlayerSupportFragment = null;
    /**
     * The single JC player shared by all rows. Its plain, unkeyed tag holds the holder that
     * attached it, and getJcVideoPlayer reads that tag to clear the owner's currentJCVDPlay.
     */
    public static JCVideoPlayerStandard jcVideoPlayer = null;
    /**
     * The single web-view player shared by all rows. Its tag under R.string.View_tag_key holds the
     * owning holder, which getYouTubePlayerWebView and PauseAll read to clear that holder's
     * youTubeWebView.
     */
    public static YouTubePlayerWebView youTubePlayerWebView = null;
    /**
     * Inflated host of the fragment player. Its tag under R.string.View_tag_key holds the owning
     * holder, whose photo height is restored when the frame is detached.
     */
    public static FrameLayout frameLayout = null;
    /**
     * Per-row markers of which shared player this row currently hosts. removePlayer, removeAllPlay
     * and onClick test them to decide what to pause, detach or read a position from, and the
     * static getters null them on the previous owner.
     */
    private FrameLayout currentframeLayout = null;
    public JCVideoPlayerStandard currentJCVDPlay = null;
     public YouTubePlayerWebView youTubeWebView = null;
    /**
     * Set only by the fragment player's initialization callbacks. playVide and removeAllPlay null
     * it, so a non-null value means an initialization has succeeded since then.
     */
    public static YouTubePlayer youTubePlayer = null;

    /**
     * Shared media height for every row. initView sets it to screen width times 9/16, so a 1080 px
     * wide screen gives 607 after the 607.5 is truncated.
     */
    public static int height = 0;

    public VideoJVDViewHold(Context activity) {
        super(activity);
        this.setHolderType(0);
    }


    /**
     * Same as the two-argument form with a start offset of 0 seconds.
     */
    public static YouTubePlayerWebView getYouTubePlayerWebView(String Url) {
        return getYouTubePlayerWebView(Url, 0);
    }

    /**
     * Returns null when no web player exists and Url is empty. Otherwise it creates one that loads
     * Url at the given second once it is ready. An existing player is detached instead, then loads
     * Url or pauses when Url is null or empty, and its previous owner row loses its reference.
     * Callers pass null to detach and pause the player without starting a new video.
     */
    public static YouTubePlayerWebView getYouTubePlayerWebView(final String Url, final float second) {
        if (youTubePlayerWebView == null) {
            if (!TextUtils.isEmpty(Url)) {
                // Built with the application context, so the view is not bound to whichever
                // activity is current.
                final YouTubePlayerWebView youTubePlayerWeb = new YouTubePlayerWebView(AppApplication.getApp());
                youTubePlayerWeb.initialize(new AbstractYouTubeListener() {
                    @Override
                    public void onReady() {
                        if (!TextUtils.isEmpty(Url)) {
                            // The closure keeps the Url and second from the creating call. Later
                            // calls load videos through the else branch instead.
                            youTubePlayerWeb.loadVideo(Url, second);
                        }
                    }
                }, true);
                youTubePlayerWebView = youTubePlayerWeb;
            }
        } else {
            ViewGroup parent = (ViewGroup) youTubePlayerWebView.getParent();
            if (parent != null) {
                parent.removeView(youTubePlayerWebView);
            }
            if (!TextUtils.isEmpty(Url)) {
                youTubePlayerWebView.loadVideo(Url, second);
            } else {
                youTubePlayerWebView.pauseVideo();
            }
            // Clearing the old owner's youTubeWebView stops that row from treating the detached
            // player as its own in removePlayer or onClick.
            VideoJVDViewHold tag = (VideoJVDViewHold) youTubePlayerWebView.getTag(R.string.View_tag_key);
            if (tag != null) {
                tag.youTubeWebView = null;
            }

            youTubePlayerWebView.setTag(R.string.View_tag_key, null);
        }
        return youTubePlayerWebView;

    }

    @Override
    public void setTitleGray() {

    }

    public static VideoJVDViewHold videoJVDViewHold = null;

    @Override
    public void setDate(VideoBean date) {
        // When the held fullscreen holder shows the same VideoListId, this holder takes over that
        // static slot. super.setDate is skipped only when this holder is already the held one, so
        // its view is not rebound. This lets the returning player find a live holder.
        if (videoJVDViewHold != null && videoJVDViewHold.getDate().VideoListId == date.VideoListId) {
            if (videoJVDViewHold != this) {
                super.setDate(date);
            }
            videoJVDViewHold = this;
        } else {
            super.setDate(date);
        }
    }

    /**
     * Uses the default initialization listener defined in the two-argument form.
     */
    public static FrameLayout getYouTubePlayerSupportFragment(boolean init) {
        return getYouTubePlayerSupportFragment(init, null);
    }

    /**
     * If either static is missing, it returns null unless init is true. With init it inflates the
     * host layout and finds the fragment by id through MyMainActivity's fragment manager, so the
     * current activity must be a MyMainActivity, and then starts initialization. If both exist, it
     * detaches the frame and resets the previous owner row instead.
     */
    public static FrameLayout getYouTubePlayerSupportFragment(boolean init, YouTubePlayer.OnInitializedListener onInitializedListener) {
        FrameLayout layout = null;
        if (youTubePlayerSupportFragment == null || frameLayout == null) {
            if (!init) {
                return layout;
            }
            frameLayout = (FrameLayout) View.inflate(BaseActivity.getActivity(), R.layout.static_vide_youtube_layout, null);
            youTubePlayerSupportFragment = (YouTubePlayerSupportFragment) ((MyMainActivity) BaseActivity.getActivity())
                    .getSupportFragmentManager().findFragmentById(R.id.static_vide_youtube_layout_video);
            youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY",
                    onInitializedListener != null ? onInitializedListener : new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
                            // Storing the player statically lets playVide, onClick and PauseAll
                            // reach it without a reference to this callback.
                            VideoJVDViewHold.youTubePlayer = youTubePlayer;
                            youTubePlayer.setFullscreen(false);
                            youTubePlayer.setShowFullscreenButton(true);
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            // The frame height is taken only when no row has set height yet. Later
                            // callbacks keep the value from initView.
                            if (height == 0) {
                                height = frameLayout.getHeight();
                            }
                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                            YouTubeInitializationResult youTubeInitializationResult) {

                        }
                    });

        } else {
            if (youTubePlayerSupportFragment == null || frameLayout == null) {
                return layout;
            }
            ViewGroup parent = (ViewGroup) frameLayout.getParent();
            if (parent != null) {
                parent.removeView(frameLayout);
            }
            VideoJVDViewHold tag = (VideoJVDViewHold) frameLayout.getTag(R.string.View_tag_key);
            if (tag != null) {
                // The previous owner's photo goes back to the 16:9 height, e.g. 1080 px wide gives
                // 607 px, because the frame no longer sits in its row.
                tag.img_photo.getLayoutParams().height = (int) (SystemUtil.getScreenWidth() * 9.0 / 16.0);
                tag.currentframeLayout = null;
            }
            frameLayout.setTag(R.string.View_tag_key, null);
        }
        layout = frameLayout;
        return layout;
    }

    /**
     * With no player it returns null unless init is true, and with init it builds one sized to the
     * full width and 9/16 of the screen width. An existing player loses its owner's reference, is
     * paused when currentState is 1, 2 or 3, is detached, and is rebound to the current activity
     * so it can be reused from another screen.
     */
    public static JCVideoPlayerStandard getJcVideoPlayer(boolean init) {
        JCVideoPlayerStandard standard = null;
        if (jcVideoPlayer == null) {
            if (!init) {
                return standard;
            }
            jcVideoPlayer = new JCVideoPlayerStandard(BaseActivity.getActivity());
            int height = (int) (SystemUtil.getScreenWidth() * 9.0 / 16.0);
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            jcVideoPlayer.setLayoutParams(relativeLayout);
            // The event hook is set on the JC player class, not on this instance, and routes the
            // player's events into MyJCBuriedPointStandard below.
            JCVideoPlayerStandard.setJcBuriedPointStandard(new MyJCBuriedPointStandard());
            jcVideoPlayer.backButton.setImageResource(R.drawable.back_top_bun_nor);
        } else {
            if (jcVideoPlayer == null) {
                return standard;
            }
            // playVide stores the owner with the unkeyed setTag(this), unlike the other two
            // players, so this reads the plain tag.
            VideoJVDViewHold hold = (VideoJVDViewHold) jcVideoPlayer.getTag();
            if (hold != null) {
                hold.currentJCVDPlay = null;
            }
            ViewGroup parent = (ViewGroup) jcVideoPlayer.getParent();
            if (jcVideoPlayer.currentState == 2
                    || jcVideoPlayer.currentState == 1 ||
                    jcVideoPlayer.currentState == 3) {
                jcVideoPlayer.pause();
            }
            if (parent != null) {
                parent.removeView(jcVideoPlayer);
            }
            // The player may have been created under an earlier activity, so each reuse rebinds it
            // to the one current now.
            jcVideoPlayer.setActivity(BaseActivity.getActivity());

        }
        standard = jcVideoPlayer;
        return standard;

    }

    @Override
    public View initView() {
        // Inflates the row and wires the photo, container, play button and more button to onClick,
        // and sizes the photo to 16:9 of the screen width.
        View view = View.inflate(BaseActivity.getActivity(), R.layout.video_jvd_list_fragment_list_item, null);
        img_photo = view.findViewById(R.id.video_fragment_list_item_jvd_vide);
        // currentframeLayout is set to the shared frame only while this row holds it, while
        // contaner stays the row slot.
        contaner = view.findViewById(R.id.video_fragment_list_item_vide);
        // This holder's listener only logs the visibility value.
        contaner.setOnSystemUiVisibilityChangeListener(this);
        img_photo.setOnClickListener(this);
        view.findViewById(R.id.video_fragment_list_item_container).setOnClickListener(this);
        view.findViewById(R.id.video_fragment_list_item_img_play).setOnClickListener(this);
        height = (int) (SystemUtil.getScreenWidth() * 9.0 / 16.0);
        img_photo.getLayoutParams().height = height;
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {

            }
        });
        // Both attach-state callbacks only write log lines.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                MyLog("attach");
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                MyLog("untouch");
            }
        });
        tv_time = view.findViewById(R.id.video_fragment_list_item_tv_time);
        // Despite the names, refreshView puts the browse count into tv_commentCount and the
        // comment count into tv_source.
        tv_commentCount = (TextView) view.findViewById(R.id.video_fragment_list_item_jvd_tv_comment_count);
        tv_source = view.findViewById(R.id.video_fragment_list_item_jvd_tv_sorce);
        tv_more = view.findViewById(R.id.video_fragment_list_item_jvd_tv_more);
        tv_title = view.findViewById(R.id.video_fragment_list_item_tv_title);
        sourceTv = view.findViewById(R.id.video_fragment_list_item_jvd_tv_source);
        img_photo.getLayoutParams().height = SystemUtil.getScreenWidth() * 9 / 16;
        tv_more.setOnClickListener(this);
        return view;
    }

    /**
     * Releases only the players this row holds. The fragment player is paused and its frame
     * detached, the JC player is detached and paused, and the web player is detached, released and
     * dropped from the statics, so the next playVide builds a new one. A final check pauses the
     * fragment player when its frame sits in no parent.
     */
    public void removePlayer() {
        if (currentframeLayout != null) {
            if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                youTubePlayer.pause();
            }
            currentframeLayout = null;
            // With init false the getter only detaches the frame, restores the owner's photo
            // height and clears the frame's owner tag.
            getYouTubePlayerSupportFragment(false);
        }
        if (currentJCVDPlay != null) {
            // Detaching through the getter clears this row's currentJCVDPlay as the tagged owner
            // and pauses an active player, so the explicit pause below finds it paused already.
            getJcVideoPlayer(false);
            if (jcVideoPlayer.currentState == 2
                    || jcVideoPlayer.currentState == 1
                    || jcVideoPlayer.currentState == 3) {
                jcVideoPlayer.pause();
            }
            currentJCVDPlay = null;
        }
        if (youTubeWebView != null && youTubePlayerWebView != null) {
           // When this row is the tagged owner, the getter nulls this row's youTubeWebView, which
           // is why it is tested again before release.
           getYouTubePlayerWebView(null);
            if (youTubeWebView != null) {
                youTubeWebView.release();
            }
            if (youTubePlayerWebView != null) {
                youTubePlayerWebView.pauseVideo();
                youTubePlayerWebView.release();
            }
            youTubeWebView = null;
            youTubePlayerWebView = null;
        }
        // If pausing a detached fragment player throws, the fragment statics are dropped, so the
        // next playVide starts from a fresh getter call.
        if (frameLayout != null) {
            ViewGroup parent = (ViewGroup) frameLayout.getParent();
            if (parent == null) {
                try {
                    if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                        youTubePlayer.pause();
                    }
                } catch (Exception ex) {
                    youTubePlayer = null;
                    currentframeLayout = null;
                    youTubePlayerSupportFragment = null;
                }
            }
        }
    }

    /**
     * Sets this row's JC player to UI state 5 and stores the item's VideoUrl under the keyed tag,
     * then pauses the fragment player. It then drops the static fragment player and detaches all
     * three shared players from whatever rows hold them. onClick calls it before starting a new
     * video or opening the detail screen.
     */
    public void removeAllPlay() {
        if (currentJCVDPlay != null) {
            currentJCVDPlay.setUiWitStateAndScreen(5);
            // The keyed tag stores the URL, while the unkeyed tag keeps the owner, so the two tags
            // do not overwrite each other.
            currentJCVDPlay.setTag(R.string.View_tag_key, date.VideoUrl);
            currentJCVDPlay = null;
        }
        if (currentframeLayout != null) {
            try {
                if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                    youTubePlayer.pause();
                }
            } catch (Exception ex) {
                youTubePlayer = null;
                currentframeLayout = null;
                youTubePlayerSupportFragment = null;
            }

            if (currentframeLayout != null) {
                // This unkeyed tag is separate from the keyed owner tag that
                // getYouTubePlayerSupportFragment reads.
                currentframeLayout.setTag(date.VideoUrl);
            }
            currentframeLayout = null;
        }
        // After this, onClick finds no fragment player until a new initialization callback stores
        // one.
        youTubePlayer = null;
        getYouTubePlayerWebView(null);
        getJcVideoPlayer(false);
        getYouTubePlayerSupportFragment(false);

    }

    /**
     * Puts the shared web player back into this row at screen width by 9/16 of it and records it
     * as this row's player. youTubePlayerWebView must be non-null and have no parent, since
     * ViewGroup.addView throws for a child that already has one.
     */
    public void addView() {
        youTubeWebView = youTubePlayerWebView;
        youTubePlayerWebView.setonFullActivityListener(null);
        youTubePlayerWebView.isFullScreen = false;
        getContaner().addView(youTubePlayerWebView, new FrameLayout.LayoutParams(SystemUtil.getScreenWidth(), (int) (SystemUtil.getScreenWidth() * 9.0 / 16)));
    }

    public void setTopLineShow(boolean show) {
        // Sets the top divider to 4 dp with its drawable and applies the main list's title size in
        // pixels.
        View viewById = rootView.findViewById(R.id.video_fragment_list_item_top_line);
        viewById.getLayoutParams().height = DataTools.dip2px(4);
        viewById.setBackgroundResource(R.drawable.homepage_show_bg_top);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemUtil.getMainNewsListTitleSize());
    }

    public static void MyLog(String string) {
        Tools.Info("VideoJVDViewHold", string);
    }

    /**
     * Static, so the fullscreen state of one row's player changes what refreshView and PauseAll do
     * for every holder.
     */
    public static boolean lastSatueFullScreen = false;

    @Override
    public void refreshView() {
        // A recycled row may be bound to another item, so it first releases any player it holds.
        // This is skipped while the fragment player is fullscreen so the video keeps running.
        if (!lastSatueFullScreen) {
            removePlayer();
        }
        // Clearing the saved web-player second keeps a container tap from sending the previous
        // item's position to the detail screen.
        YouTuBeWebViewPlayersecond = 0;
        VideoBean date = getDate();
        tv_title.setText(TextUtils.isEmpty(date.Title) ? "" : date.Title);

        TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                SystemUtil.getSitSizeImagePath(date.VideoPic, SystemUtil.getScreenWidth(), 0), img_photo,
                ImageLoaderOptions.NORMAL_OPTION);
        playCountAdd(date.BrowseCount);
        tv_time.setText(VideoListFragment.getVideoTime(date.VideoTime));
        // Prefixing an empty string turns the count into text, and 0 is shown as blank, so 12
        // shows "12" and 0 shows "".
        tv_source.setText("" + (date.CommentCount == 0 ? "" : date.CommentCount));
        img_photo.getLayoutParams().height = height;
        sourceTv.setText(date.getSource());
    }

    public void playCountAdd(int count) {
        // The count is formatted by PinnedListViewAdapter.getCountInKShow before display.
        tv_commentCount.setText(PinnedListViewAdapter.getCountInKShow(count));
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the short interval checked by isClickDoubleShort is ignored, so one
        // gesture cannot start two players.
        if (SystemUtil.isClickDoubleShort()) {
            return;
        }
        int currentPosition = 0;
        switch (v.getId()) {
            case R.id.video_fragment_list_item_jvd_vide:
                // The photo tap reports the view, plays, then raises the stored browse count by
                // one in memory and in the database and refreshes the label.
                MainNewsManager.getInstanceManager().videBrowseCountADD(date.VideoListId);
                playVide();
                date.BrowseCount += 1;
                NewsDBHelper.getInstance().updateVideoBrowserCountAdd(date.VideoListId, date.BrowseCount);
                playCountAdd(date.BrowseCount);
                break;
            case R.id.video_fragment_list_item_img_play:
                // The play button first pauses and detaches every shared player and only then
                // plays, and it counts the view locally only when the network is up.
                MainNewsManager.getInstanceManager().videBrowseCountADD(date.VideoListId);
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
                removeAllPlay();
                playVide();
                if (NetUtil.isNetEnable(null)) {
                    date.BrowseCount += 1;
                    NewsDBHelper.getInstance().updateVideoBrowserCountAdd(date.VideoListId, date.BrowseCount);
                }
                playCountAdd(date.BrowseCount);
                break;

            case R.id.video_fragment_list_item_jvd_tv_comment_count:
                // The fragment position is read only when this row hosts the frame and not the web
                // player.
                if (currentframeLayout != null && youTubeWebView == null) {
                    currentPosition = youTubePlayer.getCurrentTimeMillis();
                }
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
                removeAllPlay();
                VideoDetailActivity.newsInstance(getDate(), currentPosition);
                break;

            case R.id.video_fragment_list_item_container:
                // The position passed on comes from the fragment player's getCurrentTimeMillis, or
                // from the last web-player second cast to int when this row holds the web player.
                // For example, 12.7 seconds becomes 12.
                if (currentframeLayout != null && youTubeWebView == null) {
                    if (youTubePlayer != null) {
                        currentPosition = youTubePlayer.getCurrentTimeMillis();
                    }
                }
                if (youTubeWebView != null) {
                    currentPosition = (int) YouTuBeWebViewPlayersecond;
                    YouTuBeWebViewPlayersecond = 0f;
                }
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
                // Players are torn down before the detail screen opens, so the list player is not
                // left running behind it.
                removeAllPlay();
                VideoDetailActivity.newsInstance(getDate(), currentPosition);
                break;
            case R.id.video_fragment_list_item_jvd_tv_more:
                shareNews();
                break;

        }
    }

    private FrameLayout contaner = null;

    /**
     * Falls back to looking the slot up from rootView when initView has not assigned it.
     */
    public FrameLayout getContaner() {

        if (contaner == null) {
            contaner = rootView.findViewById(R.id.video_fragment_list_item_vide);
        }
        return contaner;
    }

    /**
     * Shows a test toast, then opens the share dialog for the current item. The share text is the
     * title plus " . . . " plus the share URL, or only the URL when the title is empty.
     */
    private void shareNews() {
        CustomToast.TestToast("shared");

        final Activity activity = BaseActivity.getActivity();
        if (activity != null) {
            // date.VideoPic is overwritten in place with the screen-width sized path before it is
            // put into the ShareBean.
            date.VideoPic = SystemUtil.getSitSizeImagePath(date.VideoPic, SystemUtil.getScreenWidth(), 0);
            SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(activity, new ShareBean(TextUtils.isEmpty(date.Title) ? "" : date.Title,
                    TextUtils.isEmpty(date.Title) ? "" + date.ShareUrl : date.Title + " . . . " + date.ShareUrl, "",
                    date.VideoPic != null ? date.VideoPic : "", date.ShareUrl, ""), shareListener, true);
            socailShareDialog.show();
        }
    }

    /**
     * On success it reports the share type, the fixed value 512 and this item's VideoListId
     * through MainNewsManager.
     */
    private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {
        @Override
        public void ShareSuccess(int sharetype) {
            MainNewsManager
                    .getInstanceManager()
                    .reportShareSuccess(sharetype, 512, date.VideoListId);

        }
    };

    /**
     * Offline, it only shows a toast. Otherwise it clears the static fragment player and picks a
     * path by VideoType. Type 2 uses the fragment frame when the YouTube service is available and
     * the web player when it is not, and every other type uses the JC player. Each path attaches
     * its player to this row's container and leaves the start of playback to a delayed task.
     */
    private void playVide() {
        if (!NetUtil.isNetEnable(null)) {
            CustomToast.showToast(R.string._toast_network_disconnected);
            return;
        }
        Activity activity = BaseActivity.getActivity();
        if (activity instanceof MyMainActivity) {
        }
        youTubePlayer = null;
        if (date.VideoType == 2) {
            // The service check runs on every play, so a device where it is unavailable always
            // uses the web-view path.
            YouTubeInitializationResult youTubeApiServiceAvailable = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(BaseActivity.getActivity());
            if (youTubeApiServiceAvailable != YouTubeInitializationResult.SUCCESS) {
                // no YouTube app service available: fall back to the web player
                getJcVideoPlayer(false);
                PlayYouTubeWebView();
                return;
            } else {
                getJcVideoPlayer(false);
                FrameLayout youTubePlayerSupportFragmentLayout = getYouTubePlayerSupportFragment(true);
                // The getter has already detached the frame from any earlier row, so adding it
                // here does not hit a second parent.
                getContaner().addView(youTubePlayerSupportFragmentLayout);
                if (youTubePlayerSupportFragment != null && youTubePlayer != null) {
                    img_photo.getLayoutParams().height = height;
                    NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (youTubePlayer != null) {
                                // cueVideo is used here, and it loads the video without starting
                                // it, unlike loadVideo in initPlay.
                                youTubePlayer.cueVideo(getYoutuBeUrl(date.VideoUrl));
                            }
                        }
                    }, 100);
                    frameLayout.setTag(R.string.View_tag_key, getYoutuBeUrl(date.VideoUrl));
                } else {

                    // Without a ready player, initPlay runs 200 ms later to build a fresh fragment
                    // and load the video.
                    NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initPlay();
                        }
                    }, 200);
                }
                frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                currentframeLayout = frameLayout;
                // This replaces the URL tag set above with the holder.
                // getYouTubePlayerSupportFragment reads this key as the owner whose row it resets
                // on the next detach.
                frameLayout.setTag(R.string.View_tag_key, this);
            }

        } else {
            // The fragment frame and the web player are detached first, so only the JC player
            // remains attached to a row.
            getYouTubePlayerSupportFragment(false);
            getYouTubePlayerWebView(null);
            jcVideoPlayer = getJcVideoPlayer(true);
            jcVideoPlayer.setActivity(BaseActivity.getActivity());
            jcVideoPlayer.setObjectNUll();
            jcVideoPlayer.showTitle(false);
            jcVideoPlayer.setUiWitStateAndScreen(1);
            currentJCVDPlay = jcVideoPlayer;
            getContaner().addView(jcVideoPlayer);
            // The poster image in the JC player is loaded from the same sized picture path as the
            // row photo.
            jcVideoPlayer.addImageLoadingListener(new JCVideoPlayerStandard.ImageLoadingListener() {

                @Override
                public void startShow(ImageView image) {
                    TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                            SystemUtil.getSitSizeImagePath(date.VideoPic, SystemUtil.getScreenWidth(), 0), image,
                            ImageLoaderOptions.NORMAL_OPTION);
                }
            });
            // The plain tag marks this row as owner, and getJcVideoPlayer reads it to clear
            // currentJCVDPlay.
            jcVideoPlayer.setTag(this);
            // The JC player is set up and started 200 ms later through the NewsCacheUtils handler,
            // after it has been added to the container.
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPlay();
                }
            }, 200);
        }
    }

    /**
     * Updated by the web player's onCurrentSecond callback, read and reset by a container tap, and
     * reset in refreshView.
     */
    private float YouTuBeWebViewPlayersecond = 0.0f;

    /**
     * Releases and drops any existing web player so a new one is always built. It creates the
     * player with this item's URL, attaches it to the row, installs fullscreen handling and
     * re-initializes it with a listener that loads the video from second 0, tracks the current
     * second and reacts to state value 0.
     */
    private void PlayYouTubeWebView() {
        final FullScreenManager fullScreenManager = new FullScreenManager(BaseActivity.getActivity());
        if (youTubePlayerWebView != null) {
            // Detaching first clears the old owner's youTubeWebView before the instance is
            // released and both references dropped.
            getYouTubePlayerWebView(null);
            youTubePlayerWebView.release();
            youTubePlayerWebView = null;
            youTubeWebView = null;
        }
        // The static was just nulled, so the getter builds a new player with this URL.
        youTubeWebView = getYouTubePlayerWebView(getYoutuBeUrl(date.VideoUrl));
        youTubePlayerWebView.addImageLoadingListener(new YouTubePlayerWebView.ImageLoadingListener() {
            @Override
            public void startShow(ImageView image) {
                int screenWidth = SystemUtil.getScreenWidth();
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenWidth * 9.0 / 16);
                image.setLayoutParams(layoutParams);
                TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                        SystemUtil.getSitSizeImagePath(date.VideoPic, SystemUtil.getScreenWidth(), 0), image,
                        ImageLoaderOptions.NORMAL_OPTION);
            }
        });
        getContaner().addView(youTubeWebView);

        youTubePlayerWebView.setTitleShow(false);
        youTubePlayerWebView.setTag(R.string.View_tag_key, this);
        youTubePlayerWebView.setNormalFullScreenState(false);

        if (youTubePlayerWebView != null) {
            youTubePlayerWebView.clearFullScreenListener();
            youTubePlayerWebView
                    .addFullScreenListener(new YouTubePlayerFullScreenListener() {
                        @Override
                        public void onYouTubePlayerEnterFullScreen() {

                            youTubePlayerWebView.setTitleShow(true);
                            // On KitKat and older, fullscreen hands off to
                            // YouTubeWebFullScreenActivity. This holder is recorded in the static
                            // videoJVDViewHold so setDate can hand the slot to the row that shows
                            // the same item, and this row stops claiming the player.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                                videoJVDViewHold = VideoJVDViewHold.this;
                                youTubeWebView = null;
                                YouTubeWebFullScreenActivity.newInstance();
                            } else {

                                final BaseActivity activity = (BaseActivity) BaseActivity.getActivity();
                                // On newer versions fullscreen is done in place: the player is
                                // moved out of the row into the activity's content view with the
                                // window set to FLAG_FULLSCREEN.
                                ViewGroup parent = (ViewGroup) youTubePlayerWebView.getParent();
                                if (parent != null) {
                                    parent.removeView(youTubePlayerWebView);
                                }


                                final MyMainActivity mainActivity = (MyMainActivity) activity;
                                activity.getWindow().setFlags(
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                final ViewGroup vp = activity.findViewById(android.R.id.content);

                                // rotate the player by 90 degrees over the content view to fake landscape
                                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                                int w = wm.getDefaultDisplay().getWidth();
                                int h = wm.getDefaultDisplay().getHeight();
                                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(h, w);
                                // With w=1080 and h=1920 the view is 1920 by 1080 with a left
                                // margin of -420 and a top margin of 420. Its center lands at
                                // (540, 960), the screen center, so rotating around that center
                                // fills the portrait screen.
                                lp.setMargins((w - h) / 2, -(w - h) / 2, 0, 0);
                                vp.addView(youTubePlayerWebView, lp);
                                youTubePlayerWebView.setRotation(90);
                                fullScreenManager.enterFullScreen();

                                // The activity's textView stays hidden in fullscreen, and
                                // exitYouTuBeWebView shows it again.
                                if (activity.textView != null) {
                                    activity.textView.setVisibility(View.GONE);
                                }

                            }

                        }

                        @Override
                        public void onYouTubePlayerExitFullScreen() {
                            exitYouTuBeWebView();

                        }
                    });
            // The listener set by the getter is cleared first, so only this listener reacts to
            // ready, second and state events.
            youTubePlayerWebView.clearinitializeListener();

            youTubePlayerWebView.initialize(new AbstractYouTubeListener() {
                                                @Override
                                                public void onReady() {
                                                    String Url = getYoutuBeUrl(date.VideoUrl);
                                                    if (!TextUtils.isEmpty(Url)) {
                                                        // onReady always loads from second 0, whatever start
                                                        // offset was passed when the player was created.
                                                        youTubePlayerWebView.loadVideo(Url, 0);
                                                    }
                                                }

                                                @Override
                                                public void onCurrentSecond(float second) {

                                                    MyLog("onCurrentSecond currentSecond = " + second);
                                                    YouTuBeWebViewPlayersecond = second;
                                                }

                                                @Override
                                                public void onStateChange(int i) {
                                                    MyLog("onStateChange = " + i);
                                                    // For state value 0 the fullscreen activity is told
                                                    // through ended() when it is on top. Otherwise the
                                                    // row's player leaves in-place fullscreen if needed
                                                    // and is then detached from its parent.
                                                    if (i == 0) {


                                                        Activity activity = BaseActivity.getActivity();
                                                        if (activity instanceof YouTubeWebFullScreenActivity) {
                                                            YouTubeWebFullScreenActivity youTubeWebFullScreenActivity = (YouTubeWebFullScreenActivity) BaseActivity.getActivity();
                                                            youTubeWebFullScreenActivity.ended();
                                                        } else if (youTubeWebView != null && youTubeWebView.isFullScreen()) {
                                                            exitYouTuBeWebView();


                                                            getYouTubePlayerWebView(null);
                                                        } else if (youTubeWebView != null && !youTubeWebView.isFullScreen()) {
                                                            getYouTubePlayerWebView(null);
                                                        }

                                                    }
                                                }
                                            }

                    , true);


            // The player is recorded as this row's own again after the callbacks above may have
            // cleared youTubeWebView.
            youTubeWebView = youTubePlayerWebView;
        }
    }

    /**
     * Reverses the in-place fullscreen: it moves the web player back into this row's container,
     * clears FLAG_FULLSCREEN, resets margins, width, rotation and system UI visibility, hides the
     * title and shows the activity's textView. It must run on the holder whose row should get the
     * player back, which is why PauseAll calls it on the tagged owner.
     */
    private void exitYouTuBeWebView() {
        BaseActivity mContext = (BaseActivity) BaseActivity.getActivity();
        ViewGroup parent = (ViewGroup) youTubePlayerWebView.getParent();
        if (parent != null) {
            parent.removeView(youTubePlayerWebView);
        }
        getContaner().addView(youTubePlayerWebView);
        // addView keeps the view's existing FrameLayout params from fullscreen placement, so the
        // margins and sizes are reset on that same object.
        FrameLayout.LayoutParams youtubeparams = (FrameLayout.LayoutParams) youTubePlayerWebView.getLayoutParams();
        mContext.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        youtubeparams.setMargins(0, 0, 0, 0);
        youtubeparams.width = SystemUtil.getScreenWidth();
        youtubeparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A rotation of 360 looks the same as 0 and undoes the 90-degree turn made when entering
        // fullscreen.
        youTubePlayerWebView.setRotation(360);

        final View decorView = mContext.getWindow().getDecorView();
        youTubePlayerWebView.setTitleShow(false);
        decorView.setSystemUiVisibility(0);

        if (mContext.textView != null) {
            mContext.textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When Url contains "?v=", it keeps everything from the first "v=" onward, so
     * "watch?v=abc&t=5" becomes "v=abc&t=5". Any other string is returned unchanged, and a null
     * Url throws NullPointerException.
     */
    public static String getYoutuBeUrl(String Url) {
        if (Url.contains("?v=")) {
            int i = Url.indexOf("v=");
            Url = Url.substring(i);
        }
        return Url;
    }

    private void initPlay() {
        // For type 2 any existing fragment is removed, with errors printed and ignored, and a new
        // one is added into the static container. commitNowAllowingStateLoss does this
        // synchronously before initialize runs.
        if (date.VideoType == 2) {
            try {
                if (youTubePlayerSupportFragment != null) {
                    ((MyMainActivity) BaseActivity.getActivity()).getSupportFragmentManager().beginTransaction().remove
                            (youTubePlayerSupportFragment).commitNowAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            youTubePlayerSupportFragment = new YouTubePlayerSupportFragment();
            ((MyMainActivity) BaseActivity.getActivity()).getSupportFragmentManager().beginTransaction()
                    .add(R.id.static_vide_youtube_layout_container, youTubePlayerSupportFragment).commitNowAllowingStateLoss();
            youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY",
                    new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer,
                                                            boolean wasRestored) {
                            VideoJVDViewHold.youTubePlayer = youTubePlayer;
                            youTubePlayer.setFullscreen(false);

                            youTubePlayer.setShowFullscreenButton(true);

                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            // loadVideo starts playback right away, since initPlay runs after the
                            // user's play request.
                            youTubePlayer.loadVideo(getYoutuBeUrl(date.VideoUrl));

                            img_photo.getLayoutParams().height = height;
                            youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                @Override
                                public void onFullscreen(boolean fullscreen) {
                                    // Entering fullscreen sets lastSatueFullScreen and leaving
                                    // clears it. While it is true, refreshView keeps the player
                                    // and PauseAll() without must does nothing.
                                    lastSatueFullScreen = fullscreen;
                                    isFullScreen = fullscreen;
                                    MyLog("onFullscreen = " + fullscreen);
                                }
                            });

                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                            YouTubeInitializationResult youTubeInitializationResult) {
                            // If the fragment player cannot initialize, the frame is detached and
                            // this row falls back to the web player.
                            getYouTubePlayerSupportFragment(false);
                            PlayYouTubeWebView();
                        }


                    });
        } else {

            // The JC path sets the item's URL and title, then passes the start button to the
            // player's own onClick so playback starts as if it were tapped.
            jcVideoPlayer.setUp(date.VideoUrl, 0, date.Title);
            jcVideoPlayer.onClick(jcVideoPlayer.startButton);
        }

    }


    /**
     * Static copy of the fragment player's last fullscreen state, written only by its fullscreen
     * listener.
     */
    public static boolean isFullScreen = false;

    @Override
    public void onSystemUiVisibilityChange(int int_visible) {
        MyLog("onSystemUiVisibilityChange int_visible = " + int_visible);
    }


    /**
     * Uses must = false, so nothing is paused while the fragment player is fullscreen.
     */
    public static void PauseAll() {
        PauseAll(false);
    }

    /**
     * Unless fullscreen is set and must is false, it calls JCVideoPlayer.backPress, detaches and
     * pauses the fragment and JC players, brings the web player out of in-place fullscreen through
     * its owning row, then detaches, releases and drops it. Any exception is printed and ends the
     * remaining steps.
     */
    public static void PauseAll(boolean must) {
        if (!lastSatueFullScreen || must) {
            try {

                JCVideoPlayer.backPress();
                if (frameLayout != null) {
                    getYouTubePlayerSupportFragment(false);

                    if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                        youTubePlayer.pause();
                    }
                }
                if (jcVideoPlayer != null) {
                    getJcVideoPlayer(false);
                    if (jcVideoPlayer.currentState == 2 ||
                            jcVideoPlayer.currentState == 1 ||
                            jcVideoPlayer.currentState == 3) {
                        jcVideoPlayer.pause();
                    }
                }
                if (youTubePlayerWebView != null) {

                    // The owner tag is needed because exitYouTuBeWebView reattaches the player to
                    // that holder's own container.
                    VideoJVDViewHold tag = (VideoJVDViewHold) youTubePlayerWebView.getTag(R.string.View_tag_key);
                    if (tag != null) {
                        if (youTubePlayerWebView.isFullScreen) {
                            tag.exitYouTuBeWebView();
                            youTubePlayerWebView.isFullScreen = false;
                        }
                        tag.youTubeWebView = null;
                    }


                    getYouTubePlayerWebView(null);
                    youTubePlayerWebView.release();
                    youTubePlayerWebView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the JC player's events through the hook installed in getJcVideoPlayer. For types 8
     * and 7 it hides the textView of the current activity when that activity is a BaseActivity or
     * VideoBaseActivity, and for type 6 it detaches the shared player.
     */
    static class MyJCBuriedPointStandard implements JCBuriedPointStandard {
        @Override
        public void onEvent(int type, String url, int screen, String... objects) {
            switch (type) {
                case 8:
                    Activity activsity = BaseActivity.getActivity();
                    if (activsity instanceof BaseActivity) {
                        BaseActivity activity = (BaseActivity) activsity;
                        if (activity.textView != null) {
                            activity.textView.setVisibility(View.GONE);
                        }
                    } else if (activsity instanceof VideoBaseActivity) {
                        VideoBaseActivity activity = (VideoBaseActivity) activsity;
                        if (activity.textView != null) {
                            activity.textView.setVisibility(View.GONE);
                        }
                    }

                    break;
                case 7:
                    Activity activity = BaseActivity.getActivity();

                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) activity;

                        if (baseActivity.textView != null) {
                            baseActivity.textView.setVisibility(View.GONE);
                        }
                    } else if (activity instanceof VideoBaseActivity) {
                        VideoBaseActivity videoBaseActivity = (VideoBaseActivity) activity;
                        if (videoBaseActivity.textView != null) {
                            videoBaseActivity.textView.setVisibility(View.GONE);
                        }
                    }

                    break;
                case 6:
                    // Detaching through the getter also clears the owner's currentJCVDPlay and
                    // pauses the player when its state is 1, 2 or 3.
                    getJcVideoPlayer(false);
                    break;
            }
        }
    }
}
