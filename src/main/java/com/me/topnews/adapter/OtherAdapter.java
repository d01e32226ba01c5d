/*
 * Shows a list of channels, each cell newly inflated with a channel image chosen by position and a
 * square image size worked out from the screen width. The channel list is held by reference and
 * edited in place by addItem and remove, each followed by a refresh, while setRemove and
 * setVisible blank a cell's name without taking the channel out. onDestory clears the list and
 * drops references, after which getCount reports zero.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CircleImageView;

import java.util.List;

/**
 * “其他”频道列表adapter
 */
public class OtherAdapter extends  ReleaseReferenceBaseAdapter{
	/**
	 * Overwritten by every getView call; it holds only the most recently bound cell's name view.
	 */
	private TextView item_text;
	/** 是否可见 */
	boolean isVisible = true;
	/** 要删除的position */
	public int remove_position = -1;
	public List<ChannelBean> channelList;
	private Context context;
	public OtherAdapter(Context context, List<ChannelBean> channelList) {
		this.context = context;
		this.channelList = channelList;
	}
	
	
	
	@Override
	public void onDestory() {
		if (null!=channelList) {
			channelList.clear();
		}
		notifyDataSetChanged();
		// The list is cleared and the list view notified before both references are dropped.
		this.context = null;
		this.channelList = null;
	}


	@Override
	public int getCount() {
		return (channelList == null ? 0 : channelList.size());
	}

	@Override
	public ChannelBean getItem(int position) {
		// An empty or null list gives null; a non-empty list passes the position straight to get.
		if (channelList != null && channelList.size() != 0) {			
			return channelList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; each call inflates a fresh cell.
		View view = createViewHold(position);
		item_text = view.findViewById(R.id.channel_item_view_hold_item_name);
		ChannelBean channel = getItem(position);
		item_text.setText(channel.getChannelName());
		// When isVisible is false the last channel's name is blanked, as is the name at
		// remove_position.
		if ((!isVisible) && (position == -1 + channelList.size())) {
			item_text.setText("");
		}
		if (remove_position == position) {
			item_text.setText("");
		}
		return view;
	}
	
	private View createViewHold(int position) {
		View itemView = View.inflate(AppApplication.getApp(), R.layout.channel_item, null);
		CircleImageView img_pic=itemView.findViewById(R.id.channel_item_view_hold_item_pic);
		// The image depends on position, not on the bound channel.
		img_pic.setImageResource(DefaltTopicString.getIMage(DefaltTopicString.getName(position)));
		// For example, a 1080 px screen at density 1 gives (1080-136)/3 = 314 px per side. At density 3
		// it gives (1080-408)/3 = 224 px.
		int width=(SystemUtil.getScreenWidth()-DataTools.dip2px(136))/3;
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) img_pic.getLayoutParams();
		lp.width=width;
		lp.height=width;
		img_pic.setLayoutParams(lp);
		return itemView;
	}
	

	/**
	 * 获取频道列表
	 */
	public List<ChannelBean> getChannnelLst() {
		return channelList;
	}
	
	/**
	 * 添加频道
	 */
	public void addItem(ChannelBean channel) {
		channelList.add(channel);
		notifyDataSetChanged();
	}

	/**
	 * 设置删除的position
	 */
	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();
	}
	/**
	 * 删除频道
	 */
	public void remove() {
		// Uses the index stored by setRemove, so setRemove must be called with a valid position
		// first; afterwards the index resets to -1.
		channelList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	public void setListDate(List<ChannelBean> list) {
		// Replaces the list without refreshing, so the caller must call notifyDataSetChanged.
		channelList = list;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	


}
