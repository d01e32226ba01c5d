package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.module.other.notification.bean.MessageBean;

import java.util.List;

import app.notification.holder.FeedBackUserHolder;
import app.notification.holder.NotificationMessageHolder;
import ui.adapter.BaseViewHolder2;

/**
 * One feedback conversation: the user's own messages (Type 1) in the user row, the replies in the
 * message row.
 */
public class FeedDetailAdapter extends BaseAdapter {
    private static final int TYPE_USER = 1;

    private final Activity activity;
    private final Context context;
    private final List<MessageBean> messageList;

    public FeedDetailAdapter(Activity activity, Context context, List<MessageBean> messageList) {
        this.activity = activity;
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return messageList.get(position);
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
        return isUser(getItem(position)) ? 0 : 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageBean message = getItem(position);
        BaseViewHolder2<MessageBean> holder = convertView == null ? null : (BaseViewHolder2<MessageBean>) convertView.getTag();
        if (holder == null) {
            holder = isUser(message)
                    ? new FeedBackUserHolder(activity, context)
                    : new NotificationMessageHolder(activity, context, 0);
        }
        holder.setData(message);
        return holder.getView2();
    }

    private static boolean isUser(MessageBean message) {
        return message.Type != null && message.Type == TYPE_USER;
    }
}
