/*
 * Builds and drives the header of a topic detail list: title, counts, a 16:9 background image, a
 * description whose anchor tags become tappable spans, an optional embedded web page, a horizontal
 * video strip and two tabs. The tabs switch between a latest list and a top list, tracked by
 * CurrentItem (0 for latest, 1 for top). getListDataReal fetches both lists through
 * TopicDetailManager, caches them in lestestDataList and topDataList, and hands only the active
 * tab's list to the inherited getDataCallBack. Tapping the inactive tab reuses its cached list or
 * refreshes it when empty. initView must run before frefreshView, setVideoListData or onClick,
 * since they use the views it finds.
 */
package com.me.topnews.adapter.holder;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoList;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.ShuoMClickableSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NgobroaldetailHeader extends TopicNgobroalBaseHeader implements View.OnClickListener{
    private TextView tv_title;
    private TextView tv_view_count;
    private TextView tv_comment_count;
    private ImageView img_background;
    private TextView tv_description;
    private WebView webView;
    private TextView tv_top;
    private TextView tv_latest;
    private ImageView img_see_more;
    private TextView tv_video_title;
    private RecyclerView videoContainer = null;

    private View webView_line_1;
    private View webView_line_2;
    private View video_line_1;
    private View video_line_2;
    private View video_line;

    private ArrayList<VideoBean> videoList = null;
    private ArrayList<TopicItemBean> lestestDataList = new ArrayList<TopicItemBean>();
    private ArrayList<TopicItemBean> topDataList = new ArrayList<TopicItemBean>();
    /**
     * Active tab: 0 shows lestestDataList, 1 shows topDataList; the response callbacks read it
     * when the reply arrives, so a reply reaches getDataCallBack only if its tab is active at that
     * moment.
     */
    private int CurrentItem = 0;
    private int ngobroaltypedetailid = 0;
    /**
     * Number of top-list pages loaded so far; the next top request asks for page index + 1, and a
     * refresh resets it to 0.
     */
    private int index =0;

    public NgobroaldetailHeader(int type) {
        super(type);
    }

    /**
     * isupquery 1 means a refresh that replaces a cached list, 0 means loading another page that
     * appends to it. A refresh requests both lists whatever the tab, while loading more requests
     * only the active tab's list.
     */
    @Override
    public void getListDataReal(int topictypedetailid, int ngobroaltypedetailid, int maxTopicPostingId, final int isupquery) {
        this.ngobroaltypedetailid = ngobroaltypedetailid;
        // Skips the latest-list request for a load-more while the top tab is active.
        if (CurrentItem == 1 && isupquery == 0) {
        } else {
            TopicDetailManager.getInstance(AppApplication.getApp()).
                    getTopicList(topictypedetailid, ngobroaltypedetailid, maxTopicPostingId, isupquery,
                            new MyHttpCallBackWithTwoList<List<TopicItemBean>>() {
                                @Override
                                public void CallBack(HttpState httpState, List<TopicItemBean> date, List<TopicItemBean> data2) {
                                    if (isupquery == 1) {
                                        // A null or empty refresh result keeps the previous cached
                                        // list instead of clearing it, yet the callback still
                                        // reports the httpState.
                                        if (date != null && date.size() > 0) {
                                            lestestDataList.clear();
                                            lestestDataList.addAll(date);
                                        }
                                        if (CurrentItem == 0) {
                                            getDataCallBack.DataBack(httpState, lestestDataList);
                                        }
                                    } else {
                                        // Appending happens only while the latest tab is active,
                                        // so a page that arrives after a switch to the top tab is
                                        // dropped.
                                        if (CurrentItem == 0) {
                                            if (date != null && date.size() > 0) {
                                                lestestDataList.addAll(date);
                                            }
                                            getDataCallBack.LoadBack(httpState, lestestDataList);
                                        }
                                    }

                                }
                            });
        }
        // Skips the top-list request for a load-more while the latest tab is active.
        if (CurrentItem == 0 && isupquery == 0) {
        } else {
            if (isupquery==1){
                // Resetting to 0 makes a refresh ask for page 1.
                index = 0;
            }
            TopicDetailManager.getInstance(AppApplication.getApp()).
                    getNgobrolTopPostingList(ngobroaltypedetailid, index +1,new MyHttpCallBack<List<TopicItemBean>>() {
                        @Override
                        public void CallBack(HttpState httpState, List<TopicItemBean> date) {
                            // ondestory sets topDataList to null, so a reply arriving after that
                            // is ignored.
                            if (topDataList == null) {
                                return;
                            }
                           // Only a successful reply advances the page counter: a refresh asks for
                           // page 1, success sets index to 1, and the next load-more asks for page
                           // 2, while a failed reply leaves the same page to be asked again.
                           if(httpState == HttpState.Success){
                               index = index +1;
                           }
                            if (isupquery == 1) {
                                if (date != null && date.size() > 0) {
                                    topDataList.clear();
                                    topDataList.addAll(date);
                                }
                                if (CurrentItem == 1) {
                                    getDataCallBack.DataBack(httpState, topDataList);
                                }
                            } else {
                                // Unlike the latest list, top pages are appended whichever tab is
                                // active when the reply arrives; only the LoadBack notification
                                // depends on CurrentItem.
                                if (date != null && date.size() > 0) {
                                    topDataList.addAll(date);
                                }
                                if (CurrentItem == 1) {
                                    getDataCallBack.LoadBack(httpState, topDataList);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void remove(int position) {

    }

    /**
     * Drops the top list entirely, which turns later top callbacks into no-ops, but only empties
     * the latest list, so addBean and latest callbacks keep working on it.
     */
    @Override
    public void ondestory() {
        if(topDataList != null){
            topDataList.clear();
            topDataList = null;
        }
        if(lestestDataList != null ){
            lestestDataList.clear();
        }
    }

    /**
     * New items go to the front of the latest list only; no callback is fired here, so the shown
     * list changes only when it is next handed to getDataCallBack.
     */
    @Override
    public void addBean(TopicItemBean bean) {
            lestestDataList.add(0,bean);
    }

    @Override
    protected RelativeLayout initView() {
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(AppApplication.getApp(), R.layout.ngobroal_detail_header_view_layout, null);
        tv_title = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_title);
        tv_view_count = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_view_count);
        tv_comment_count = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_comment_count);
        tv_video_title = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_video);
        videoContainer = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_video_container);
        tv_description = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_description);
        img_see_more = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_see_more_description);
        img_background = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_img_background);
        tv_top = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_top);
        tv_latest = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_lastest);
        webView_line_1 = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_line_1);
        webView_line_2 = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_line_2);
        video_line_1 = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_line_3);
        video_line_2 = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_line_4);
        video_line = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_tv_video_line);
        webView = relativeLayout.findViewById(R.id.ngobroal_detail_header_view_layout_webView);
        img_see_more.setOnClickListener(this);
        // The tag holds the description's current max line count (10 collapsed, 1000 expanded) and
        // onClick reads it to decide which way to toggle.
        img_see_more.setTag(R.string.View_tag_key,10);
        // Each tab is a third of the screen wide.
        tv_top.getLayoutParams().width = SystemUtil.getScreenWidth() / 3;
        tv_latest.getLayoutParams().width = SystemUtil.getScreenWidth() / 3;
        ViewGroup.LayoutParams layoutParams = img_background.getLayoutParams();
        layoutParams.width = SystemUtil.getScreenWidth();
        // 16:9 height from the screen width, truncated to int: a 1080 px wide screen gives 607 px.
        layoutParams.height = (int) (layoutParams.width * 9.0 / 16.0);
        img_background.setLayoutParams(layoutParams);
        tv_top.setOnClickListener(this);
        tv_latest.setOnClickListener(this);
        return relativeLayout;
    }

    /**
     * Turns each simple anchor tag in content into its link text carrying a ShuoMClickableSpan for
     * the URL. The raw content is set first, so text without anchors shows unchanged. Only anchors
     * with no nested tags match, and the URL is cut from two characters after the first '=' to one
     * character before the first '>', which assumes the form href="..." with the closing quote
     * right before '>'.
     */
    private void setDecriptionString(String content) {
        tv_description.setText(content);
        Pattern pt = Pattern.compile("<a[^>]+>[^<]*</a>");
        Matcher mt = pt.matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int removed = 0;
        while (mt.find()) {
            System.out.println(mt.group(0));
            String anchorTag = mt.group();
            int endIndex = mt.group().indexOf(">");
            int linkTextEnd = mt.group().indexOf("<", 1);
            // For <a href="u">go</a>: '>' is at 11 and the next '<' at 14, giving link text go;
            // '=' is at 7, so the URL is substring(9, 10), which is u.
            String linkText = anchorTag.substring(endIndex + 1, linkTextEnd);
            int startIndex = anchorTag.indexOf("=");
            String urlStrng = anchorTag.substring(startIndex + 2, endIndex - 1);
            System.out.println("clickString = " + linkText + " ; url = " + urlStrng);
            // The matcher still walks the unchanged original string, while builder is shorter by
            // what the earlier replacements removed.
            int builderStart = mt.start() - removed;
            // That sample tag is 18 characters and its text 2, so 16 is added; a later anchor the
            // matcher finds at original offset 30 then starts at 14 in builder.
            removed += anchorTag.length() - linkText.length();
            SpannableString explainText = new SpannableString(linkText);
            ClickableSpan myClickSpan = new ShuoMClickableSpan(urlStrng);
            explainText.setSpan(myClickSpan, 0, linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.replace(builderStart, builderStart + anchorTag.length(), explainText);
            tv_description.setText(builder);
            // The movement method makes the TextView pass taps on to the clickable spans; without
            // it the link text shows but does not react.
            tv_description.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Fills the header from the inherited bean; the fetched list data does not pass through here.
     */
    @Override
    protected void frefreshView(ListView listView) {
        tv_title.setText(bean.TopicTitle);
        setDecriptionString(bean.Contents);
        // Starts collapsed at 10 lines, matching the tag value of 10 set in initView.
        tv_description.setMaxLines(10);
        tv_description.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The line count is known only after layout, hence the listener; it hides the
                // arrow when the text fits in 10 lines and never makes it visible.
                if (tv_description.getLineCount() <= 10) {
                    img_see_more.setVisibility(View.GONE);
                }
            }
        });
        if (!TextUtils.isEmpty(bean.HtmlUrl)) {
            // Returning true after loading the URL itself keeps followed links inside this WebView
            // rather than passing them to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webView.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(bean.HtmlUrl);
            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true); //适应内容大小
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The page area gets a fixed height of one screen width.
            params.height = SystemUtil.getScreenWidth();
            webView.setLayoutParams(params);
        } else {
            // Without a page URL, the web view and its two separator lines are hidden.
            webView.setVisibility(View.GONE);
            webView_line_1.setVisibility(View.GONE);
            webView_line_2.setVisibility(View.GONE);
        }
        // Concatenating with an empty string passes a String, since setText with a bare int would
        // be taken as a string resource id.
        tv_view_count.setText("" + bean.ConcernCount);
        tv_comment_count.setText("" + bean.PostingCount);
        // An empty BackgroundPic leaves the image view as it is; otherwise the image is requested
        // at screen width.
        if (!TextUtils.isEmpty(bean.BackgroundPic)) {
            TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                    SystemUtil.getSitSizeImagePath(bean.BackgroundPic, SystemUtil.getScreenWidth(), 0),
                    img_background, ImageLoaderOptions.NORMAL_OPTION);
        }
    }

    /**
     * A null or empty list hides the whole video section (title, list and three separators)
     * instead of showing an empty strip; a non-empty list is kept by reference, not copied, and
     * bound to a fresh adapter.
     */
    public void setVideoListData(ArrayList<VideoBean> listData) {
        if (listData != null && listData.size() > 0) {
            videoList = listData;
            refreshVideoList();
        } else {
            video_line.setVisibility(View.GONE);
            video_line_1.setVisibility(View.GONE);
            video_line_2.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            tv_video_title.setVisibility(View.GONE);
        }
    }

    private void refreshVideoList(){
        int screenWidth = SystemUtil.getScreenWidth();
        // The adapter holds no data of its own and reads videoList on every count and bind.
        recomendVideoAdapter = new VideoLIstAdapter();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        params.width = screenWidth;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        videoContainer.setLayoutParams(params);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.getApp());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoContainer.setLayoutManager(mLayoutManager);
        videoContainer.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int orientation = getOrientation(parent);
                view.requestLayout();
                int padding = DataTools.dip2px(10);
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    int position = videoContainer.getChildLayoutPosition(view);


                    outRect.top = padding;
                    // Every item gets 10 dp of padding on each side, except the first, which gets
                    // 20 dp on the left so the strip starts further in.
                    outRect.left = position == 0 ? padding * 2 : padding;
                    outRect.right = padding;
                    outRect.bottom = padding;
                }
            }

            // Throws for any layout manager other than LinearLayoutManager; refreshVideoList
            // always installs a horizontal one before adding this decoration.
            private int getOrientation(RecyclerView parent) {
                if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                    throw new IllegalStateException(
                            "DividerItemDecoration can only be used with a LinearLayoutManager.");
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                return layoutManager.getOrientation();
            }

        });
        videoContainer.setAdapter(recomendVideoAdapter);
    }

    private class VideoLIstAdapter extends RecyclerView.Adapter <RecomendVideoHold>{

        @Override
        public RecomendVideoHold onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(AppApplication.getApp(), R.layout.ngobroal_recomend_video_layout, null);
            return new RecomendVideoHold(view);
        }

        @Override
        public void onBindViewHolder(RecomendVideoHold viewHolder, int i) {
            viewHolder.setData(videoList.get(i));
        }

        @Override
        public int getItemCount() {
            // Reports 0 while videoList is null or empty, so onBindViewHolder is not asked for an
            // item then.
            return videoList!= null && videoList.size()>0 ? videoList.size() :0;
        }
    }
    public class RecomendVideoHold extends RecyclerView.ViewHolder{
        private View rootView = null;
        private ImageView img_photo;
        private TextView tv_title;
        private TextView tv_source;

        public RecomendVideoHold(View itemView) {
            super(itemView);
            rootView = itemView;
            int screenWidth = SystemUtil.getScreenWidth();
            img_photo = itemView.findViewById(R.id.ngobroal_recomend_video_layout_img);
            tv_title = itemView.findViewById(R.id.ngobroal_recomend_video_layout_tv_title);
            tv_source = itemView.findViewById(R.id.ngobroal_recomend_video_layout_tv_source);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_photo.getLayoutParams();
            // Each card image is as wide as the screen with a 16:9 height, the same sizing as the
            // header background.
            params.width = screenWidth;
            params.height = (int) (params.width * 9.0 /16.0);
            img_photo.setLayoutParams(params);
        }

        /**
         * An empty picture, title or source leaves that view's current content as it is rather
         * than clearing it.
         */
        public void setData(final VideoBean videoBean){
            if(!TextUtils.isEmpty(videoBean.getVideoPic())){
                TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                        SystemUtil.getSitSizeImagePath(videoBean.VideoPic, SystemUtil.getScreenWidth(), 0),
                        img_photo, ImageLoaderOptions.NORMAL_OPTION);
            }
            if(!TextUtils.isEmpty(videoBean.Title)){
                tv_title.setText(videoBean.Title);
            }
            if(!TextUtils.isEmpty(videoBean.Source)){
                tv_source.setText(videoBean.Source);
            }
            // The listener captures this videoBean, so binding the holder to another video
            // replaces it with one that opens that video's VideoListId.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!SystemUtil.isClickDoubleShort()){
                        VideoDetailActivity.newsInstance(videoBean.VideoListId);
                    }
                }
            });
        }
    }

    private VideoLIstAdapter recomendVideoAdapter;
    @Override
    public void setFollwAndCommentData(int concenCount, int postingCount) {

    }

    @Override
    public float getBackGroundHeight() {
        // Measured height, which is 0 until the header has been laid out.
        return img_background.getHeight();
    }

    @Override
    public void getMaxPostingId() {

    }

    /**
     * Handles the see-more arrow and the two tabs; nothing happens while isClickDoubleShort
     * returns true.
     */
    @Override
    public void onClick(View view) {
        if(!SystemUtil.isClickDoubleShort()){
             if(view.getId() == R.id.ngobroal_detail_header_view_layout_tv_see_more_description){
                int seeTag = (int)img_see_more.getTag(R.string.View_tag_key);
                // Toggles on the tag: 10 or less expands to 1000 lines, anything larger collapses
                // back to 10; the arrow turns another 180 degrees each time, so after two taps it
                // is back where it started.
                if(seeTag <= 10){
                    img_see_more.setTag(R.string.View_tag_key,1000);
                    tv_description.setMaxLines(1000);
                }else{
                    img_see_more.setTag(R.string.View_tag_key,10);
                    tv_description.setMaxLines(10);
                }
                 tv_description.requestLayout();
                 img_see_more.setRotation(img_see_more.getRotation() + 180.0f);
            }else if(view.getId() == R.id.ngobroal_detail_header_view_layout_tv_lastest && CurrentItem==0 ||
                    view.getId() == R.id.ngobroal_detail_header_view_layout_tv_top && CurrentItem == 1) {
            }else {
               // Reached for the inactive tab, since a tap on the active one falls into the empty
               // branch above, so flipping CurrentItem selects the tapped tab.
               if(CurrentItem == 0){
                   setSelectShape(tv_latest,false);
                   setSelectShape(tv_top,true);
                   CurrentItem =1;
               }else{
                   setSelectShape(tv_latest,true);
                   setSelectShape(tv_top,false);
                   CurrentItem  =0;
               }
                listShowData();
           }
       }

    }

    /**
     * Tells the callback which tab is now active, then shows that tab's cached list; when that
     * list is empty or was nulled by ondestory, it runs a refresh, which requests both lists and
     * resets the top page counter.
     */
    private void listShowData() {
        getDataCallBack.onItemCLick(CurrentItem);
        if(CurrentItem ==0){
            if(lestestDataList != null && lestestDataList.size() > 0){
                getDataCallBack.DataBack(HttpState.Success, lestestDataList);
            }else{
                getListDataReal(0,ngobroaltypedetailid , 0, 1);
            }
        }else{
            if(topDataList != null && topDataList.size() > 0){
                getDataCallBack.DataBack(HttpState.Success, topDataList);
            }else{
                getListDataReal(0,ngobroaltypedetailid , 0, 1);
            }
        }
    }

    /**
     * isBlue marks the active tab with the filled shape and white text; otherwise the tab gets a
     * transparent background and green text.
     */
    public void setSelectShape(TextView text, boolean isBlue){
        if(isBlue){
            text.setBackgroundResource(R.drawable.topic_follow_shape);
            text.setTextColor(Color.WHITE);
        }else{
            text.setBackgroundColor(AppApplication.getApp().getResources().getColor(R.color.transparent));
            text.setTextColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
        }
    }
}
