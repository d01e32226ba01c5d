/*
 * Renders a news row that shows either three small images or one cover, plus counts, a source, an
 * optional time and a menu button. createView inflates the row, caches its views and sizes the
 * three images as equal thirds of the screen. setData re-lays out the images when the view type
 * from NewsListAdapter.getArticleViewType changes, then passes the entity to the base class.
 * refresh fills text, colors and images from the current entity. It also compares against the
 * per-holder fields forceShowTime, highlightTitle and clickedTitle.
 */
package com.me.module.main.home.hot.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.IntegerStringPair;
import com.me.common.util.NewsTimeFormatter;
import com.me.common.util.UiUtils;
import com.me.common.view.TagSelectDialog;
import com.me.module.other.news.adapter.NewsListAdapter;

import db.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import app.category.CategoryIds;
import app.config.AppConfig;

import ui.adapter.BaseViewHolder2;

public class HotNewsMultiImageHolder extends BaseViewHolder2<NewsEntity> {

    private TextView upNumTv;
    private TextView lookNumTv;
    private TextView commentTv;
    private TextView titleTv;
    private TextView sourceTv;
    private TextView timeTv;

    private TextView moreBtn;

    private ImageView imgCover;
    private ImageView imgSecond;
    private ImageView imgThird;
    private View dividerView;
    private View readMaskView;

    private boolean forceShowTime = false;
    private String highlightTitle = "";
    private String clickedTitle = "";

    public HotNewsMultiImageHolder(Context context) {
        super(context);
        setType(1);
    }

    // Re-applies the image layout only when the article's view type changes
    private void updateLayoutType(NewsEntity entity, NewsEntity data) {
        final int newViewType = NewsListAdapter.getArticleViewType(data);
        // With no previous entity, as on the first bind, the layout is always applied. After that
        // it is re-applied only when the type changes, e.g. from 1 to 7, so rows rebound with the
        // same type keep their sizes.
        if (entity != null) {
            final int oldViewType = NewsListAdapter.getArticleViewType(entity);
            if (oldViewType == newViewType) {
                return;
            }

            applyLayout(newViewType);
        } else {
            applyLayout(newViewType);
        }
    }

