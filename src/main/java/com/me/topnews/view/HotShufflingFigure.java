/*
 * Drives an auto-advancing image carousel that is attached as a header of a refreshing list view.
 * News items are copied into dataList, and setShufflingData adds the inflated container as the
 * list header and then calls setData and initData, which reset the adapter and indicator and
 * schedule delayshow on the indicator's handler. While data exists the adapter reports
 * Integer.MAX_VALUE pages, and getIndex folds any page position back onto the list with a modulo,
 * so paging keeps going in one direction. Scroll-state changes cancel auto-advance while the user
 * drags and re-arm it when the pager is idle. Pages removed by destroyItem go into itemsList, and
 * getView reuses them before inflating new ones.
 */
package com.me.topnews.view;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.common.view.MyViewPagerIndicator;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

import java.util.ArrayList;

public class HotShufflingFigure implements ViewPager.OnPageChangeListener {
	/**
	 * Holds a copy of the current items, which is passed to getShufflingData; it is refreshed only
	 * when dataList is non-empty.
	 */
	private ArrayList<NewsEntity> lastDataLIst = new ArrayList<NewsEntity>();
	private ArrayList<NewsEntity> dataList = new ArrayList<NewsEntity>();// 数据源
	private ViewPager viewPager = null;
	private MyViewPagerIndicator myViewPagerIndicator = null;
	private HotShufflingFigureAdapter hotChannelManagerAdapter = null;
	private boolean isRefreshing = false;
	/**
	 * Delay in milliseconds between automatic page advances, so 3000 is three seconds.
	 */
	private int delayShowTime = 3000;
	private Runnable delayshow = new Runnable() {

		@Override
		public void run() {
			// Moves one page forward; getIndex maps the page back onto the list, e.g. with 3
			// items, going from page 4 to page 5 shows item 5 % 3 = 2.
			int index = viewPager.getCurrentItem() + 1;
			viewPager.setCurrentItem(index, true);
		}
	};

	/**
	 * Pool of page views recycled by destroyItem and handed out again by getView.
	 */
	private ArrayList<RelativeLayout> itemsList = new ArrayList<RelativeLayout>();

	public HotShufflingFigure() {
		if (container == null) {

			container = SystemUtil
					.inflate(R.layout.hot_shufflking_figure_layout);
		}
	}

	public HotShufflingFigure(ArrayList<NewsEntity> list,
			RefreshingXListView listView) {
		// Nothing is built unless the list is non-empty and a list view is given.
		if (list != null && list.size() > 0 && listView != null) {
			dataList.clear();
			dataList.addAll(list);
			setShufflingData(dataList, listView);
		}
	}

	public void setData(ArrayList<NewsEntity> date) {
		if (date != null && date.size() > 0) {
			// The input is copied before dataList is cleared because callers pass dataList itself
			// here; clearing first would empty the source before addAll runs.
			ArrayList<NewsEntity> arrayList = new ArrayList<NewsEntity>();
			arrayList.addAll(date);
			dataList.clear();
			dataList.addAll(arrayList);
			if (container == null) {

				container = SystemUtil
						.inflate(R.layout.hot_shufflking_figure_layout);
			}
			initData();
		}
	}

