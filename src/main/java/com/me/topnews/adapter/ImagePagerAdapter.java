/*
 * Shows one full-screen image per URL in a pager, with a progress spinner, a zoomable
 * TouchImageView and a retry label on each page, only some of them visible at a time. An empty URL
 * shows the retry label at once, URLs ending in ".gif" are fetched as raw bytes through
 * MainNewsManager and animated, and all other URLs are loaded as bitmaps through Universal Image
 * Loader. A bitmap taller than the screen when scaled to screen width is moved into a ScrollView.
 * setPrimaryItem tells the ImageShowViewPager which TouchImageView is current, tapping an image
 * finishes the activity returned by BaseActivity.getActivity(), and onDestory empties the list so
 * the pager shows no pages.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.imageshow.ImageShowViewPager;
import com.me.topnews.view.imageshow.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * One page per entry; when it is null or cleared, the pager has zero pages.
     */
    ArrayList<String> imgsUrl =  null;
    DisplayImageOptions options ;

    LayoutInflater inflater = null;

    /**
     * When true, non-gif URLs are rewritten by SystemUtil.getSitSizeImagePathInTopicDetail for the
     * screen width before loading.
     */
    private boolean  isClarity= false;



    protected ImageLoader imageLoader = ImageLoader.getInstance() ;

    public ImagePagerAdapter(Activity context, ArrayList<String> imgsUrl,boolean isclarity) {
        this.imgsUrl = imgsUrl;
        inflater = LayoutInflater.from(context);
        options = ImageLoaderOptions.NORMAL_OPTION;
        isClarity= isclarity;
    }

    /**
     * Clears the same ArrayList the caller passed in, since the constructor keeps that reference,
     * then notifies so the pager sees a count of zero.
     */
    public void onDestory(){
        imageLoader=null;
        if(imgsUrl!=null){
            imgsUrl.clear();
        }
        imgsUrl=null;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The container must be an ImageShowViewPager, or the cast throws ClassCastException.
        super.setPrimaryItem(container, position, object);
        ((ImageShowViewPager)container).mCurrentView = (TouchImageView) ((View)object).findViewById(R.id.detail_imageshow_item_full_image);
    }

    @Override
    public int getCount() {
        return imgsUrl == null ? 0 : imgsUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own root view, as returned from instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with no parent; the page is added to the pager only at the end of this method.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(AppApplication.getApp()).inflate(R.layout.details_imageshow_item, null);
        final TouchImageView full_image = view.findViewById(R.id.detail_imageshow_item_full_image);
        full_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.getActivity().finish();
            }
        });
        final CircularProgressView progress = view.findViewById(R.id.detail_imageshow_item_progress);
        final TextView retry = view.findViewById(R.id.detail_imageshow_item_retry);
        final String uri = imgsUrl.get(position);



        // An empty or null URL skips loading and goes straight to the retry state.
        if(TextUtils.isEmpty(uri)){
            progress.setVisibility(View.GONE);
            full_image.setVisibility(View.GONE);
            retry.setVisibility(View.VISIBLE);
            ((ViewPager) container).addView(view);
            return view;
        }

        // The check is case-sensitive, so a URL ending in ".GIF" goes through the bitmap path.
        if(uri.endsWith(".gif")){
            MainNewsManager.getInstanceManager().getGifImageView(uri, new MyHttpCallBack<byte[]>() {
                @Override
                public void CallBack(HttpState httpState, byte[] date) {
                    // Any state other than Success hides both the spinner and the image and shows
                    // the retry label.
                    if(httpState == HttpState.Success){
                        progress.setVisibility(View.GONE);
                        full_image.setVisibility(View.VISIBLE);
                        retry.setVisibility(View.GONE);
                        // The bytes are handed over first, then the animation is started on them.
                        full_image.setBytes(date);
                        full_image.startAnimation();

                    }else {
                        progress.setVisibility(View.GONE);
                        full_image.setVisibility(View.GONE);
                        retry.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            LoadImage(uri, full_image, progress, retry, view);
        }

        ((ViewPager) container).addView(view);
        return view;
    }

    public void LoadImage(final String originalUri, final ImageView full_image, final CircularProgressView progress, final TextView retry, final RelativeLayout view) {


        String uri = originalUri;
        // Only the loaded URL is resized; originalUri stays unchanged for the retry on cancel.
        if(isClarity){
            uri=SystemUtil.getSitSizeImagePathInTopicDetail(uri,SystemUtil.getScreenWidth(),0);
        }
        ImageLoader.getInstance().loadImage(uri, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        progress.setVisibility(View.VISIBLE);
                        full_image.setVisibility(View.GONE);
                        retry.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        progress.setVisibility(View.GONE);
                        full_image.setVisibility(View.GONE);
                        retry.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View onLoadingCompleteview, Bitmap loadedImage) {
                        // An empty URI or a null bitmap returns early, so the spinner shown when
                        // loading started stays visible.
                        if(TextUtils.isEmpty(imageUri)|| loadedImage == null ){
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        full_image.setVisibility(View.VISIBLE);
                        retry.setVisibility(View.GONE);
                        int width = loadedImage.getWidth();
                        int height = loadedImage.getHeight();
                        float screenWidth = SystemUtil.getScreenWidth();
                        // Scale to the screen width: on a 1080-pixel screen a 540 by 2000 image
                        // gives scale 2.0 and realHeight 4000; if screen height minus status bar
                        // is 1848, then 4000 > 1848 and the image goes into a ScrollView.
                        float sacale = screenWidth / width;
                        int realHeight = (int) (height * sacale);
                        int screenHeight = SystemUtil.getScreenHeight()-SystemUtil.getStatusBarHeight();

                        if (realHeight > screenHeight) {      // 有滚动条
                            ScrollView scrollView = new ScrollView(AppApplication.getApp());
                            scrollView.setBackgroundColor(Color.TRANSPARENT);
                            // The inner RelativeLayout is one full screen height inside the
                            // ScrollView.
                            RelativeLayout.LayoutParams scrollViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, SystemUtil.getScreenHeight());
                            RelativeLayout linearLayout = new RelativeLayout(AppApplication.getApp());
                            linearLayout.setBackgroundColor(Color.TRANSPARENT);
                            linearLayout.setLayoutParams(scrollViewLayout);
                            scrollView.addView(linearLayout);
                            // The image must leave its old parent first, because adding a view
                            // that still has a parent throws IllegalStateException.
                            ViewGroup parent = (ViewGroup) full_image.getParent();
                            if (parent != null) {
                                parent.removeView(full_image);
                            }

                            full_image.setBackgroundColor(Color.WHITE);

                            // The starting height of a third of the screen is replaced just below
                            // by the screen width and realHeight.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                                    (RelativeLayout.LayoutParams.MATCH_PARENT, SystemUtil.getScreenHeight() / 3);

                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            layoutParams.width = (int) screenWidth;
                            layoutParams.height = realHeight;
                            full_image.setLayoutParams(layoutParams);

                            // Removes every child of the page, including the spinner and retry
                            // label, leaving only the ScrollView.
                            view.removeAllViews();
                            view.addView(scrollView);
                            linearLayout.addView(full_image);
                        }
                        // Runs on both paths, so an image that fits the screen stays in its
                        // original layout.
                        full_image.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View v) {
                        // Retries with originalUri rather than the resized one, because
                        // LoadImage applies the clarity resize itself. A repeated cancel retries
                        // again, with no limit.
                        LoadImage(originalUri, full_image, progress, retry, view);
                    }
                }
        );
    }

    private void onLoadingCompleteCallBack(String imageUri, View view, Bitmap loadedImage){

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void MyLog(String str){
        Tools.Info("ImageShowDetail",str);
    }
}
