/*
 * Header for the topic detail list. initView builds a 16:9 background image, a square thumbnail
 * that overlaps it, a title, a linked description, follower and post counts, and a follow button.
 * Posts are kept in three lists: list for normal posts, topList for pinned posts, and allList,
 * which holds pinned posts followed by normal ones. allList is the list handed to the data
 * callback. The follow button calls TopicDetailManager, and on success the follow callbacks update
 * bean, the button, the counts, a broadcast notification and the local topic database.
 */
package com.me.topnews.adapter.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.PinnedListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.TopicDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoList;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.KBImageView;
import com.me.topnews.view.ShuoMClickableSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicdetailHeader extends TopicNgobroalBaseHeader implements View.OnClickListener {
	private TextView tv_follow, tv_comment ,tv_description ,tv_title ,tv_follow_status;
	private ImageView img_background;
	private KBImageView smallpic;
	/**
	 * Set from the window width in initView. setDetailHeaderInfo uses it to size image requests,
	 * so setData must build the view first.
	 */
	private int width ;
	
	public TopicdetailHeader(int topictypedetailid ) {
		super(topictypedetailid);
	}
	
	@Override
	public void getMaxPostingId() {
	}
	
	
	@Override
	public void addBean(TopicItemBean bean) {
		// The new post goes at the front of the normal posts, and into allList right after the
		// pinned block, so allList stays topList followed by list. For example, allList [t1,t2,n1]
		// with two pinned posts becomes [t1,t2,x,n1].
		this.list.add(0,bean);
		allList.add(topList.size(),bean);
	}

	/**
	 * isUpquery 1 means refresh, and any other value loads more. A failed refresh leaves the lists
	 * unchanged but still calls DataBack with the current allList.
	 */
	public void getListDataReal( int topictypedetailid, int ngobroaltypedetailid, int maxTopicPostingId, final int isUpquery) {
		TopicDetailManager.getInstance(AppApplication.getApp()).getTopicList(topictypedetailid, ngobroaltypedetailid, maxTopicPostingId, isUpquery, new MyHttpCallBackWithTwoList<List<TopicItemBean>>() {
			@Override
			public void CallBack(HttpState httpState, List<TopicItemBean> date_normal, List<TopicItemBean> date_toplist) {
				// An answer that arrives after ondestory is dropped.
				if (list == null) {
					return;
				}
				if ( isUpquery == 1) {
					if (httpState == HttpState.Success) {
						if (list != null && list.size()>=0 ) 
						{
							list.clear();
							topList.clear();
							allList.clear();
						}
						if ( date_toplist!=null && date_toplist.size() > 0) {
							topList.addAll(0, date_toplist);
						}
						// Normal posts are added first, then pinned posts are inserted at index 0
						// so they lead. For example, pinned [a] and normal [b,c] give allList
						// [a,b,c].
						list.addAll(0,date_normal);
						
						allList.removeAll(topList);
						allList.addAll(list);
						allList.addAll(0, topList);
						
					}
					// The live allList object itself is passed, not a copy made here.
					getDataCallBack.DataBack(httpState, allList);
				} else {
					// New pages are appended to the end, and pinned posts are left alone. LoadBack
					// is called even on failure or when the page is empty.
					if (date_normal != null && date_normal.size() > 0) {
						list.addAll(date_normal);
						allList.addAll(date_normal);
					}
					getDataCallBack.LoadBack(httpState, allList);
				}
			}
		});
	}


	// 删除一条帖子
	@Override
	public void remove(int postingId) {
			if ( list!= null && list.size()> 0 ) {
				// Only the first post with a matching TopicPostingId is removed. The break right
				// after remove is needed: continuing the for-each after changing the list would
				// make the iterator throw ConcurrentModificationException.
				for (TopicItemBean bean: list) {
					if ( bean.TopicPostingId == postingId ) {
						list.remove(bean);
		                break;
					}
				}
			}
			if ( topList!= null && topList.size()> 0 ) {
				for (TopicItemBean bean: topList) {
					if ( bean.TopicPostingId == postingId ) {
						topList.remove(bean);
		                break;
					}
				}
			}
	}


	// 释放列表资源
	public void ondestory() {
		// Must be the last call. The lists are null afterwards, so addBean throws
		// NullPointerException; remove checks for null, and a list callback still pending is
		// dropped.
		if ( list!=null ) {
			list.clear();
		}
		if ( topList!=null ) {
			topList.clear();
		}
		this.allList = null;
		this.list = null;
		this.topList = null;
	}
	
	/**
	 * list holds normal posts, topList holds pinned posts, and allList holds topList followed by
	 * list.
	 */
	private ArrayList<TopicItemBean> list = new ArrayList<TopicItemBean>();
	private ArrayList<TopicItemBean> topList = new ArrayList<TopicItemBean>();
	private ArrayList<TopicItemBean> allList = new ArrayList<TopicItemBean>();

	@Override
	public void setData(TopicDetailBean bean, ListView listView) {
		super.setData(bean, listView);
	}
	
	@Override
	protected void frefreshView(ListView listView) {
		// bean must be non-null here, because setImgAddStatu reads its fields. The formatted
		// counts are set after setDetailHeaderInfo so that they replace the raw numbers it writes.
		// listView is not used.
		setDetailHeaderInfo(bean);
		setTextViewPosterAndParticpator(bean.ConcernCount, bean.PostingCount);
		setImgAddStatu();
	}

	@Override
	protected RelativeLayout initView() {
		width = SystemUtil.getWindowsWidth(BaseActivity.getActivity());
		RelativeLayout headerView = (RelativeLayout) View.inflate(AppApplication.getApp(), R.layout.topic_detail_listview_header_poster_and_add_topic, null);
		this.img_background = headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_bg);
		this.smallpic = headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_image);
		
		this.tv_description = (TextView) headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_des);
		this.tv_title = (TextView) headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_title);
		this.tv_follow = headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_followers);
		this.tv_comment = (TextView) headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_tv_comment);
		// Background is 16:9. For example, a 1080px width gives 1080*9/16 = 607px of height, with
		// integer division.
		this.img_background.setLayoutParams(new RelativeLayout.LayoutParams(width, width*9/16));
		
		this.tv_follow_status = (TextView) headerView.findViewById(R.id.topic_detail_listview_header_poster_and_add_topic_topic_bt_follow);
		
		RelativeLayout.LayoutParams lp_bt = (RelativeLayout.LayoutParams) (tv_follow_status).getLayoutParams();
		// Fixes the follow button width to the width reported by SystemUtil.getViewSize.
		int buttonWidth = SystemUtil.getViewSize(tv_follow_status).getWidth();
		lp_bt.width = buttonWidth; 
		
		RelativeLayout.LayoutParams  lp  = (RelativeLayout.LayoutParams) smallpic.getLayoutParams();
		// For a width of 1080 the thumbnail is 360px square. A bottom margin of -180 makes it hang
		// half its height below its anchor, and the title's top margin grows by 180 to clear it.
		int SamllIMageWidth = (int) (width/3.0);
		lp.height = SamllIMageWidth;
		lp.width = SamllIMageWidth;
		lp.bottomMargin  = 0-SamllIMageWidth/2; 
		smallpic.setLayoutParams(lp);
		
		
		RelativeLayout.LayoutParams  tv_titlelp  = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
		tv_titlelp.topMargin =  tv_titlelp.topMargin+(SamllIMageWidth/2);
		
		this.tv_follow_status.setOnClickListener(this);
		// Shows counts only if bean is already set; otherwise the count views are left untouched.
		setTextViewPosterAndParticpator(0, 0);
		
		smallpic.setImageViewShape(KBImageView.ImageViewShape.RECTANGLE);
		//设置边框是否可见
		smallpic.setBorderVisible(true);
		//设置边框宽度
		smallpic.setBorderWidth(5f);
		//设置边框颜色
		smallpic.setBorderColor(Color.WHITE);
		//设置阴影
		smallpic.setShadowVisible(true);
		smallpic.setShadowRadius(10);
		smallpic.setShadowColor(Color.BLACK);
		return headerView;
	}
	
	/**
	 * Counts pass through getCountInKShow before being shown.
	 */
	public void setFollwAndCommentData(int follow, int comment) {
		this.tv_follow.setText(PinnedListViewAdapter.getCountInKShow(follow)+"");
		this.tv_comment.setText(PinnedListViewAdapter.getCountInKShow(comment)+"");
	}
	
	public float getBackGroundHeight(){
		// Returns 0 before initView runs, and also before Android has laid out the view.
		return img_background!=null?img_background.getHeight():0 ;
	}
	
	/**
	 * Both counts are read from bean, not from the follow and comment arguments; nothing is set
	 * while bean is null.
	 */
	private void setTextViewPosterAndParticpator(int follow, int comment ){
		if (bean != null) {
			this.tv_follow.setText(PinnedListViewAdapter.getCountInKShow(bean.ConcernCount)+"");
			this.tv_comment.setText(PinnedListViewAdapter.getCountInKShow(bean.PostingCount)+"");
		}
	}

	/**
	 * Not followed shows the follow drawable and green text; followed shows the following drawable
	 * and white text.
	 */
	private void setImgAddStatu() {
		if (!bean.IsConcern) {
			this.tv_follow_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic, 0, 0, 0);
			this.tv_follow_status.setText(SystemUtil.getString(R.string.follow_));
			this.tv_follow_status.setTextColor(Color.parseColor("#73B841"));
			this.tv_follow_status.setBackgroundResource(R.drawable.topic_followed_shape);
		} else {
			this.tv_follow_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following, 0, 0, 0);
			this.tv_follow_status.setText(SystemUtil.getString(R.string.Following));
			this.tv_follow_status.setTextColor(Color.parseColor("#ffffff"));
			this.tv_follow_status.setBackgroundResource(R.drawable.topic_follow_shape);
		}
	}
	
	
	/** 设置topic 介绍 */
	private void setDecriptionString(String content) {
		tv_description.setText(content);
		// Each match is an anchor tag with no tag inside its text. The anchor is replaced by its
		// text, which becomes a ClickableSpan carrying the URL. The URL is taken from two
		// characters after the first '=' up to one character before the first '>', so one quote
		// sits on each side. For example, <a href='p'>Go</a> gives clickString "Go" and URL "p".
		Pattern p = Pattern.compile("<a[^>]+>[^<]*</a>");   
		Matcher m = p.matcher(content);   
		while (m.find()) {   
			System.out.println(m.group(0));   
			String group = m.group();
			int start = m.group().indexOf(">");
			int end = m.group().indexOf("<", 1);
            String clickString  = group.substring(start+1,end);
            int urlStart=group.indexOf("=");
            int urlEnd=start-1;
            String URL=group.substring(urlStart+2, urlEnd);
            System.out.println("clickString = " +clickString + " ; url = "+URL );
            // The matcher scans the original string, but indexOf searches the updated content.
            // Anchors already replaced are gone from content, so a repeated identical anchor
            // resolves to the next one not yet replaced.
            int startStringIndex=content.indexOf(group);
			content=content.substring(0,startStringIndex)+clickString+content.substring(startStringIndex+group.length());
            
            int endStringIndex= startStringIndex+clickString.length();
            
            // The prefix comes from the TextView's current text, so spans from earlier links
            // survive. After each pass the shown characters equal content.
            CharSequence startString=tv_description.getText().subSequence(0,startStringIndex);
            String endString=content.substring(endStringIndex, content.length());
            
            tv_description.setText(startString);
            SpannableString spansss = new SpannableString(clickString);
            
            ClickableSpan clickttt = new ShuoMClickableSpan(URL);// 响应点击事件的类  
            // 设置点击响应函数  
            spansss.setSpan(clickttt, 0, clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
            tv_description.setText(startString);
            tv_description.append(spansss);
            tv_description.append(endString);
            // Without LinkMovementMethod the spans would not receive taps.
            tv_description.setMovementMethod(LinkMovementMethod.getInstance());  
		} 
	}
 
	/** 设置头部信息 */
	private void setDetailHeaderInfo(TopicDetailBean info) {
		tv_title.setText(info.TopicTitle);
		// Loads the bold font from assets on every call.
		tv_title.setTypeface(Typeface.createFromAsset(AppApplication
				.getApp().getAssets(), Constants.BoldFont));
		setDecriptionString(info.Contents);
		tv_follow.setText("" + bean.ConcernCount);
		tv_comment.setText("" + bean.PostingCount);
		// Images are requested at the sizes initView gave the views. An empty path leaves that
		// view unchanged.
		if (!TextUtils.isEmpty(info.BackgroundPic)) {
			  TopNewsImageLoader.getInstance(AppApplication. getApp())
			  .displayImage(
			  SystemUtil.getSitSizeImagePath(info.BackgroundPic,
			  width, width*9/16), img_background,
			  ImageLoaderOptions.NORMAL_OPTION);
		}
		if (!TextUtils.isEmpty(info.ThumbnailPic)) {
			TopNewsImageLoader.getInstance(AppApplication. getApp())
					.displayImage(
							SystemUtil.getSitSizeImagePath(info.ThumbnailPic, width/3, width/3),
							smallpic, ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
		}
	}

	
	@Override
	public void onClick(View v) {
		// Quick repeated taps are ignored. A tap does nothing while bean is null and only shows a
		// toast when there is no network. Otherwise IsConcern decides between unfollow and follow.
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		switch (v.getId()) {
		case R.id.topic_detail_listview_header_poster_and_add_topic_topic_bt_follow:
			if (bean != null) {
				if (!NetUtil.isNetEnable(AppApplication.getApp())) {
					CustomToast.showToast(R.string._toast_network_disconnected);
				} else {
					if (bean.IsConcern) {
						unFollowTopic();
					} else {
						FollowTopic();
					}
				}
			}
			break;
		default:
			break;
		}
	}

//    update unFollow
	private void unFollowTopic() {
		TopicDetailManager.getInstance(AppApplication.getApp()).unFollowTopic(topictypedetailid,   new MyHttpCallBack<String>() {
			@Override
			public void CallBack(HttpState httpState, String date) {
				unFollowTopicCallBack(httpState,date);
			}
		});
	}
	
	public  void unFollowTopicCallBack(HttpState httpState, String date){
		// On success the count drops by one and is clamped at zero, so 0 stays 0. The new state
		// then goes to Interfaces, to an observer notification and to the topic database, in that
		// order. Each uses the updated count. On failure only a toast is shown and bean is
		// unchanged.
		if (httpState == HttpState.Success) {
			CustomToast.showToast(AppApplication.getApp(),R.string.unfollow_success);
			bean.IsConcern = false;
			setImgAddStatu();
			bean.ConcernCount--;
			if (bean.ConcernCount<0) {
				bean.ConcernCount=0;
			}
			setTextViewPosterAndParticpator(bean.ConcernCount, bean.PostingCount);
			Interfaces.sharedInstance().startUpdateTopicNotify(false, topictypedetailid,
					bean.ConcernCount);
			OberservalCenter.getDefaultCenter().sendNotification(
					Oberserval.NotificationType.CancerlTopic,
					new TopicBean(bean.ThumbnailPic, bean.TopicTitle, topictypedetailid, 0,
							bean.ConcernCount, bean.PostingCount, false, false, 0, 0,
							bean.BackgroundPic,0));
			TopicBean topicBean = new TopicBean(bean.ThumbnailPic, bean.TopicTitle, topictypedetailid, 0,
					bean.ConcernCount, bean.PostingCount, false, true,
					SystemUtil.getCurrentSecond(), UserData.getIntId(),bean.BackgroundPic);
			TopicDBHelper.getInstance().updateTopicBean(topicBean);
		} else {
			CustomToast.showToast(AppApplication.getApp(), R.string.unfollow_failure);
		} 
	}

//	update Follow
	private void FollowTopic(){
		TopicDetailManager.getInstance(AppApplication.getApp()).followTopic(topictypedetailid, new MyHttpCallBack<String>() {
			@Override
			public void CallBack(HttpState httpState, String date) {
				FollowTopicCallBack(httpState,date);
			}
		});
	}

	public  void FollowTopicCallBack(HttpState httpState, String date){
		// On success the count rises by one, with no upper clamp. It is then published the same
		// way as an unfollow, and ConcernTime on the saved bean is set again to the current second
		// before the database update.
		if (httpState == HttpState.Success) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.follow_success);
			bean.IsConcern = true;
			setImgAddStatu();
			bean.ConcernCount++;
			setTextViewPosterAndParticpator(bean.ConcernCount,
					bean.PostingCount);
			Interfaces.sharedInstance().startUpdateTopicNotify(true,
					topictypedetailid, bean.ConcernCount);
			OberservalCenter.getDefaultCenter().sendNotification(
					Oberserval.NotificationType.AddTopic,
					new TopicBean(bean.ThumbnailPic, bean.TopicTitle, topictypedetailid, 0,
							bean.ConcernCount, bean.PostingCount, false, false, 0, 0,
							bean.BackgroundPic));
			TopicBean topicBean = new TopicBean(bean.ThumbnailPic, bean.TopicTitle, topictypedetailid, 0,
					bean.ConcernCount, bean.PostingCount, true, true,
					SystemUtil.getCurrentSecond(), UserData.getIntId(),bean.BackgroundPic);
			topicBean.ConcernTime = SystemUtil.getCurrentSecond();
			TopicDBHelper.getInstance().updateTopicBean(topicBean);
		} else {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.follow_failure);
		} 
	}
}
