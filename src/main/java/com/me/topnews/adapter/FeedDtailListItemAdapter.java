/*
 * Shows a feedback conversation, choosing a user or system holder for each message by its Type.
 * createViewWithViewType builds the holder and tags its content view with it. getView reuses that
 * tag when a recycled view's holder type still fits, otherwise builds a new one, then binds the
 * message.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.FeedBackDetailSystemHolder;
import com.me.topnews.adapter.holder.FeedBackDetailUserHolder;
import com.me.topnews.bean.MessageBean;

import java.util.List;

public class FeedDtailListItemAdapter extends BaseAdapter {
	private Context context = null;
	private List<MessageBean> mMessageList;
	private String TAG = "FeedDtailListItemAdapter";
	private Activity activity;
	
	public FeedDtailListItemAdapter(Activity activity,Context context,List<MessageBean> messageList) {
		this.context = context;
		this.mMessageList = messageList;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mMessageList.size();
	}

	@Override
	public MessageBean getItem(int position) {
		return mMessageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Compared with MessageBean.Type; any value other than Type_User, not only Type_System, gets a
	 * system holder.
	 */
	public int Type_User=1;
	public int Type_System=2;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBean messageBean=getItem(position);
		int type = messageBean.Type;
		BaseHolder<MessageBean> messageHolder=null;
		if(convertView!=null){
			messageHolder =(BaseHolder<MessageBean>) convertView.getTag();
			// A missing tag, or a holder whose getHolderType differs from
			// getItemViewType(position), forces a new holder rather than binding into the wrong
			// layout.
			if ((messageHolder == null) || (messageHolder.getHolderType() != getItemViewType(position)))
				messageHolder = createViewWithViewType(type, position);
		}else{
			messageHolder=createViewWithViewType(type,position);
		}
		messageHolder.setDate(mMessageList.get(position));
		return messageHolder.getContentView();
	}

	public BaseHolder<MessageBean> createViewWithViewType(int type, int position) {
		BaseHolder<MessageBean> messageHolder;
		if (type == Type_User) {
			// Only the user holder receives the activity and the position.
			messageHolder = new FeedBackDetailUserHolder(activity,context, position);
		} else
			messageHolder = new FeedBackDetailSystemHolder(context);
		View contentView = messageHolder.getContentView();
		// The tag lets getView find this holder again when the view is recycled.
		contentView.setTag(messageHolder);
		return messageHolder;
	}
}
