/*
 * Shows a news item with a title, source, counts, a tag, and either up to three thumbnails or one
 * wide picture for large-picture items. initView sizes all three image views to a third of the
 * usable width. setFrame, run at the start of each bind, then hides or resizes them by picture
 * count. bindData skips reloading an image view whose URL is unchanged and which still holds a
 * bitmap. Clicking the item opens the detail screen and marks it read.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.view.TagSelectDialog;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.DensityUtils;

import com.me.common.util.DateUtils;

public class ThreePictureHolder extends BaseNewsHolder<NewsEntity> {

  @BindView(R.id.news_item_title)
  TextView tv_title;
  @BindView(R.id.news_item_img)
  ImageView imageView_1;
  @BindView(R.id.my_news_item_three_pic_img_2)
  ImageView imageView_2;
  @BindView(R.id.my_news_item_three_pic_img_3)
  ImageView imageView_3;

  @BindView(R.id.item_upNum_tv)
  TextView tv_upNum;

  @BindView(R.id.my_news_item_three_pic_tv_report)
  ImageView tv_report;
  @BindView(R.id.item_comment_tv)
  TextView tvCommentCount;
  @BindView(R.id.item_lookNum_tv)
  TextView mTvViewCount;
  @BindView(R.id.txt_tag)
  TextView tv_tag;
  @BindView(R.id.viewline)
  View line;

  @BindView(R.id.news_item_source)
  TextView mTvSource;

  /**
   * The URL last requested for each image view, compared in bindData to skip repeat loads.
   */
  String pic1;
  String pic2;
  String pic3;

  private ThreePictureHolder(View itemView) {
    super(itemView);

  }

  @Override
  public void setLineVisibility(int visibility) {
    // 0 hides the divider but keeps its space in the layout.
    if (visibility == 0) {
      line.setVisibility(View.INVISIBLE);
    } else {
      line.setVisibility(View.VISIBLE);
    }
  }

  public static ThreePictureHolder createHolder(ViewGroup parent) {
    return new ThreePictureHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_item_three_pic, parent,
            false));
  }

  private void setFrame(NewsEntity entity) {
    // Ends as 0 (no picture), 1 (one wide picture) or 3 (thumbnails). An item that is not large
    // and has an empty pic1 gets 0.
    int picNum = 0;
    if (entity.getIsLargePic()) {
      picNum = 1;
    } else {
      if (!TextUtils.isEmpty(entity.getPic1())) {
        picNum = 3;
      }
    }

    // 第二张第三张 图片
    imageView_2.setVisibility(picNum < 2 ? View.GONE : View.VISIBLE);
    imageView_3.setVisibility(picNum < 2 ? View.GONE : View.VISIBLE);
    mTvSource.setVisibility(View.VISIBLE);
    if (picNum < 1) {
      imageView_1.setVisibility(View.GONE);
    } else if (picNum > 1) {
      imageView_1.setVisibility(View.VISIBLE);
      // Copies imageView_2's thumbnail size, so a view left wide by an earlier large-picture item
      // shrinks back.
      imageView_1.getLayoutParams().width = imageView_2.getLayoutParams().width;
      imageView_1.getLayoutParams().height = imageView_2.getLayoutParams().height;
    } else {
      // Example: a 1080 px display with 32 dp at density 3 (96 px) gives width 984 and height
      // 984*9/16 = 553.
      int width = UiUtils.getDisplayWidth() - DensityUtils.dp2px(mContext, 32);
      imageView_1.setVisibility(View.VISIBLE);
      imageView_1.getLayoutParams().width = width;
      imageView_1.getLayoutParams().height = width * 9 / 16;
    }
  }

  private void setReadView() {
    if (!mData.getIsRead()) {
      tv_title.setTextColor(mContext.getResources().getColor(R.color.black_alpha_80));
    } else {
      tv_title.setTextColor(mContext.getResources().getColor(R.color.co_bababa));
    }
  }

  @Override
  protected void bindData() {
    setFrame(mData);
    setReadView();
    mTvSource.setBackground(null);
    if (!TextUtils.isEmpty(mData.getChannelName())) {
      mData.getChannelName();
    }
    mTvSource.setText(mData.getNewsSource());
    tv_title.setLineSpacing(1f, 1f);
    tv_title.setText(mData.getNewsTitle());

    // Counts are shown only when positive; zero or negative hides the view so it takes no space.
    if (mData.getUpCount() > 0) {
      tv_upNum.setVisibility(View.VISIBLE);
      tv_upNum.setText(DateUtils.formatCount(mData.getUpCount()));
    } else {
      tv_upNum.setVisibility(View.GONE);
    }
    if (mData.getCommentCount() <= 0) {
      tvCommentCount.setVisibility(View.GONE);
    } else {
      tvCommentCount.setVisibility(View.VISIBLE);
      tvCommentCount.setText(DateUtils.formatCount(mData.getCommentCount()));
    }

    if (mData.getBrowseCount() <= 0) {
      mTvViewCount.setVisibility(View.GONE);
    } else {
      mTvViewCount.setVisibility(View.VISIBLE);
      mTvViewCount.setText(DateUtils.formatCount(mData.getBrowseCount()));
    }
    // The load is skipped only when the same URL is bound again and the view holds a
    // BitmapDrawable; anything else reloads.
    if (pic1 != null
        && imageView_1.getDrawable() != null
        && imageView_1.getDrawable() instanceof BitmapDrawable
        && pic1.equals(mData.getPic1())) {
      //NOTHING
    } else {
      pic1 = mData.getPic1();
      // The placeholder depends on pic2 and pic3 both being non-null: the small image for
      // three-picture items, the list-head image otherwise.
      if (mData.getPic2() != null && mData.getPic3() != null) {
        ImageLoader.getInstance()
            .loadImageWithResource(mContext, mData.getPic1(), imageView_1, R.mipmap.pic_default_small);
      } else {
        ImageLoader.getInstance()
            .loadImageWithResource(mContext, mData.getPic1(), imageView_1, R.mipmap.list_head_default_image);
      }
    }

    if (pic2 != null
        && imageView_2.getDrawable() != null
        && imageView_2.getDrawable() instanceof BitmapDrawable
        && pic2.equals(mData.getPic2())) {
      //NOTHING
    } else {
      ImageLoader.getInstance()
          .loadImageWithResource(mContext, mData.getPic2(), imageView_2, R.mipmap.pic_default_small);
      pic2 = mData.getPic2();
    }


    if (pic3 != null
        && imageView_3.getDrawable() != null
        && imageView_3.getDrawable() instanceof BitmapDrawable
        && pic3.equals(mData.getPic3())) {
      //NOTHING
    } else {
      ImageLoader.getInstance()
          .loadImageWithResource(mContext, mData.getPic3(), imageView_3, R.mipmap.pic_default_small);
      pic3 = mData.getPic3();
    }

    // Checked against null first, because comparing a null boxed value with 1 would throw on
    // unboxing.
    if (mData.getTags() != null && mData.getTags() == 1) {
      tv_tag.setVisibility(View.VISIBLE);
    } else {
      tv_tag.setVisibility(View.GONE);
    }
  }

  public void hideReport (){
    tv_report.setVisibility(View.GONE);
  }

  @Override
  protected void initView() {
    // Example: a 1080 px screen with 36 dp at density 3 (108 px) gives itemWidth 324 and
    // itemHeight 324*80/108 = 240.
    int itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 36)) / 3;
    int itemHeight = (int) (itemWidth * 80.00 / 108.00);
    {
      // The cast requires the image views to sit in a ConstraintLayout; any other params type
      // throws ClassCastException.
      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) imageView_1.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
    }

    {
      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) imageView_2.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
    }

    {
      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) imageView_3.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
    }
  }

  @OnClick public void onViewClicked() {
    // The callback ignores its boolean and, when data is bound, posts a refresh event carrying the
    // current item.
    new TagSelectDialog(mContext, tv_report, aBoolean -> {
      if (mData != null) {
        NewsEvent.build(mData.getNewsId(), 1, "refresh").postSuccessEvent(1, mData);
      }
    }).show();
  }

  @Override
  public void onItemClick(View view) {
    NewsDetailAty.Companion.start(mContext, mData.getNewsId(), null);
    mData.setIsRead(true);
    // Recolours the title at once instead of waiting for a rebind to pick up the read flag.
    setReadView();
  }
}
