/*
 * Binds one user feedback message (MessageBean) into a list row: name, expandable content,
 * hour-minute time, an optional date line, avatar, and up to three attached pictures. createView
 * inflates the layout and caches its views, refresh fills them from getData(), and onClick opens
 * the tapped picture in ImageShowActivity at that picture's index. createView must run before
 * refresh, and setShowTime must be set before refresh for the date to show.
 */
package app.notification.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.common.util.ImageLoader;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.notification.bean.MessageBean;

import app.util.DateUtils;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;

/**
 * @Description: 用户的反馈信息
 */
public class FeedBackUserHolder extends BaseViewHolder2<MessageBean> implements View.OnClickListener {
    private TextView userName;
    private AutoExpandArialTextView contentText;
    private TextView createTimeText;
    private ImageView avatar;
    private ImageView image1, image2, image3;
    EmptyHolder placeholder;
    private String tag = "FeedBackDetailUserHolder";
    private Activity activity;
    private TextView dateText;
    private boolean showTime = false;

    /**
     * View type 1 here, while NotificationMessageHolder uses type 2.
     */
    public FeedBackUserHolder(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        placeholder = new EmptyHolder();
        setType(1);
    }

    @Override
    public View createView() {
        View view = View.inflate(getContext(), R.layout.item_feedback_detail_user, null);
        userName = view.findViewById(R.id.txt_name);
        contentText = view.findViewById(R.id.txt_feedback_content);
        createTimeText = view.findViewById(R.id.txt_feedback_create_time);
        dateText = view.findViewById(R.id.txt_date);
        avatar = view.findViewById(R.id.iv_avatar);
        image1 = view.findViewById(R.id.iv_1);
        image2 = view.findViewById(R.id.iv_2);
        image3 = view.findViewById(R.id.iv_3);

        return view;
    }

    @Override
    public void refresh() {
        // Reads the bound data; refresh assumes it is set and that createView has already filled
        // the view fields.
        MessageBean info = getData();
        userName.setText(info.UserName);
        contentText.setString(info.Content, true);
        createTimeText.setText(DateUtils.formatHourMinute(info.CreateTime));
        // showTime defaults to false, so the date line stays hidden unless setShowTime(true) was
        // called.
        if (showTime) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(DateUtils.formatTodayDate(info.CreateTime));
        } else {
            dateText.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind. onClick reads getData() at click time, so a
        // reused row opens its current pictures.
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);

        // Falls back to the person_avatar resource for the avatar.
        ImageLoader.getInstance().loadImageWithResource(activity, info.UserPic, avatar, R.drawable.person_avatar);

        ArrayList<String> feedBackPictrue = info.getFeedBackPictrue();
        // The list size picks how many of the three image slots are shown. Each shown slot loads
        // its URL with the feed_back_image_radius resource.
        int size = feedBackPictrue.size();
        // Only sizes 0 to 3 are handled; any other size leaves all three views as the previous
        // bind left them.
        switch (size) {
            case 1:
                image1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(0), image1, R.drawable.feed_back_image_radius);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                break;
            case 2:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(0), image1, R.drawable.feed_back_image_radius);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(1), image2, R.drawable.feed_back_image_radius);
                image3.setVisibility(View.GONE);
                break;
            case 3:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(0), image1, R.drawable.feed_back_image_radius);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(1), image2, R.drawable.feed_back_image_radius);
                ImageLoader.getInstance().loadImageWithTransform(activity, feedBackPictrue.get(2), image3, R.drawable.feed_back_image_radius);
                break;
            case 0:
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void init() {

    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    public void onClick(View v) {
        // Each slot passes its own index (0, 1, 2) together with the full picture list, so the
        // viewer opens at the tapped picture.
        switch (v.getId()) {
            case R.id.iv_1:
                ImageShowActivity.showImageWithClarity(activity, v, getData().getFeedBackPictrue(), 0, true);
                break;
            case R.id.iv_2:
                ImageShowActivity.showImageWithClarity(activity, v, getData().getFeedBackPictrue(), 1, true);
                break;
            case R.id.iv_3:
                ImageShowActivity.showImageWithClarity(activity, v, getData().getFeedBackPictrue(), 2, true);
                break;
        }

    }


    /**
     * 占位
     */
    private class EmptyHolder {

    }
}
