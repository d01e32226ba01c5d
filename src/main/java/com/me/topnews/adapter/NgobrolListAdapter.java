package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NgobrolListBean;
import com.me.topnews.fragment.main.NgobrolListFragment;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NumUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题列表适配器
 *
 */

public class NgobrolListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<NgobrolListBean.MyTopicEntity> mLists = new ArrayList<NgobrolListBean.MyTopicEntity>();
	private  NgobrolListFragment mFragment;
	private Map<String, Bitmap> imgMap = new HashMap<String, Bitmap>();
	
	public static final int ITEM = 0;
	public static final int LOADING = 1;

	public NgobrolListAdapter(Context context, List<NgobrolListBean.MyTopicEntity> list,NgobrolListFragment fragment) {
		inflater = LayoutInflater.from(context);
		mContext = context;
		mLists = list;
		mFragment=fragment;
	}
	@Override
	public int getCount() {
		// The extra row at the end is the loading footer. getItem is valid only for indexes below
		// mLists.size().
		return mLists.size() + 1; // 多一个底部loading view
	}
	@Override
	public Object getItem(int i) {
		return mLists.get(i);
	}
	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == (getCount() - 1) ? LOADING : ITEM;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if(getItemViewType(i) == LOADING) {
			// The footer view comes from the fragment on every call, and the recycled view is
			// discarded.
			view = mFragment.getLoadingFooter();
		} else {
			ViewHolder viewHolder = null;
			if(view == null){
				viewHolder = new ViewHolder();
				view = inflater.inflate(R.layout.item_ngobrollist_lv, viewGroup, false);
				viewHolder.bannerIv = view.findViewById(R.id.item_ngobrollist_banner_iv);
				viewHolder.descTv = view.findViewById(R.id.item_ngobrollist_desc_tv);
				viewHolder.lookNumTv = view.findViewById(R.id.item_ngobrollist_lookNum_tv);
				viewHolder.commentTv = view.findViewById(R.id.item_ngobrollist_comment_tv);
				viewHolder.newMsgTv = view.findViewById(R.id.item_ngobrollist_newMsg_tv);
				
				ViewGroup.LayoutParams layoutParams = viewHolder.bannerIv.getLayoutParams();
				layoutParams.width = SystemUtil.getScreenWidth();
				// The banner fills the screen width at 16:9. A 1080 px screen gives a height of
				// (int)(1080*0.5625) = 607.
				layoutParams.height = (int) (layoutParams.width * (9.0 / 16.0));  //按照16:9的比例换算出高度
				viewHolder.bannerIv.setLayoutParams(layoutParams);
				
				// setElevation exists from API 21. This check applies it only on levels above 21.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
					viewHolder.newMsgTv.setElevation(10);
				}
				
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			final NgobrolListBean.MyTopicEntity data = mLists.get(i);
			ImageView bannerIv = viewHolder.bannerIv;
			int width = SystemUtil.getScreenWidth();
			String url = SystemUtil.getSitSizeImagePath(data.getBackgroundPic(), width, 0);
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(url, bannerIv, ImageLoaderOptions.NORMAL_OPTION);
			viewHolder.descTv.setText(data.getTopicTitle());
			viewHolder.lookNumTv.setText(NumUtils.intToK(data.getConcernCount()));
			viewHolder.commentTv.setText(NumUtils.intToK(data.getPostingCount()));
			if (data.getUnReadCount() > 0) {
				viewHolder.newMsgTv.setVisibility(View.VISIBLE);
				viewHolder.newMsgTv.setText("+" + getCountShow(data.getUnReadCount()));
			} else {
				// INVISIBLE rather than GONE keeps the badge's space. It must be reset on every
				// bind, since rows are recycled.
				viewHolder.newMsgTv.setVisibility(View.INVISIBLE);
			}
			final ViewHolder holder = viewHolder;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The cast requires the adapter to have been built with an Activity context.
					TopicDetailActivity.newIntsanceForNgobroal(((Activity) mContext), data.getTopicTypeDetailId());
					// Both the badge and the bean are cleared, so a recycled row bound later does
					// not show the old count again.
					holder.newMsgTv.setVisibility(View.INVISIBLE);
					data.setUnReadCount(0);
				}
			});
		}
		return view;
	}
	private String getCountShow(int unReadCount) {
		// Counts above 999 are capped, so 1500 shows as "+999".
		return unReadCount > 999 ? "999" : "" + unReadCount;
	}
	static class ViewHolder {
		ImageView bannerIv;
		TextView descTv;
		TextView lookNumTv;
		TextView commentTv;
		TextView newMsgTv;
	}
}
