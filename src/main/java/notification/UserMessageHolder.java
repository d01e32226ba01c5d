/*
 * Binds a notification row with an avatar, sender name, relative time and two plain text blocks.
 * Views are found once in createView, where the avatar is also resized. refresh copies the message
 * fields into them on every bind.
 */
package notification;

import com.daldavex.norvano.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.util.ImageLoader;
import com.me.module.other.notification.bean.MessageBean;

import app.util.DateUtils;

import db.DensityUtils;

import ui.adapter.BaseViewHolder2;

import notification.adapter.NotificationAdapter;

public class UserMessageHolder extends BaseViewHolder2<MessageBean> {

    private TextView nameView;
    private TextView timeView; // 时间
    private ImageView avatarView;  //图标
    private TextView contentView;
    private TextView reContentView;

    public UserMessageHolder(Context context) {
        super(context);
        setType(NotificationAdapter.TYPE_PIC_TEXT);
    }

    @Override
    public View createView() {
        View v = View.inflate(getContext(), R.layout.list_item_notification_pic_text, null);
        nameView = v.findViewById(R.id.tv_name);
        timeView = v.findViewById(R.id.tv_time);
        avatarView = v.findViewById(R.id.avatar);
        contentView = v.findViewById(R.id.tv_content);
        reContentView = v.findViewById(R.id.tv_re_content);

        // Forces a 60dp square avatar flush with the top; the cast requires the avatar's parent to
        // be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        params.topMargin = 0;
        params.width = DensityUtils.dp2px(context, 60f);
        params.height = DensityUtils.dp2px(context, 60f);
        avatarView.setLayoutParams(params);
        return v;
    }

    @Override
    public void refresh() {
        MessageBean bean = getData();

        if (!TextUtils.isEmpty(bean.UserName)) {
            nameView.setText(bean.UserName);
        }else {
            // Unnamed senders get a fixed label.
            nameView.setText("Event Notification");
        }
        // Unlike the other holders, the time is formatted without hiding it for a missing or zero
        // value.
        timeView.setText(DateUtils.formatRelativeTime(bean.CreateTime + ""));
        ImageLoader.getInstance().loadImageWithResource(context, bean.UserPic, avatarView, R.drawable.a_avatar_message);
        // Both texts are set directly, so a null field shows as empty text.
        contentView.setText(bean.Content);
        reContentView.setText(bean.ReContent);

    }

    @Override
    public void init() {
        // Titles are grey (159, 159, 159).
        nameView.setTextColor(Color.rgb(159, 159, 159));

    }


}
