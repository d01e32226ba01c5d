/*
 * Renders a news row with one cover image, counts, a source-or-time line, a comment count and a
 * menu button. createView inflates the row, caches its views, hides the tag and divider, and wires
 * the menu dialog. refresh fills everything from the current entity, choosing between the source
 * and a relative publish time by channel and forceShowTime. setData decides whether a new entity
 * goes through the base class or is only stored in the data field.
 */
package com.me.module.main.home.hot.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.IntegerStringPair;
import com.me.common.util.UiUtils;
import com.me.common.view.TagSelectDialog;

import org.greenrobot.eventbus.EventBus;

import app.category.CategoryIds;
import app.config.AppConfig;
import app.util.DateUtils;

import ui.adapter.BaseViewHolder2;

public class HotNewsSingleImageHolder extends
        BaseViewHolder2<NewsEntity> {

    private TextView upNumTv;
    private TextView lookNumTv;
    private TextView commentTv;
    private TextView titleTv;
    private TextView sourceTv;
    private TextView commentCountTv;
    private ImageView imgCover;
    private ImageView moreBtn;
    private TextView tagTv;
    private View dividerView;

    private boolean forceShowTime = false;

    private String pendingText = "";

    public HotNewsSingleImageHolder(Context context) {
        super(context);
        setType(0);
    }

    private void adjustImageLayout() {
    }

    @Override
    public View createView() {
        final View view = View.inflate(context, R.layout.my_news_item_one_pic, null);
        upNumTv = view.findViewById(R.id.item_upNum_tv);
        lookNumTv = view.findViewById(R.id.item_lookNum_tv);
        commentTv = view.findViewById(R.id.item_comment_tv);
        titleTv = view.findViewById(R.id.my_news_item_one_pic_tv_title);
        moreBtn = view.findViewById(R.id.my_news_item_report);
        commentCountTv = view.findViewById(R.id.my_news_item_one_pic_tv_comment);
        sourceTv = view.findViewById(R.id.my_news_item_one_pic_time1);
        imgCover = view.findViewById(R.id.my_news_item_one_pic_img);
        tagTv = view.findViewById(R.id.tv_video_time);
        // The tag and divider are hidden once here, and refresh never shows them again.
        tagTv.setVisibility(View.GONE);
        dividerView = view.findViewById(R.id.view_end_ngo);
        dividerView.setVisibility(View.GONE);
        adjustImageLayout();
        titleTv.setLineSpacing(1.0f, 1.0f);
        // On dismiss, whatever the flag, the news id of the entity bound at that moment is posted
        // to the default EventBus with a null string.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagSelectDialog(context, v, new TagSelectDialog.DismissCallback() {
                    @Override
                    public void onDismissed(boolean selected) {
                        EventBus.getDefault().post(new IntegerStringPair(data.getNewsId(), null));
                    }
                }).show();
            }
        });
        return view;
    }

    @Override
    public void refresh() {
        try {
            NewsEntity articleEntity = getData();
            // Each count view appears only for a positive count, so a recycled row hides stale
            // numbers.
            if (articleEntity.getUpCount() > 0) {
                upNumTv.setVisibility(View.VISIBLE);
                upNumTv.setText(
                        String.valueOf(articleEntity.getUpCount()));
            } else {
                upNumTv.setVisibility(View.GONE);
            }
            if (articleEntity.getBrowseCount() > 0) {
                lookNumTv.setVisibility(View.VISIBLE);
                lookNumTv.setText(
                        String.valueOf(articleEntity.getBrowseCount()));
            } else {
                lookNumTv.setVisibility(View.GONE);
            }
            if (articleEntity.getCommentCount() > 0) {
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(
                        String.valueOf(
                                articleEntity.getCommentCount()));
            } else {
                commentTv.setVisibility(View.GONE);
            }

            // Read titles take the gray from init(). Unread ones take black_alpha_80 from
            // resources.
            if (articleEntity.getIsRead()) {
                init();
            } else {
                titleTv.setTextColor(context.getResources().getColor(R.color.black_alpha_80));
            }
            // Channel -10010 with a non-empty source always shows the source. Every other case,
            // including -10010 with no source, falls through to the channel check below.
            if (articleEntity.getChannelId() == -10010 && !TextUtils.isEmpty(articleEntity
                    .getNewsSource())) {
                sourceTv.setText(articleEntity.getNewsSource());
            } else {
                // Default and "Latest" channels (or a forced flag) show the publish time instead of the source
                if (!data.getChannelId().equals(AppConfig.defaultThemeId)
                        && (data.getChannelId() != CategoryIds.resolveId("Latest")) && !forceShowTime) {
                    sourceTv.setText(articleEntity.getNewsSource());
                } else {
                    sourceTv.setText(
                            TextUtils.isEmpty(articleEntity.getPublishTime() + "") ? ""
                                    : "" + DateUtils
                                            .formatRelativeDateTime(articleEntity.getPublishTime() + ""));
                }
            }
            // A zero count clears the text but leaves the view's visibility as it was. A non-zero
            // count shows the view with the number and ic_comment as its left drawable.
            if (articleEntity.getCommentCount() == 0) {
                commentCountTv.setText("");
            } else {
                commentCountTv.setVisibility(View.VISIBLE);
                commentCountTv.setText((articleEntity.getCommentCount() == 0 ? ""
                        : articleEntity.getCommentCount()) + "");
                commentCountTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_comment, 0, 0, 0);
            }
            titleTv.setText(articleEntity.getNewsTitle());
            // In the channel named "2" the cover uses pic2 when it is present, and otherwise pic1
            // is used. If the chosen picture is empty, the cover keeps its previous image.
            if (!(data.getChannelName() == null) && data.getChannelName().equals("2")
                    && !(articleEntity.getPic2() == null) && !TextUtils.isEmpty(articleEntity.getPic2())) {
                com.me.common.util.ImageLoader
                        .getInstance()
                        .loadImageWithResource(context,
                                articleEntity.getPic2(), imgCover, R.mipmap.pic_default_small);
            } else if (!TextUtils
                    .isEmpty(articleEntity.getPic1())) {
                com.me.common.util.ImageLoader
                        .getInstance()
                        .loadImageWithResource(context,
                                articleEntity.getPic1(), imgCover, R.mipmap.pic_default_small);
            }
            if (imgCover.getLayoutParams().width > (UiUtils
                    .getDisplayWidth() / 3)) {
                adjustImageLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // This gray marks read titles, and refresh calls init when getIsRead() is true.
        titleTv.setTextColor(Color.rgb(159, 159, 159));

    }

    @Override
    public void setData(NewsEntity data) {
        // Same article in the same channel: a typed entry replaces an untyped one without a rebind
        if ((getData() == null) || (data == null) || (getData().getNewsId() != data.getNewsId()) || (TextUtils.isEmpty(getData().getChannelName())) || (TextUtils.isEmpty(data.getChannelName())) || (!getData().getChannelName().equals(data.getChannelName()))) {
            // A null entity on either side, a different news id, or an empty or different channel
            // name goes through super.setData.
            super.setData(data);
        } else if (!(data.getId() == null) && !(getData().getId() == null) && !(data.getArticleType() == -1) && (getData().getArticleType() == -1)) {
            this.data = data;
        } else {
            super.setData(data);
        }
    }
}
