/*
 * Shows a carousel of image news that turns its own pages: it inflates a layout with a pager, a
 * page indicator and a title line, and gives the pager a 16:9 height based on the stored screen
 * width. A Runnable posted on the handler every four seconds advances currentPosition and moves
 * the pager. onPageSelected maps each page back to a list index to update the indicator and title.
 * Touch behaviours reported by the adapter's touch listener stop the timer, restart it or forward
 * a click, and window attach and detach restart and stop the rotation.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.fragment.TopnewsViewPagerAdapter;
import com.me.topnews.listener.MyNewsFragmentOnTouchListener;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SoftRefrenceHandler;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class TopNewsViewPagerRecycle extends FrameLayout implements MyNewsFragmentOnTouchListener.HandlerBehavoirListener, ViewPager.OnPageChangeListener {
	private HorizontalScrollViewPager pager = null;
	private MyViewPagerIndicator indicator = null;

	private TextView tvTitle = null;
	private TopnewsViewPagerAdapter adapter;

	private OnTopNewsClick topNewsClick = null;

	private SoftRefrenceHandler handler = null;

	/**
	 * setDate clears and refills this same instance, which is the one handed to the adapter in
	 * initAdapter.
	 */
	private ArrayList<ImageNewsEntity> listImageNews = new ArrayList<ImageNewsEntity>();
	// 当前图片轮播位置
	private int currentPosition = 0;
	private MyNewsFragmentOnTouchListener onTouchListener = null;

	public TopNewsViewPagerRecycle(Context context) {
		super(context);
		initView();
	}

	public TopNewsViewPagerRecycle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TopNewsViewPagerRecycle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TopNewsViewPagerRecycle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	/**
	 * initView runs before the callback is stored, but it only starts a delayed post, so no click
	 * can reach a null callback before this assignment.
	 */
	public TopNewsViewPagerRecycle(Context context,OnTopNewsClick topNewsClick) {
		super(context);
		initView();
		this.topNewsClick=topNewsClick;
	}
	
	/**
	 * Passing null also drops every pending post, which stops the automatic rotation.
	 */
	public void setOnTopNewsClick(OnTopNewsClick topNewsClick){
		this.topNewsClick=topNewsClick;
		if(topNewsClick==null){
			handler.removeCallbacksAndMessages(null);
			handler.removeActivity();
		}
	}
	/**
	 * 初始化布局文件
	 */
	private void initView() {
		// The handler must exist before initAdapter, which may post the rotation Runnable.
		handler = new SoftRefrenceHandler(getContext());
		View view = View.inflate(AppApplication.getApp(), R.layout.top_news_viewpager_recycle, null);
		pager = ((HorizontalScrollViewPager) view.findViewById(R.id.top_news_viewpager_recycle_view_pager));

		DataTools.dip2px(AppApplication.getApp(), 10);
		int sreenWidth = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
		// For example, a stored width of 1080 gives 1080 * 9 / 16 = 607 in integer arithmetic.
		int imageHeight = sreenWidth * 9 / 16;

		RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
		int margin = DataTools.dip2px(getContext(), 10);
		pager.setOnPageChangeListener(this);
		pagerParams.setMargins(margin, 0, margin, 0);
		pager.setLayoutParams(pagerParams);

		indicator = view.findViewById(R.id.top_news_viewpager_recycle_indicator);
		View containerView = view.findViewById(R.id.top_news_viewpager_recycle_indicator_container);
		// The cast requires the indicator container's parent in the inflated layout to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams containViewParmas = (RelativeLayout.LayoutParams) containerView.getLayoutParams();
		containViewParmas.rightMargin = margin;
		containViewParmas.leftMargin = margin;
		containerView.setLayoutParams(containViewParmas);

		tvTitle = ((TextView) view.findViewById(R.id.top_news_viewpager_recycle_tv_content));

		
		// initAdapter reads pager, indicator and tvTitle, so it has to run after they are looked
		// up.
		initAdapter();
		addView(view);
	}

	private void initAdapter() {
		onTouchListener = new MyNewsFragmentOnTouchListener(this);
		adapter = new TopnewsViewPagerAdapter(getContext(), listImageNews, onTouchListener);

		pager.setAdapter(adapter);
		pager.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomToast.showToast("pager click");
			}
		});
		// During construction the list is still empty, so the view starts out GONE until setDate
		// supplies items.
		if (listImageNews.size() != 0) {
			indicator.setCount(listImageNews.size());
			indicator.setCurrentItem(0);
			tvTitle.setText(listImageNews.get(0).NewsTitle);
			// 开始定时轮播
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(startGo, 4 * 1000);
		}
		else
			setVisibility(View.GONE);
	}

	@Override
	public void behavaoir(MyNewsFragmentOnTouchListener.Behavior behavior, NewsEntity entity) {
		// Each branch first clears pending posts, so no more than one rotation Runnable is queued.
		if (behavior == MyNewsFragmentOnTouchListener.Behavior.removeOnly) {
			handler.removeCallbacksAndMessages(null);
		} else if (behavior == MyNewsFragmentOnTouchListener.Behavior.RemoveAndSendMessage) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(startGo, 4 * 1000);
		} else if (behavior == MyNewsFragmentOnTouchListener.Behavior.StartActivity) {
			try {
			// A null NewsId throws on intValue, and the catch below absorbs that.
			if(topNewsClick!=null)
				topNewsClick.CLick(entity.NewsId.intValue());
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}

	}

	

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resume the rotation that was stopped when the view left the window.
		if (listImageNews.size() > 0) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(startGo, 4 * 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending posts are cleared so the Runnable does not keep moving a pager that is off
		// screen.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	public void setDate(List<ImageNewsEntity> listNews) {
		MyAtLog("setDate list.oString():"+listNews);
		// A null or empty list hides the whole view instead of leaving stale pages on screen.
		if (listNews != null && listNews.size()>0) {

			listImageNews.clear();
			listImageNews.addAll(listNews);
			if (adapter != null) {
				updateView();
			}
		} else {
			listImageNews.clear();
			setVisibility(View.GONE);
		}
	}
	public void MyAtLog(String message){
		Tools.Info("TopNewsViewPagerRecycle", message);
	}
	
	/**
	 * updateView is only reached with a non-empty list, so reading item 0 is within range.
	 */
	private void updateView() {
		if(getVisibility()==View.GONE)
			setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		indicator.setCount(listImageNews.size());
		indicator.setCurrentItem(0);
		tvTitle.setText(listImageNews.get(0).NewsTitle);
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(startGo, 4 * 1000);
	}

	/**
	 * currentPosition is raised even when nothing is moved, and it never wraps. The Runnable
	 * reposts itself only while the view is visible and holds items, so once the view is hidden
	 * the cycle ends until another path posts it again.
	 */
	private Runnable startGo = new Runnable() {

		@Override
		public void run() {
			currentPosition++;
			if (adapter != null && getVisibility() == View.VISIBLE) {
				if (listImageNews != null && listImageNews.size() >= 1) {
					pager.setCurrentItem(currentPosition, true);

					handler.removeCallbacksAndMessages(null);
					handler.postDelayed(startGo, 4 * 1000);

				}

			}
		}
	};

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;

		// The pager position can run past the list size, so the modulo maps it back to an index.
		// For example, with 3 items, position 7 gives item 1.
		int item = position % listImageNews.size();
		indicator.setCurrentItem(item);
		ImageNewsEntity entity = listImageNews.get(item);
		tvTitle.setText(entity.NewsTitle);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Settling follows both a user fling and a smooth setCurrentItem, so the next automatic
		// advance always waits a full four seconds after the page lands.
		if (state == ViewPager.SCROLL_STATE_SETTLING) {
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(startGo, 4 * 1000);
		}
	}
	/**
	 * Only the int overload is called by this view.
	 */
	public interface OnTopNewsClick{
		public void CLick(int newsid);

		public void CLick(NewsEntity entity);
	}
}
