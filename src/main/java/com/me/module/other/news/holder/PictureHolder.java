/*
 * Shows a news item with one large picture, loaded through ImageLoader with a listener rather than
 * straight into the view. Image type 2 loads it as a GIF; any other type loads a still image.
 * bindData asks getFit for a screen-fitted URL, which rewrites a width-A-height part of the name
 * so the height is at most 4/3 of the width. The listeners apply a result only if its model still
 * equals that URL for the current mData, so a rebound holder does not show an old picture. A still
 * picture taller than 800 px at screen width is capped at 800 px and the see-more label appears.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.other.gallery.activity.PictureGalleryActivity;
import com.me.module.other.imageshow.ImageShowActivity;

import db.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PictureHolder extends BaseNewsHolder<NewsEntity> {

  @BindView(R.id.my_news_item_pic_tv_title)
  NorvanoTextView tv_title;
  @BindView(R.id.my_news_item_pic_img_1)
  ImageView imageView;
  @BindView(R.id.my_news_item_pic_cmore)
  NorvanoTextView seeMore;
  @BindView(R.id.my_news_item_pic_gif)
  ImageView gifBtn;

  /**
   * Set in initView and used to scale the pictures' intrinsic sizes to the displayed width; it is
   * zero until initView runs.
   */
  private int screenWidth;

  /**
   * Cached result of getFit; null until the first bind.
   */
  private String fitScreenWebUrl;
  /** The picture URL that fitScreenWebUrl was worked out from. */
  private String fitScreenSourceUrl;

  /**
   * Shared match-parent/wrap-content params, restored on a failed load or when a still picture is
   * short enough to show whole.
   */
  private RelativeLayout.LayoutParams lp =
      new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

  PictureHolder(View itemView) {
    super(itemView);
  }

  public static PictureHolder createHolder(ViewGroup parent) {
    return new PictureHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_item_pic, parent, false));
  }

  /**
   * A non-empty result is cached and returned while the same old is passed again; a holder bound to
   * another picture works its URL out anew.
   */
  private String getFit(String old) {
    if (!TextUtils.isEmpty(fitScreenWebUrl) && TextUtils.equals(old, fitScreenSourceUrl)) {
      return fitScreenWebUrl;
    }
    fitScreenSourceUrl = old;
    try {
      fitScreenWebUrl = getFitScreenWidth(old);
    } catch (RuntimeException e) {
      // A name without the size pattern is loaded as it is.
      fitScreenWebUrl = old;
    }
    return fitScreenWebUrl;
  }

  private static String getFitScreenWidth(String old) {
    // Throws StringIndexOutOfBoundsException if old has no 'A', and NumberFormatException if
    // either part is not a number; getFit then keeps old.
    String sub = old.substring(old.indexOf("A"));
    int endIndex = sub.indexOf("A", 1);
    int suffixIndex = sub.indexOf(".");
    String widthText = sub.substring(1, endIndex);
    String heightText = sub.substring(endIndex + 1, suffixIndex);
    float width = Float.parseFloat(widthText);
    float height = Float.parseFloat(heightText);

    // When width*4/3 is not below the stated height, the picture already fits and its name is kept
    // as it is.
    float newHeight = width * 4 / 3;
    if (newHeight >= height) {
      return old;
    }

    String newStr = (int) width + "A" + (int) newHeight + "A1A90";

    int startIndex = old.indexOf("_");
    String suffix = old.substring(old.lastIndexOf("."));

    // Example: for "pic_A720A1200.jpg", sub is "A720A1200.jpg", which gives width 720 and height
    // 1200. Since 960 < 1200, the result is "pic_" + "720A960A1A90" + ".jpg".
    return old.substring(0, startIndex + 1) + newStr + suffix;
  }

  @Override
  protected void bindData() {
    if (!mData.getIsRead()) {
      tv_title.setTextColor(mContext.getResources().getColor(R.color.black_alpha_80));
    } else {
      tv_title.setTextColor(mContext.getResources().getColor(R.color.co_bababa));
    }
    tv_title.setText(mData.getNewsTitle());

    // The GIF path leaves gifBtn as it is. Every other type hides gifBtn and loads a still
    // drawable.
    if (mData.getImageType() == 2) {
      seeMore.setVisibility(View.GONE);
      GifRequestListener gifRequestListener = new GifRequestListener();
      WeakReference<GifRequestListener> gifRequestListener_ref =
          new WeakReference<>(gifRequestListener);
      ImageLoader.getInstance()
          .preloadGif(mContext, getFit(mData.getPic1()), null, gifRequestListener_ref.get());
    } else {
      gifBtn.setVisibility(View.GONE);
      DrawableRequestListener drawableRequestListener = new DrawableRequestListener();
      WeakReference<DrawableRequestListener> drawableRequestListener_ref =
          new WeakReference<>(drawableRequestListener);
      ImageLoader.getInstance()
          .preload(mContext, getFit(mData.getPic1()), null, drawableRequestListener_ref.get());
    }
  }

  @Override
  protected void initView() {
    // screenWidth must be set here, before any load completes, because both listeners scale by it.
    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize());
    screenWidth = DensityUtils.getScreenWidth(mContext);
  }

  @OnClick public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.my_news_item_pic_cmore:
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(mData.getPic1());
        // Opens the image viewer with the original pic1 URL, not the fitted one. The cast requires
        // mContext to be an Activity.
        ImageShowActivity.showImage((Activity) mContext, imageView, imgList);
        break;
      case R.id.my_news_item_pic_gif:
        // Restarts the load, then swaps the button to a loading icon and animates it. A listener
        // callback later clears the animation.
        bindData();
        Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.maintab);
        gifBtn.setImageResource(R.mipmap.load);
        gifBtn.startAnimation(loadAnimation);
        break;
    }
  }

  @Override
  public void onItemClick(View view) {
    PictureGalleryActivity.newInstance(mContext, mData);
  }

  /**
   * Handles still-picture loads. Each callback returns true, so the listener sets imageView itself
   * and Glide does not also deliver the result to its target.
   */
  private class DrawableRequestListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
        boolean isFirstResource) {
      gifBtn.clearAnimation();
      gifBtn.setVisibility(View.GONE);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setImageResource(R.mipmap.norvano_default_loading_image);
      imageView.setLayoutParams(lp);
      return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
        DataSource dataSource, boolean isFirstResource) {
      // Drops a result whose model differs from the fitted URL of the current data, as happens
      // when the holder was rebound while the request was in flight.
      if (TextUtils.isEmpty(mData.getPic1()) || !model.equals(getFit(mData.getPic1()))) {
        return true;
      }

      gifBtn.clearAnimation();
      gifBtn.setVisibility(View.GONE);

      int height = resource.getIntrinsicHeight();
      int width = resource.getIntrinsicWidth();
      imageView.setImageDrawable(resource);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

      // Example: with screenWidth 1080 and a 600x900 drawable, 900*1080/600 = 1620 > 800, so the
      // view is capped at 800 px and see-more is shown.
      if (height * screenWidth / width > 800) {
        seeMore.setVisibility(View.VISIBLE);
        // A copy, so the shared lp keeps its wrap height for later restores.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lp);
        layoutParams.height = 800;
        imageView.setLayoutParams(layoutParams);
      } else {
        seeMore.setVisibility(View.GONE);
        imageView.setLayoutParams(lp);
      }

      return true;
    }
  }

  /**
   * Handles GIF loads. On failure gifBtn stays visible so a tap can retry the load. On success the
   * view takes the GIF's aspect ratio at screen width, with no 800 px cap.
   */
  private class GifRequestListener implements RequestListener<GifDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
        boolean isFirstResource) {
      gifBtn.clearAnimation();
      gifBtn.setVisibility(View.VISIBLE);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setImageResource(R.mipmap.norvano_default_loading_image);
      imageView.setLayoutParams(lp);
      return true;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
        DataSource dataSource, boolean isFirstResource) {

      if (TextUtils.isEmpty(mData.getPic1()) || !model.equals(getFit(mData.getPic1()))) {
        return true;
      }

      gifBtn.clearAnimation();
      gifBtn.setVisibility(View.GONE);
      imageView.setImageDrawable(resource);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // A GifDrawable does not animate until it is started.
      resource.start();

      int height = resource.getIntrinsicHeight();
      int width = resource.getIntrinsicWidth();
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
      // Example: with screenWidth 1080 and a 400x300 GIF, the height is 1080*300/400 = 810 px.
      layoutParams.height = screenWidth * height / width;
      imageView.setLayoutParams(layoutParams);
      return true;
    }
  }
}
