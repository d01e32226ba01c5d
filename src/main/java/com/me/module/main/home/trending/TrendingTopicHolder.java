/*
 * Binds a topic news item into a card with a 16:9 picture, an unread-count badge and a topic
 * button. createView inflates the layout and sizes the picture, init hides the badge, and refresh
 * resets the picture to the placeholder, loads pic1 if present, shows the badge only for a
 * positive count and wires the button. Pressing the button sends a local broadcast with the item's
 * news id under the deleteHomeTopicAction action, so whatever acts on it is a receiver registered
 * with LocalBroadcastManager, not this holder.
 */
package com.me.module.main.home.trending;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppConfig;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;

import ui.adapter.BaseViewHolder2;

import me.norvano.cpframe.ui.BaseApplication;

public class TrendingTopicHolder extends BaseViewHolder2<NewsEntity> {


    private ImageView pictureView = null;
    private TextView unreadCountView;
    private ImageView topicButton;

    public TrendingTopicHolder(Context context) {
        super(context);
        setType(5);
    }

    @Override
    public View createView() {
        View mView = View.inflate(getContext(), R.layout.news_list_item_topic_layout, null);
        pictureView = mView.findViewById(R.id.topic_image_view);
        ViewGroup.LayoutParams lp = pictureView.getLayoutParams();
        int displayWidth = UiUtils.getDisplayWidth();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: a 1080px display gives 1080 * 9.0 / 16 = 607.5, cut to 607 by the int cast.
        lp.height = (int) (displayWidth * 9.0 / 16);
        pictureView.setLayoutParams(lp);
        unreadCountView = mView.findViewById(R.id.topic_unread_count_view);
        topicButton = mView.findViewById(R.id.topicButton);
        return mView;
    }

    @Override
    public void init() {
        unreadCountView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        // Falls back to a lookup on the base class's view when createView has not set the field.
        if (pictureView == null) {
            pictureView = view.findViewById(R.id.topic_image_view);
        }
        // Reset first so a reused card never keeps the previous item's image while the new one
        // loads or when the new item has none.
        pictureView.setImageResource(R.drawable.news_list_placeholder);
        NewsEntity entity = getData();
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getPic1())) {
            // The image is requested resized to the display width, matching the full-width
            // picture.
            String url = UiUtils.resizeImageUrl(entity.getPic1(), UiUtils.getDisplayWidth(), 0);
            ImageLoader.getInstance().loadImageWithResource(context, url, pictureView, R.drawable.news_list_placeholder);
        }

        // A null or non-positive count hides the badge; a count of 3 shows "+3".
        if (entity.getUnReadCount() != null && entity.getUnReadCount().intValue() > 0) {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText("+" + entity.getUnReadCount());
        } else {
            unreadCountView.setVisibility(View.GONE);
        }

        // The listener is replaced on every refresh so it captures the entity currently bound.
        topicButton.setOnClickListener(v -> onTopicClick(entity, v));
    }

    private void onTopicClick(NewsEntity entity, View v) {
        sendTopicBroadcast(entity.getNewsId());
    }

    private void sendTopicBroadcast(int topicId) {
        Intent mIntent = new Intent();
        mIntent.setAction(AppConfig.deleteHomeTopicAction);
        mIntent.putExtra("TopicId", topicId);
        // Uses the application context, so the broadcast manager does not depend on this holder's
        // context.
        LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(mIntent);
    }
}
