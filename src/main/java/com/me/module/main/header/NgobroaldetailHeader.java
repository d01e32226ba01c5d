/*
 * Builds and drives the header of a topic detail list. It inflates the header layout and fills it
 * from the inherited topicDetail: title, linked description, counts, a 16:9 background image, an
 * optional web page and a horizontal video strip. It also wires four share buttons. It keeps two
 * post lists, latest and top, and two tabs switch between them; postOrder (0 latest, 1 top) picks
 * which list is reported through the inherited dataCallback. createHeaderLayout must run before
 * bindViews, setVideos or onClick, because it assigns every view field they use.
 */
package com.me.module.main.header;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.TopicDetailManager;

import span.LinkSpan;

import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.VideoBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.TopicItemBean;
import com.me.module.other.webview.WebViewHelper;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.norvano.cpframe.ui.BaseApplication;

import mvp.ResultCallback2;
import mvp.SameTypeResultCallback;

import app.activityresult.SocialShareManager;

public class NgobroaldetailHeader extends BaseTopicHeader implements View.OnClickListener {
    // region 1. 变量
    private RelativeLayout ngobrolHeaderLayout;
    private ImageView backgroundImage;
    /**
     * Its tag under tag_key_view_type holds the description's current line limit, 10 or 1000, and
     * onClick toggles between the two.
     */
    private ImageView expandButton;
    private TextView titleView;
    private TextView concernCountView;
    private TextView postingCountView;
    private TextView descriptionView;
    private RecyclerView videoRecyclerView = null;
    /**
     * Stays null until setVideos gets a non-empty list; VideoAdapter reads this field directly for
     * binding and item count.
     */
    private ArrayList<VideoBean> videoList = null;
    /**
     * Newest first, because addItem inserts at index 0. A refresh replaces it, a load-more appends
     * to it, and release clears it but leaves it non-null.
     */
    private ArrayList<TopicItemBean> latestPosts = new ArrayList<>();
    //TOP Post相关数据
    private ArrayList<TopicItemBean> topPosts = new ArrayList<>();
    //0 代表是Latest Post， 1 代表是Top Post， Top Post 使用pageIndex
    private int postOrder = 0;
    /**
     * Last value passed to fetchItems; loadPosts reuses it for refetches and buildShareBean copies
     * it into the share payload.
     */
    private int articleType = 0;
    //外链html链接
    private WebView htmlWebView;
    /**
     * Hidden together with htmlWebView and htmlTitle when the topic has no HtmlUrl.
     */
    private View htmlContainer;
    private View htmlTitle;
    //share
    private ImageView shareFirstButton;
    private ImageView shareSecondButton;
    private ImageView shareThirdButton;
    private ImageView shareFourthButton;
    /**
     * Used to post work to the UI thread, read resources, load images and start shares.
     */
    private AppCompatActivity activity;
    //按钮列表
    private TextView topTab;
    private TextView latestTab;
    //视频
    private View videoSectionHeader;
    private View videoSectionDivider;
    private View videoSectionFooter;
    private TextView videoSectionTitle;
    //TOP Post
    private int pageIndex = 0;

    /**
     * Only stores state; no views exist until createHeaderLayout runs.
     */
    public NgobroaldetailHeader(int topicId, AppCompatActivity activity) {
        super(topicId);
        this.activity = activity;
    }

    /**
     * Built anew on every share click, so it reflects the current topicDetail and articleType. The
     * topic title serves as both the first and last argument, and the text is the title, " . . . "
     * and ShareUrl joined.
     */
    private ShareBean buildShareBean () {
        ShareBean shareBean = new ShareBean(topicDetail.TopicTitle, topicDetail.TopicTitle + " . . . " + topicDetail.ShareUrl, topicDetail.Contents, topicDetail.BackgroundPic, topicDetail.ShareUrl, topicDetail.TopicTitle);
        shareBean.articleType = articleType;
        return shareBean;
    }

