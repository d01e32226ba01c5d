/*
 * Adapts the entries of a SearchNgobrolBean result to topic rows, each with a banner image, a
 * title and a line of view and comment counts, plus a loading footer that always takes the last
 * position. The footer view is taken from the SearchNgobrolFragment passed in, while topic rows
 * are inflated once, cached in a ViewHolder tag and refilled on each getView call. Each refill
 * also resizes the banner to the screen width and sets the text sizes from the app's current title
 * size.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.SearchNgobrolBean;
import com.me.topnews.fragment.SearchNgobrolFragment;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NumUtils;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchNgobrolAdpter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SearchNgobrolBean.ResultEntity> list = new ArrayList<SearchNgobrolBean.ResultEntity>();
	private Context mContext;
	private SearchNgobrolFragment mFragment;
	public static final int ITEM = 0;
	public static final int LOADING = 1;
	private boolean isSearch;

	public SearchNgobrolAdpter(List<SearchNgobrolBean.ResultEntity> list, Context context, SearchNgobrolFragment searchNgobrolFragment, boolean isSearch) {
		super();
		this.list = list;
		mContext = context;
		mFragment = searchNgobrolFragment;
		inflater = LayoutInflater.from(context);
		this.isSearch = isSearch;
	}

	@Override
	public int getCount() {
		// The footer is counted even for an empty list, so the count is never below 1 and position
		// 0 is then the footer.
		return list.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position is the footer, so every earlier position maps to an entry in
		// list.
		return (position == this.getCount() - 1) ? LOADING : ITEM;
	}

	static class ViewHolder {
		ImageView bannerIv;
		TextView titleTv;
		TextView lookCommentTv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);
		if (type == LOADING) {
			convertView = mFragment.getLoadingFooter();
		} else {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_searchngobrol, parent, false);

				viewHolder.bannerIv = convertView.findViewById(R.id.item_ngobrol_iv);
				viewHolder.titleTv = convertView.findViewById(R.id.item_ngobrol_title);
				viewHolder.lookCommentTv = convertView.findViewById(R.id.item_browseComment_tv);

				convertView.setTag(viewHolder);
			} else {
				// Views are recycled per type, so a non-null convertView here is an item row that
				// already carries its ViewHolder.
				viewHolder = (ViewHolder) convertView.getTag();
			}
			SearchNgobrolBean.ResultEntity data = list.get(position);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.bannerIv.getLayoutParams();
			int w = SystemUtil.getScreenWidth();
			// Three banners fit across the screen after 30dp of margins; for example, a 1080 px
			// screen where 30dp is 90 px gives a width of 330 and a height of 220, a 3:2 ratio.
			float width = (w - DataTools.dip2px(AppApplication.getApp(), 30.0F)) / 3;
			float height = 2 * (width) / 3;
			layoutParams.width = (int) width;
			layoutParams.height = (int) height;
			viewHolder.bannerIv.setLayoutParams(layoutParams);
			// Sizes are set in pixels on every bind so recycled rows follow the current title
			// size; the count line uses four fifths of it, so 40 px becomes 32 px.
			viewHolder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemUtil.getMainNewsListTitleSize());
			viewHolder.lookCommentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (SystemUtil.getMainNewsListTitleSize() * 4.0 / 5));
			ImageLoader.getInstance().displayImage(data.getBackgroundPic(), viewHolder.bannerIv, ImageLoaderOptions.NORMAL_OPTION);
			viewHolder.titleTv.setText(data.getTopicTitle());
			viewHolder.lookCommentTv.setText(NumUtils.intToK(data.getBrowseCount()) + "  views      " + NumUtils.intToK(data.getReplyCount())
					+ " comments");

		}
		return convertView;
	}

}
