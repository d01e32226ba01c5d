/*
 * Shows a video news item in a list and drives its inline player. createHolder picks the home-tab
 * or default layout, and bindData fills title, counts and source from mData, then sets up the
 * NorvanoView player and its listeners through initListener. Off the home tab, tapping the player
 * hides the title, records a play and starts playback in place; on the home tab it opens the
 * select-video list instead. Watched-second callbacks report points, with type 3 limited to once
 * per bind by the haveReport flag, which bindData resets. Taps on the source or container save
 * history and open video detail or news detail, chosen by goToSelectVideo.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import callback.EmptyCallback2;

import com.norvano.video.view.NorvanoView;
import com.me.common.activity.BaseAty;
import com.me.common.app.NewsReadCache;
import com.me.common.bean.ShareBean;
import com.me.common.entity.NewsEntity;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ViewWrapper;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;

import app.activityresult.SocialShareManager;
import app.news.UpUserRepository;
import app.readrecord.ReadNewsRecorder;
import data.store.HistoryManager;
import feedback.FeedbackManager;
import utils.StringUtils;
import helper.AnalyticsReporter;
import navigation.NewsNavigator;
import analytics.AnalyticsTracker;
import utils.LogUtils;
import me.norvano.cpframe.ui.ActivityTracker;
import storage.NewsCache;
import org.greenrobot.eventbus.EventBus;

public class VideoViewHolder extends BaseNewsHolder<NewsEntity> {
	private static final String TAG = "VideoViewHolder";

	@BindView(R.id.norvano_video_view)
	NorvanoView mNorvanoView;
	/**
	 * Fixed at construction; in onViewClicked true opens video detail and false opens news detail.
	 */
	private boolean goToSelectVideo;
	/**
	 * Set by reportPoint on the first type-3 report and reset in bindData, so a recycled holder
	 * can report again for its new item.
	 */
	private boolean haveReport = false;
	private boolean isMainTabHomePage; // 是否是首页

	/**
	 * Passed to the player's init on each bind.
	 */
	private LifecycleOwner mLifecycleOwner;

	@BindView(R.id.source_tv)
	TextView mSourceTv;
	@BindView(R.id.item_comment_tv)
	TextView mTvComment;
	@BindView(R.id.item_upNum_tv)
	TextView mTvLikeCount;
	@BindView(R.id.item_lookNum_tv)
	TextView mtvLookTimes;
	/**
	 * Set only when the lifecycle owner is a Fragment, otherwise null; bindData uses it to pick
	 * status bar params.
	 */
	private Fragment mFragment;
	@BindView(R.id.video_source)
	TextView tvSource;
	/**
	 * May stay null in layouts without txt_tag, because its lookup is optional; bindData checks
	 * before use.
	 */
	@BindView(R.id.txt_tag)
	@Nullable
	TextView tvTag;
	@BindView(R.id.video_item_title)
	TextView tvTitle;
	@BindView(R.id.video_fragment_list_item_container)
	ViewGroup videoFragmentListItemContainer;

	/**
	 * Also optional, so the source branches in bindData test it for null.
	 */
	@BindView(R.id.source_img)
	@Nullable
	ImageView mSourceImgView;

	/**
	 * Private; callers go through createHolder, which picks the layout to match isMainTabHomePage.
	 */
	private VideoViewHolder(LifecycleOwner lifecycleOwner, View containerView, boolean goToSelectVideo, boolean isMainTabHomePage) {
		super(containerView);
		mLifecycleOwner = lifecycleOwner;
		if (lifecycleOwner instanceof Fragment) {
			mFragment = (Fragment) lifecycleOwner;
		}
		this.goToSelectVideo = goToSelectVideo;
		this.isMainTabHomePage = isMainTabHomePage;
	}

	public static VideoViewHolder createHolder(LifecycleOwner lifecycleOwner, ViewGroup viewGroup, boolean goToSelectVideo, boolean isMainTabHomePage) {
		// Default layout; the home tab replaces it with item_home_tab_video.
		int id = R.layout.video_jvd_list_fragment_list_item;
		if (isMainTabHomePage) {
			id = R.layout.item_home_tab_video;
		}

		return new VideoViewHolder(lifecycleOwner, LayoutInflater.from(viewGroup.getContext()).inflate(id, viewGroup, false), goToSelectVideo,
				isMainTabHomePage);
	}

	private void fromPageCount(int type, int itemId, int actType) {
		FeedbackManager.getInstance().updateNotificationState(type, 512, itemId, actType);
	}

	/**
	 * Registers a share callback that clears itself on success or error, builds a ShareBean from
	 * mData and sends it through the channel given by shareType. A shareType outside 0 to 3
	 * matches no case, so nothing is shared.
	 */
	private void performentShareView(int shareType) {
		SocialShareManager.getInstance().setCallback(new SocialShareManager.ShareCallback() {
			@Override
			public void onShareSuccess(int resultShareType) {
				SocialShareManager.getInstance().clearCallback();
				Log.e(VideoViewHolder.TAG , "onShareResult: shareType== " + resultShareType);

				// Any successful share except result type 16 reports type 2 with duration 0.
				if (resultShareType != 16) {
					reportPoint(2, 0);
				}
			}

			@Override
			public void onShareError(Throwable th) {
				SocialShareManager.getInstance().clearCallback();
			}
		});

		// The cover image is resized to the display width, with 0 passed for height.
		String resizeNorvanoImageUrl = UiUtils.resizeNorvanoImageUrl(mData.getPic1(),
				UiUtils.getDisplayWidth(), 0);
		String shareTitle = TextUtils.isEmpty(mData.getNewsTitle()) ? "": mData.getNewsTitle();

		String shareContent = "";
		if (TextUtils.isEmpty(mData.getNewsTitle())) {
			shareContent = "";
		} else {
			// For example, title "Rain" and share URL u give "Rain . . . u"; an empty title gives
			// just u.
			shareContent = mData.getNewsTitle() + " . . . ";
		}
		shareContent = shareContent + mData.getNewsShareUrl();

		ShareBean shareBean = new ShareBean(shareTitle, shareContent, "", resizeNorvanoImageUrl, mData.getNewsShareUrl(), "");
		shareBean.articleType = 512;
		shareBean.articleId = mData.getNewsId();
		// A loading dialog is shown only when the top activity is a BaseAty; the share call still
		// gets the activity either way.
		Activity liveTopActivity = ActivityTracker.getInstance().getLiveTopActivity();
		if (liveTopActivity instanceof BaseAty) {
			LoadingDialogUtil.showNonCancelableLoading((FragmentActivity) liveTopActivity);
		}

		// 0 shares to Facebook, 1 to Twitter, 2 goes through copyShareLink, 3 uses the share
		// intent.
		switch (shareType) {
			case 0:
				SocialShareManager.getInstance().shareToFacebook(liveTopActivity, shareBean);
				break;
			case 1:
				SocialShareManager.getInstance().shareToTwitter(liveTopActivity, shareBean);
				break;
			case 2:
				SocialShareManager.getInstance().copyShareLink(liveTopActivity, shareBean);
				break;
			case 3:
				SocialShareManager.getInstance().shareViaIntent(liveTopActivity, shareBean);
				break;
		}
	}

	/**
	 * Type 3 is reported at most once per bind; other types are not limited. The flag is set
	 * before the mData and id checks, so a type-3 call that returns early still blocks later
	 * type-3 reports until the next bind.
	 */
	private void reportPoint(int reportType, int totalDuration) {
		LogUtils.log(this, "上报积分====》reportPoint:" + reportType + " haveReport:" + haveReport);
		if (reportType == 3 && haveReport) {
			return;
		}
		if (reportType == 3) {
			haveReport = true;
		}

		if (mData != null) {
			if (mData.getNewsId() == 0) {
				LogUtils.log(this, "上报积分====》mData.getNewsId() == 0");
				return;
			}
			String newsId = String.valueOf(mData.getNewsId());
			// Stores the watched duration for the id, then sends the event with the id as a
			// string.
			ReadNewsRecorder.getInstance().setReadDuration(mData.getNewsId(), totalDuration);
			AnalyticsReporter.reportEvent(reportType, newsId);
		}
	}

	/**
	 * Called when inline playback starts: records the read, bumps the remote browse count only for
	 * a nonzero id not yet in readNewsIds, and raises the local count only when the network is
	 * connected.
	 */
	public void addPlayRecord() {
		LogUtils.log(this, "上报积分====》addPlayRecord:" + mData.getNewsId());
		ReadNewsRecorder.getInstance().recordRead(mData.getNewsId());

		if (mData.getNewsId() != 0 && !NewsReadCache.readNewsIds.contains(mData.getNewsId())) {
			UpUserRepository.getInstance().addBrowseCount(mData.getNewsId());
		} else {
			LogUtils.log(this, "上报积分====》addPlayRecord 已存在");
		}

		if (NetworkHelper.isNetworkConnected(null)) {
			// For example, a count of 9 while connected becomes 10, which is cached for this id
			// and shown as formatCount(10).
			mData.setBrowseCount(mData.getBrowseCount() + 1);
			NewsCache.getInstance().updateVideoBrowseCount(mData.getNewsId(), mData.getBrowseCount());
		}

		mtvLookTimes.setText(DateUtils.formatCount(mData.getBrowseCount()));

		// Two analytics events are sent on each play, after the count update.
		AnalyticsTracker.getInstance().trackEvent("Video", "VideoPlay", "Play Video");
		AnalyticsTracker.getInstance().trackEvent("", "VideoList", "Video List - Play Video");
	}

	@Override
	protected void bindData() {
		tvSource.setBackground(null);

		tvTitle.setLineSpacing(1.0f, 1.0f);
		tvTitle.setVisibility(View.VISIBLE);

		tvTitle.setText(TextUtils.isEmpty(mData.getNewsTitle()) ? "": mData.getNewsTitle());

		if (mData.getCommentCount() > 0) {
			mTvComment.setVisibility(View.VISIBLE);
			mTvComment.setText(DateUtils.formatCount(mData.getCommentCount()));
		} else {
			mTvComment.setVisibility(View.GONE);
		}

		if (mData.getUpCount() <= 0) {
			mTvLikeCount.setVisibility(View.GONE);
		} else {
			mTvLikeCount.setVisibility(View.VISIBLE);
			mTvLikeCount.setText(DateUtils.formatCount(mData.getUpCount()));
		}

		if (mData.getBrowseCount() <= 0) {
			mtvLookTimes.setVisibility(View.GONE);
		} else {
			mtvLookTimes.setVisibility(View.VISIBLE);
			mtvLookTimes.setText(DateUtils.formatCount(mData.getBrowseCount()));
		}

		// Selected state reflects whether the user has liked the item; the next line shows the
		// view whatever the count, overriding the hide above.
		mTvLikeCount.setSelected(mData.getIsUp());
		mTvLikeCount.setVisibility(View.VISIBLE);

		if (TextUtils.isEmpty(mData.getNewsSource())) {
			tvSource.setVisibility(View.GONE);
		} else {
			tvSource.setText(mData.getNewsSource());
			tvSource.setVisibility(View.VISIBLE);
		}

		// With an avatar URL and an image view, the avatar replaces the text name. Without an
		// avatar, the image keeps its space while the text name shows. If the image view is
		// absent, neither view changes.
		if (!TextUtils.isEmpty(mData.getNewsSourceAvatar()) && mSourceImgView != null) {
			mSourceImgView.setVisibility(View.VISIBLE);
			mSourceTv.setVisibility(View.GONE);
			ImageLoader.getInstance().loadImageWithResource(this.mContext, mData.getNewsSourceAvatar(), mSourceImgView, R.drawable.default_small_image);
		} else if (mSourceImgView != null && mSourceTv != null) {
			mSourceImgView.setVisibility(View.INVISIBLE);
			mSourceTv.setVisibility(View.VISIBLE);
			mSourceTv.setText(StringUtils.toDisplayText(mData.getNewsSource()));
		}

		if (tvTag != null) {
			// The null check comes first because the comparison with 1 unboxes the value; only a
			// tag value of exactly 1 shows the tag.
			if (mData.getTags() == null || mData.getTags() != 1) {
				tvTag.setVisibility(View.GONE);
			} else {
				tvTag.setVisibility(View.VISIBLE);
			}
		}

		// Reset before the player is set up, so the new item can earn its type-3 report.
		haveReport = false;
		// HomeFirstFrg gets false with a transparent colour; any other owner, including a null
		// fragment, gets true with white.
		if (mFragment instanceof HomeFirstFrg) {
			mNorvanoView.setStatusBarParams(false, R.color.transparent);
		} else {
			mNorvanoView.setStatusBarParams(true, R.color.white);
		}

		mNorvanoView.init(mLifecycleOwner, mData.getVideoType(), mData.getNewsUrl(), mData.getVideoTime(), mData.getPic1(), 0.0f);
		mNorvanoView.showVideoFinishView(true);
		mNorvanoView.showTopBar(false);
		// Runs on each bind, so the player's click listener is replaced and refers to the holder's
		// current state.
		initListener();
	}

	private void initListener() {
		mNorvanoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Outside the home tab, the title is hidden and the play is recorded before
				// playback starts.
				if (!isMainTabHome(VideoViewHolder.this)) {
					tvTitle.setVisibility(View.GONE);
					addPlayRecord();
					mNorvanoView.start();
					return;
				}
				NavigationHelper.openSelectVideoList(NewsEntity.newsToVideo(mData));
			}
		});

		mNorvanoView.setNorvanoViewListener(new EmptyCallback2() {
			@Override
			public void onPlaybackEnded() {
				// When playback ends, the row's itemView is posted on the default EventBus wrapped
				// in a ViewWrapper.
				EventBus.getDefault().post(new ViewWrapper(itemView));
			}

			@Override
			public void onWatchedSecondsChanged(int index) {
				// Reports only when canEarnVideoPoint accepts the elapsed seconds and no type-3
				// report has been sent since the last bind.
				if (DateUtils.canEarnVideoPoint(index) && !hasReported(VideoViewHolder.this)) {
					LogUtils.log(this, "上报积分====》onReportPoint");
					reportPoint(3, index);
				}
			}

			@Override
			public void onProgress(int i) {
			}
		});

	}

	/**
	 * Static accessors that read the holder's private flags from the anonymous listeners.
	 */
	static boolean hasReported(VideoViewHolder holder) {
		return holder.haveReport;
	}

	static boolean isMainTabHome(VideoViewHolder holder) {
		return holder.isMainTabHomePage;
	}

	/**
	 * Forwards to the private reportPoint, with the same once-per-bind rule for type 3.
	 */
	static void reportPointFor(VideoViewHolder holder, int reportType, int totalDuration) {
		holder.reportPoint(reportType, totalDuration);
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onItemClick(View view) {
	}

	@OnClick({R.id.video_source, R.id.video_fragment_list_item_container})
	public void onViewClicked(View view) {
		// A fast repeat click returns here before any history save or navigation.
		if (UiUtils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.video_source:
			case R.id.video_fragment_list_item_container:
				boolean isShareVideo = view.getId() == R.id.mTvCommentNum;
				// The item is saved to history asynchronously before either navigation path.
				HistoryManager.getInstance().saveNewsAsync(mData);
				NewsEntity newsEntity = mData;
				Activity mActivity = ActivityTracker.getInstance().getLiveTopActivity();
				if (goToSelectVideo) {
					// A null channel id is passed as 0.
					NavigationHelper.openVideoDetailWithEntity(mActivity, newsEntity, 0, 2, newsEntity.getChannelId() == null ? 0: newsEntity.getChannelId(), isShareVideo);
					AnalyticsTracker.getInstance().trackEvent("Home","Home Event", "Home Select Video Click");
					return;
				}

				// Without goToSelectVideo the item opens in the news detail screen with 7 and 0 as
				// its first arguments.
				NewsNavigator.openNewsDetail(mActivity, 7, 0, this.mData);
				return;
			default:
				return;
		}
	}
}
