/*
 * Backs a grid of channel tiles that can be dragged, added and removed, with a lock mode that
 * hides the remove controls. getView inflates a fresh tile on every call, tags it with a holder
 * carrying its ChannelBean and records it in list_view. notifyDataSetChanged empties list_view, so
 * it holds only tiles built since the last refresh, and setLock and setUnLock restyle those
 * recorded tiles in place. exchange, addItem and remove edit channelList and raise isListChanged,
 * which callers read to learn the order was edited.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.UserChannelList;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DragAdapter extends ReleaseReferenceBaseAdapter {
	private static final String TAG = "DragAdapter";
	/**
	 * When true, the tile at holdPosition keeps its text after a drop; set through
	 * setShowDropItem.
	 */
	private boolean isItemShow = false;
	/**
	 * Set by exchange and cleared by the first getView that blanks the tile at holdPosition, so
	 * the blank shows once per drop.
	 */
	private boolean isChanged = false;
	private boolean isListChanged = false;
	private Context context;
	private int holdPosition;
	private TextView item_text;
	boolean isVisible = true;
	/**
	 * Index of the tile drawn with empty text while pending removal; -1 means none, and remove()
	 * deletes this index.
	 */
	public int remove_position = -1;
	private List<View> list_view = new ArrayList<View>();
	/**
	 * Starts true; while false, getView and setUnLock show the dashed background and remove icon
	 * on removable tiles.
	 */
	private boolean isLouck = true;
	public UserChannelList channelList;

	public void setListChanged(boolean isListChanged) {
		this.isListChanged = isListChanged;
	}

	public DragAdapter(Context context, UserChannelList channelList) {
		this.context = context;
		this.channelList = channelList;
		Tools.debugger(TAG, "channelList..toString:" + channelList.toString());
	}

	@Override
	public int getCount() {
		Tools.debugger(TAG, "channelList.size():" + (channelList == null ? 0 : channelList.size()));
		return (channelList == null) ? 0 : channelList.size();
	}

	@Override
	public ChannelBean getItem(int position) {
		// Returns null when the list is null or empty, otherwise the element at position with no
		// bounds check.
		return (channelList != null && channelList.size() != 0) ? channelList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder {
		public ChannelBean channelBean;
	}

	@Override
	public void onDestory() {
		// notifyDataSetChanged also clears list_view, so it has to run before list_view is set to
		// null.
		if (channelList != null)
			channelList.clear();
		list_view.clear();
		notifyDataSetChanged();
		context = null;
		channelList = null;
		list_view = null;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		Log.d(TAG, "notifyDataSetChanged:before" + list_view.size());
		list_view.clear();
		Log.d(TAG, "notifyDataSetChanged:after" + list_view.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused; each call inflates a new tile, which is why list_view grows
		// with every bind.
		View view = createViewHold(position);
		ViewHolder viewHolder = new ViewHolder();
		item_text = (TextView) view
				.findViewById(R.id.channel_item_view_hold_item_name);
		ChannelBean channel = channelList.get(position);
		viewHolder.channelBean = channel;
		item_text.setText(channel.getChannelName());
		// Channel types 2, 3 and 8 get disabled text.
		if ((channel.ChannelType == 2 || (channel.ChannelType == 3))
				|| channel.ChannelType == 8) {
			item_text.setEnabled(false);
		}
		if (!isLouck && channel.ChannelType == 2 && channel.OnlineState == 2
				&& channel.ChannelType != 3 || channel.ChannelType != 8) {
		}

		// After exchange the drop target is drawn blank and selected once; resetting isChanged
		// keeps later binds of that position normal.
		if (isChanged && (position == holdPosition) && !isItemShow) {
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
			isChanged = false;
		}
		// With isVisible false the last tile is drawn blank and selected, whatever channel it
		// holds.
		if (!isVisible && (position == (channelList.size() - 1))) {
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
		}

		if (remove_position == position) {
			item_text.setText("");

		}
		if (!isLouck) {
			// A tile is removable unless its type is 3 or 8, or it is type 2 with OnlineState 1;
			// this matches the test in setUnLock.
			if ((channel.ChannelType != 3)
					&& (!(channel.ChannelType == 2 && channel.OnlineState == 1))
					&& channel.ChannelType != 8) {
				item_text
						.setBackgroundResource(R.drawable.subscribe_item_bg_dash);
				((ImageView) view.findViewById(R.id.channel_item_remove))
						.setVisibility(View.VISIBLE);

			}
		}

		// setUnLock reads this holder's ChannelBean back to decide which recorded tiles are
		// removable.
		view.setTag(viewHolder);
		list_view.add(view);
		Log.d(TAG, "list_view.add(view):" + position + ":"
				+ channel.getChannelName());
		return view;

	}

	private View createViewHold(int position) {
		View view = View.inflate(AppApplication.getApp(),
				R.layout.channel_item, null);
		CircleImageView img_pic = (CircleImageView) view
				.findViewById(R.id.channel_item_view_hold_item_pic);
		img_pic.setImageResource(DefaltTopicString
				.getIMage(DefaltTopicString.getName(position)));
		// Three pictures share the width left after subtracting dip2px(136); on a 1080 px screen
		// where that returns 408, each is (1080 - 408) / 3 = 224 px square.
		int with = (SystemUtil.getScreenWidth() - DataTools.dip2px(35 + 101)) / 3;

		RelativeLayout.LayoutParams paramst = (RelativeLayout.LayoutParams) img_pic
				.getLayoutParams();
		paramst.width = with;
		paramst.height = with;
		img_pic.setLayoutParams(paramst);
		return view;
	}

	/** 添加频道列表 */
	public void addItem(ChannelBean channel) {
		// Type 8 is inserted at index 1, after the first entry, so the list needs at least one
		// element; other types are appended.
		if (channel.ChannelType == 8) {
			channelList.add(1, channel);
		} else {
			channelList.add(channel);
		}
		isListChanged = true;
		notifyDataSetChanged();
	}

	/**
	 * 拖动变更频道排序
	 * 
	 * @param dragPostion
	 *            开始拖动的postion
	 * @param dropPostion
	 *            拖动到什么位置的position
	 */
	public void exchange(int dragPostion, int dropPostion) {
		holdPosition = dropPostion;
		ChannelBean dragItem = getItem(dragPostion);
		Log.d(TAG, "startPostion=" + dragPostion + ";endPosition=" + dropPostion);
		// Moving forward, the copy goes in at dropPostion + 1 so the original keeps its index:
		// [A,B,C,D] with 1 to 3 gives [A,B,C,D,B], then [A,C,D,B]. Moving back, inserting shifts
		// the original up one, so dragPostion + 1 is removed: 3 to 1 gives [A,D,B,C,D], then
		// [A,D,B,C].
		if (dragPostion < dropPostion) {
			channelList.add(dropPostion + 1, dragItem);
			channelList.remove(dragPostion);
		} else {
			channelList.add(dropPostion, dragItem);
			channelList.remove(dragPostion + 1);
		}
		isChanged = true;
		isListChanged = true;
		notifyDataSetChanged();
	}

	public void setUnLock() {
		try {
			// Only recorded tiles are restyled here; tiles built later take the unlocked look from
			// isLouck in getView.
			int count = list_view.size();
			int count2 = channelList.size();
			Tools.debugger(TAG, "setUnLock:" + count + ":" + count2 + ":"
					+ list_view.size());
			isLouck = false;
			for (int i = 0; i < count; i++) {
				View view = list_view.get(i);
				ViewHolder viewHolder = (ViewHolder) view.getTag();
				ChannelBean channel = viewHolder.channelBean;
				if ((channel.ChannelType != 3)
						&& channel.ChannelType != 8
						&& (!(channel.ChannelType == 2 && channel.OnlineState == 1))) {
					((TextView) view
							.findViewById(R.id.channel_item_view_hold_item_name))
							.setBackgroundResource(R.drawable.subscribe_item_bg_dash);
					((ImageView) view
							.findViewById(R.id.channel_item_remove))
							.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "setUnLock:" + e.toString());
			Tools.debugger(TAG, "setUnLock:" + channelList.size() + ":"
					+ list_view.size());

		}
	}

	public void setLock() {
		getCount();
		isLouck = true;
		// Every recorded tile gets the plain background and a hidden remove icon, removable or
		// not.
		for (int i = 0; i < list_view.size(); i++) {
			View view = list_view.get(i);
			((TextView) view
					.findViewById(R.id.channel_item_view_hold_item_name))
					.setBackgroundResource(R.drawable.subscribe_item_bg);
			((ImageView) view.findViewById(R.id.channel_item_remove))
					.setVisibility(View.GONE);
		}

	}

	/** 获取频道列表 */
	public UserChannelList getChannnelLst() {
		return channelList;
	}

	/** 设置删除的position */
	public void setRemove(int position) {
		// Only marks the tile; the channel stays in the list until remove() is called.
		remove_position = position;
		notifyDataSetChanged();
	}
	public void remove() {
		channelList.remove(remove_position);
		remove_position = -1;
		isListChanged = true;
		notifyDataSetChanged();
	}

	/** 设置频道列表 */
	public void setListDate(UserChannelList list) {
		// Replaces the list without notifying or setting isListChanged, so the caller must refresh
		// the view.
		channelList = list;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisib) {
		this.isVisible = isVisib;
	}

	public void setShowDropItem(boolean show) {
		isItemShow = show;
	}

	public boolean isListChanged() {
		return isListChanged;
	}
}