    // region 2. 方法
    @Override
    public void addItem(TopicItemBean item) {
        // Goes only into the latest list; topPosts is left as it is.
        latestPosts.add(0, item);
    }
    /**
     * Fills the views created by createHeaderLayout from topicDetail; the listView argument is not
     * used here.
     */
    @Override
    protected void bindViews(ListView listView) {
        //赋值
        titleView.setText(topicDetail.TopicTitle);
        // Starts with the description capped at 10 lines, matching the initial expand-button tag
        // of 10.
        setDescriptionHtml(topicDetail.Contents);
        descriptionView.setMaxLines(10);
        // Runs on every layout pass and only hides the button: once the laid-out description has
        // 10 lines or fewer, for example 4, expanding would show nothing more.
        descriptionView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (descriptionView.getLineCount() <= 10) {
                    expandButton.setVisibility(View.GONE);
                }
            }
        });
        // The cookie is set before loadUrl so that the first request to HtmlUrl already carries
        // it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(topicDetail.HtmlUrl)) {
                    //先设置cookie
                    setWebCookie(topicDetail.HtmlUrl, "votetype=norvano");
                    WebViewHelper helper = new WebViewHelper(activity, htmlWebView);
                    helper.init();
                    htmlWebView.loadUrl(topicDetail.HtmlUrl);
                }else {
                    htmlWebView.setVisibility(View.GONE);
                    htmlContainer.setVisibility(View.GONE);
                    htmlTitle.setVisibility(View.GONE);
                }
            }
        });

        // Concatenating with "" makes a String; passing the int directly would pick the setText
        // overload that treats it as a resource id.
        concernCountView.setText("" + topicDetail.ConcernCount);
        postingCountView.setText("" + topicDetail.PostingCount);
        if (!TextUtils.isEmpty(this.topicDetail.BackgroundPic)) {
            // Asks for an image sized to the display width, with 0 passed for the height.
            String imageUrl = UiUtils.resizeImageUrl(this.topicDetail.BackgroundPic, UiUtils.getDisplayWidth(), 0);
            // The placeholder resource is shown until the image loads or if loading fails.
            ImageLoader.getInstance().loadImageWithResource(activity, imageUrl, backgroundImage,
                    R.mipmap.list_head_default_image);
        }

    }
    /**
     * Measured height of the background image, which is 0 until it has been laid out.
     */
    @Override
    public float getHeaderHeight() {
        return backgroundImage.getHeight();
    }
    /**
     * type 1 refreshes and type 0 loads more. The latest request is skipped only when top is
     * showing and this is a load-more; the top request is skipped only when latest is showing and
     * this is a load-more. A refresh therefore fetches both lists, and a load-more fetches only
     * the visible one: with postOrder 1 and type 0, only getPostingList runs.
     */
    @Override
    public void fetchItems(final int totalCount, final int articleType, int pageSize, final int type) {
        this.articleType = articleType;
        if (postOrder != 1 || type != 0) {
            TopicDetailManager.getInstance(this.activity).getTopicList(totalCount, articleType, pageSize, type, new SameTypeResultCallback<List<TopicItemBean>>() {
                @Override
                public void onResult(final HttpState state, List<TopicItemBean> items, List<TopicItemBean> newTopItems) {
                    // A refresh replaces the list only when items came back, so an empty or failed
                    // response keeps the old posts; the result is reported only if the latest tab
                    // is still current.
                    if (type == 1) {
                        if (items != null && items.size() > 0) {
                            latestPosts.clear();
                            latestPosts.addAll(items);
                        }
                        if (postOrder == 0) {
                            dataCallback.onRefreshed(state, latestPosts);
                        }
                    } else {
                        // On the top tab a load-more response for latest is dropped entirely; it
                        // is neither stored nor reported.
                        if (postOrder == 0) {
                            if (items != null && items.size() > 0) {
                                latestPosts.addAll(items);
                            }
                            dataCallback.onLoadedMore(state, latestPosts);
                        }
                    }
                }
            });
        }
        if (postOrder != 0 || type != 0) {
            if (type == 1) {
                // A refresh restarts paging, so the request below asks for page 1.
                pageIndex = 0;
            }
            // pageIndex counts pages loaded successfully. After two successful loads it is 2, so
            // the next request asks for page 3.
            TopicDetailManager.getInstance(this.activity).getPostingList(articleType, this.pageIndex + 1, new ResultCallback2<List<TopicItemBean>>() {
                @Override
                public void onResult(final HttpState state, List<TopicItemBean> items) {
                    // release sets topPosts to null, so a response that arrives afterwards returns
                    // here without touching anything.
                    if (topPosts == null) {
                        return;
                    }
                    // The counter advances only on success, so a failed page is asked for again on
                    // the next call.
                    if (state == HttpState.Success) {
                        pageIndex++;
                    }
                    if (type == 1) {
                        if (items != null && items.size() > 0) {
                            topPosts.clear();
                            topPosts.addAll(items);
                        }
                        if (postOrder == 1) {
                            dataCallback.onRefreshed(state, topPosts);
                        }
                    } else {
                        // Top items are appended even while the latest tab is showing; they are
                        // only reported while top is current.
                        if (items != null && items.size() > 0) {
                            topPosts.addAll(items);
                        }
                        if (postOrder == 1) {
                            dataCallback.onLoadedMore(state, topPosts);
                        }
                    }
                }
            });
        }
    }
    /**
     * When called on the UI thread, runOnUiThread runs the block at once, so the view fields are
     * set before the listener lines and the return below use them.
     */
    @Override
    protected RelativeLayout createHeaderLayout() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Inflating with a null parent; every view found below lives inside this root.
                ngobrolHeaderLayout = (RelativeLayout) View.inflate(activity, R.layout.header_ngobroaldetail_main, null);
                titleView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_title);
                concernCountView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_followcnt);
                postingCountView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_posting);
                videoSectionTitle = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_video_title);
                videoRecyclerView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_recycler_video);
                descriptionView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_description);
                expandButton = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_imgbtn_expand);
                backgroundImage = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_img_bg);

                topTab = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_top);
                latestTab = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_txt_latest);
                htmlContainer = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_view_html_container);
                htmlTitle = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_view_html_title);
                //video
                videoSectionDivider = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_view_video_divider);
                videoSectionFooter = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_view_video_footer);
                videoSectionHeader = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_view_video_header);
                //html
                htmlWebView = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_webview_html);
                //share
                shareFirstButton = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_imgbtn_share_first);
                shareSecondButton = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_imgbtn_share_second);
                shareThirdButton = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_imgbtn_share_third);
                shareFourthButton = ngobrolHeaderLayout.findViewById(R.id.header_ngobroaldetail_main_imgbtn_share_fourth);

                // The four share buttons differ only in the SocialShareManager method they call,
                // and each builds its ShareBean at click time.
                shareFirstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialShareManager.getInstance().shareToFacebook(activity, buildShareBean());
                    }
                });
                shareSecondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialShareManager.getInstance().shareToTwitter(activity, buildShareBean());
                    }
                });
                shareThirdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialShareManager.getInstance().copyShareLink(activity, buildShareBean());
                    }
                });
                shareFourthButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialShareManager.getInstance().shareViaIntent(activity, buildShareBean());
                    }
                });
                //end
                expandButton.setTag(R.string.tag_key_view_type, 10);
                // Each tab is one third of the screen width, for example 360 px on a 1080 px
                // display.
                topTab.getLayoutParams().width = UiUtils.getDisplayWidth() / 3;
                latestTab.getLayoutParams().width = UiUtils.getDisplayWidth() / 3;
                ViewGroup.LayoutParams bg_layoutParams = backgroundImage.getLayoutParams();
                bg_layoutParams.width = UiUtils.getDisplayWidth();
                // Keeps the background at 16:9; a 1080 px width gives 1080 * 9 / 16 = 607.5,
                // truncated to 607 px.
                bg_layoutParams.height = (int) ((bg_layoutParams.width) * 9.0 / 16);
                backgroundImage.setLayoutParams(bg_layoutParams);
            }
        });
        // This class's onClick handles the expand button and both tabs; the share buttons have
        // their own listeners.
        expandButton.setOnClickListener(this);
        topTab.setOnClickListener(this);
        latestTab.setOnClickListener(this);
        return ngobrolHeaderLayout;
    }
    /**
     * Does nothing; the index is ignored and neither list changes.
     */
    @Override
    public void removeItem(int index) {
    }
    /**
     * Clears both post lists, but only topPosts is set to null, which the getPostingList callback
     * and loadPosts check for; latestPosts stays usable.
     */
    @Override
    public void release() {
        if (videoRecyclerView != null) {
            videoRecyclerView = null;
        }
        if (topPosts != null) {
            topPosts.clear();
            topPosts = null;
        }
        if (latestPosts != null) {
            latestPosts.clear();
        }
    }
    /**
     * Does nothing, so the counts stay as bindViews set them.
     */
    @Override
    public void updateCounts(int followCount, int postingCount) {
    }
    //set
    public void setTabSelected(TextView tabView, boolean isSelected) {
        // The selected tab uses the selected-shape drawable with white text; the unselected tab
        // uses the cover_bg colour with content_black text.
        if (isSelected) {
            tabView.setBackgroundResource(R.drawable.btn_topic_tab_selected_shape);
            tabView.setTextColor(Color.WHITE);
        } else {
            tabView.setBackgroundColor(activity.getResources().getColor(R.color.cover_bg));
            tabView.setTextColor(activity.getResources().getColor(R.color.content_black));
        }
    }
    /**
     * Needs createHeaderLayout to have run. A non-empty list builds the strip; a null or empty
     * list hides all five video views.
     */
    public void setVideos(ArrayList<VideoBean> videos) {
        if (videos != null && videos.size() > 0) {
            videoList = videos;
            setupVideoList();
        } else {
            videoSectionHeader.setVisibility(View.GONE);
            videoSectionDivider.setVisibility(View.GONE);
            videoSectionFooter.setVisibility(View.GONE);
            videoRecyclerView.setVisibility(View.GONE);
            videoSectionTitle.setVisibility(View.GONE);
        }
    }
    /**
     * Sizes the strip to the screen width, lays it out horizontally, adds the spacing decoration
     * and attaches a new adapter over videoList.
     */
    private void setupVideoList() {
        int screenWidth = UiUtils.getDisplayWidth();
        // 创建适配器
        VideoAdapter adapter = new VideoAdapter(activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)videoRecyclerView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        videoRecyclerView.setLayoutParams(layoutParams);
        // 设置横向线性布局
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoRecyclerView.setLayoutManager(manager);
        // Adds spacing around each video card; the offsets depend on the item's position in the
        // strip.
        videoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int getOrientation(RecyclerView parent) {
                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                    return layoutManager.getOrientation();
                } else {
                    // Any layout manager other than LinearLayoutManager fails here; setupVideoList
                    // always installs a LinearLayoutManager.
                    throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
                }
            }
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int mOrientation = getOrientation(parent);
                view.requestLayout();
                // 10 dp converted to pixels, for example 30 px at a density of 3.
                int padding = DensityUtils.dip2px(BaseApplication.getContext(), 10.0F);
                // At 30 px padding, position 0 gets a 60 px left gap and the other items 30 px,
                // with 30 px at top, right and bottom, so the first card is set further in from
                // the left edge.
                if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                    // 获取当前Item的position
                    int position = videoRecyclerView.getChildLayoutPosition(view);
                    // 设置每个Item的上下间距
                    outRect.top = padding;
                    // 第一个Item的左间距加倍，其余为一倍
                    outRect.left = (position == 0) ? padding * 2 : padding;
                    // 右间距和下间距
                    outRect.right = padding;
                    outRect.bottom = padding;
                }
            }
        });
        // 设置适配器
        videoRecyclerView.setAdapter(adapter);
    }
    // region 3. 内部类
    // 列表控制器
    private class VideoAdapter extends RecyclerView.Adapter<RecomendVideoHold> {
        /**
         * The adapter holds only this context for inflating; the list it shows is the enclosing
         * class's videoList.
         */
        Activity context;

        public VideoAdapter(Activity context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecomendVideoHold holder, int position) {
            // The position stays within range because getItemCount reports videoList's size.
            holder.setData(videoList.get(position));
        }

        @Override
        public RecomendVideoHold onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent; the holder's constructor then sizes the photo.
            View itemView = View.inflate(context, R.layout.list_item_header_ngobroaldetail_recomend_video, null);
            RecomendVideoHold videoHold = new RecomendVideoHold(context, itemView);
            return videoHold;
        }

        @Override
        public int getItemCount() {
            // Returns 0 when videoList is null or empty, so an unset list shows no items.
            if (videoList != null && videoList.size() > 0)
                return videoList.size();
            return 0;
        }
    }

    // Item的控制器
    public class RecomendVideoHold extends RecyclerView.ViewHolder {
        private ImageView img_photo;
        private TextView tv_title;
        private TextView tv_source;
        private Activity context;
        private View rootView;

        /**
         * Sizes the photo once per holder to the screen width at 16:9, as the header background is
         * sized.
         */
        public RecomendVideoHold(Activity context, View itemView) {
            super(itemView);
            this.context = context;
            this.rootView = itemView;
            int screenWidth = UiUtils.getDisplayWidth();
            this.img_photo = itemView.findViewById(R.id.list_item_header_ngobroaldetail_recomend_video_img_photo);
            this.tv_title = itemView.findViewById(R.id.list_item_header_ngobroaldetail_recomend_video_tv_title);
            this.tv_source = itemView.findViewById(R.id.list_item_header_ngobroaldetail_recomend_video_tv_source);

            // The cast requires the photo's parent in the item layout to be a RelativeLayout; any
            // other parent would throw ClassCastException.
            RelativeLayout.LayoutParams img_photo_param = (RelativeLayout.LayoutParams)img_photo.getLayoutParams();
            img_photo_param.width = screenWidth;
            img_photo_param.height = (int) ((img_photo_param.width) * 9.0 / 16);
            img_photo.setLayoutParams(img_photo_param);
        }

        /**
         * An empty picture, title or source leaves that view as it already was. The click listener
         * is replaced on each bind, so it opens the video bound last.
         */
        public void setData(final VideoBean video) {
            if (!TextUtils.isEmpty(video.getVideoPic()) ) {
                String imageUrl = UiUtils.resizeImageUrl(video.getVideoPic(), UiUtils.getDisplayWidth(), 0);
                ImageLoader.getInstance().loadImageWithResource(activity, imageUrl, img_photo,
                        R.mipmap.list_head_default_image);
            }
            if (!TextUtils.isEmpty(video.getTitle())) {
                tv_title.setText(video.getTitle());
            }
            if (!TextUtils.isEmpty(video.getSource())) {
                tv_source.setText(video.getSource());
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are ignored before the video list is opened.
                    if (UiUtils.isFastClick()) {
                        return;
                    }
                    NavigationHelper.openSelectVideoList(video);
                }
            });
        }
    }

    /**
     * The raw text is set first, so a description without anchors is shown unchanged. Each match
     * of the pattern is an anchor whose text contains no '<'.
     */
    private void setDescriptionHtml(String desc) {
        descriptionView.setText(desc);
        String regex = "<a[^>]+>[^<]*</a>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(desc);
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);

        // Each pass replaces the current anchor in the builder with its spanned text, so earlier
        // links keep their spans.
        while (matcher.find()) {
            System.out.println(matcher.group(0));

            String sourceString = matcher.group();
            // For <a href="u">go</a>, text runs from just after the first '>' (index 12) up to the
            // next '<' after index 1 (index 14), giving "go".
            String clickString = sourceString.substring(sourceString.indexOf(">") + 1, matcher.group().indexOf("<", 1));
            // In the same example, '=' is at 7, so +2 skips the opening quote and starts at 9; '>'
            // is at 11, so -1 drops the closing quote; the url is "u".
            String url = sourceString.substring(sourceString.indexOf("=") + 2, sourceString.indexOf(">") - 1);
            System.out.println("clickString = " + clickString + " ; url = " + url);
            SpannableString bt = new SpannableString(clickString);
            LinkSpan link = new LinkSpan(activity, url, true);
            bt.setSpan(link, 0, clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The builder's current text is searched for the first occurrence of the anchor;
            // earlier anchors are already replaced, so they no longer match.
            int start = builder.toString().indexOf(sourceString);
            builder.replace(start, start + sourceString.length(), bt);
            descriptionView.setText(builder);

            // LinkMovementMethod is what passes taps on the text to the LinkSpan.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The expand branch toggles the tag and maxLines between 10 and 1000 and turns the arrow 180
     * degrees. A tap on the tab that is already current does nothing.
     */
    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.header_ngobroaldetail_main_imgbtn_expand) {
            if (((Integer) expandButton.getTag(R.string.tag_key_view_type)) <= 10) {
                AnalyticsTracker.getInstance().trackEvent("", "NgobroalDetail", "Ngobrol Description Enlarge");
                expandButton.setTag(R.string.tag_key_view_type, 1000);
                descriptionView.setMaxLines(1000);
            } else {
                AnalyticsTracker.getInstance().trackEvent("", "NgobroalDetail", "Ngobrol Description Minimize");
                expandButton.setTag(R.string.tag_key_view_type, 10);
                descriptionView.setMaxLines(10);
            }
            descriptionView.requestLayout();
            expandButton.setRotation(expandButton.getRotation() + 180);
        } else if (v.getId() == R.id.header_ngobroaldetail_main_txt_latest && this.postOrder == 0) {
            // Latest Post is already selected, do nothing...
        } else if (v.getId() == R.id.header_ngobroaldetail_main_txt_top && this.postOrder == 1) {
            // Top Post is already selected, do nothing...
        } else {
            // Only the two tabs reach this branch, and only when the tapped tab is not current, so
            // flipping postOrder selects the tapped tab.
            if (this.postOrder == 0) {
                this.setTabSelected(latestTab, false);
                this.setTabSelected(topTab, true);
                this.postOrder = 1;
                AnalyticsTracker.getInstance().trackEvent("ngobrol detail", "SwitchButtonClick", "Ngobrol Detail TOP Post");
            } else {
                this.setTabSelected(latestTab,true);
                this.setTabSelected(topTab, false);
                this.postOrder = 0;
                AnalyticsTracker.getInstance().trackEvent("ngobrol detail", "SwitchButtonClick", "Ngobrol Detail Latest Post");
            }
            this.loadPosts();
        }
    }

    /**
     * Tells the callback the new order first; the chosen list is then shown from cache, or fetched
     * if it is empty.
     */
    private void loadPosts() {
        // first reset the view
        this.dataCallback.onCountChanged(this.postOrder);
        //Load the data
        if (this.postOrder == 0) {
            if (this.latestPosts != null && this.latestPosts.size() > 0) {
                this.dataCallback.onRefreshed(HttpState.Success, this.latestPosts);
            } else {
                // Passing type 1 makes this a refresh, which in fetchItems requests both lists.
                fetchItems(0, this.articleType , 0, 1);
            }
        } else {
            // After release topPosts is null, so this falls through to a fetch whose response is
            // then ignored.
            if (this.topPosts != null && this.topPosts.size() > 0) {
                this.dataCallback.onRefreshed(HttpState.Success, this.topPosts);
            } else {
                fetchItems(0, this.articleType , 0, 1);
            }
        }
    }

    /**
     * Returns true when any cookie can be read back for the URL afterwards; bindViews ignores the
     * result.
     */
    public boolean setWebCookie(String url, String cookie) {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url,cookie);
        String cookieList = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(cookieList);
    }
}
