/*
 * Binds one operation-type notification row: a title, up to two expandable text blocks, a relative
 * time, an icon and an optional clickable link. refresh chooses what each view shows from
 * OperationType. Type 128 gives a title-only row with a star icon, and type 8 shows Content in the
 * lower block. onClick routes taps on messages of Type 7 by the same value. Views are looked up
 * once in createView and reused on each refresh.
 */
package notification;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import com.me.common.util.UiUtils;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.module.other.notification.bean.MessageBean;
import com.me.module.other.user.userlevel.webview.WebLeveLSayaActivity;

import app.util.DateUtils;

import ui.adapter.BaseViewHolder2;

import span.LinkSpan;

import notification.adapter.NotificationAdapter;

import span.HtmlBuilder;

public class ActionMessageHolder extends BaseViewHolder2<MessageBean> implements View.OnClickListener {

    private TextView nameView;
    private TextView timeView; // 时间
    private AutoExpandArialTextView contentView;
    private AutoExpandArialTextView reContentView;
    private ImageView iconView;
    private TextView linkView;

    public ActionMessageHolder(Context context) {
        super(context);
        // Tags the holder with the notification adapter's operation-text view type.
        setType(NotificationAdapter.TYPE_TEXT_OPERATION);
    }

    @Override
    public View createView() {
        View v = View.inflate(getContext(), R.layout.list_item_notification_text_operation, null);
        // The root and both text blocks share this click handler; the link handles its own taps
        // through its span.
        v.setOnClickListener(this);
        nameView = v.findViewById(R.id.tv_operation_name);
        timeView = v.findViewById(R.id.tv_operation_time);
        contentView = v.findViewById(R.id.tv_operation_content);
        reContentView = v.findViewById(R.id.tv_operation_re_content);
        iconView = v.findViewById(R.id.operation_icon);
        linkView = v.findViewById(R.id.tv_operation_permalink);

        reContentView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        return v;
    }

    @Override
    public void refresh() {
        MessageBean bean = getData();
        // For 128, Content becomes the title. If Content is empty, the title is cleared.
        if (bean.OperationType == 128) {
            if (!TextUtils.isEmpty(bean.Content)) {
                nameView.setText(bean.Content);
            } else {
                nameView.setText("");
            }

        }else {
            // Other types title the row with the sender's name, or a stock string when it is
            // empty.
            if (!TextUtils.isEmpty(bean.UserName)) {
                nameView.setText(bean.UserName);
            }else {
                nameView.setText(nameView.getContext().getString(R.string.channel_no_name));
            }
        }

        if (bean.OperationType == 128) {
            contentView.setVisibility(View.GONE);
            reContentView.setVisibility(View.GONE);
        }else if (bean.OperationType == 8) {
            contentView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.Content)) {
                reContentView.setVisibility(View.VISIBLE);
                reContentView.setString(bean.Content,true);
            }else {
                reContentView.setVisibility(View.GONE);
            }

        }else {
            // Any other type shows each block only when its text is non-empty, e.g. empty Content
            // with a ReContent shows only the lower block.
            if (!TextUtils.isEmpty(bean.Content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setString(bean.Content, true);
            } else {
                contentView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.ReContent)) {
                reContentView.setVisibility(View.VISIBLE);
                reContentView.setString(bean.ReContent, true);
            } else {
                reContentView.setVisibility(View.GONE);
            }
        }


        // String concatenation lets one test cover a null time ("null") and zero ("0"); INVISIBLE
        // keeps the time's space in the layout.
        String createTime = bean.CreateTime + "";
        if (!TextUtils.isEmpty(createTime) && !"null".equals(createTime) && !"0".equals(createTime)) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.formatRelativeTime(createTime));
        }else {
            timeView.setVisibility(View.INVISIBLE);
        }

        if (bean.OperationType == 128) {
            iconView.setImageResource(R.drawable.a_icon_star);
        }else {
            iconView.setImageResource(R.drawable.a_notify_operation);
        }

        if (bean.OperationType != 128) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                linkView.setVisibility(View.VISIBLE);
                linkView.setText(HtmlBuilder.from(bean.getUrl())
                        .foregroundColor(linkView.getContext().getResources().getColor(R.color.theme_color))
                        .underline()
                        .clickSpan(new LinkSpan(linkView.getContext(), bean.getUrl(), true))
                        .build());
                // LinkMovementMethod is needed for the click span to receive taps.
                linkView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                linkView.setVisibility(View.GONE);
            }
        }else {
            linkView.setVisibility(View.GONE);
        }

    }

    @Override
    public void init() {
        // Sets a grey title colour (159, 159, 159).
        nameView.setTextColor(Color.rgb(159, 159, 159));

    }

    @Override
    public void onClick(View v) {

        // Drops rapid repeat taps before acting.
        if (UiUtils.isFastClick()) {
            return;
        }

        MessageBean bean = getData();
        // Only Type 7 reacts: 8 just logs an analytics event, 128 opens the level web page, and
        // anything else opens the feedback list; that cast requires an Activity context.
        if (bean.Type == 7) {
            if (bean.OperationType == 8) {
                AnalyticsTracker.getInstance().logEvent("", "Message", "Notification List - System Message");
            } else if (bean.OperationType == 128){
                WebLeveLSayaActivity.actionStart(context,context.getString(R.string.action_message));
            }else {
                FeedBackListActivity.show((Activity) context, 6);
            }
        }
    }
}
