/*
 * Lists event entries followed by one footer row taken from the listener's loading view. A null or
 * empty list shows no rows, not even the footer. Entries are bound through EventItemHold, which
 * supplies each row's view.
 */
package com.me.topnews.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.holder.EventItemHold;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.EventEntity;

import java.util.ArrayList;

public class EventListAdapter extends BaseAdapter {

	private ArrayList<EventEntity> list = null;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

	public EventListAdapter(ArrayList<EventEntity> list,
			MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		super();
		this.list = list;
		this.apaterListener = apaterListener;
	}

	@Override
	public int getCount() {
		int i = 0;
		if (list != null && list.size() > 0) {
			// One extra row for the loading footer at index list.size().
			i = list.size() + 1;
		}
		return i;
	}

	@Override
	public EventEntity getItem(int position) {
		EventEntity item = null;
		// The footer position has no entity, so null is returned there.
		if (list != null && list.size() > 0 && position != list.size()) {
			item = list.get(position);
		}
		return item;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		// With no listener, the footer position falls to the else branch and binds a null entity.
		if (list != null && list.size() > 0 && position == list.size() && apaterListener != null) {
			view = apaterListener.getLoadingView();
		} else {
			EventItemHold eventItemHold = null;
			// If a recycled view carries no holder tag, a new holder is built instead of reusing
			// it.
			if (convertView != null) {
				eventItemHold = (EventItemHold) convertView.getTag();
				if (eventItemHold == null) {
					eventItemHold = new EventItemHold(BaseActivity.getActivity());
				}
			} else {
				eventItemHold = new EventItemHold(BaseActivity.getActivity());
			}
			EventEntity eventEntity = getItem(position);
			eventItemHold.setDate(eventEntity);
			view = eventItemHold.getContentView();
		}
		return view;
	}

}
