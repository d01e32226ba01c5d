/*
 * Builds one list row that plays a YouTube video inside the row. initView inflates the row, gives
 * its player container its own id and attaches a new YouTubePlayerSupportFragment to it through
 * the current activity's support fragment manager. refreshView then initializes that fragment with
 * the key and, on success, cues the bound item's video. initView must run before refreshView,
 * because refreshView uses the fragment created there. Taps on the "more" and comment-count views
 * show short toasts.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.util.CustomToast;

public class VideoYouTuBeViewHold extends BaseHolder<VideoBean> implements View.OnClickListener {

    /**
     * Key passed to YouTubePlayerSupportFragment.initialize on every refreshView call.
     */
    public static final String YT_API_KEY =
            "ENTER_YOUR_KEY_HERE";
    private FrameLayout videPlayerContainer;
    private YouTubePlayerSupportFragment videPlay;
    private TextView tv_commentCount;
    private FragmentManager supportFragmentManager;
    private TextView tv_source;
    private TextView tv_more;

    public VideoYouTuBeViewHold(Context context) {
        super(context);

    }


    @Override
    public View initView() {
        View view = View.inflate(BaseActivity.getActivity(), R.layout.video_youtube_list_fragment_list_item, null);
        videPlayerContainer = view.findViewById(R.id.video_fragment_list_item_youtube_vide);
        // The layout gives every inflated row the same container id, so a generated id gives each
        // row's fragment a container id that no other row shares.
        videPlayerContainer.setId(View.generateViewId());

        // The cast requires the current activity to be a FragmentActivity; any other activity
        // throws ClassCastException here.
        supportFragmentManager = ((FragmentActivity) BaseActivity.getActivity()).getSupportFragmentManager();
        tv_commentCount = view.findViewById(R.id.video_fragment_list_item_youtube_tv_comment_count);
        videPlay = new YouTubePlayerSupportFragment();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(videPlayerContainer.getId(), videPlay);
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // and the add is carried out asynchronously after initView returns.
        fragmentTransaction.commitAllowingStateLoss();

        tv_source = view.findViewById(R.id.video_fragment_list_item_youtube_tv_sorce);
        tv_more = view.findViewById(R.id.video_fragment_list_item_youtube_tv_more);
        tv_more.setOnClickListener(this);
        tv_commentCount.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        final VideoBean videoBean = (VideoBean) getDate();


        // Initialization is asynchronous; the listener captures the bean read at this call, so the
        // cued video is the one bound when refreshView ran.
        videPlay.initialize(YT_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                // cueVideo takes a video id and shows the video without starting playback; the id
                // is produced by VideoJVDViewHold.getYoutuBeUrl from the bean's VideoUrl.
                youTubePlayer.cueVideo(VideoJVDViewHold.getYoutuBeUrl(videoBean.VideoUrl));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                CustomToast.showToast("Youtube Failed!");
            }
        });
    }

    @Override
    public void setTitleGray() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two wired views are matched; any other id falls to the empty default and does
        // nothing.
        switch (id) {
            case R.id.video_fragment_list_item_youtube_tv_more:
                CustomToast.showToast("more click");
                break;
            case R.id.video_fragment_list_item_youtube_tv_comment_count:
                CustomToast.showToast("comment_count click");
                break;

            default:
        }
    }
}
