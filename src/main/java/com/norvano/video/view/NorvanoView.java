/*
 * Shows a 16:9 video card that plays either a YouTube video through the android-youtube-player
 * library or another URL through a player built by UserPlayerFactory, chosen by type (2 for
 * YouTube, any other value for the other player). init must run first: it releases earlier
 * players, rebuilds the watch timer, inflates the layout, sizes the poster, loads it with Glide
 * and subscribes to the "get_points" bus event. start() then hides the poster and creates a fresh
 * player. Both players write the shared mPlayerState, drive MyCountDownTimer to report watched
 * seconds to the Callback2 listener, and switch the top bar and finish overlay. The host lifecycle
 * pauses playback on ON_PAUSE and tears everything down on ON_DESTROY.
 */
package com.norvano.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvano.video.R;
import com.norvano.video.databinding.ItemNorvanoVideoViewBinding;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import listener.PlayerListener;

import player.UserPlayer;
import player.UserPlayerFactory;

import callback.Callback2;

import popup.PopupManager;
import timeformat.TimeFormatter;
import db.DensityUtils;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;

/**
 * Implements LifecycleEventObserver so that init can register the view with the owner's lifecycle,
 * and onStateChanged can then pause or tear down playback.
 */
@SuppressLint("NonConstantResourceId")
public class NorvanoView extends FrameLayout implements LifecycleEventObserver {

    private static final String TAG = "NorvanoView";
    //1 本地视频 ,2 Youtube视频
    private int type = 2;
    private UserPlayer mUserPlayer;
    private String mVideoUrl;
    private String mPosterUrl;


    /**
     * Shared by both playback paths: the YouTube listener copies every state it gets, and the
     * UserPlayer listener maps its own callbacks onto the same PLAYING, PAUSED and ENDED values.
     * The points observer and rePlay read it.
     */
    private PlayerConstants.PlayerState mPlayerState = PlayerConstants.PlayerState.PAUSED;//默认暂停状态
    private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer mYouTubePlayer;
    private YouTubePlayerTracker mYouTubePlayerTracker;
    private YouTubePlayerView mYouTubePlayerView;
    /**
     * onKeyDown reads this to decide whether back should leave fullscreen, and getScreenStatus
     * exposes it. Only goToFullScreen and exitFullScreen change it.
     */
    private int screen = 2;//2小屏 1代表全屏
    /**
     * Start position for loadVideo or cueVideo in onReady. onCurrentSecond keeps it updated, so a
     * later start() that builds a new YouTube view resumes from the last reported second, for
     * example 37.5 instead of the value init passed in.
     */
    private float mCurrentTime = 0;
    private Callback2 mNorvanoViewListener;
    private Activity mActivity;
    private Context mContext;

    private ViewGroup mRootView;
    private MyCountDownTimer mMyCountDownTimer;
    private ItemNorvanoVideoViewBinding binding;
    private boolean isShowTopBar = false;
    private LifecycleOwner mLifecycleOwner;
    /**
     * On each "get_points" event, acts only if playback is PLAYING; events at other times are
     * dropped. The alpha goes 0 to 1 to 0 over 6000 ms, so llPoint is fully opaque at about 3 s
     * and is then set to GONE when the animation ends.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String data) {
            if (mPlayerState == PlayerConstants.PlayerState.PLAYING) {
                binding.llPoint.setVisibility(View.VISIBLE);
                binding.llPoint.bringToFront();
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llPoint, "alpha", 0, 1, 0);
                animator.setDuration(6000);
                animator.start();
                // 监听动画执行完成
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animator.cancel();
                        binding.llPoint.setVisibility(View.GONE);
                    }
                });
            }
        }

    };

    //定义最大时长部分
    private int watchedSeconds = 0;
    /**
     * Once onFinish sets this, ticks stop counting and neither player path starts the timer again.
     * Only init clears it, for the next video.
     */
    private boolean watchDurationReported = false;

