/*
 * Binds one gallery entry to a list row showing a title, a screen-wide image and like, comment and
 * share counters. createView must run before refresh, since it inflates the layout, caches the
 * child views and reads the screen width used to size images. refresh loads a GIF or a static
 * image through ImageLoader with a Glide listener that sets the drawable itself, only when the
 * loaded URL still matches the bound entry. Clicks go through onClick, which drops rapid repeats
 * and then opens the detail screen, shares, likes, or retries a failed GIF load; a successful like
 * updates the entry, the counter view and NewsCache.
 */
package app.gallery;

import com.daldavex.norvano.R;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.UserBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.other.gallery.activity.GalleryDetailActivity;

import app.news.NewsActionManager;

import storage.NewsCache;

import mvp.ResultCallback2;

import ui.adapter.BaseViewHolder2;

import ui.dialog.ShareDialog2;

import db.DensityUtils;

import score.ScoreToast;

import analytics.AnalyticsTracker;

/**
 * 一张图的样式
 */

public class GalleryItemHolder extends BaseViewHolder2<GalleryEntity> implements
        OnClickListener {


    public ImageView imageView;
    private TextView titleView;
    private TextView downCountView;
    private TextView commentCountView;
    private TextView upCountView;
    private AppCompatActivity activity;
    /**
     * Set once in createView and used as the image width; the image height is scaled from it.
     */
    private int screenWidth;

    /**
     * Hidden for static images and after a GIF loads; shown only when a GIF load fails, so tapping
     * it retries the load.
     */
    private ImageView likeButton;

    /**
     * Single-entry cache: fitScreenUrl holds the resolved form of fitScreenSourceUrl.
     */
    private String fitScreenUrl;
    private String fitScreenSourceUrl;
    /**
     * The resolved URL is cached and returned on later calls while the same url is passed.
     */
    private String resolveFitUrl(String url) {
        // Recomputes when the url differs from the last one or when the last result was empty.
        if(!TextUtils.isEmpty(fitScreenUrl) && TextUtils.equals(url, fitScreenSourceUrl)){
            return fitScreenUrl;
        }
        fitScreenSourceUrl=url;
        return fitScreenUrl=GalleryDetailActivity.getFitScreenWidth(url);
    }
    /**
     * Every event from this row uses an empty category and the action FloatImage; only the label
     * tells the clicks apart.
     */
    private void logEvent(String label){
        AnalyticsTracker.getInstance().trackEvent("","FloatImage",label);
    }
    public GalleryItemHolder(AppCompatActivity activity) {
        super(activity);
        this.activity=activity;
    }


    /**
     * Preloads the image; the listener, not an ImageView target, shows it, because returning true
     * from both callbacks tells Glide the result is already handled.
     */
    private void loadImage(String url){
        ImageLoader.getInstance().preload(context,url,null,new RequestListener<Drawable>(){

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                likeButton.clearAnimation();
                likeButton.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                if (!TextUtils.isEmpty(data.getPic())) {
                    // The holder may have been rebound to another entry while loading, so only a
                    // result whose model equals the resolved URL of the current entry is shown.
                    if (model.equals(resolveFitUrl(data.getPic()))) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = screenWidth;
                        int minHeight = resource.getIntrinsicHeight();
                        int minWidth = resource.getIntrinsicWidth();
                        imageView.setImageDrawable(resource);
                        imageView.setScaleType(ScaleType.CENTER_CROP);
                        // Keeps the aspect ratio at full screen width, e.g. screen 1080 px and
                        // image 600x400: 1080 * 400 / 600 = 720 px; multiplying before dividing
                        // avoids truncating the ratio in integer math.
                        layoutParams.height = screenWidth * minHeight / minWidth;
                        imageView.setLayoutParams(layoutParams);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Opens the share dialog for the bound entry; without an activity nothing happens.
     */
    private void shareItem() {
        if(activity==null){
            return;
        }
        String image = data.getPic()!=null?data.getPic():"";
        // Title is the content or empty; the text is the content, a " . . . " separator and the
        // share URL, or only the URL when there is no content. A null picture becomes an empty
        // string.
        ShareBean shareBean = new ShareBean(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent()
                , TextUtils.isEmpty(data.getContent()) ? "" + data.ShareUrl :
                data.getContent() + " . . . " + data.ShareUrl
                , "", image, data.ShareUrl, "");
        // The same type code 16 is passed with the like request in likeItem.
        shareBean.articleType=16;
        shareBean.articleId=getData().getImageNewsId();
        new ShareDialog2(activity, shareBean, new ShareDialog2.ProgressCallback() {
            @Override
            public void onProgress(int result) {
                // The result value is ignored; every progress call logs a share success.
                logEvent("FunPic - Share Success");
            }
        }).show();
    }

    /**
     * Sends a like, or an unlike when the entry is already liked (type 2 versus 1), and shows a
     * loading indicator until the reply arrives.
     */
    private void likeItem(final int id) {
        final int convertType = data.getIsUp() ? 2 : 1;
        UiUtils.showLoading(context);
        NewsActionManager.getInstance().addUpRecord(id, 16, convertType,
                new ResultCallback2<UserBean>() {
                    @Override
                    public void onResult(HttpState state,
                                         final UserBean result) {
                        UiUtils.hideLoading(context);
                        final GalleryEntity dataItem = getData();
                        // The row may now show another entry; after hiding the loading indicator
                        // the reply is dropped so it cannot change the wrong item.
                        if (dataItem.getImageNewsId() != id) {
                            return;
                        }
                        if (state == HttpState.Success) {
                            // Toggles the local state instead of reading it from the reply, e.g.
                            // unliked with 5 likes becomes liked with 6, and liked with 6 becomes
                            // unliked with 5.
                            dataItem.setIsUp((dataItem.getIsUp() ? false : true));
                            if (dataItem.getIsUp()) {
                                dataItem.setUpCount(dataItem
                                        .getUpCount() + 1);
                            } else {
                                dataItem.setUpCount(dataItem
                                        .getUpCount() - 1);
                            }
                            updateLikeView();
                            // Stores the new like state and count in NewsCache under this entry's
                            // id.
                            NewsCache.getInstance()
                                    .updateGalleryUp(
                                            dataItem.getImageNewsId(),
                                            dataItem.getIsUp(),
                                            dataItem
                                                    .getUpCount());
                            // The score toast appears only when the action added a like.
                            if (dataItem.getIsUp()) {
                                ScoreToast.show(activity, result.getUserScore(),
                                        result.getUserLevel(), result.getUserHonor());
                            }
                        } else if (!TextUtils.isEmpty(result.Message)) {
                            // On failure the server's message is preferred, otherwise a generic
                            // error is shown.
                            ToastUtils.postToastText(result.Message);
                        } else {
                            UiUtils.showDefaultError();
                        }
                    }
                });

    }

    // 刷新点赞数和点赞图标
    private void updateLikeView() {
        // A count of zero or less shows an empty label instead of a number.
        if (getData().getUpCount() > 0) {
            Integer upCount = getData().getUpCount();
            upCountView.setText(upCount + "");
        } else {
            upCountView.setText("");
        }

        // The left icon reflects whether the current user has liked the entry.
        upCountView.setCompoundDrawablesWithIntrinsicBounds(
                data.getIsUp() ? R.drawable.btn_ding_orange
                        : R.drawable.btn_ding, 0, 0, 0);
    }

    @Override
    public View createView() {
        View convertView = View.inflate(context, R.layout.item_view_gallery_one_image,
                null);
        titleView = convertView.findViewById(R.id.descView);
        imageView = convertView.findViewById(R.id.imageView);
        upCountView = convertView.findViewById(R.id.btn_ding);
        downCountView = convertView.findViewById(R.id.btn_duitai);
        commentCountView = convertView.findViewById(R.id.commentCountView);
        likeButton = convertView.findViewById(R.id.likeButton);
        // Read once per view; both image listeners scale to this width.
        screenWidth = DensityUtils.getScreenWidth(context);
        // 初始化字大小
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize());

        return convertView;
    }

    @Override
    public void refresh() {
        GalleryEntity dataBean = getData();
        // Read entries get the light grey title colour from init; unread ones get a dark grey.
        if (dataBean.getIsRead()) {
            init();
        } else {
            titleView.setTextColor(Color.rgb(50, 50, 50));
        }
        titleView.setText(dataBean.getContent());
        downCountView.setText(dataBean.getDownCount().toString());
        // Image type 2 is loaded as an animated GIF; any other type as a static image, with the
        // retry button hidden.
        if(dataBean.getImageType()==2){
            loadGifImage(resolveFitUrl(dataBean.getPic()));
        }else{
            likeButton.setVisibility(View.GONE);
            loadImage(resolveFitUrl(dataBean.getPic()));
        }
        updateLikeView();
        downCountView
                .setText((data.getCommentCount() == 0 ? ""
                        : data.getCommentCount()
                        .toString()));
        // Listeners are set on every refresh; onClick reads the current entry, so rebinding needs
        // no extra work.
        commentCountView.setOnClickListener(this);
        downCountView.setOnClickListener(this);
        upCountView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
    }

    @Override
    public void init() {
        titleView.setTextColor(Color.rgb(162, 162, 162));
    }


    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are ignored for every button.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.likeButton:

                // Reruns the whole bind, which starts the GIF load again, then plays the tap
                // animation until a load callback clears it.
                refresh();
                Animation tapAnimation = AnimationUtils
                        .loadAnimation(context, R.anim.round_alpha);
                likeButton.setImageResource(R.drawable.aio_heart_big_tap);
                likeButton.startAnimation(tapAnimation);

                break;
            case R.id.btn_duitai:
                logEvent("FunPic - RecordCommentBean");
                activity.startActivity(GalleryDetailActivity.newInstance(activity, data));

                break;
            case R.id.commentCountView:
                logEvent("FunPic - Share");
                shareItem();

                break;
            case R.id.btn_ding:
                logEvent("FunPic - like");
                // A disliked entry cannot be liked; the toast explains and no request is sent.
                if (data.getIsDown()) {
                    ToastUtils.postToast(R.string.cannot_ding_after_dislike);
                    return;
                }
                likeItem(data.getImageNewsId());

                break;
        }

    }

    /**
     * Same sizing and stale-result check as loadImage, but the retry button is shown on failure
     * and hidden on success.
     */
    public void loadGifImage(String url) {
        ImageLoader.getInstance().preloadGif(context, url, null, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                likeButton.clearAnimation();
                likeButton.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                likeButton.clearAnimation();
                likeButton.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(data.getPic())) {
                    if (model.equals(resolveFitUrl(data.getPic()))) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = screenWidth;
                        int minHeight = resource.getIntrinsicHeight();
                        int minWidth = resource.getIntrinsicWidth();
                        imageView.setScaleType(ScaleType.CENTER_CROP);
                        imageView.setImageDrawable(resource);

                        layoutParams.height = screenWidth * minHeight / minWidth;
                        imageView.setLayoutParams(layoutParams);
                        // Because the listener returns true, Glide's target does not start the
                        // animation, so it is started here.
                        resource.start();
                    }
                }
                return true;
            }
        });

    }


}
