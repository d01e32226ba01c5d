package com.me.module.main.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.bean.DataResponse;
import com.me.common.bean.ShareBean;
import com.me.common.bean.StatusResponse;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.UserBean;
import com.me.common.util.CommentCountUtils;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.textview.FontTextView;
import com.me.module.other.comment.adapter.CommentWithHeaderAdapter;
import com.me.module.other.comment.bean.CommentResponseBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.CommentDialogFragment;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.norvano.video.view.NorvanoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activityresult.SocialShareManager;
import app.config.AppConfig;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import newsshare.ShareHelper;
import observer.RequestObserver;

/**
 * Video detail (article type 512): the player, the title/source block and the video's comments,
 * which come with the video itself from the comment endpoint. Opened by id (NavigationHelper,
 * history, user center, router 512) or with the list's NewsEntity in VIDEO_BEAN_DATA.
 */
public class VideoDetailActivity extends BaseVideoActivity implements View.OnClickListener,
        NewsListAdapter.LoadingViewProvider {

    public static final String VIDEO_BEAN_ID = "VIDEO_BEAN_ID";
    public static final String VIDEO_BEAN_DATA = "VIDEO_BEAN_DATA";
    public static final String VIDEO_TIME_START = "VIDEO_TIME_START";
    private static final int ARTICLE_TYPE = 512;

    SildingFinishLayout sildingLayout;
    LoadingImage loadingImage;
    TextView mTvCommentCount;
    ImageView img_Comment;
    TextView img_writerComment;
    RoundedImageView img_emotion;
    ListView listview_Main;
    RelativeLayout headInfoView;
    TextView mTitleTv;
    TextView mPlayCountTv;
    RoundedImageView imgAvatar;
    TextView tvAvatar;
    ConstraintLayout mClSource;
    ImageView ivYoutubeIcon;
    FontTextView mSourceTv;
    FontTextView mTvTime;
    ImageView comment_up_pic;
    TextView comment_upnum_tx;
    ImageView img_share;
    ViewGroup video_details_comment_bar;
    TextView tv_attention;
    FontTextView tv_attention_check;
    NorvanoView mNorvanoVideoView;

    private int mVideoId;
    private int mPageType;
    private float mStartTime;
    private boolean mScrollToComment;
    private NewsEntity mVideo;
    private boolean mPlayerStarted;
    private final List<NewsCommentBean> mComments = new ArrayList<>();
    private CommentWithHeaderAdapter mAdapter;
    private PlaceholderView mFooter;
    private int mPageIndex = 1;
    private boolean mLoading;
    private boolean mNoMore;
    private int mCommentCount;
    // Set when the user liked, commented or deleted, so the caller gets RESULT_OK.
    private boolean mChanged;

    /**
     * Opens the video by id from any context (history rows).
     */
    public static void jumpVideoActivity(Context context, int videoId, int pageType, int channelId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_BEAN_ID, videoId);
        intent.putExtra("pageType", pageType);
        intent.putExtra("channelId", channelId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        sildingLayout.setOnSildingFinishListener(this::onBackPressed);
        img_writerComment.setOnClickListener(this);
        img_Comment.setOnClickListener(this);
        mTvCommentCount.setOnClickListener(this);
        img_share.setOnClickListener(this);
        comment_up_pic.setOnClickListener(this);
        comment_upnum_tx.setOnClickListener(this);
        UserBean user = UserSession.getInstance().getUser();
        if (user != null) {
            ImageLoader.getInstance().loadImageWithResource(this, user.getUserPic(), img_emotion, R.mipmap.ic_launcher);
        }
        mAdapter = new CommentWithHeaderAdapter(this, mComments, this, this, ARTICLE_TYPE);
        listview_Main.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mVideoId = b.getInt(VIDEO_BEAN_ID);
            mPageType = b.getInt("pageType");
            mStartTime = b.getFloat(VIDEO_TIME_START);
            mScrollToComment = b.getBoolean("from_click_comment");
            if (b.getSerializable(VIDEO_BEAN_DATA) instanceof NewsEntity) {
                mVideo = (NewsEntity) b.getSerializable(VIDEO_BEAN_DATA);
                mVideoId = mVideo.getNewsId();
            }
        }
        if (mVideo != null) {
            showVideo();
        } else {
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setLoadingShow();
        }
        loadComments(true);
    }

    /**
     * One page of comments; the first page also carries the video's details.
     */
    private void loadComments(final boolean refresh) {
        if (mLoading || mVideoId <= 0) {
            return;
        }
        mLoading = true;
        if (refresh) {
            mPageIndex = 1;
            mNoMore = false;
        }
        ApiRepository2.getInstance().getNewsComments(mVideoId, mPageType, mPageIndex, AppConfig.maxItemCount, ARTICLE_TYPE)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<DataResponse<CommentResponseBean>>() {
                    @Override
                    public void onSuccess(DataResponse<CommentResponseBean> response) {
                        mLoading = false;
                        if (!StatusResponse.isSuccess(response) || response.getData() == null) {
                            showLoadError();
                            return;
                        }
                        CommentResponseBean data = response.getData();
                        if (data.getContentDetail() != null) {
                            mVideo = data.getContentDetail();
                            showVideo();
                        }
                        if (refresh) {
                            mComments.clear();
                            if (data.getHottestList() != null) {
                                mComments.addAll(data.getHottestList());
                            }
                        }
                        List<NewsCommentBean> page = data.getList();
                        if (page != null && !page.isEmpty()) {
                            mComments.addAll(page);
                            mPageIndex++;
                        } else {
                            mNoMore = true;
                        }
                        if (mFooter != null && mNoMore) {
                            mFooter.showNoMore();
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mScrollToComment) {
                            mScrollToComment = false;
                            scrollToCurrentComment(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoading = false;
                        showLoadError();
                    }
                });
    }

    private void showLoadError() {
        if (mVideo == null) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setNotConnectedShow();
        } else if (mFooter != null) {
            mFooter.showError();
        }
    }

    private void showVideo() {
        loadingImage.setVisibility(View.GONE);
        mTitleTv.setText(TextUtils.isEmpty(mVideo.getNewsTitle()) ? "" : mVideo.getNewsTitle());
        mPlayCountTv.setText(DateUtils.formatCount(mVideo.getBrowseCount()));
        mSourceTv.setText(TextUtils.isEmpty(mVideo.getNewsSource()) ? "" : mVideo.getNewsSource());
        tvAvatar.setText(TextUtils.isEmpty(mVideo.getNewsSource()) ? "" : mVideo.getNewsSource());
        if (mVideo.getPublishTime() != null) {
            mTvTime.setText(app.util.DateUtils.formatDateTimeDash(mVideo.getPublishTime()));
        }
        ImageLoader.getInstance().loadImageWithResource(this, mVideo.getNewsSourceAvatar(), imgAvatar, R.mipmap.ic_launcher);
        int videoType = mVideo.getVideoType() == null ? 1 : mVideo.getVideoType();
        ivYoutubeIcon.setVisibility(videoType == 2 ? View.VISIBLE : View.GONE);
        mCommentCount = mVideo.getCommentCount();
        CommentCountUtils.showCommentCount(mCommentCount, mTvCommentCount);
        showLike();
        if (!mPlayerStarted) {
            mPlayerStarted = true;
            int duration = mVideo.getVideoTime() == null ? 0 : mVideo.getVideoTime();
            mNorvanoVideoView.init(this, videoType, mVideo.getNewsUrl(), duration, mVideo.getPic1(), mStartTime);
            mNorvanoVideoView.showTopBar(false);
            mNorvanoVideoView.start();
        }
    }

    private void showLike() {
        comment_up_pic.setSelected(mVideo.getIsUp());
        comment_upnum_tx.setText(String.valueOf(mVideo.getUpCount() == null ? 0 : mVideo.getUpCount()));
    }

    /**
     * Likes or unlikes the video; the count changes at once, the server call runs behind it.
     */
    private void toggleLike() {
        if (mVideo == null) {
            return;
        }
        final boolean up = !mVideo.getIsUp();
        ApiRepository2.getInstance().setUpOperation(mVideoId, up, ARTICLE_TYPE, 1)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        int count = mVideo.getUpCount() == null ? 0 : mVideo.getUpCount();
        mVideo.setIsUp(up);
        mVideo.setUpCount(up ? count + 1 : Math.max(0, count - 1));
        mChanged = true;
        showLike();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_writerComment) {
            CommentDialogFragment.showCommentDialogFragment(this, mVideoId, ARTICLE_TYPE);
        } else if (id == R.id.img_comment || id == R.id.img_count_comment) {
            scrollToCurrentComment(0);
        } else if (id == R.id.img_share) {
            if (mVideo == null) {
                return;
            }
            ShareBean shareBean = new ShareBean(mVideo.getNewsTitle(),
                    mVideo.getNewsTitle() + " . . . " + mVideo.getNewsShareUrl(),
                    mVideo.getNewsContent(), mVideo.getPic1(),
                    mVideo.getNewsShareUrl(), mVideo.getNewsTitle());
            shareBean.articleType = ARTICLE_TYPE;
            shareBean.articleId = mVideoId;
            ShareHelper.showShareDialog(mVideoId, shareBean, this);
        } else if (id == R.id.comment_up_pic || id == R.id.comment_upnum_tx) {
            toggleLike();
        }
    }

    @Override
    public View getLoadingView() {
        if (mFooter == null) {
            // A tap on the footer after an error loads the page again.
            mFooter = new PlaceholderView(this, () -> loadComments(mVideo == null));
        }
        if (mNoMore) {
            return mFooter.showNoMore();
        }
        View view = mFooter.show();
        loadComments(false);
        return view;
    }

    /**
     * Scrolls the list to the comment at this index (the adapter's row 0 is the title row).
     */
    public void scrollToCurrentComment(int index) {
        listview_Main.setSelection(index + 1);
    }

    /**
     * A comment or reply the comment dialog just sent: a new comment goes on top of the list, a
     * reply under the comment at index.
     */
    public void refreshCommentView(String name, String pic, Object commentBean, int index, boolean isTop) {
        if (isTop) {
            if (!(commentBean instanceof NewsCommentBean)) {
                return;
            }
            NewsCommentBean bean = (NewsCommentBean) commentBean;
            bean.setPic(pic);
            mComments.add(0, bean);
            comment(1);
            scrollToCurrentComment(0);
        } else {
            if (!(commentBean instanceof NewsReCommentBean) || index < 0 || index >= mComments.size()) {
                return;
            }
            NewsCommentBean parent = mComments.get(index);
            parent.ReComment.add(0, (NewsReCommentBean) commentBean);
            parent.ReCommentCount++;
            mChanged = true;
            mAdapter.notifyDataSetChanged();
            scrollToCurrentComment(index);
        }
    }

    /**
     * The comment dialog closed with the like box ticked: likes the video if not liked yet.
     */
    public void changeLikeVideo(boolean isLike) {
        if (isLike && mVideo != null && !mVideo.getIsUp()) {
            toggleLike();
        }
    }

    /**
     * Adds the given amount (1 or -1) to the video's comment count.
     */
    public void comment(int level) {
        mCommentCount = Math.max(0, mCommentCount + level);
        if (mVideo != null) {
            mVideo.setCommentCount(mCommentCount);
        }
        mChanged = true;
        CommentCountUtils.showCommentCount(mCommentCount, mTvCommentCount);
        mAdapter.notifyDataSetChanged();
    }

    public void deleteComment(final int commentId) {
        ApiRepository2.getInstance().deleteComment(commentId)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        for (Iterator<NewsCommentBean> it = mComments.iterator(); it.hasNext(); ) {
                            if (it.next().getCommentId() == commentId) {
                                it.remove();
                            }
                        }
                        comment(-1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToast(R.string.str_discover_toast_error);
                    }
                });
    }

    public void deleteReply(int sourceType, final int commentId, final int reCommentId) {
        ApiRepository2.getInstance().deleteRecomment(sourceType, reCommentId)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        for (NewsCommentBean c : mComments) {
                            if (c.getCommentId() != commentId) {
                                continue;
                            }
                            for (Iterator<NewsReCommentBean> it = c.ReComment.iterator(); it.hasNext(); ) {
                                if (it.next().getReCommentId() == reCommentId) {
                                    it.remove();
                                    c.ReCommentCount = Math.max(0, c.ReCommentCount - 1);
                                }
                            }
                        }
                        mChanged = true;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToast(R.string.str_discover_toast_error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Status 1 is full screen: back first returns the player to its place in the page.
        if (mNorvanoVideoView != null && mNorvanoVideoView.getScreenStatus() == 1) {
            mNorvanoVideoView.exitFullScreenForBackPressed();
            return;
        }
        if (mChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mNorvanoVideoView != null) {
            mNorvanoVideoView.destroy();
        }
        if (mAdapter != null) {
            mAdapter.clear();
        }
        SocialShareManager.getInstance().clearCallback();
        super.onDestroy();
    }
}
