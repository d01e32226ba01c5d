/*
 * Binds one event notification row from a MessageBean. initView inflates the layout, caches its
 * views and forces the event image to a 60dp square with no top margin. refreshView then fills the
 * sender name, relative time, image, event title and notification body from the bean bound to the
 * holder. Graying marks only the name.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MessageReplyListViewAdapter;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageNotifyEventsHolder extends BaseHolder<MessageBean> {


    /**
     * 标记
     */
    private String TAG = "MessageNotifySystemHolder";
    /**
     * 用户名
     */
    private TextView tv_name;
    /**
     * 时间
     */
    private TextView tv_time;


    private TextView tv_eventsdetail_title;

    private ImageView eventsitem_eventsdetail_image;
    /**
     * 内容
     */
    private TextView tv_eventsdetail_notifycontent;

    ViewHolder holder = null;


    public MessageNotifyEventsHolder(Context context) {
        super(context);
        holder = new ViewHolder();
        setHolderType(MessageReplyListViewAdapter.EventsItem);
    }

    @Override
    public View initView() {
        // 获得View
        View view = View.inflate(getContext(), R.layout.message_notify_events, null);
        // 用户名
        tv_name = view.findViewById(R.id.message_notify_eventsitem_username);
        // 时间
        tv_time = view.findViewById(R.id.message_notify_eventsitem_time);
        // eventsImage
        eventsitem_eventsdetail_image = view.findViewById(R.id.message_notify_eventsitem_eventsdetail_image);
        // EventsTitle
        tv_eventsdetail_title = (TextView) view.findViewById(R.id.message_notify_eventsitem_eventsdetail_title);
        // 内容
        tv_eventsdetail_notifycontent = view.findViewById(R.id.message_notify_eventsitem_notifycontent);

        // The image size is set in code, overriding the layout file; dip2px converts 60dp to
        // pixels for the device density, so the square is the same physical size on every screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) eventsitem_eventsdetail_image.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.width = DataTools.dip2px(60);
        layoutParams.height = DataTools.dip2px(60);
        eventsitem_eventsdetail_image.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public void refreshView() {
        // The bean is read through getDate on each refresh, so a reused holder always shows its
        // current item.
        MessageBean mb = getDate();
        // A null or empty UserName falls back to a fixed label instead of leaving the name blank.
        if (!TextUtils.isEmpty(mb.UserName)) {
            tv_name.setText(mb.UserName);
        } else {
            tv_name.setText("Event Notification");
        }
        // createtime
        tv_time.setText(DateTimeHelper.get_feedTime_String("" + mb.CreateTime));
        // The image loader loads UserPic into the reused view with round-head options. The bean's
        // Content then fills the title and ReContent fills the body text.
        ImageLoader.getInstance().displayImage(mb.UserPic, eventsitem_eventsdetail_image, ImageLoaderOptions.ROUND_HEAD_OPTION);
        tv_eventsdetail_title.setText(mb.Content);
        tv_eventsdetail_notifycontent.setText(mb.ReContent);
    }

    /**
     * Only the name turns gray; time, title and body keep their colors.
     */
    @Override
    public void setTitleGray() {
        tv_name.setTextColor(Color.rgb(159, 159, 159));
    }

    private class ViewHolder {
        public TextView tv_name, tv_time, tv_eventsdetail_title, tv_eventsdetail_notifycontent;
        public ImageView eventsitem_eventsdetail_image;

        public ViewHolder(TextView tv_name, TextView tv_time, ImageView eventsitem_eventsdetail_image, TextView tv_eventsdetail_title, TextView tv_eventsdetail_notifycontent) {
            super();
            this.tv_name = tv_name;
            this.tv_time = tv_time;
            this.eventsitem_eventsdetail_image = eventsitem_eventsdetail_image;
            this.tv_eventsdetail_title = tv_eventsdetail_title;
            this.tv_eventsdetail_notifycontent = tv_eventsdetail_notifycontent;
        }

        public ViewHolder() {
        }
    }
}
