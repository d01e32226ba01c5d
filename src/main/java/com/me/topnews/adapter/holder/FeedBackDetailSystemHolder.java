/*
 * Binds one system message row in a feedback conversation. initView inflates the layout and keeps
 * its three text views, then refreshView fills the sender name, content and formatted time from
 * the bound MessageBean.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.DateTimeHelper;

public class FeedBackDetailSystemHolder extends BaseHolder<MessageBean>{
	private String TAG = FeedBackDetailSystemHolder.class.getSimpleName();
	
	private TextView tv_name;
	private TextView tv_content;
	private TextView  tv_time;
	
	ViewHolder holder = null;
	
	public FeedBackDetailSystemHolder(Context context) {
		super(context);
		holder = new ViewHolder();
		setHolderType(2);
	}

	@Override
	public void setTitleGray() {
		
	}

	@Override
	public View initView() {
		// Inflates with no parent, so the row's root takes its size from whatever list adds it.
		View view = View.inflate(getContext(), R.layout.feedback_detail_system_layout, null);
		tv_name = view.findViewById(R.id.feed_detail_username_system);
		tv_content = view.findViewById(R.id.feed_detail_usercontent_system);
		tv_time = view.findViewById(R.id.feed_detail_time_system);
		return view;
	}

	@Override
	public void refreshView() {
		MessageBean message = getDate();
		tv_name.setText(message.UserName);
		tv_content.setText(message.Content);
		
		// A CreateTime of 0 shows no time. Any other value goes to get_feedTime_String as its
		// decimal string, so 12345 is passed as "12345".
		if (message.CreateTime.intValue() == 0) {
			tv_time.setText("");
		}else{
			tv_time.setText(DateTimeHelper.get_feedTime_String("" + message.CreateTime));
		}
	}
	
	
	private class ViewHolder {
		public TextView tv_name;
		public TextView tv_content;
		public TextView  tv_time;
		
		public ViewHolder(TextView tv_name, TextView tv_content,
				TextView tv_time) {
			this.tv_name = tv_name;
			this.tv_content = tv_content;
			this.tv_time = tv_time;
		}
		
		public ViewHolder() {
		}
	}

}
