/*
 * Builds a message notification list with three message row kinds and a trailing loading row.
 * getItemType maps each MessageBean's OperationType and Type to focus, system or events rows.
 * createViewWithViewType builds the matching BaseHolder, and getView reuses a holder kept in the
 * view tag when its type still fits. The loading row comes from a listener that must be set
 * through setNewsListViewApaterListener before the list is shown.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.MessageNotifyEventsHolder;
import com.me.topnews.adapter.holder.MessageNotifyFocusHolder;
import com.me.topnews.adapter.holder.MessageNotifySystemHolder;
import com.me.topnews.bean.MessageBean;

import java.util.List;

public class MessageNotifyCustomListViewAdapter extends BaseAdapter {
	private Activity activity = null;
	
	public MessageNotifyCustomListViewAdapter(Activity activity,
			List<MessageBean> messageList) {
		this.activity = activity;
		this.messageList = messageList;
	}

	private List<MessageBean> messageList;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;
	
	/**
	 * 关注
	 */
	public int FocusItem = 0;
	/**
	 * 系统
	 */
	public int SystemItem = 1;
	/**
	 * 活动
	 */
	public int EventsItem = 2;
	/**
	 * 加载更多
	 */
	public int LoadingItem = 3;

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	/**
	 * The last position is always the loading row; otherwise OperationType 4 is focus, 2 with Type
	 * 7 is system, 16 is events, and every other combination also falls back to focus.
	 */
	public int getItemType(int position) {
		int type = EventsItem;
		if (position == getCount() - 1) {
			type = LoadingItem;
		} else {
			MessageBean bean = messageList.get(position);
			if (bean.OperationType == 4) {
				type = FocusItem;
			}
			else if (bean.OperationType == 2 && bean.Type == 7){
				type = SystemItem;
			}else if(bean.OperationType == 16){
				type = EventsItem;
			}else{
				type = FocusItem;
			}
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Four types: the three message holders plus the loading row.
		return 4;
	}
	

	@Override
	public int getCount() {
		int count = 0;
		// An empty or null list shows nothing, not even the loading row; a list of 3 messages
		// gives 4 rows.
		if (messageList == null || messageList.size() == 0) {
			count = 0;
		} else {
			count = messageList.size() + 1;
		}
		return count;
	}

	@Override
	public MessageBean getItem(int position) {
		MessageBean item = null;
		// The loading row has no message, so callers get null for the last position.
		if (position == getCount() - 1) {
			item = null;
		} else {
			item = messageList.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int itemType = getItemType(position);
		BaseHolder<MessageBean> holder = null;
		if (itemType == LoadingItem) {
			convertView = apaterListener.getLoadingView();
		} else {
			if (convertView != null) {
				holder = (BaseHolder<MessageBean>) convertView.getTag();
				// A recycled view is reused only when its holder was built for the same type;
				// otherwise a new holder and content view replace it.
				if (holder == null || holder.getHolderType() != getItemViewType(position)) {
					holder = createViewWithViewType(itemType);
				}
			} else {
				holder = createViewWithViewType(itemType);
			}
			holder.setDate(messageList.get(position));
			// The holder's content view becomes the row, so a replaced holder also replaces
			// convertView.
			convertView = holder.getContentView();
		}
		return convertView;
	}

	public void setNewsListViewApaterListener(
			MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.apaterListener = apaterListener;
	}
	
	public BaseHolder<MessageBean> createViewWithViewType(int holderType){
		BaseHolder<MessageBean> holder = null;
		if (holderType == FocusItem) {
			holder = new MessageNotifyFocusHolder(activity);
		} else if (holderType == SystemItem) {
			holder = new MessageNotifySystemHolder(activity);
		}else if(holderType == EventsItem){
			holder = new MessageNotifyEventsHolder(activity);
		}
		View contentView = holder.getContentView();
		// Tagging the content view with its holder is what getView reads back when the row is
		// recycled.
		contentView.setTag(holder);
		return holder;
	}
}
