/*
 * Feeds a pinned-section list with two sections: the user's followed topics and recommended
 * topics. getCount and getItemViewType lay the rows out in order: a header, then one topic row per
 * followed topic (or a single empty-state row), then a second header, then one final row holding
 * the whole recommendation view. getView builds or reuses a view for each type, tagging it with a
 * PinnedListViewAdapterViewHolder whose Type field decides whether a recycled view fits. Headers
 * are the pinned type, and onDestory empties both lists and releases the recommendation view.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.AllChannelActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.CGSize;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.fragment.main.MyTopicRecomendView;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.PinnedSectionListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 
 * @描述:话题列表适配器类。
 */
public class PinnedListViewAdapter extends ReleaseReferenceBaseAdapter
		implements PinnedSectionListView.PinnedSectionListAdapter, View.OnClickListener {
	/**
	 * Static pool of prebuilt topic row views, shared by every adapter instance; createItemView
	 * takes views from its front before inflating new ones.
	 */
	public static ArrayList<View> pinnedListViewAdapterViewHoldersView = new ArrayList<View>();
	/**
	 * The four row types must stay within 0..3 because getViewTypeCount returns 4 and ListView
	 * rejects types outside that range.
	 */
	public static final int ITEM = 0;
	public static final int SELECTION = 1;
	public static final int RECOMENDCOLLECTIONVIEW = 2;
	public static final int NOCONTENT=3;
	private DisplayImageOptions displayImageOptions = null;
	private TopNewsImageLoader imageLoader;
	private ArrayList<TopicBean> MyTopicList;// 已关注列表
	private ArrayList<TopicBean> myRecomend;// 话题推荐列表
	private View.OnClickListener clickListener = null;
	/**
	 * Single view that shows all recommended topics; getView returns its RecyclerView for the last
	 * row.
	 */
	private MyTopicRecomendView myTopicRecomendView = null;

	public PinnedListViewAdapter(Activity activity,
			ArrayList<TopicBean> MyTopicList, ArrayList<TopicBean> myRecomend,
			View.OnClickListener listener) {
		// Both lists are kept as the caller's own references, so onDestory empties the caller's
		// lists too.
		this.MyTopicList = MyTopicList;
		this.myRecomend = myRecomend;
		imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
		this.clickListener = listener;
		// Built here so the recommendation row exists before the first getView call.
		initRecomendView();
		displayImageOptions = ImageLoaderOptions.NORMAL_OPTION;

	}

	/**
	 * Creates the recommendation view only once; later calls keep the existing instance and its
	 * data.
	 */
	public void initRecomendView() {
		if (myTopicRecomendView == null) {
			myTopicRecomendView = new MyTopicRecomendView(myRecomend,
					clickListener);
		}
	}

	/**
	 * Drops the click listener and clears both lists before notifying, so the list redraws with
	 * getCount back at 4: header, empty-state row, header and recommendation row.
	 */
	@Override
	public void onDestory() {
		this.clickListener = null;
		if (myTopicRecomendView != null) {
			myTopicRecomendView.onDestory();
		}
		if (myRecomend != null) {
			myRecomend.clear();
		}
		if (MyTopicList != null) {
			MyTopicList.clear();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: 3 followed topics give 3 + 1 + 2 = 6 rows; no followed topics give 2 + 2 = 4.
		int MyTopicListSize = 0;
		if (MyTopicList.size() == 0) {
			MyTopicListSize = 2;// 没关注时有2个，第一个for “已关注”文字说明 。第二个是提示没有关注话题。
		} else {
			/**
			 * 因为有一个为Header ，所以加1
			 */
			MyTopicListSize = MyTopicList.size() + 1;
		}
		/**
		 * 推荐这个Header和下方的推荐列表各占一项
		 */
		int RecomendTopicSize = 2;

		return MyTopicListSize + RecomendTopicSize;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * With 3 followed topics, positions map as 0 header, 1 to 3 ITEM, 4 header, 5 recommendation
	 * row; with none, they map as 0 header, 1 NOCONTENT, 2 header, 3 recommendation row.
	 */
	@Override
	public int getItemViewType(int position) {
		int resoult = 0;
		if (position == 0) {
			resoult = SELECTION;
			return resoult;
		}
		if (MyTopicList.size() == 0) {// 如果关注列表为空显示一个无内容提示
			if (position == 1) {// 第一个提示 已关注
				resoult = NOCONTENT;
			} else if (position == 2) {
				resoult = SELECTION;// 第二个提示 话题推荐
			} else {
				resoult = RECOMENDCOLLECTIONVIEW;
			}
		} else {
			if (position > 0 && position <= MyTopicList.size()) {
				resoult = ITEM;
			} else if (position == MyTopicList.size() + 1) {// 说明是第二个Header
															// 应该是SELECION
				resoult = SELECTION;
			} else if (position == this.getCount() - 1) {
				resoult = RECOMENDCOLLECTIONVIEW;// 如果是倒数第一个返回推荐列表布局ITEM
			} else {
				if (MyTopicList.size() != 0) {
					if (position == 0) {
						/* 第一项显示提示已关注 */
						resoult = SELECTION;
					} else
					// 最后一项显示推荐话题列表
					if (position == this.getCount() - 1) {
						resoult = RECOMENDCOLLECTIONVIEW;
					} else if(position<= MyTopicList.size()){
						resoult = ITEM;
					}else if(position==MyTopicList.size()+1){//这里本身不应该走到
						resoult = SELECTION;
					}else {
						resoult = ITEM;
					}
				} else {
					/* 没有关注话题 */
					if (position == 0 || position == 2) {
						/* 第一个第三个项目固定为Header */
						resoult = SELECTION;
					} else if (position == 1) {
						/* 这里显示一个你关注话题为空的Item */
						resoult = NOCONTENT;
					} else if (position == this.getCount() - 1) {
						resoult = RECOMENDCOLLECTIONVIEW;
					}
				}
			}
		}
		return resoult;
	}

	/**
	 * Writes a debug line under this adapter's tag through Tools.Info.
	 */
	public void MyATLog(String log) {
		Tools.Info("PinnedListViewAdapter", log);
	}

	/**
	 * Only ITEM rows carry a topic: position p maps to MyTopicList index p - 1 because the first
	 * header takes position 0; every other row type returns null.
	 */
	@Override
	public TopicBean getItem(int position) {
		int type = getItemViewType(position);
		TopicBean topicBean = null;
		switch (type) {
		case ITEM:
			topicBean = MyTopicList.get(position - 1);
			break;
		default:
			break;
		}
		return topicBean;

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Formats a count with one truncated decimal: 1234 gives 1234 / 100 = 12, last digit 2, so
	 * "1.2k"; 5000 has tenths digit 0, so "5k"; 1500000 gives "1.5m"; 1299 gives "1.2k" since
	 * digits are cut, not rounded.
	 */
	public static String getCountInKShow(int sourceCount) {
		String result = "0";
		// Counts of zero or below are printed unchanged, so 0 shows as "0" and -3 as "-3".
		if (sourceCount <= 0 || sourceCount >= 1000000) {
			if (sourceCount >= 1000000) {
				String temp = "";
				if (sourceCount / 100000 % 10 == 0) {
					temp = temp + (sourceCount / 1000000) + "m";
					result = temp;
				} else {
					String scaledCount = ((sourceCount / 100000) + "");
					temp = temp + ((sourceCount / 1000000) + "") + ".";
					// The last digit of count / 100000 is the tenths-of-a-million digit.
					temp += scaledCount.substring(scaledCount.length() - 1) + "m";
					result = temp;
				}
			} else {
				result = sourceCount + "";
			}

		} else {
			if (sourceCount < 1000) {
				result = sourceCount + "";
			} else {
				String temp = "";
				if (sourceCount / 100 % 10 == 0) {
					temp = temp + (sourceCount / 1000) + "k";
					result = temp;
				} else {
					// The last digit of count / 100 is the tenths-of-a-thousand digit, e.g. 999999
					// gives 9999, so "999.9k".
					String scaledCount = (sourceCount / 100) + "";
					temp = temp + ((sourceCount / 1000) + "") + ".";
					temp += scaledCount.substring(scaledCount.length() - 1) + "k";
					result = temp;
				}
			}
		}
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PinnedListViewAdapterViewHolder holder = null;
		TopicBean entity = null;
		View contentView = null;
		int type = getItemViewType(position);
		// A recycled view is reused only when its tag holds a holder of the same Type; otherwise a
		// fresh view is inflated, since header, empty-state and topic layouts differ.
		if (type==NOCONTENT) {
			if (convertView != null) {
				holder = (PinnedListViewAdapterViewHolder) convertView.getTag();
				if (holder == null || holder.Type!=NOCONTENT) {
					holder = new PinnedListViewAdapterViewHolder();
					contentView = createNoCOntentView(holder);
				}else{
					contentView=convertView;
				}
			} else {
				holder = new PinnedListViewAdapterViewHolder();
				contentView = createNoCOntentView(holder);
			}
		} else if (type == RECOMENDCOLLECTIONVIEW) {
			// The same RecyclerView instance is returned every time, so convertView is ignored for
			// this row type.
			contentView = myTopicRecomendView.getRecyclerView();
		} else if (type == SELECTION) {
			if (convertView != null) {
				holder = (PinnedListViewAdapterViewHolder) convertView.getTag();
				if (holder == null || holder.Type != type) {
					holder = new PinnedListViewAdapterViewHolder();
					contentView = CreateHeaderView(holder);
				} else {
					contentView = convertView;
				}
			} else {
				holder = new PinnedListViewAdapterViewHolder();
				contentView = CreateHeaderView(holder);
			}
			// Position 0 is always the followed-topics header, which hides the view-all link; the
			// other header is the recommended section and shows it.
			if (position==0) {
				holder.tv_view_all.setVisibility(View.GONE);
				holder.tv_Header.setText(AppApplication.getApp().getString(
						R.string.my_has_been_focused_on));
			} else {
				holder.tv_Header.setText(AppApplication.getApp().getString(
						R.string.recommend_topic));
				holder.tv_view_all.setVisibility(View.VISIBLE);
			}
		} else {
			MyATLog("getView position=" + position);
			if (convertView != null) {
				holder = (PinnedListViewAdapterViewHolder) convertView.getTag();
				if (holder == null || holder.Type != type) {
					// createItemView(true) may hand back a pooled view; the holder is read back
					// from its tag either way.
					contentView = createItemView(true);
					holder = (PinnedListViewAdapterViewHolder) contentView
							.getTag();
				} else {
					contentView = convertView;
				}
			} else {
				contentView = createItemView(true);
				holder = (PinnedListViewAdapterViewHolder) contentView.getTag();
			}
			entity = getItem(position);
			// The badge's measured size is taken before its text is set and later used as the
			// name's right margin, so the title does not run under the unread badge.
			CGSize size = SystemUtil.getViewSize(holder.tv_Count_info);
			int width = SystemUtil.getScreenWidth();
			// Requests an image sized to the screen width at 16:9, e.g. 1080 wide gives 607 high,
			// matching the image bounds set in createItemView.
			int height = width * 9 / 16;
			String url = SystemUtil.getSitSizeImagePath(entity.BackgroundPic,
					width, height);
			imageLoader.displayImage(url, holder.img_photo,
					this.displayImageOptions);
			holder.tv_posty_count.setText(getCountInKShow(entity.PostingCount)
					+ "");
			holder.tv_Des.setGravity(Gravity.CENTER_HORIZONTAL);
			holder.tv_Des
					.setText(getCountInKShow(entity.ConcernCount) + "");
			// The topic id is kept on the holder so onClick can read it back from a view's tag.
			holder.TopicTypeDetailId = entity.TopicTypeDetailId;
			holder.isRecomened = entity.IsTopicRecommend;
			// Positions up to the second header cover every followed-topic row, so unread state is
			// refreshed for all of them.
			if (position <= MyTopicList.size() + 1) {
				holder.tv_Count_info.setClickable(false);
				// The unread badge shows only for an unread topic with a positive unread count;
				// otherwise it is hidden and the name's right margin reset to 0, so a recycled row
				// drops a badge left over from another topic.
				if (entity.IsRead == false && entity.UnReadCount > 0) {

					holder.tv_Count_info.setVisibility(View.VISIBLE);
					if (entity.UnReadCount != 0) {

						holder.tv_Count_info.setText(entity.UnReadCount + "\n"
								+ SystemUtil.getString(R.string.topic_post_update));
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_Name
								.getLayoutParams();
						params.rightMargin = size.width;
						holder.tv_Name.setLayoutParams(params);
					} else {

						holder.tv_Count_info.setVisibility(View.GONE);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_Name
								.getLayoutParams();
						params.rightMargin = 0;
						holder.tv_Name.setLayoutParams(params);
					}
				} else {
					holder.tv_Count_info.setVisibility(View.GONE);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_Name
							.getLayoutParams();
					params.rightMargin = 0;
					holder.tv_Name.setLayoutParams(params);
				}
			}
			holder.tv_Name.setText(entity.TopicTitle);
			contentView.requestLayout();
		}
		return contentView;
	}

	/**
	 * 
	 * @描述:判断是否应该显示“查看更多”按钮。
	 */
	private boolean chechIfShowMoreButton(int position) {
		if (MyTopicList != null && MyTopicList.size() > 5 && position == 5) {
			return true;
		}
		return false;
	}

	/**
	 * With reuseIsOpen true and a non-empty static pool, the first pooled view is removed and
	 * returned as is; otherwise a new row is inflated, and its holder is built and attached as the
	 * tag.
	 */
	public View createItemView(boolean reuseIsOpen) {
		View contentView = null;
		if (reuseIsOpen == true && pinnedListViewAdapterViewHoldersView != null
				&& pinnedListViewAdapterViewHoldersView.size() > 0) {
			contentView = pinnedListViewAdapterViewHoldersView.remove(0);
		} else {
			contentView = View.inflate(AppApplication.getApp(),
					R.layout.my_topic_info_listview_item, null);
			PinnedListViewAdapterViewHolder holder = new PinnedListViewAdapterViewHolder();
			holder.img_photo = (ImageView) contentView
					.findViewById(R.id.my_topic_info_list_item_img_photo);
			holder.img_addState = (TextView) contentView
					.findViewById(R.id.my_topic_info_list_item_img_add);
			// The image spans the screen width at a 16:9 height, with 5dp above and below.
			float screenW = SystemUtil.getScreenWidth();
			int dp5ToPx = DataTools.dip2px(5);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					(int) screenW, (int) ((9.0f * screenW) / 16));
			params.bottomMargin = dp5ToPx;
			params.topMargin = dp5ToPx;
			holder.img_photo.setLayoutParams(params);
			holder.tv_posty_count = (TextView) contentView
					.findViewById(R.id.my_topic_info_list_item_tv_post_conut);
			holder.tv_Name = (TextView) contentView
					.findViewById(R.id.my_topic_info_list_item_tv_name);
			holder.tv_Name.getPaint().setFakeBoldText(true);
			holder.tv_Des = (TextView) contentView
					.findViewById(R.id.my_topic_info_list_item_tv_des);
			holder.tv_Count_info = (TextView) contentView
					.findViewById(R.id.my_topic_info_list_item_tv_count_info);
			holder.Type = ITEM;
			RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.tv_Name
					.getLayoutParams();
			// The name starts with a right margin of one third of the screen width less 20dp;
			// getView replaces it per row.
			nameParams.rightMargin = (int) ((SystemUtil.getScreenWidth() - DataTools
					.dip2px(20)) / 3.0f);
			holder.tv_Name.setLayoutParams(nameParams);
			contentView.setTag(holder);
		}
		return contentView;
	}
	
	/**
	 * Marks the holder NOCONTENT so getView can reuse this view, and routes taps on the container
	 * to this adapter's onClick.
	 */
	private View createNoCOntentView(PinnedListViewAdapterViewHolder holder){
		holder.Type=NOCONTENT;
		 View view=View.inflate(AppApplication.getApp(), R.layout.topic_info_fragment_list_adapter_no_content_item, null);
		 view.findViewById(R.id.topic_info_fragment_list_adapter_no_content_item_conatiner).setOnClickListener(this);
		 view.setTag(holder);
		return view;
	}

	private View CreateHeaderView(PinnedListViewAdapterViewHolder holder) {
		View reView = View.inflate(AppApplication.getApp(),
				R.layout.my_topic_pinnedlisteview_item_header, null);
		holder.tv_Header = (TextView) reView
				.findViewById(R.id.my_topic_pinnedlistview_item_header_tv_category);
		holder.tv_view_all=(TextView) reView.findViewById(R.id.my_topic_pinnedlistview_item_header_tv_View_all);
		// The view-all link opens the full channel list.
		holder.tv_view_all.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				AllChannelActivity.newInstance();
			}
		});
		holder.tv_Header.setTypeface(SystemUtil.getGOTypeFace());
		// Type SELECTION lets getView recognise this view when it is recycled for another header.
		holder.Type = SELECTION;
		reView.setTag(holder);
		return reView;
	}

	/**
	 * Only header rows stick to the top while scrolling.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == SELECTION;
	}

	/**
	 * Taps on the empty-state container open the channel list; any other view must carry a holder
	 * tag, and its topic is followed unless SystemUtil reports a too-quick repeat click.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.topic_info_fragment_list_adapter_no_content_item_conatiner) {
			AllChannelActivity.newInstance();
		}else if(SystemUtil.isClickDoubleShort()==false){
			PinnedListViewAdapterViewHolder holder=(PinnedListViewAdapterViewHolder) v.getTag();
			int topicTypeDetailId=holder.TopicTypeDetailId;
			TopicDetailManager.getInstance(AppApplication.getApp()).followTopic(topicTypeDetailId, followTopicCallBack);
		}
	}

	/**
	 * Shows a success toast, or on failure the text returned with the failure, falling back to a
	 * generic error message when that text is empty.
	 */
	private MyHttpCallBack<String> followTopicCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState state, String date) {
			if (state == HttpState.Success) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.follow_success);

			} else {
				CustomToast.showToast(
						AppApplication.getApp(),
						TextUtils.isEmpty(date) ? AppApplication.getApp()
								.getString(
										R.string.the_operation_failed_an_unknown_error_occurred)
								: date);
			}
		}
	};

	/**
	 * 
	 * @描述:如果“推荐话题”有变化这里通知刷新
	 */
	public void notifyRecomenedViewDataSetChanged(int TopicTypeDetailId) {
		// Forwards the refresh to the recommendation view only; followed-topic rows are not
		// redrawn.
		if (myTopicRecomendView != null) {
			myTopicRecomendView.notifyRecomenedViewDataSetChanged();
		}
	}
}
