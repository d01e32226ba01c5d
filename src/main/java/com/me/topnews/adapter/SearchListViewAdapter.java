/*
 * Adapts a list of UserBean records to search result rows, with an optional loading row after
 * them. Whether that row exists is asked of the IsSearch callback on every call to getCount,
 * getItem, getItemViewType and getView, so its answer has to stay the same through one layout pass
 * or positions and counts disagree. Row views are built by CreateViewHold, which caches the child
 * views in a ViewHolder tag, and getView refills them for each user. The loading row itself comes
 * from the listener passed to the five-argument constructor.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.UserBean;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchListViewAdapter extends BaseAdapter {

	/**
	 * Held by reference from the caller, so changes made to it show up only once the adapter is
	 * told the data changed.
	 */
	public List<UserBean> mStrList;

	private Activity activity;

	/**
	 * A value of 2 shows the plain name layout; any other value shows the avatar, name and sign
	 * layout.
	 */
	private int mShowType;

	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

	/**
	 * When null, or when isSearch() returns false, no loading row is added.
	 */
	private SearchListViewAdapter.IsSearch isSearch;

	private static final int ITEM = 0;

	private static final int LOADING = 1;

	/**
	 * Without an IsSearch callback, this adapter never adds the loading row.
	 */
	public SearchListViewAdapter(Activity activity, List<UserBean> stringList, int ShowType) {
		this.activity = activity;
		this.mStrList = stringList;
		this.mShowType = ShowType;
	}

	public SearchListViewAdapter(Activity activity, List<UserBean> stringList, int ShowType, IsSearch isSearch, MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.activity = activity;
		this.mStrList = stringList;
		this.mShowType = ShowType;
		this.isSearch = isSearch;
		this.apaterListener = apaterListener;
	}

	@Override
	public int getCount() {
		// Example: five users with isSearch() true give 6 rows, and position 5 is the loading row.
		return mStrList.size() + (isSearch != null && isSearch.isSearch() ? 1 : 0);
	}

	@Override
	public UserBean getItem(int position) {
		// The loading row has no UserBean behind it, so null is returned for it.
		if (position == (this.getCount() - 1) && isSearch != null && isSearch.isSearch()) {
			return null;
		} else
			return mStrList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == this.getCount() - 1 && isSearch != null && isSearch.isSearch()) ? LOADING : ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This also needs apaterListener, because the loading view is supplied by it.
		if (position == (this.getCount() - 1) && isSearch != null && apaterListener != null && isSearch.isSearch()) {
			convertView = apaterListener.getLoadingView();
			return convertView;
		} else {
			// A recycled view is kept only when its tag holds a ViewHolder; otherwise a new row is
			// inflated.
			if (convertView == null) {
				convertView = CreateViewHold(convertView);
			} else {
				ViewHolder viewHold = (ViewHolder) convertView.getTag();
				if (viewHold == null) {
					convertView = CreateViewHold(convertView);
				}
			}
			ViewHolder viewHold = (ViewHolder) convertView.getTag();
			// Both layouts are filled below whatever the type, so only their visibility decides
			// which one the user sees.
			if (mShowType == 2) {
				viewHold.search_news_lable_layout.setVisibility(View.VISIBLE);
				viewHold.search_capinger_lable_layout.setVisibility(View.GONE);
			} else {
				viewHold.search_news_lable_layout.setVisibility(View.GONE);
				viewHold.search_capinger_lable_layout.setVisibility(View.VISIBLE);
			}
			ImageLoader.getInstance().displayImage(mStrList.get(position).UserPic, viewHold.search_capinger_lable_header,
					ImageLoaderOptions.ROUND_HEAD_OPTION);

			viewHold.search_news_lable.setText(mStrList.get(position).UserName);
			viewHold.search_capinger_lable_username.setText(mStrList.get(position).UserName);

			String userSign = mStrList.get(position).UserSign;
			// A null or empty sign falls back to the no_description string.
			if (TextUtils.isEmpty(userSign))
				userSign = SystemUtil.getString(R.string.no_description);
			viewHold.search_capinger_lable_sign.setText(userSign);
			return convertView;
		}

	}

	private static class ViewHolder {
		RelativeLayout search_news_lable_layout;
		LinearLayout search_capinger_lable_layout;

		TextView search_news_lable;
		ImageView search_capinger_lable_header;
		TextView search_capinger_lable_username;
		TextView search_capinger_lable_sign;
		View search_line;
	}

	private View CreateViewHold(View convertView) {
		ViewHolder hold = new ViewHolder();
		// The passed view is not reused; a new row is always inflated and tagged with its holder.
		convertView = LayoutInflater.from(activity).inflate(R.layout.search_news_listitem, null);
		hold.search_news_lable_layout = convertView.findViewById(R.id.search_news_lable_layout);
		hold.search_capinger_lable_layout = convertView.findViewById(R.id.search_capinger_lable_layout);
		hold.search_news_lable = convertView.findViewById(R.id.search_news_lable);
		hold.search_capinger_lable_header = convertView.findViewById(R.id.search_capinger_lable_header);
		hold.search_capinger_lable_username = convertView.findViewById(R.id.search_capinger_lable_username);
		hold.search_capinger_lable_sign = convertView.findViewById(R.id.search_capinger_lable_sign);
		hold.search_line = convertView.findViewById(R.id.search_line);
		convertView.setTag(hold);
		return convertView;
	}

	public interface IsSearch {
		public boolean isSearch();
	}
}
