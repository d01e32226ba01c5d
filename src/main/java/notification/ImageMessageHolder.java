/*
 * Binds a notification row built around a picture: the image, an optional permalink, one
 * expandable content block, an optional note and a relative time. refresh picks which message
 * field feeds each block by OperationType. Taps on the picture open a full-screen viewer. Taps
 * elsewhere follow the same Type 7 routing the action holder uses, minus its 128 case. Views are
 * found once in createView and reused.
 */
package notification;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.view.imageview.SquareCenterImageView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.notification.bean.MessageBean;

import app.util.DateUtils;

import db.DensityUtils;

import ui.adapter.BaseViewHolder2;

import span.LinkSpan;

import notification.adapter.NotificationAdapter;

import span.HtmlBuilder;

public class ImageMessageHolder extends BaseViewHolder2<MessageBean> implements View.OnClickListener {

    private TextView timeView; // 时间
    private AutoExpandArialTextView noteView;
    private LinearLayout containerLayout;

    private AutoExpandArialTextView contentView;
    private SquareCenterImageView imageView;
    private TextView linkView;

    public ImageMessageHolder(Context context) {
        super(context);
        setType(NotificationAdapter.TYPE_PIC_REPLY);
    }


    @Override
    public View createView() {
        View v = View.inflate(getContext(), R.layout.list_item_notification_pic_reply, null);
        // The cast requires the info layout to be a RelativeLayout.
        View parentLayout = (RelativeLayout) v.findViewById(R.id.ll_article_info);
        containerLayout = v.findViewById(R.id.ll_root_info);
        timeView = v.findViewById(R.id.tv_reply_time);
        noteView = v.findViewById(R.id.tv_note);
        contentView = v.findViewById(R.id.tv_reply_content);
        linkView = v.findViewById(R.id.tv_permalink);
        imageView = v.findViewById(R.id.iv_report_pic);
        // Caps the picture at the screen width less 54dp and at twice that height; e.g. 1080px
        // with dp2px(54)=162 gives 918 by 1836.
        int padding =  DensityUtils.dp2px(v.getContext(), 54f);
        int width = DensityUtils.getScreenWidth(v.getContext()) - padding;
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width * 2);

        parentLayout.setOnClickListener(this);
        imageView.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        noteView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        return v;
    }

    @Override
    public void refresh() {
        MessageBean bean = getData();

        // Requests the image resized to the display width less 70dp, with 0 passed for the height.
        final int padding = DensityUtils.dp2px(context, 70f);
        final int width = UiUtils.getDisplayWidth() - padding;

        String imageUrl = UiUtils.resizeImageUrl(bean.getPic1(), width, 0);
        ImageLoader.getInstance().loadImage(context, imageUrl, imageView);

        if (!TextUtils.isEmpty(bean.getUrl())) {
            linkView.setVisibility(View.VISIBLE);
            linkView.setText(HtmlBuilder.from(bean.getUrl())
                    .foregroundColor(linkView.getContext().getResources().getColor(R.color.theme_color))
                    .underline()
                    .clickSpan(new LinkSpan(linkView.getContext(), bean.getUrl(), true))
                    .build());
            linkView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            linkView.setVisibility(View.GONE);
        }


        // Type 8 shows Content in the content block; other types show ReContent there.
        if (bean.OperationType == 8) {
            bindOptionalReText(contentView, bean.Content);
        }else {
            bindOptionalReText(contentView, bean.ReContent);
        }

        // Only type 2 shows the note, again from Content, so a type 2 row can show Content and
        // ReContent together.
        if (bean.OperationType == 2) {
            bindOptionalText(noteView, bean.Content);
        }else {
            noteView.setVisibility(View.GONE);
        }


        String createTime = bean.CreateTime + "";
        // Same absence test as the action holder: "null", "0" or empty hide the time but keep its
        // space.
        if (!TextUtils.isEmpty(createTime) && !"null".equals(createTime) && !"0".equals(createTime)) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.formatRelativeTime(createTime));
        }else {
            timeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void init() {

    }


    @Override
    public void onClick(View v) {

        if (UiUtils.isFastClick()) {
            return;
        }

        MessageBean bean = getData();

        switch (v.getId()) {
            case R.id.iv_report_pic:
                // Opens the viewer on the feedback picture at index 0, passing the thumbnail view.
                ImageShowActivity.showImageWithClarity((Activity) context, imageView, bean.getFeedBackPictrue(), 0, true);
                break;
            // Every other registered view shares one route, so the whole row acts as a single tap
            // target.
            case R.id.tv_reply_content:
            case R.id.tv_note:
            case R.id.ll_article_info:
            case R.id.ll_root_info:
                handleItemClick(bean);
                break;

            default:
                break;
        }

    }

    /**
     * Shows the text when non-empty, else hides it with GONE so it takes no space.
     */
    private void bindOptionalText(AutoExpandArialTextView textView, String content){

        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setString(content, true);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Behaves the same as bindOptionalText; only the callers differ.
     */
    private void bindOptionalReText(AutoExpandArialTextView textView, String content){

        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setString(content, true);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    private void handleItemClick(MessageBean bean){
        // Only Type 7 messages react: 8 logs an analytics event, and every other operation type
        // opens the feedback list, which needs an Activity context.
        if (bean.Type == 7) {
            if (bean.OperationType == 8) {
                AnalyticsTracker.getInstance().logEvent("", "Message", "Notification List - System Message");
            } else {
                FeedBackListActivity.show((Activity) context, 6);
            }
        }
    }

}