    private void applyLayout(int viewType) {
        // Only type 1 shows the second and third images and every other type hides them. The
        // source view is made visible for every type.
        imgSecond.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        imgThird.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        sourceTv.setVisibility(View.VISIBLE);

        // Type 6 hides the cover. Types other than 1, 6 and 7 leave the cover untouched. Types 1
        // and 6 drop the BELOW rule that type 7 puts on sourceTv.
        if (viewType == 6) {
            imgCover.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) sourceTv.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        } else if (viewType == 1) {
            imgCover.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) sourceTv.getLayoutParams()).removeRule(RelativeLayout.BELOW);

            // Copying imgSecond's size puts the cover back to the one-third size set in createView
            // after a type-7 bind enlarged it. Type 7 never touches imgSecond.
            imgCover.getLayoutParams().width = imgSecond.getLayoutParams().width;
            imgCover.getLayoutParams().height = imgSecond.getLayoutParams().height;
        } else if (viewType == 7) {
            // Type 7: width is screen width minus 32 dp, height is 9/16 of that. E.g. at 3x
            // density, 1080 − 96 = 984 wide and 553 high. The BELOW rule on sourceTv is added here
            // and removed by types 1 and 6.
            int width = UiUtils.screenWidthFor(context) - DensityUtils.dp2px(context, 32);

            imgCover.setVisibility(View.VISIBLE);
            imgCover.getLayoutParams().width = width;
            imgCover.getLayoutParams().height = width * 9 / 16;

            ((RelativeLayout.LayoutParams) sourceTv.getLayoutParams())
                    .addRule(RelativeLayout.BELOW, imgCover.getId());
        }
    }

    @Override
    public View createView() {
        final View view = View.inflate(getContext(), R.layout.my_old_item_three_pic, null);
        upNumTv = view.findViewById(R.id.item_upNum_tv);
        lookNumTv = view.findViewById(R.id.item_lookNum_tv);
        commentTv = view.findViewById(R.id.item_comment_tv);
        titleTv = view.findViewById(R.id.old_item_title);
        sourceTv = view.findViewById(R.id.my_old_item_three_pic_source);
        timeTv = view.findViewById(R.id.my_old_item_three_pic_time);
        imgCover = view.findViewById(R.id.old_item_img);
        imgSecond = view.findViewById(R.id.my_old_item_three_pic_img_2);
        imgThird = view.findViewById(R.id.my_old_item_three_pic_img_3);
        moreBtn = view.findViewById(R.id.my_old_item_three_pic_tv_report);
        dividerView = view.findViewById(R.id.view_end_ngo);
        readMaskView = view.findViewById(R.id.view1);

        // Three images per row, each with a 3:2 aspect ratio
        final int imageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40)) / 3;
        // Integer division, e.g. on a 1080 px screen at 3x density (1080 − 120) / 3 = 320 px wide
        // and 2 × 320 / 3 = 213 px high.
        int imageHeight = (2 * imageWidth) / 3;

        // These casts require the three images to sit in a LinearLayout in this row layout. All
        // three get the same size before any view type is applied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgCover.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        imgCover.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) imgSecond.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        imgSecond.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) imgThird.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        imgThird.setLayoutParams(layoutParams);

        titleTv.setLineSpacing(1f, 1f);

        // On dismiss, whatever the flag, an IntegerStringPair with the news id and a null string
        // goes to the default EventBus. data is read when the dismiss happens, so a holder rebound
        // meanwhile posts its new entity's id.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagSelectDialog(context, v,
                        new TagSelectDialog.DismissCallback() {
                            @Override
                            public void onDismissed(boolean flag) {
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
            final NewsEntity newsEntity = getData();
            // Each count view is shown only for a positive count, and zero or a negative count
            // hides it. A recycled row therefore never keeps a stale number.
            if (newsEntity.getUpCount() > 0) {
                upNumTv.setVisibility(View.VISIBLE);
                upNumTv.setText(String.valueOf(newsEntity.getUpCount()));
            } else {
                upNumTv.setVisibility(View.GONE);
            }

            if (newsEntity.getBrowseCount() > 0) {
                lookNumTv.setVisibility(View.VISIBLE);
                lookNumTv.setText(String.valueOf(newsEntity.getBrowseCount()));
            } else {
                lookNumTv.setVisibility(View.GONE);
            }

            if (newsEntity.getCommentCount() > 0) {
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(String.valueOf(newsEntity.getCommentCount()));
            } else {
                commentTv.setVisibility(View.GONE);
            }

            // Read articles get the gray title from init(). Unread ones are set back to dark gray,
            // which matters when this holder last showed a read article.
            if (newsEntity.getIsRead()) {
                init();
            } else {
                titleTv.setTextColor(Color.rgb(50, 50, 50));
            }

            // The background is cleared and the source is shown on every refresh before the
            // type-17 case applies its own styling: hidden, the label background and 8 dp side
            // padding.
            sourceTv.setBackground(null);
            sourceTv.setVisibility(View.VISIBLE);
            if (newsEntity.getArticleType() == 17) {
                sourceTv.setVisibility(View.GONE);
                sourceTv.setBackground(context.getResources().getDrawable(R.drawable.bg_source_label));
                sourceTv.setPadding(DensityUtils.dp2px(context, 8), 0, DensityUtils.dp2px(context, 8), 0);
            }
            // A null or empty source becomes an empty string.
            sourceTv.setText(TextUtils.isEmpty(newsEntity.getNewsSource()) ? "" : newsEntity.getNewsSource());

            // The time is bound only outside channel -10010, and only when the bound entity's
            // channel is the default theme or the one resolved for "Latest", or forceShowTime is
            // set. In every other case timeTv is left as it was.
            if (newsEntity.getChannelId() != -10010
                    && (data.getChannelId().equals(AppConfig.defaultThemeId)
                    || data.getChannelId() == CategoryIds.resolveId("Latest")
                    || forceShowTime)) {
                // The flag passed to bindNewsTime is true exactly when a source text exists.
                if (!TextUtils.isEmpty(newsEntity.getNewsSource())) {
                    NewsTimeFormatter.bindNewsTime(timeTv, newsEntity, true);
                } else {
                    NewsTimeFormatter.bindNewsTime(timeTv, newsEntity, false);
                }
            }

            titleTv.setText(newsEntity.getNewsTitle());
            // Each picture loads only when its URL is non-empty. An empty URL leaves that image
            // view showing what it last had.
            if (!TextUtils.isEmpty(newsEntity.getPic1())) {
                com.me.common.util.ImageLoader.getInstance().loadImageWithTransform(context, newsEntity.getPic1(),
                        imgCover, R.mipmap.list_head_default_image);
            }
            if (!TextUtils.isEmpty(newsEntity.getPic2())) {
                com.me.common.util.ImageLoader.getInstance().loadImageWithTransform(context, newsEntity.getPic2(),
                        imgSecond, R.mipmap.list_head_default_image);
            }
            if (!TextUtils.isEmpty(newsEntity.getPic3())) {
                com.me.common.util.ImageLoader.getInstance().loadImageWithTransform(context, newsEntity.getPic3(),
                        imgThird, R.mipmap.list_head_default_image);
            }

            // For titles longer than AppConfig.longTitleLength characters, the source is limited to
            // one line. Its max width is screen − 39 dp − the measured source width, e.g. 1080 −
            // 117 − 200 = 763 px at 3x density.
            if (newsEntity.getNewsTitle().length() > AppConfig.longTitleLength) {
                sourceTv.setMaxLines(1);
                // The measured width is 0 when the source is hidden, as for article type 17, so
                // the limit then becomes screen − 39 dp.
                final int width1 = sourceTv.getVisibility() == View.VISIBLE ? UiUtils.measureTextViewWidth(sourceTv) : 0;

                int width = DensityUtils.getScreenWidth(context)
                        - DensityUtils.dp2px(context, 30)
                        - DensityUtils.dp2px(context, 9)
                        - width1;

                sourceTv.setMaxWidth(width);
            } else {
                // Short titles lift both limits again, which undoes a one-line limit left by an
                // earlier long-title bind.
                sourceTv.setMaxLines(Integer.MAX_VALUE);
                sourceTv.setMaxWidth(Integer.MAX_VALUE);
            }

            // The divider shows only for the entity whose title equals highlightTitle.
            if (newsEntity.getNewsTitle().equals(highlightTitle)) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }

            if (readMaskView != null) {
                // The mask becomes INVISIBLE only when clickedTitle is non-empty and equals this
                // title. Otherwise it is VISIBLE.
                if (!TextUtils.isEmpty(clickedTitle) && clickedTitle.equals(newsEntity.getNewsTitle())) {
                    readMaskView.setVisibility(View.INVISIBLE);
                } else {
                    readMaskView.setVisibility(View.VISIBLE);
                }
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
        // The layout check runs before super.setData, so getData() still returns the previous
        // entity to compare against.
        updateLayoutType(getData(), data);
        super.setData(data);
    }
}