	/**
	 * Builds the pager only once, guarded by viewPager being null; the pager height is 9/16 of
	 * screen width, e.g. 1080 gives 607.
	 */
	private void initViewPage() {
		if (viewPager == null) {
			if (container == null) {
				container = SystemUtil
						.inflate(R.layout.hot_shufflking_figure_layout);
				container.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CustomToast.showToast("click = "
								+ viewPager.getCurrentItem());
					}
				});
			}
			viewPager = (ViewPager) container
					.findViewById(R.id.hot_shufflking_figure_layout_viewpage);
			myViewPagerIndicator = (MyViewPagerIndicator) container
					.findViewById(R.id.hot_shufflking_figure_layout_indicator);
			viewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			viewPager.getLayoutParams().height = (int) (SystemUtil
					.getScreenWidth() * 9.0 / 16);
			hotChannelManagerAdapter = new HotShufflingFigureAdapter();
			viewPager.setAdapter(hotChannelManagerAdapter);
			viewPager.addOnPageChangeListener(this);
			viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {

				@Override
				public void transformPage(View page, float position) {

					// Scale is 1 at position 0 and 0.5 at position ±1, e.g. position 0.5 gives
					// |0.5-1| = 0.5 and a scale of 0.75.
					float normalizedposition = Math.abs(Math.abs(position) - 1);
					page.setScaleX(normalizedposition / 2 + 0.5f);
					page.setScaleY(normalizedposition / 2 + 0.5f);

				}
			});
		}

	}

	private void initData() {

		if (viewPager == null) {
			initViewPage();
		}
		// Cancels any pending advance before posting a new one, so only one timer runs after
		// repeated refreshes.
		myViewPagerIndicator.removeCallbacks(delayshow);
		myViewPagerIndicator.setCount(dataList.size());
		hotChannelManagerAdapter.notifyDataSetChanged();
		myViewPagerIndicator.setCurrentItem(0);
		myViewPagerIndicator.setBottomMArgin(DataTools.dip2px(2));
		viewPager.setCurrentItem(0);
		myViewPagerIndicator.postDelayed(delayshow, delayShowTime);
	}

	private class HotShufflingFigureAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// When data exists, a near-endless count lets the user keep paging forward while
			// getIndex wraps to real items.
			return dataList == null || dataList.size() <= 0 ? 0
					: Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page, so new data replaces
			// pages that are already shown.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = getView();
			ImageView imageView = (ImageView) view
					.findViewById(R.id.hot_shufflking_figure_item_layout_image);
			TextView tv_title = (TextView) view
					.findViewById(R.id.hot_shufflking_figure_item_layout_title);
			TextView buttom = (TextView) view
					.findViewById(R.id.hot_shufflking_figure_item_layout_button);
			// The page position can be far past the list size, so it is folded through getIndex.
			final NewsEntity newsEntity = dataList.get(getIndex(position));
			tv_title.setText(newsEntity.NewsTitle);
			// ArticleType 1 with a channel name shows the channel label, and 512 shows the play
			// icon; on click, 2048 opens a topic, 1 a news article and 512 a video, while other
			// types do nothing.
			if (newsEntity.ArticleType == 1
					&& !TextUtils.isEmpty(newsEntity.ChannelName)) {
				buttom.setVisibility(View.VISIBLE);
				buttom.setText(newsEntity.ChannelName);
			} else {
				buttom.setVisibility(View.GONE);
			}
			view.findViewById(
					R.id.hot_shufflking_figure_item_layout_img_play)
					.setVisibility(
							newsEntity.ArticleType == 512 ? View.VISIBLE
									: View.GONE);

			imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			imageView.getLayoutParams().height = (int) (SystemUtil
					.getScreenWidth() * 9.0 / 16);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (newsEntity.ArticleType == 2048) {
						TopicDetailActivity.newIntsanceForNgobroal(
								BaseActivity.getActivity(), newsEntity.NewsId);
					} else if (newsEntity.ArticleType == 1) {
						NewsDetailActivity.newInstance(
								BaseActivity.getActivity(),
								newsEntity.NewsId);
					} else if (newsEntity.ArticleType == 512) {
						/**
						 * 视频
						 */
						VideoDetailActivity
								.newsInstance(newsEntity.NewsId);
					}
				}

			});
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							SystemUtil
									.getSitSizeImagePath(newsEntity.Pic1,
											SystemUtil.getScreenWidth(), 0),
							imageView, ImageLoaderOptions.NORMAL_OPTION);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((View) object);
			// The cast matches getView, which only returns RelativeLayout pages.
			itemsList.add((RelativeLayout) object);

		}
	}

	private View container;

	/**
	 * Uses AbsListView.LayoutParams because the container is added as a list header; container
	 * must already be inflated.
	 */
	public View getContentView() {
		int screenWidth = SystemUtil.getScreenWidth();
		container.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 9.0 / 16)));
		return container;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Maps the endless page number to a real item index so the indicator stays within its
		// count.
		int index = getIndex(position);
		if (myViewPagerIndicator != null) {
			myViewPagerIndicator.setCurrentItem(index);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Idle re-arms the advance timer, while dragging or settling cancels it so auto-advance
		// does not fight the user.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			myViewPagerIndicator.removeCallbacks(delayshow);
			myViewPagerIndicator.postDelayed(delayshow, delayShowTime);
		} else {
			myViewPagerIndicator.removeCallbacks(delayshow);
		}
	}

	public ArrayList<NewsEntity> getDataList() {
		return dataList;
	}

	public void refreshingData(final RefreshingXListView listView) {
		// Runs only with network access and no request already in flight; isRefreshing is reset in
		// the callback for every state.
		if (NetUtil.isNetEnable(AppApplication.getApp()) && !isRefreshing) {
			isRefreshing = true;
			if (lastDataLIst != null && dataList.size() > 0) {
				lastDataLIst.clear();
				lastDataLIst.addAll(dataList);
			}
			NewsCacheUtils.getInstance().getShufflingData(lastDataLIst,
					new MyHttpCallBack<ArrayList<NewsEntity>>() {
						@Override
						public void CallBack(HttpState httpState,
								ArrayList<NewsEntity> date) {
							isRefreshing = false;

							// A successful but empty result keeps the current items, while NoDate
							// goes to setShufflingData, whose else branch removes the header and
							// clears dataList.
							if (httpState == HttpState.Success) {
								if (date != null && date.size() > 0) {
									setShufflingData(date, listView);

								}
							} else if (httpState == HttpState.NoDate) {
								setShufflingData(date, listView);
							}
						}
					});
		}

	}

	/**
	 * Reuses a recycled page first and inflates a new one only when the pool is empty.
	 */
	public RelativeLayout getView() {

		if (itemsList != null && itemsList.size() > 0) {
			return itemsList.remove(0);
		}
		return (RelativeLayout) SystemUtil
				.inflate(R.layout.hot_shufflking_figure_item_layout);
	}

	private void setShufflingData(ArrayList<NewsEntity> date,
			RefreshingXListView listView) {
		if (listView != null && date != null && date.size() > 0) {
			if (viewPager == null) {
				initViewPage();

			}
			// Removing the header before adding it keeps the list from holding the same header
			// twice on repeated refreshes.
			listView.removeHeaderView(getContentView());
			listView.addHeaderView(getContentView());
			setData(date);

		} else if (listView != null && viewPager != null && dataList.size() > 0) {
			listView.removeHeaderView(getContentView());
			dataList.clear();
		}

	}

	/**
	 * Replaces the items without touching the views; showDataIfCache is what displays them.
	 */
	public void addData(ArrayList<NewsEntity> imagenewsCache) {
		dataList.clear();
		dataList.addAll(imagenewsCache);

	}

	public void showDataIfCache(RefreshingXListView listView) {
		if (dataList != null && dataList.size() > 0 && listView != null) {
			setShufflingData(dataList, listView);
		}
	}

	/**
	 * Positions at or past the size are reduced modulo size, e.g. size 4 and position 10 give 2;
	 * an empty list gives 0.
	 */
	public int getIndex(int position) {
		if (dataList != null && dataList.size() > 0) {
			int size = dataList.size();
			if (position > size - 1) {
				position = position % size;
			}
		} else {
			position = 0;
		}
		return position;

	}
}
