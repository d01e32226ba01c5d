/*
 * Binds a MessageBean to a system-notification list row. initView inflates the layout, caches four
 * TextViews and registers this holder as the row's click listener. refreshView fills those views
 * from getDate(), and onClick opens the feedback list for some messages. initView must run before
 * refreshView, onClick or setTitleGray, because all three use the cached views. OperationType 8
 * changes both what the row shows and whether a click navigates.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.adapter.MessageReplyListViewAdapter;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.SystemUtil;

public class MessageNotifySystemHolder extends BaseHolder<MessageBean> implements View.OnClickListener {

	private String TAG = "MessageNotifySystemHolder";
	private TextView tv_name, tv_time, tv_feeddetail_content,tv_feeddetail_notifycontent;
	ViewHolder holder = null;
	public MessageNotifySystemHolder(Context context) {
		super(context);
		holder = new ViewHolder();
		// Tags this holder as the SystemItem kind defined by MessageReplyListViewAdapter.
		setHolderType(MessageReplyListViewAdapter.SystemItem);
	}

	@Override
	public View initView() {
		View view = View.inflate(getContext(), R.layout.message_notify_system, null);
		// The whole row is clickable. Clicks go to onClick below, which reads the bound bean at
		// click time rather than when the view is built.
		view.setOnClickListener(this);
		tv_name = view.findViewById(R.id.message_notify_systemitem_username);
		tv_time = view.findViewById(R.id.message_notify_systemitem_time);
		tv_feeddetail_content = view.findViewById(R.id.message_notify_systemitem_feeddetail_content);
		tv_feeddetail_notifycontent = view.findViewById(R.id.message_notify_systemitem_notifycontent);
		return view;
	}

	@Override
	public void refreshView() {
		// Content is hidden before any branch. A reused row then shows it only when the current
		// bean has non-empty Content and is not OperationType 8.
		tv_feeddetail_content.setVisibility(View.GONE);
		MessageBean messagebean=getDate();
		// OperationType 8 hides both body lines and leaves only name and time. Any other type
		// always shows ReContent, even when it is empty.
		if (messagebean.OperationType == 8) {
			tv_feeddetail_notifycontent.setVisibility(View.GONE);
			tv_feeddetail_content.setVisibility(View.GONE);
		}else{
			tv_feeddetail_notifycontent.setVisibility(View.VISIBLE);
			tv_feeddetail_notifycontent.setText(messagebean.ReContent);
			if (!TextUtils.isEmpty(messagebean.Content)) {
				tv_feeddetail_content.setVisibility(View.VISIBLE);
				tv_feeddetail_content.setText(messagebean.Content);
			}
		}
		// For OperationType 8 the name comes from Content, not UserName. If Content is empty,
		// tv_name falls back to the system label.
		if (messagebean.OperationType == 8) {
			if (!TextUtils.isEmpty(messagebean.Content)) {
				tv_name.setText(messagebean.Content);
			} else {
				tv_name.setText("System Notification");
			}
		}else{
			if(!TextUtils.isEmpty(messagebean.UserName)){
				tv_name.setText(messagebean.UserName);
			}else{
				tv_name.setText("System Notification");
			}
		}
		if (!TextUtils.isEmpty("" + messagebean.CreateTime)) {
			tv_time.setText(DateTimeHelper.get_feedTime_String("" +messagebean.CreateTime));
		} else {
			tv_time.setVisibility(View.INVISIBLE);
		}
	}

	private class ViewHolder {
		public TextView tv_name, tv_time, tv_feeddetail_content,tv_feeddetail_time,tv_feeddetail_notifycontent;

		public ViewHolder(TextView tv_name, TextView tv_time, TextView tv_feeddetail_content, TextView tv_feeddetail_time,TextView tv_feeddetail_notifycontent) {
			this.tv_name = tv_name;
			this.tv_time = tv_time;
			this.tv_feeddetail_content = tv_feeddetail_content;
			this.tv_feeddetail_time = tv_feeddetail_time;
			this.tv_feeddetail_notifycontent=tv_feeddetail_notifycontent;
		}

		public ViewHolder() {

		}

	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored while isClickDoubleShort returns true. The bean is read only after
		// that check.
		if (!SystemUtil.isClickDoubleShort()) {
			MessageBean messagebean=getDate();
			// Only Type 7 messages that are not OperationType 8 navigate: they open
			// FeedBackListActivity with 6 from the activity that BaseActivity.getActivity returns.
			// All other rows do nothing on click.
			if (messagebean.Type==7&& messagebean.OperationType!=8) {
				FeedBackListActivity.newsInatnce(BaseActivity.getActivity(), 6);
			}
		}
	}

	@Override
	public void setTitleGray() {
		// Grays only the name text. No method here sets the color back.
		tv_name.setTextColor(Color.rgb(159, 159, 159));
	}




}
