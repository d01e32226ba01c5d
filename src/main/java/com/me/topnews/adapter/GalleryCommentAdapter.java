/*
 * Turns two comment lists, hot and recent, into one list: a header row before each non-empty
 * section, the hot section first, and a trailing loading row whenever recent comments exist; when
 * both lists are empty it shows one placeholder row. getCount works out the row count and sets
 * showFooterLoading, which getItemViewType, getItem and getView then read, so the flag only
 * matches the data after getCount has run on it. getView tags every view it returns with its row
 * kind under R.string.View_tag_key, and a recycled view is reused only when that tag matches.
 * onDestory drops the listeners, the list contents and the activity.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.Tools;
import com.me.topnews.view.ArialTextView;
import com.me.topnews.view.NewsCommentAdapterItem;

import java.util.List;

public class GalleryCommentAdapter extends ReleaseReferenceBaseAdapter {
	private List<NewsCommentBean> normalCommentBeans;// 存放近期评论数据源
	private List<NewsCommentBean> hotestCommentBeans;// 存放热门评论数据源
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener = null;

	private View.OnClickListener clickToSeeMoreListner; // 点击查看更多的按钮的点击监听器
	private boolean showFooterLoading = false; // 是否在列表底部显示 loading View

	private Activity activity;
	/**
	 * Passed to every NewsCommentAdapterItem that getView builds; the five-argument constructor
	 * leaves it at 1.
	 */
	private int articleType = 1;

	public GalleryCommentAdapter(Activity mContext, List<NewsCommentBean> normalCommentBeans,
			List<NewsCommentBean> hotnormalCommentBeans, MyNewsListViewAdapter.NewsListViewApaterListener apaterListener,
			View.OnClickListener clickToSeeMoreListner) {
		this.activity = mContext;
		this.apaterListener = apaterListener;
		this.normalCommentBeans = normalCommentBeans;
		this.hotestCommentBeans = hotnormalCommentBeans;
		this.clickToSeeMoreListner = clickToSeeMoreListner;
		articleType = 1;
	}

	public GalleryCommentAdapter(Activity mContext, List<NewsCommentBean> normalCommentBeans,
			List<NewsCommentBean> hotnormalCommentBeans, MyNewsListViewAdapter.NewsListViewApaterListener apaterListener,
			View.OnClickListener clickToSeeMoreListner, int articlType) {
		this.activity = mContext;
		this.apaterListener = apaterListener;
		this.normalCommentBeans = normalCommentBeans;
		this.hotestCommentBeans = hotnormalCommentBeans;
		this.clickToSeeMoreListner = clickToSeeMoreListner;
		this.articleType = articlType;
	}

	@Override
	public void onDestory() {
		apaterListener = null;
		clickToSeeMoreListner=null;
		// These are the caller's own list objects, so anyone else holding them also sees them
		// emptied; notifying before the activity is dropped lets the attached list redraw as
		// empty.
		normalCommentBeans.clear();
		hotestCommentBeans.clear();
		this.notifyDataSetChanged();
		activity=null;
	}

	@Override
	public int getCount() {
		// Each non-empty section adds its rows plus one header: with 3 hot and 5 recent this gives
		// (5+1)+(3+1)=10, and the footer below makes 11; with both empty it becomes 1 placeholder
		// row and no footer.
		int count = 0;
		if (normalCommentBeans != null && normalCommentBeans.size() > 0) {
			count += (normalCommentBeans.size() + 1);
		}
		if (hotestCommentBeans != null && hotestCommentBeans.size() > 0) {
			count += (hotestCommentBeans.size() + 1);
		}
		if (count == 0)
			count = 1;
		// The loading footer exists only when there are recent comments, and this side effect is
		// where showFooterLoading gets its value.
		if (normalCommentBeans.size() > 0) {
			showFooterLoading = true;
			count++;
		} else {
			showFooterLoading = false;
		}
		return count;
	}

	/**
	 * Row-kind codes, stored both as view types and as view tags; getViewTypeCount returns 4 to
	 * cover codes 0 to 3.
	 */
	private int Header = 1;
	private int Item = 0;
	private int Footer = 2;
	private int NoContent = 3;

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		int ITEmType = 0;
		try {
			// With 3 hot and 5 recent (count 11): row 0 is a header, rows 1-3 are hot items, row 4
			// is the second header, rows 5-9 are recent items and row 10 is the footer.
			if (hotestCommentBeans != null && hotestCommentBeans.size() > 0) {
				// 0为标题头
				if (position == 0) {
					ITEmType = Header;
				} else if (showFooterLoading && position == (getCount() - 1)) {
					ITEmType = Footer;
				} else if ((position <= hotestCommentBeans.size())) {
					ITEmType = Item;
				} else if (position == hotestCommentBeans.size() + 1) {
					ITEmType = Header;
				} else {
					ITEmType = Item;
				}
			} else {
				// Without hot comments only row 0 is a header; the footer row is typed Item here,
				// but getView checks for the footer before it looks at the type.
				if (position == 0) {
					ITEmType = Header;
				} else {
					ITEmType = Item;
				}
			}
		} catch (Exception e) {
			// On failure the type stays 0, which is Item.
			e.printStackTrace();
			MyLog(e.toString());
		}
		return ITEmType;
	}

	@Override
	public NewsCommentBean getItem(int position) {
		NewsCommentBean itemData = null;
		try {
			if (hotestCommentBeans != null && hotestCommentBeans.size() > 0) {
				if (position == 0)

				{
					itemData = null;
				} else if (showFooterLoading && position == (getCount() - 1)) {
					itemData = null;
				} else if ((position <= hotestCommentBeans.size())) {
					// Minus one for the hot header at row 0.
					itemData = hotestCommentBeans.get(position - 1);
				} else if (position == hotestCommentBeans.size() + 1) {
					itemData = null;
				} else {
					// Skips the hot rows and both headers: with 3 hot comments, row 5 maps to
					// recent index 0.
					itemData = normalCommentBeans.get(position - hotestCommentBeans.size() - 2);
				}
			} else {
				if (position == 0)
					itemData = null;
				else {
					// With no hot section, only the recent header comes before the items.
					itemData = normalCommentBeans.get(position - 1);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Header, footer and out-of-range rows all yield null.
			MyLog(ex.toString());
		}

		return itemData;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		try {
			int ViewType = getItemViewType(position);
			// Checked before the row type, so the placeholder is inflated fresh each time; its
			// NoContent tag never passes the Header or Item reuse checks.
			if (hotestCommentBeans.size() == 0 && normalCommentBeans.size() == 0) { // 当没有评论内容时加上评论占位图
				View v = View.inflate(AppApplication.getApp(), R.layout.no_comments_layout, null);
				ImageView img = v.findViewById(R.id.no_comment_layout_detail_comment_null);
				String language = AppApplication.getLanguage();
				if (!TextUtils.isEmpty(language)) {
					// "id" and "zh" pick the same drawable; any other language keeps the image
					// from the layout.
					if (language.equals("id")) {
						img.setImageResource(R.drawable.no_relateddata);
					} else if (language.equals("zh")) {
						img.setImageResource(R.drawable.no_relateddata);
					}
				}
				v.setTag(R.string.View_tag_key, NoContent);
				return v;
			} else if (position == getCount() - 1 && showFooterLoading)
			// 如果是最后一行并且需要显示底部 loading 时，返回控制器的 loading View
			{
				// The listener owns and builds the loading view; here it is only tagged.
				View footView = apaterListener.getLoadingView();
				footView.setTag(R.string.View_tag_key, Footer);
				return footView;
			} else if (ViewType == Header) {

				if (contentView != null) {
					// A recycled view is kept only if its tag says Header; any other kind is
					// replaced by a newly inflated header layout.
					int type = (int) contentView.getTag(R.string.View_tag_key);
					if (type != Header)
						contentView = View.inflate(AppApplication.getApp(),
								R.layout.news_detail_list_adapter_header, null);
				} else
					contentView = View.inflate(AppApplication.getApp(), R.layout.news_detail_list_adapter_header, null);

				ArialTextView tv = contentView.findViewById(R.id.news_detail_list_adapter_header_tv_note);

				if (hotestCommentBeans == null || hotestCommentBeans.size() <= 0) {
					// With no hot section the only header is row 0, the recent-comments header.
					if (position == 0)
						tv.setText(AppApplication.getApp().getString(R.string.details_comment_content));
				} else {
					tv.setText(position == 0 ? R.string.hot_comments : R.string.details_comment_content);
					Button clickToSeeMore = (Button) contentView
							.findViewById(R.id.news_detail_list_adapter_header_bt_click_to_see);
					// The see-more button shows only on the recent header (position != 0), and
					// only when the hot count is an exact multiple of
					// Constants.NewsDtailHotestCommentCount; otherwise it is hidden, so a reused
					// header does not keep a stale button.
					if (position != 0 && (hotestCommentBeans.size() % Constants.NewsDtailHotestCommentCount == 0)) {
						clickToSeeMore.setVisibility(View.VISIBLE);
						clickToSeeMore.setOnClickListener(clickToSeeMoreListner);
						clickToSeeMore.setText(R.string.click_for_more);
					} else {
						clickToSeeMore.setVisibility(View.GONE);
					}
				}

				contentView.setTag(R.string.View_tag_key, Header);
				return contentView;
			} else {
				NewsCommentAdapterItem newsCommentAdapterItem;
				if (contentView != null) {
					int type = (int) contentView.getTag(R.string.View_tag_key);
					// Reused only if tagged Item; views tagged Header, Footer or NoContent are
					// replaced by a new item view.
					if (ViewType == type) {
						newsCommentAdapterItem = (NewsCommentAdapterItem) contentView;
					} else {
						newsCommentAdapterItem = new NewsCommentAdapterItem(activity, articleType);
					}
				} else {
					newsCommentAdapterItem = new NewsCommentAdapterItem(activity, articleType);
				}
				// getItem gives null for non-data rows, so setData can receive null here.
				newsCommentAdapterItem.setData(getItem(position));
				newsCommentAdapterItem.setTag(R.string.View_tag_key, Item);
				return newsCommentAdapterItem;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			MyLog(ex.toString());
		}
		// Reached only after a logged exception.
		return null;
	}

	private void MyLog(String msg) {
		// Logs under the tag "NewsCommentAdapterItem" for this adapter as well.
		Tools.debugger("NewsCommentAdapterItem", msg);
	}

}
