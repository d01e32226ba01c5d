/*
 * Builds the pages of a full-screen image viewer from a list of image URLs, one page per URL.
 * instantiateItem inflates a page, starts a Lottie progress animation and picks a loader by URL:
 * an empty URL shows the error text at once, a URL ending in ".gif" is fetched as raw bytes for
 * the TouchImageView, and any other URL goes through loadImage and Glide. Each path ends by
 * stopping the animation and showing either the image or the error text. setPrimaryItem tells the
 * ImageShowViewPager which TouchImageView is on screen, so its touch handling can ask that view
 * whether a swipe should change page.
 */
package com.me.module.other.imageshow;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.Target;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.topnews.view.imageshow.TouchImageView;

import java.util.ArrayList;

import mvp.ResultCallback2;

import app.news.UpUserRepository;

import db.DensityUtils;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Holds the list instance the constructor was given, not a copy, so clearing it in onDestroy
     * also empties the caller's list.
     */
    private ArrayList<String> imgUrls;
    private Activity mContext;

    /**
     * When true, non-GIF URLs are first rewritten by UiUtils.resizeImageUrl with the display width
     * before loading.
     */
    private boolean isClarity;

    public ImagePagerAdapter(Activity mContext, ArrayList<String> imgUrls, boolean isClarity) {
        this.mContext = mContext;
        this.imgUrls = imgUrls;
        this.isClarity = isClarity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the page's root view itself, so an
        // identity comparison is enough.
        return view == object;
    }


    @Override
    public int getCount() {
        // Becomes 0 once onDestroy sets the list to null, so the pager then has no pages.
        return imgUrls == null ? 0 : imgUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without a parent; it is added to the container only at the end, after its
        // loading path has been started.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.view_image_pager, null);
        TouchImageView iv = rl.findViewById(R.id.imageview);
        // Tapping the image closes the whole viewer activity.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        final LottieAnimationView lv = rl.findViewById(R.id.anim_anim_view);
        lv.setImageAssetsFolder("raw");
        lv.setAnimation(R.raw.error_state_progress);
        lv.playAnimation();
        final TextView textView = rl.findViewById(R.id.text_error);
        final String url = imgUrls.get(position);
        if (TextUtils.isEmpty(url)) {
            lv.cancelAnimation();
            iv.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else if (url.endsWith(".gif")) {
            UpUserRepository.getInstance().downloadCachedFile(url, new ResultCallback2<byte[]>() {
                @Override
                public void onResult(HttpState httpState, byte[] bytes) {
                    if (httpState == HttpState.Success) {
                        lv.cancelAnimation();
                        iv.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        iv.setBytes(bytes);
                        iv.startAnimation();
                    } else {
                        lv.cancelAnimation();
                        iv.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            loadImage(url, iv, lv, textView, rl);
        }
        // The same root view is added to the container and returned as the page key that
        // isViewFromObject and destroyItem later receive.
        view.addView(rl);
        return rl;
    }

    private void loadImage(final String imgUrl, final ImageView iv, final LottieAnimationView lv, final TextView textView, final RelativeLayout rl) {
        String url = imgUrl;
        if (isClarity) {
            url = UiUtils.resizeImageUrl(url, UiUtils.getDisplayWidth(), 0);
        }

        // The progress animation keeps running, and both the image and the error text stay hidden
        // until one of the Glide callbacks below runs.
        lv.playAnimation();
        iv.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

        // Final copy so the anonymous listener can test the URL actually requested, after any
        // resizing.
        final String requestUrl = url;
        ImageLoader.getInstance().loadDrawable(mContext, url, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                lv.cancelAnimation();
                iv.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                // Returning true from a Glide RequestListener marks the event as handled, so Glide
                // does not pass it on to a target; the views are updated here instead.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = null;
                try {
                    // The cast throws for any drawable that is not a BitmapDrawable; the catch
                    // leaves bitmap null, so the drawable branch below is taken.
                    BitmapDrawable drawable = (BitmapDrawable) resource;
                    bitmap = drawable.getBitmap();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (TextUtils.isEmpty(requestUrl) || bitmap == null) {
                    // A non-bitmap drawable is shown as it is, and animated if it can animate.
                    lv.cancelAnimation();
                    iv.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    iv.setImageDrawable(resource);
                    if (resource instanceof Animatable) {
                        ((Animatable) resource).start();
                    }
                    return true;
                }
                lv.cancelAnimation();
                iv.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float displayWidth = UiUtils.getDisplayWidth();
                // Worked example: a display width of 1080 and a 540x2000 bitmap give scaleWidth
                // 2.0 and scaleHeight 4000, the height the image takes when stretched to the
                // screen width.
                float scaleWidth = displayWidth / (float) bitmapWidth;

                float scaleHeight = scaleWidth * (float) bitmapHeight;

                // Images taller than the visible area are placed in a scroll view
                if ((int) scaleHeight > (int) (UiUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(mContext))) {
                    // With a 2340 px display and an 80 px status bar the limit is 2260, so the
                    // 4000 px example takes this branch; shorter images stay in the inflated
                    // layout.
                    ScrollView sv = new ScrollView(mContext);
                    sv.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout.LayoutParams svLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.getDisplayHeight());

                    RelativeLayout scrollContent = new RelativeLayout(mContext);
                    scrollContent.setBackgroundColor(Color.TRANSPARENT);
                    scrollContent.setLayoutParams(svLp);
                    sv.addView(scrollContent);

                    // A view can have only one parent. Without this removal, scrollContent.addView(iv) would
                    // throw IllegalStateException.
                    ViewGroup imageViewParent = (ViewGroup) iv.getParent();
                    if (imageViewParent != null) {
                        imageViewParent.removeView(iv);
                    }

                    iv.setBackgroundColor(Color.WHITE);
                    // The third-of-screen height set here is replaced by the scaled size two lines
                    // below, so the image keeps its aspect ratio at full width.
                    RelativeLayout.LayoutParams ivLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.getDisplayHeight() / 3);
                    ivLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ivLp.width = (int) displayWidth;
                    ivLp.height = (int) scaleHeight;
                    iv.setLayoutParams(ivLp);

                    // Also removes the progress animation and the error text; afterwards the page
                    // root holds only the scroll view, with the image inside it.
                    rl.removeAllViewsInLayout();

                    rl.addView(sv);

                    scrollContent.addView(iv);

                }

                // Reached by both short and tall images; for tall ones iv already sits inside the
                // scroll view.
                iv.setImageBitmap(bitmap);

                return true;
            }
        });


    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        ImageShowViewPager imageViewPager = (ImageShowViewPager) container;
        // The lookup goes by id, so it still finds the image view after a tall image has been
        // moved into a scroll view, since that view stays a descendant of the page root.
        imageViewPager.mCurrentView = ((View) object).findViewById(R.id.imageview);
    }


    public void onDestroy() {
        if (imgUrls != null) {
            imgUrls.clear();
        }
        imgUrls = null;
        // Makes the pager read getCount again, which is now 0.
        this.notifyDataSetChanged();
    }
}
