/*
 * Binds a notification message into a list row that has two alternative layouts. When pic1 is
 * non-empty, the picture layout shows a link, expandable text and a resized image; otherwise the
 * text layout shows the content and link. Both layouts then show the user name, the hour-minute
 * time and a date. A tap on the picture, throttled by UiUtils.isFastClick, opens
 * ImageShowActivity.
 */
package app.notification.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import span.LinkSpan;

import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.view.imageview.SquareCenterImageView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.notification.bean.MessageBean;

import db.DensityUtils;

import span.HtmlBuilder;

import app.util.DateUtils;

import ui.adapter.BaseViewHolder2;

public class NotificationMessageHolder extends BaseViewHolder2<MessageBean> implements View.OnClickListener {
    private int layoutType = 0;
    private LinearLayout pictureContainer;
    private LinearLayout textContainer;
    private TextView urlText;
    private AutoExpandArialTextView contentText;
    private SquareCenterImageView picture;
    private AutoExpandArialTextView pictureContentText;
    private TextView pictureUrlText;
    private TextView userName;
    private TextView createTimeText;
    private TextView dateText;


    Placeholder placeholder;
    private Activity activity;

    /**
     * View type 2, which distinguishes it from FeedBackUserHolder's type 1.
     */
    public NotificationMessageHolder(Activity mActivity, Context context, int layoutType) {
        super(context);
        placeholder = new Placeholder();
        this.activity = mActivity;

        this.layoutType = layoutType;
        setType(2);
    }

    /**
     * 处理可以展开的字符串
     */
    private void bindExpandText(AutoExpandArialTextView textView, String text) {
        // Empty or null text hides the view, so no blank gap is left in the row.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setString(text, true);

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理展示的超链接文本
     */
    private void bindLinkText(TextView textView, final String content) {
        // Builds a span in main_color without underline, clickable through a LinkSpan on the same
        // content. Setting LinkMovementMethod is needed for clickable spans in a TextView to
        // receive taps.
        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(HtmlBuilder.from(content)
                    .color(textView.getContext().getResources().getColor(R.color.main_color)).removeUnderline()
                    .clickable(new LinkSpan(activity, content, true)).build());
            textView.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(getContext(), R.layout.item_feedback_user, null);
        userName = view.findViewById(R.id.txt_user_name);
        createTimeText = view.findViewById(R.id.txt_create_time);
        dateText = view.findViewById(R.id.txt_date);
        textContainer = view.findViewById(R.id.ll_text);
        contentText = view.findViewById(R.id.txt_content);
        urlText = view.findViewById(R.id.txt_url);
        pictureContainer = view.findViewById(R.id.ll_picture);
        pictureContentText = view.findViewById(R.id.txt_picture_content);
        pictureUrlText = view.findViewById(R.id.txt_picture_url);
        picture = view.findViewById(R.id.iv_picture);
        // The click listener is attached once, when the view is created, not on each refresh.
        picture.setOnClickListener(this);
        return view;
    }

    @Override
    public void refresh() {
        MessageBean info = getData();
        // A non-empty pic1 picks the picture layout and hides the text layout; the else branch
        // does the reverse, so exactly one of them is visible.
        if (!TextUtils.isEmpty(info.getPic1())) {
            pictureContainer.setVisibility(View.VISIBLE);
            textContainer.setVisibility(View.GONE);
            bindLinkText(pictureUrlText, info.getUrl());
            bindExpandText(pictureContentText, info.Content);

            // Image width is the display width minus 110dp. On a 1080px display at density 3, that
            // is 1080 - 330 = 750px.
            int imageSize = UiUtils.getDisplayWidth() - DensityUtils.dpToPx(activity, 110.0F);
            String pictureUrl = UiUtils.resizeImageUrl(info.getPic1(), imageSize, 0);
            ImageLoader.getInstance().loadImage(context, pictureUrl, picture);

        } else {
            pictureContainer.setVisibility(View.GONE);
            textContainer.setVisibility(View.VISIBLE);
            // Unlike bindExpandText, this sets the content without an empty check, so the text
            // view stays visible.
            contentText.setString(info.Content, true);
            bindLinkText(urlText, info.getUrl());
        }

        userName.setText(info.UserName);
        // A zero CreateTime shows an empty time, while the date line below is still formatted from
        // the same value.
        if (info.CreateTime.intValue() == 0) {
            createTimeText.setText("");
        } else {
            createTimeText.setText(DateUtils.formatHourMinute(info.CreateTime));
        }
        dateText.setText(DateUtils.formatTodayDate(info.CreateTime));
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View view) {
        if (UiUtils.isFastClick()) return;
        MessageBean info = getData();
        switch (view.getId()) {

            case R.id.iv_picture:
                // The viewer is given the message's getFeedBackPictrue list, starting at index 0.
                ImageShowActivity.showImageWithClarity(activity, picture, info.getFeedBackPictrue(), 0, true);
                break;
        }

    }


    /**
     * 占位
     */
    private class Placeholder {

    }
}