    /**
     * This counts watched seconds and reports the running total through onWatchedSecondsChanged. Counting
     * happens only while watchDurationReported is false.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Adds exactly one per tick and ignores millisUntilFinished, so the total counts delivered
         * ticks rather than measured time.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 每隔一秒 又会返回到这里边
            //millisUntilFinished 参数解释 ： 仍然剩下的时间
            if (!watchDurationReported) {
                watchedSeconds = watchedSeconds + 1;
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onWatchedSecondsChanged(watchedSeconds);
                }
            }
        }

        /**
         * Adds the last second and latches watchDurationReported, which blocks the restarts in
         * onStateChange and onPlaying.
         */
        @Override
        public void onFinish() {
            // 当前计时已经结束
            if (!watchDurationReported) {
                watchedSeconds = watchedSeconds + 1;
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onWatchedSecondsChanged(watchedSeconds);
                }
                watchDurationReported = true;
            }
        }

    }


    /**
     * Controls the finish overlay on the YouTube ENDED path and whether rePlay hides it. The
     * UserPlayer onCompletion shows the overlay without checking this flag.
     */
    private boolean showVideoFinishView = false;

    /**
     * The inflated video view from handleCommonView. startPlay removes it from the container when
     * it replaces the player, and destroy clears the Glide request on its preview image.
     */
    private VideoPlayerView videoPlayerView;

    public NorvanoView(@NonNull Context context) {
        this(context, null);
    }


    public NorvanoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The cast means this view must be built with an Activity context; any other Context
        // throws ClassCastException here.
        mActivity = (Activity) context;
        // Points at this view itself, so removeAllViews in init drops the layout left by an
        // earlier init before the new one is added.
        mRootView = this;
    }


    /**
     * @param lifecycleOwner   上下文环境 主要用于监听生命周期
     * @param type             1 本地视频 ,2 Youtube视频
     * @param videoUrl         视频地址
     * @param videoDurationSec 视频总时长
     * @param posterUrl        封面
     */
    public void init(LifecycleOwner lifecycleOwner, int type, String videoUrl, int videoDurationSec, String posterUrl, float currentTime) {
        // With a null owner, neither the lifecycle observer nor the "get_points" subscription in
        // initGetPointsEvent is set up, so pausing and teardown then depend on the caller.
        if (lifecycleOwner != null) {
            mLifecycleOwner = lifecycleOwner;
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
        this.type = type;
        this.mVideoUrl = videoUrl;
        this.mPosterUrl = posterUrl;
        this.mCurrentTime = currentTime;
        // Frees the UserPlayer, the timer and the YouTube view from any earlier init. The fields
        // set above are not touched by release, so their order does not matter.
        release();
        PopupManager.getInstance().register(this);
        watchDurationReported = false;
        // The timer must be built after release(), because release() cancels and nulls the old
        // one. It runs for 16 s with a tick every 1 s. Each tick adds one to watchedSeconds and
        // onFinish adds one more, so a full run reports up to about 16 to 17 seconds and then
        // stops counting.
        mMyCountDownTimer = new MyCountDownTimer(16 * 1000, 1000);
        // The tag joins the URL with this view's hashCode(), so two cards showing the same URL
        // still get different tags.
        PopupManager.setCurrentTag(videoUrl + hashCode());

        mRootView.removeAllViews();
        // Inflated with no parent and added afterwards, so the root gets this FrameLayout's
        // default layout params rather than ones from the XML.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_norvano_video_view, null, false);
        addView(binding.getRoot());

        // Height is width times 9/16, truncated: a 1080 px wide screen gives 607.5, stored as 607.
        // The poster and the video container both use this height.
        int viewHeight = (int) (DensityUtils.getScreenWidth(binding.getRoot().getContext()) * 9.0 / 16.0);
        binding.ivPoster.getLayoutParams().height = viewHeight;
        binding.ivPoster.getLayoutParams().width = DensityUtils.getScreenWidth(binding.getRoot().getContext());
        binding.cdVideoContainer.getLayoutParams().height = viewHeight;
        // A duration of zero or less leaves the label empty instead of formatting it.
        if (videoDurationSec <= 0) {
            binding.tvVideoTime.setText("");
        } else {
            String time = TimeFormatter.formatDuration(videoDurationSec);
            binding.tvVideoTime.setText(time);
        }

        // The new binding starts with the layout's own visibility, so an earlier showTopBar(true)
        // is applied again here.
        if (isShowTopBar) {
            binding.rlTopController.setVisibility(VISIBLE);
            binding.rlTopController.bringToFront();
        }

        // Passes the screen width and 0 to resizeNorvanoImageUrl. Both listener methods return
        // false, so Glide still shows the image or the error drawable in ivPoster. onResourceReady
        // also hands the drawable to the YouTube view as its preview if that view exists.
        Glide.with(mContext)
                .load(UiUtils.resizeNorvanoImageUrl(mPosterUrl, DensityUtils.getScreenWidth(mContext), 0))
                .placeholder(R.mipmap.list_head_default_image)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (binding.ivPoster != null && mYouTubePlayerView != null) {
                            mYouTubePlayerView.setPreviewImage(resource);
                        }
                        return false;
                    }
                })
                .error(R.mipmap.list_head_default_image)
                .into(binding.ivPoster);
        initGetPointsEvent();
    }

    public void setNorvanoViewListener(Callback2 norvanoViewListener) {
        mNorvanoViewListener = norvanoViewListener;
    }


    /**
     * Uses binding, so it works only after init has inflated the layout.
     */
    public void setFavoriteStatus(boolean isFavorite) {
        if (isFavorite) {
            binding.ivFavorite.setBackgroundResource(R.drawable.video_ic_collect_select);
        } else {
            binding.ivFavorite.setBackgroundResource(R.drawable.video_ic_collect);
        }
    }

    private boolean mIsFitsSystemWindows = true;

    /**
     * 改变系统ui
     *
     * @param fitsSystemWindows
     */
    public void setStatusBarParams(boolean fitsSystemWindows, int suggestedMinimumWidth) {
        // Only the flag is stored. exitFullScreen reads it to decide whether to reset the system
        // UI visibility.
        this.mIsFitsSystemWindows = fitsSystemWindows;
    }

    /***
     * 页面时播放的方法
     * 例如加入youtube播放器
     */
    public void start() {
        // Needs init first because binding is null until then. startPlay hides these views too and
        // then replaces any current player.
        binding.ivPoster.setVisibility(GONE);
        binding.ivPlay.setVisibility(GONE);
        binding.ivShadow.setVisibility(GONE);
        startPlay();
    }

    /**
     * 改变顶部栏状态
     *
     * @param showTopBar
     */
    public void showTopBar(boolean showTopBar) {
        // Stores the choice so that init, the pause and end callbacks, and exitFullScreen all show
        // the bar again by the same rule.
        this.isShowTopBar = showTopBar;
        if (isShowTopBar) {
            binding.rlTopController.setVisibility(VISIBLE);
            binding.rlTopController.bringToFront();
        } else {
            binding.rlTopController.setVisibility(GONE);
        }
    }


    /***
     * 页面关闭或者result 需要调用这个方法
     * 例如暂停youtube播放器
     */
    public void stop() {
        // Pauses only the player that matches type. The ON_PAUSE handler instead pauses every
        // player that exists.
        if (type == 2) {
            if (mYouTubePlayer != null) {
                mYouTubePlayer.pause();
            }
        } else {
            if (mUserPlayer != null) {
                mUserPlayer.pause();
            }
        }
    }


    private void handleYoutubeView() {
        // Builds a new YouTube view on every call. The preview may still be the placeholder if
        // Glide has not finished, and onResourceReady replaces it later.
        mYouTubePlayerView = new YouTubePlayerView(mContext);
        if (binding.ivPoster != null) {
            mYouTubePlayerView.setPreviewImage(binding.ivPoster.getDrawable());
        }
        PlayerUiController playerUiController = mYouTubePlayerView.getPlayerUiController();
        playerUiController.showYouTubeButton(false);
        playerUiController.showVideoTitle(false);

        // A failed addView is only printed. The code then goes on to read the view's layout params
        // anyway.
        try {
            binding.cdVideoContainer.addView(mYouTubePlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mYouTubePlayerView.bringToFront();
        ViewGroup.LayoutParams layoutParams = mYouTubePlayerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //此监听用于观察youtube的回调 每次回调都会执行
        if (mNorvanoYoutubePlayerListener == null) {
            mNorvanoYoutubePlayerListener = new NorvanoYoutubePlayerListener();
        }
        mYouTubePlayerView.addYouTubePlayerListener(mNorvanoYoutubePlayerListener);
        //全屏或者半屏的监听
        mYouTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerExitFullScreen() {
                //半屏
                exitFullScreen();
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onFullScreenChanged(false);
                }
            }

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                //全屏
                goToFullScreen();
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onFullScreenChanged(true);
                }
            }
        });
    }

    private NorvanoYoutubePlayerListener mNorvanoYoutubePlayerListener;

    class NorvanoYoutubePlayerListener extends AbstractYouTubePlayerListener {
        @Override
        public void onReady(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
            // Stores the player and attaches a new tracker, which the PAUSED branch later reads
            // for onProgress. On Wi-Fi or Ethernet loadVideo starts playback at mCurrentTime; on
            // any other network cueVideo only prepares the video, so it waits for the user to
            // press play. watchedSeconds restarts at 0 for each ready player.
            mYouTubePlayer = youTubePlayer;
            mYouTubePlayerTracker = new YouTubePlayerTracker();
            mYouTubePlayer.addListener(mYouTubePlayerTracker);
            if (mContext != null) {
                if (NetworkHelper.isWifi(mContext)) {
                    youTubePlayer.loadVideo(mVideoUrl, mCurrentTime);
                } else if (NetworkHelper.isEthernet(mContext)) {
                    youTubePlayer.loadVideo(mVideoUrl, mCurrentTime);
                } else {
                    youTubePlayer.cueVideo(mVideoUrl, mCurrentTime);
                }
            }
            watchedSeconds = 0;
        }

        @Override
        public void onStateChange(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            mPlayerState = state;
            // Any state change while the view is not shown, or while setPause(true) is in effect,
            // pauses the player, so playback cannot keep running out of sight.
            if (!mYouTubePlayerView.isShown() || mIsPause) {
                if (mYouTubePlayer != null) {
                    mYouTubePlayer.pause();
                }
            }

            // Calling start() on a CountDownTimer restarts the full 16 s countdown. After a pause
            // and resume, the count therefore runs again. In this path watchedSeconds is not reset, so
            // it keeps growing until onFinish sets watchDurationReported.
            if (mPlayerState == PlayerConstants.PlayerState.PLAYING) {
                if (!watchDurationReported) {
                    if (mMyCountDownTimer != null) {
                        mMyCountDownTimer.start();
                    }
                }
            } else {
                // Every state other than PLAYING, BUFFERING included, cancels the countdown, and
                // the next PLAYING starts it again from the full 16 s.
                if (mMyCountDownTimer != null) {
                    mMyCountDownTimer.cancel();
                }
            }

            // PLAYING brings the player to the front and hides the top bar and the duration label.
            if (state == PlayerConstants.PlayerState.PLAYING) {
                mYouTubePlayerView.bringToFront();
                binding.rlTopController.setVisibility(GONE);
                binding.tvVideoTime.setVisibility(GONE);
            }
            if (state == PlayerConstants.PlayerState.PAUSED) {
                binding.rlTopController.setVisibility(isShowTopBar ? VISIBLE : GONE);
                binding.rlTopController.bringToFront();
                if (mNorvanoViewListener != null) {
                    // The tracker's float second is cut to an int, so 42.8 is reported as 42.
                    mNorvanoViewListener.onProgress((int) mYouTubePlayerTracker.getCurrentSecond());
                }
            }
            // ENDED shows the top bar by isShowTopBar, shows the finish overlay only when
            // showVideoFinishView is set, and then calls onPlaybackEnded.
            if (state == PlayerConstants.PlayerState.ENDED) {
                //播放完成
                binding.rlTopController.setVisibility(isShowTopBar ? VISIBLE : GONE);
                binding.rlTopController.bringToFront();
                binding.tvVideoTime.setVisibility(GONE);
                if (showVideoFinishView) {
                    binding.include.rlVideoFinish.setVisibility(View.VISIBLE);
                    binding.include.rlVideoFinish.bringToFront();
                }
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onPlaybackEnded();
                }
            }

        }

        @Override
        public void onError(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
            super.onError(youTubePlayer, error);
            // Errors are only logged; mPlayerState, the timer and the listener are not touched.
            Log.d(TAG, "onError onStateChange：" + error.toString());
        }

        @Override
        public void onCurrentSecond(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float second) {
            super.onCurrentSecond(youTubePlayer, second);
            // Keeps the last reported position for getCurrentTime and for the next onReady.
            mCurrentTime = second;
        }
    }

    /***
     * 切换为全屏
     */

    @SuppressLint("SourceLockedOrientationActivity")
    public void goToFullScreen() {
        // Needs the YouTube view from handleYoutubeView. It moves that view from the card into the
        // activity's decor view at full size, sets FLAG_FULLSCREEN and landscape, and leaves the
        // card's container empty.
        mYouTubePlayerView.getPlayerUiController().showVideoTitle(true);
        screen = 1;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置全屏横屏
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ViewGroup) mYouTubePlayerView.getParent()).removeView(mYouTubePlayerView);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mYouTubePlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isShowTopBar) {
            binding.rlTopController.setVisibility(GONE);
        }

    }

    /***
     * 按物理按钮返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, back asks the YouTube view to exit fullscreen, which fires
        // onYouTubePlayerExitFullScreen and so exitFullScreen. The return value still comes from
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (screen == 1) {
                //如果全屏，则退出全屏
                exitFullScreenForBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes through the library rather than calling exitFullScreen directly, so the fullscreen
     * listener runs and also sends onFullScreenChanged(false).
     */
    public void exitFullScreenForBackPressed() {
        if (mYouTubePlayerView != null) {
            mYouTubePlayerView.exitFullScreen();
        }
    }

    /***
     * 切换为离开全屏
     */

    @SuppressLint("SourceLockedOrientationActivity")
    public void exitFullScreen() {
        mYouTubePlayerView.getPlayerUiController().showVideoTitle(false);
        screen = 2;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The parent can be null here, so removal is skipped in that case.
        ViewGroup parent = (ViewGroup) mYouTubePlayerView.getParent();
        if (parent != null) {
            parent.removeView(mYouTubePlayerView);
        }
        // The cast works when the params are the FrameLayout.LayoutParams that goToFullScreen set
        // for the decor view.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mYouTubePlayerView.getLayoutParams();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mYouTubePlayerView.setLayoutParams(layoutParams);
        // A rotation of 360 degrees looks the same as 0.
        mYouTubePlayerView.setRotation(360f);
        binding.cdVideoContainer.addView(mYouTubePlayerView);
        mYouTubePlayerView.setLayoutParams(layoutParams);

        // With the stored flag true, which is the default, all system UI visibility flags on the
        // decor view are reset to 0.
        if (mIsFitsSystemWindows) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
        if (isShowTopBar) {
            binding.rlTopController.setVisibility(VISIBLE);
            binding.rlTopController.bringToFront();
        }
    }


    /**
     * Returns 1 in fullscreen and 2 in the card.
     */
    public int getScreenStatus() {
        return screen;
    }

    /**
     * Holds the last second reported by the YouTube player, or the value given to init if none has
     * come yet.
     */
    public float getCurrentTime() {
        return mCurrentTime;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer getYouTubePlayer() {
        return mYouTubePlayer;
    }

    public void showVideoFinishView(boolean showVideoFinishView) {
        this.showVideoFinishView = showVideoFinishView;
    }

    /**
     * Acts only when the state is not PLAYING: it seeks to 0 and plays. On the UserPlayer path,
     * mPlayerState comes from that player's listener.
     */
    public void rePlay() {
        if (showVideoFinishView) {
            binding.include.rlVideoFinish.setVisibility(GONE);
        }
        if (type == 2) {
            if (mYouTubePlayer != null) {
                if (mPlayerState != PlayerConstants.PlayerState.PLAYING) {
                    mYouTubePlayer.seekTo(0.0f);
                    mYouTubePlayer.play();
                }
            }

        } else {
            if (mUserPlayer != null) {
                if (mPlayerState != PlayerConstants.PlayerState.PLAYING) {
                    mUserPlayer.seekTo(0);
                    mUserPlayer.play();
                }
            }
        }
    }


    /**
     * Cancels and nulls the timer, so init must build a new one after calling this. The YouTube
     * view is released and loses its listener but stays referenced.
     */
    private void release() {
        if (mUserPlayer != null) {
            mUserPlayer.release();
            mUserPlayer = null;
        }
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
            mMyCountDownTimer = null;
        }
        if (mYouTubePlayerView != null) {
            if (mNorvanoYoutubePlayerListener != null) {
                mYouTubePlayerView.removeYouTubePlayerListener(mNorvanoYoutubePlayerListener);
            }
            mYouTubePlayerView.release();
        }
    }


    /**
     * While true, onStateChange pauses the YouTube player on every state change. The UserPlayer
     * path never reads it.
     */
    private boolean mIsPause = false;

    public void setPause(boolean isPause){
        this.mIsPause = isPause;
    }

    /**
     * Drops the host listener so no more callbacks reach it, clears the Glide requests on both
     * poster images, and removes the click listener. It does not release the players;
     * onStateChanged calls release right after it.
     */
    public void destroy() {
        mNorvanoViewListener = null;
        if (!mActivity.isDestroyed() && mActivity != null) {
            if (binding.ivPoster != null) {
                Glide.with(mContext).clear(binding.ivPoster);
            }
        }
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (videoPlayerView != null) {
                if (videoPlayerView.getPreviewImage() != null) {
                    Glide.with(mContext).clear(videoPlayerView.getPreviewImage());
                }
            }
        }
        setOnClickListener(null);
    }


    private void handleCommonView() {
        // Inflated with no parent and added to the container; the player is then built from this
        // view by UserPlayerFactory.
        videoPlayerView = (VideoPlayerView) LayoutInflater.from(mContext).inflate(R.layout.item_exo_video_view, null);
        binding.cdVideoContainer.addView(videoPlayerView);
        videoPlayerView.bringToFront();
        mUserPlayer = new UserPlayerFactory.Builder(0, videoPlayerView).build();
        mUserPlayer.setDataSource(mVideoUrl);
        // The tag is the URL's hashCode, so a null mVideoUrl throws here.
        mUserPlayer.setTag(mVideoUrl.hashCode());
        // findViewById searches this view's whole tree, so it finds the title inside the layout
        // just added and blanks it.
        TextView textView = findViewById(R.id.exo_controls_title2);
        //设置标题为空
        textView.setText("");
        videoPlayerView.setWGh(true);
        // Loads the raw poster URL, not the resized one that init uses.
        Glide.with(mContext).load(mPosterUrl).into(videoPlayerView.getPreviewImage());
        // Same autoplay rule as the YouTube path: play on Wi-Fi or Ethernet, otherwise stay
        // paused.
        if (mActivity != null) {
            if (NetworkHelper.isWifi(mContext)) {
                mUserPlayer.play();
            } else if (NetworkHelper.isEthernet(mContext)) {
                mUserPlayer.play();
            } else {
                mUserPlayer.pause();
            }
        }

        mUserPlayer.addListener(new PlayerListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onPlaying(long position) {
                // Each PLAYING callback hides the top bar, marks the state and, until the count is
                // latched, restarts the 16 s timer.
                videoPlayerView.bringToFront();
                binding.rlTopController.setVisibility(GONE);
                mPlayerState = PlayerConstants.PlayerState.PLAYING;
                // Unlike the YouTube path, every PLAYING callback here resets watchedSeconds to 0
                // before the countdown restarts.
                if (!watchDurationReported) {
                    watchedSeconds = 0;
                    mMyCountDownTimer.start();
                }
            }

            @Override
            public void onCompletion() {
                // Always shows the finish overlay and calls onPlaybackEnded.
                mPlayerState = PlayerConstants.PlayerState.ENDED;
                binding.tvVideoTime.setVisibility(GONE);
                binding.rlTopController.setVisibility(isShowTopBar ? VISIBLE : GONE);
                binding.rlTopController.bringToFront();
                binding.include.rlVideoFinish.setVisibility(View.VISIBLE);
                if (mNorvanoViewListener != null) {
                    mNorvanoViewListener.onPlaybackEnded();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady) {
                // True only marks PLAYING and does not touch the timer. False marks PAUSED,
                // restores the top bar by isShowTopBar and cancels the countdown.
                if (playWhenReady) {
                    mPlayerState = (PlayerConstants.PlayerState.PLAYING);
                }else{
                    mPlayerState =PlayerConstants.PlayerState.PAUSED;
                    binding.rlTopController.setVisibility(isShowTopBar ? VISIBLE : GONE);
                    binding.rlTopController.bringToFront();
                    if (mMyCountDownTimer != null) {
                        mMyCountDownTimer.cancel();
                    }
                }
            }

            // Errors are ignored on this path.
            @Override
            public void onPlayerError(@Nullable ExoPlaybackException error) {
            }
        });
    }

    /**
     * Tears down any current player of either kind before creating the one for type, so start()
     * can be called again on the same card.
     */
    private void startPlay() {
        binding.ivPoster.setVisibility(View.GONE);
        binding.ivShadow.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.GONE);
        if (mUserPlayer != null) {
            mUserPlayer.release();
            mUserPlayer = null;
            binding.cdVideoContainer.removeView(videoPlayerView);
        }
        if (mYouTubePlayerView != null) {
            ViewGroup parent = (ViewGroup) mYouTubePlayerView.getParent();
            // The YouTube view is released only while it sits in the card container or the decor
            // view; then it is detached from whichever one holds it.
            if (parent == binding.cdVideoContainer || parent == mActivity.getWindow().getDecorView()) {
                if (mNorvanoYoutubePlayerListener != null) {
                    mYouTubePlayerView.removeYouTubePlayerListener(mNorvanoYoutubePlayerListener);
                }
                mYouTubePlayerView.release();
                parent.removeView(mYouTubePlayerView);
            }
        }
        if (type == 2) {
            handleYoutubeView();
        } else {
            handleCommonView();
        }
    }


    private void initGetPointsEvent() {
        // Observing through the owner ties the subscription to that lifecycle. With no owner, no
        // points events are received.
        if (mLifecycleOwner != null) {
            LiveEventBus.get("get_points", String.class).observe(mLifecycleOwner, observer);
        }
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_DESTROY runs destroy, then release, then unregisters from PopupManager. ON_PAUSE
        // pauses every player that exists, whatever type is. Other events are ignored.
        switch (event) {
            case ON_DESTROY:
                //页面销毁时，需要调用destrory
                destroy();
                release();
                PopupManager.getInstance().unregister(this);
                break;
            //页面执行onPause时 暂停播放
            case ON_PAUSE:
                if (mUserPlayer != null) {
                    mUserPlayer.pause();
                }
                if (mYouTubePlayer != null) {
                    mYouTubePlayer.pause();
                }
                break;
        }
    }

}
