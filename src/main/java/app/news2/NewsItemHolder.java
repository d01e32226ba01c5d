/*
 * Shows a news item as a title above one full-width picture, either static or GIF. refresh sets
 * the title color by read state and starts a Glide preload of a resized image url, with an inner
 * listener that places the result into coverView when it arrives. The listeners share the holder's
 * fields: screenWidth sets the scaled height, imageParams is the shared base layout, and
 * resolvedPic/resolvedUrl cache the url so late results for another entity can be detected and
 * dropped. Tall static images are capped and get a link to a full viewer; a failed GIF leaves a
 * play button that reruns refresh.
 */
package app.news2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.module.other.imageshow.ImageShowActivity;

import db.DensityUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ui.adapter.BaseViewHolder2;

public class NewsItemHolder extends BaseViewHolder2<NewsEntity> implements
        View.OnClickListener {

    private TextView titleView;
    private ImageView coverView;
    private TextView imageLinkView;
    private ImageView gifPlayView;
    /**
     * Shared base layout: full width, height following content. Both listeners copy it before
     * changing the height so this instance keeps WRAP_CONTENT.
     */
    private RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Loaded images are scaled to this width, keeping their aspect ratio.
     */
    private int screenWidth;
    /**
     * Together with resolvedPic, the url last made from a pic; the listeners compare against it.
     */
    private String resolvedUrl;
    private String resolvedPic;

    public NewsItemHolder(Context context) {
        super(context);
        screenWidth = DensityUtils.getScreenWidth(context);
        setType(9);
    }

    // Limits the height in the url's "A<width>A<height>" size part to 4/3 of the width
    public static String toResizedUrl(String url) {
        String sizePart = url.substring(url.indexOf("A"));
        int aIndex = sizePart.indexOf("A", 1);
        int pIndex = sizePart.indexOf(".");
        String fw = sizePart.substring(1, aIndex);
        String fh = sizePart.substring(aIndex + 1, pIndex);
        float realw = Float.parseFloat(fw);
        float realh = Float.parseFloat(fh);
        float ch = realw * 4 / 3;
        if (ch >= realh) {
            return url;
        }
        // The new name keeps everything up to and including the first underscore and drops the
        // rest apart from the last extension.
        String prefix = (int) realw + "A" + (int) ch + "A1A90";
        String ext = url.substring(url.lastIndexOf("."));
        int uIndex = url.indexOf("_");
        String s = url.substring(0, uIndex + 1) + prefix + ext;
        return s;
    }

    private String resolveImageUrl(String pic) {
        // The resolved url is kept and returned while the same pic is passed.
        if (!TextUtils.isEmpty(resolvedUrl) && TextUtils.equals(pic, resolvedPic)) {
            return resolvedUrl;
        }
        // The pic is stored before resizing, so if toResizedUrl throws, resolvedUrl still holds
        // the old url and the next call resizes again.
        resolvedPic = pic;
        resolvedUrl = toResizedUrl(pic);
        return resolvedUrl;
    }

    @Override
    public View createView() {
        View itemView = View.inflate(context, R.layout.my_news_item_pic, null);
        titleView = itemView.findViewById(R.id.my_news_item_pic_tv_title);
        coverView = itemView.findViewById(R.id.my_news_item_pic_img_1);
        imageLinkView = itemView.findViewById(R.id.my_news_item_pic_cmore);
        gifPlayView = itemView.findViewById(R.id.my_news_item_pic_gif);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize());
        return itemView;
    }

    @Override
    public void refresh() {
        try {
            NewsEntity entity = getData();
            // Read items take the grey from init; unread ones get a darker 0x32 grey.
            if (entity.getIsRead()) {
                init();
            } else {
                titleView.setTextColor(Color.rgb(0x32, 0x32, 0x32));
            }
            titleView.setText(entity.getNewsTitle());

            // Image type 2 is loaded as an animated GIF, anything else as a static drawable; each
            // branch hides the view the other one uses.
            if (entity.getImageType() == 2) {
                imageLinkView.setVisibility(View.GONE);
                GifLoadListener listener = new GifLoadListener();
                // The local variable still holds the listener, so get() returns it here rather
                // than null.
                final Reference<RequestListener<GifDrawable>> reference = new WeakReference(listener);
                // No target is given; the listener itself puts the result into coverView.
                ImageLoader.getInstance().preloadGif(context, resolveImageUrl(entity.getPic1()), null, reference.get());
            } else {
                gifPlayView.setVisibility(View.GONE);
                ImageLoadListener listener = new ImageLoadListener();
                final Reference<RequestListener<Drawable>> reference = new WeakReference(listener);
                ImageLoader.getInstance().preload(context, resolveImageUrl(entity.getPic1()), null, reference.get());
            }
            // Both views use this holder as their click listener; onClick tells them apart by id.
            gifPlayView.setOnClickListener(this);
            imageLinkView.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        titleView.setTextColor(Color.rgb(0x9F, 0x9F, 0x9F));
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are ignored.
        if (UiUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.my_news_item_pic_gif) {
            // Reloading the GIF restarts the preload, while the play button shows a spinning load
            // icon; the listener's clearAnimation and GONE end that state.
            refresh();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.maintab);
            gifPlayView.setImageResource(R.mipmap.load);
            gifPlayView.startAnimation(animation);
        } else if (id == R.id.my_news_item_pic_cmore) {
            ArrayList<String> list = new ArrayList();
            // The viewer gets the entity's original pic, not the resized url shown in the row.
            list.add(data.getPic1());
            ImageShowActivity.showImage((Activity) context, coverView, list);
        }
    }

    /**
     * Places a loaded static image into coverView, sized to screen width and capped at 800 px with
     * a link to the full picture.
     */
    private class ImageLoadListener implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            gifPlayView.clearAnimation();
            gifPlayView.setVisibility(View.GONE);
            coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            coverView.setImageResource(R.mipmap.norvano_default_loading_image);
            coverView.setLayoutParams(imageParams);
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable res, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (!TextUtils.isEmpty(getData().getPic1())) {
                // ignore results whose model is not the current image url
                if (!model.equals(resolveImageUrl(getData().getPic1()))) {
                    return true;
                }
            }
            gifPlayView.clearAnimation();
            gifPlayView.setVisibility(View.GONE);
            int height = res.getIntrinsicHeight();
            int width = res.getIntrinsicWidth();

            coverView.setImageDrawable(res);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example with screenWidth 1080: a 500x1000 image gives 1080*1000/500 = 2160 > 800, so
            // the cover is capped at 800 and the link shown; a 600x400 image gives 720 and keeps
            // the base layout.
            height = screenWidth * height / width;
            if (height > 800) {
                imageLinkView.setVisibility(View.VISIBLE);
                // A copy, so setting 800 does not change the shared imageParams used for shorter
                // images.
                ViewGroup.LayoutParams para = new RelativeLayout.LayoutParams(imageParams);
                para.height = 800;
                coverView.setLayoutParams(para);
            } else {
                imageLinkView.setVisibility(View.GONE);
                coverView.setLayoutParams(imageParams);
            }
            return true;
        }
    }

    /**
     * Places a loaded GIF into coverView and plays it at screen width, with no height cap.
     */
    private class GifLoadListener implements RequestListener<GifDrawable> {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            gifPlayView.clearAnimation();
            // Unlike a failed static image, the play button stays visible, so a tap can retry
            // through refresh.
            gifPlayView.setVisibility(View.VISIBLE);
            coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            coverView.setImageResource(R.mipmap.norvano_default_loading_image);
            coverView.setLayoutParams(imageParams);
            return true;
        }

        @Override
        public boolean onResourceReady(GifDrawable res, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            if (!TextUtils.isEmpty(getData().getPic1())) {
                // ignore results whose model is not the current image url
                if (!model.equals(resolveImageUrl(getData().getPic1()))) {
                    return true;
                }
            }
            gifPlayView.clearAnimation();
            gifPlayView.setVisibility(View.GONE);
            coverView.setImageDrawable(res);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The GifDrawable does not play until started.
            res.start();
            int height = res.getIntrinsicHeight();
            int width = res.getIntrinsicWidth();
            height = screenWidth * height / width;
            ViewGroup.LayoutParams para = coverView.getLayoutParams();
            // If the cover still uses the shared imageParams, a copy takes the new height;
            // otherwise its own params, already a copy, are reused.
            if (para == imageParams) {
                para = new RelativeLayout.LayoutParams(imageParams);
            }
            para.height = height;
            coverView.setLayoutParams(para);
            return true;
        }
    }
}
