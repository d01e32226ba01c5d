/*
 * Builds and fills the header of a news detail screen: cover image, title, view count and time,
 * the article HTML in a WebView, four share buttons, an optional poll and a horizontal row of
 * recommended news. A caller gets the layout from createView, which records the activity, then
 * passes data through setData, which reports like state to the refresh listener, binds the header
 * fields and loads the article. Once the page finishes loading, or at once when there is no
 * article text, onHeaderLoaded tells the head-view listener and binds the recommendations and the
 * poll. The poll is drawn at most once per load, guarded by voteRendered, and a tap on an option
 * updates counts locally and sends the vote. release tears down the WebView and clears the cached
 * content, poll flag and cover URL so a later createView and setData start over.
 */
package app.dialog2;

import com.daldavex.norvano.R;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.ad.NorvanoAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.ShareBean;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.AddVoteEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.NewsTimeFormatter;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.adapter.ReVideoAdapter;
import com.me.module.main.home.hot.NewsRequester;
import com.me.module.other.news.bean.VoteBean;
import com.me.module.other.webview.WebViewHelper;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import app.activityresult.SocialShareManager;
import app.network.ApiRepository2;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import newsshare.NewsDispatcher;

import com.me.common.util.DateUtils;

import observer.RequestObserver;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Holds view references and per-article state for one header instance; callers must use createView
 * before setData, hideLoading or any binder, since all of them touch views found during inflation.
 */
public class NewsDetailView implements View.OnClickListener {

    /**
     * Current article; null until setData, and most binders and the share handlers return early
     * while it is null.
     */
    private NewsEntity news = null;
    /**
     * The recommendation list last bound; bindRecommend casts the incoming List, so it must be an
     * ArrayList at runtime.
     */
    private ArrayList<NewsEntity> recommendItems = null;
    public int showCommentNum = 0;
    private LinearLayoutCompat rootView;
    private LinearLayout headContainer;
    private ImageView coverImage;
    private TextView browseCountView;
    private TextView titleView;
    private TextView likeView;
    private WebView webView;
    private ImageView copyLinkButton;
    private ImageView facebookShareButton;
    private ImageView twitterShareButton;
    private ImageView systemShareButton;
    private NorvanoAdView adView;
    private TextView relatedTitleView;
    private RecyclerView recommendList;
    private LinearLayoutManager layoutManager;
    private List<NewsEntity> recommendNews;
    private View loadingView;
    /**
     * Cached article HTML; a non-empty value tells loadContent the page was already loaded for
     * this instance, so it skips rebuilding and reloading the WebView.
     */
    private String newsContent;
    private AppCompatActivity activity;
    /**
     * URL of the cover image already loaded, so repeated setData calls with the same picture do
     * not reload it.
     */
    private String lastCoverUrl;
    /**
     * Set once the poll is drawn; bindVote returns early while it is true, because each ViewStub
     * can inflate only once and is gone from the layout afterwards.
     */
    private boolean voteRendered;
    /**
     * MIME type and encoding passed to loadDataWithBaseURL when the article page is loaded.
     */
    String mimeType = "text/html";
    String encoding = "utf-8";
    /**
     * Called by refreshLikeState without a null check, so it must be set before setData or
     * toggleLike run with a non-null article.
     */
    private RefreshListener refreshListener;
    private HeadViewListener headViewListener;

    /**
     * Tells the host to redraw the like UI, only when an article is present; callers change like
     * state on the article first and then call this.
     */
    private void refreshLikeState() {
        if (news != null) {
            refreshListener.onRefreshLike();
        }
    }

    /**
     * Inflates the header layout, looks up every child view, sizes the cover and registers this
     * object as click listener for the four share buttons handled in onClick.
     */
    private LinearLayoutCompat inflateView() {
        rootView = (LinearLayoutCompat) View.inflate(activity, R.layout.layout_ngobroldetail_header, null);
        headContainer = rootView.findViewById(R.id.layout_ngobro);
        coverImage = rootView.findViewById(R.id.home_news_cover);
        browseCountView = rootView.findViewById(R.id.switch_view);
        webView = rootView.findViewById(R.id.webview);
        titleView = rootView.findViewById(R.id.ngobrol_title);
        facebookShareButton = rootView.findViewById(R.id.home_share);
        twitterShareButton = rootView.findViewById(R.id.feeds_twitter_share);
        copyLinkButton = rootView.findViewById(R.id.home_share_dw);
        systemShareButton = rootView.findViewById(R.id.feeds_ins_share);
        likeView = rootView.findViewById(R.id.tv_time);
        adView = rootView.findViewById(R.id.ad_view);
        relatedTitleView = rootView.findViewById(R.id.card_view);
        recommendList = rootView.findViewById(R.id.recyclerview);
        loadingView = rootView.findViewById(R.id.loading);

        // The cover spans the display width at 16:9, e.g. a 1080 px wide screen gives a height of
        // 1080 * 9 / 16 = 607.5, truncated to 607 px.
        ViewGroup.LayoutParams coverLayout = coverImage.getLayoutParams();
        DensityUtils.dpToPx(activity, 32);
        coverLayout.width = UiUtils.getDisplayWidth();
        coverLayout.height = (int) (coverLayout.width * 9.0 / 16.0);
        coverImage.setLayoutParams(coverLayout);

        facebookShareButton.setOnClickListener(this);
        twitterShareButton.setOnClickListener(this);
        copyLinkButton.setOnClickListener(this);
        systemShareButton.setOnClickListener(this);

        return rootView;
    }

    /**
     * Final binding step: hides the loading indicator, then binds the recommendations and the
     * poll; reached from onHeaderLoaded, or from loadContent when the article is cached but no
     * recommendations were shown.
     */
    private void refreshContent() {
        loadingView.setVisibility(View.GONE);
        bindRecommend(recommendNews);
        bindVote();
    }

    /**
     * Shows the poll only when the article has a vote with voting enabled; otherwise hides the
     * poll area. It inflates the option layout that matches the vote type, fills option images and
     * labels, wires tap handlers and, if the user already voted, shows results straight away.
     */
    private void bindVote() {
        if (voteRendered) {
            return;
        }

        ConstraintLayout voteLayout = this.rootView.findViewById(R.id.layout_vote);
        if (this.news != null && this.news.getVote() != null && this.news.getVote().isVoteEnabled()) {
            voteLayout.setVisibility(View.VISIBLE);
            TextView voteTitleView = this.rootView.findViewById(R.id.title);
            // Adds 1 px of extra line spacing with a multiplier of 1.
            voteTitleView.setLineSpacing(1, 1);

            final VoteBean vote = this.news.getVote();
            final View view;
            final List<RoundedImageView> imageViews = new ArrayList<>();
            final List<TextView> textViews = new ArrayList<>();
            final List<TextView> resultTextViews = new ArrayList<>();
            final List<TextView> resultCountTextViews = new ArrayList<>();
            final List<ViewGroup> resultViewGroups = new ArrayList<>();
            final List<ViewGroup> resultClickViewGroups = new ArrayList<>();
            final List<ProgressBar> progressBars = new ArrayList<>();

            // Type 3 picks the three-option stub, type 4 the four-option stub, and any other value
            // falls back to the two-option stub.
            if (vote.getVoteType() == 3) {
                view = ((ViewStub) this.rootView.findViewById(R.id.vs_vote_three)).inflate();
            } else if (vote.getVoteType() == 4) {
                view = ((ViewStub) this.rootView.findViewById(R.id.vs_vote_four)).inflate();
            } else {
                view = ((ViewStub) this.rootView.findViewById(R.id.vs_vote_two)).inflate();
            }
            // Slots 1 and 2 exist in every stub; types 3 and 4 append slots 3 and 4 below, so each
            // view list holds 2, 3 or 4 entries in option order.
            imageViews.add(view.findViewById(R.id.iv1));
            imageViews.add(view.findViewById(R.id.iv2));
            textViews.add(view.findViewById(R.id.text1));
            textViews.add(view.findViewById(R.id.text2));
            resultTextViews.add(view.findViewById(R.id.result1));
            resultTextViews.add(view.findViewById(R.id.result2));
            resultCountTextViews.add(view.findViewById(R.id.result_count1));
            resultCountTextViews.add(view.findViewById(R.id.result_count2));
            resultViewGroups.add(view.findViewById(R.id.item_result1));
            resultViewGroups.add(view.findViewById(R.id.item_result2));
            resultClickViewGroups.add(view.findViewById(R.id.click_content1));
            resultClickViewGroups.add(view.findViewById(R.id.click_content2));
            progressBars.add(view.findViewById(R.id.progress1));
            progressBars.add(view.findViewById(R.id.progress2));

            if (vote.getVoteType() == 3) {
                imageViews.add(view.findViewById(R.id.iv3));
                textViews.add(view.findViewById(R.id.text3));
                resultTextViews.add(view.findViewById(R.id.result3));
                resultCountTextViews.add(view.findViewById(R.id.result_count3));
                resultViewGroups.add(view.findViewById(R.id.item_result3));
                resultClickViewGroups.add(view.findViewById(R.id.click_content3));
                progressBars.add(view.findViewById(R.id.progress3));
            } else if (vote.getVoteType() == 4) {
                imageViews.add(view.findViewById(R.id.iv3));
                imageViews.add(view.findViewById(R.id.iv4));
                textViews.add(view.findViewById(R.id.text3));
                textViews.add(view.findViewById(R.id.text4));
                resultTextViews.add(view.findViewById(R.id.result3));
                resultTextViews.add(view.findViewById(R.id.result4));
                resultCountTextViews.add(view.findViewById(R.id.result_count3));
                resultCountTextViews.add(view.findViewById(R.id.result_count4));
                resultViewGroups.add(view.findViewById(R.id.item_result3));
                resultViewGroups.add(view.findViewById(R.id.item_result4));
                resultClickViewGroups.add(view.findViewById(R.id.click_content3));
                resultClickViewGroups.add(view.findViewById(R.id.click_content4));
                progressBars.add(view.findViewById(R.id.progress3));
                progressBars.add(view.findViewById(R.id.progress4));
            }

            // No more options are shown than the inflated layout holds.
            int maxImageNum = Math.min(vote.getVotedetails().size(), imageViews.size());
            final List<VoteBean.VotedetailsBean> voteDetails = vote.getVotedetails();
            voteTitleView.setText(vote.getTitle());
            final List<Integer> resultCountList = new ArrayList<>(maxImageNum);
            int voteCount = 0;
            // Loads each option's image and label, records its vote count and sums the total; a
            // null detail entry is skipped and adds no count.
            for (int i = 0; i < maxImageNum; i++) {
                if (voteDetails.get(i) == null) {
                    continue;
                }
                ImageLoader.getInstance(activity).loadImageWithResource(activity,
                        voteDetails.get(i).getBgImg(), imageViews.get(i), R.drawable.default_small_image);
                textViews.get(i).setText(voteDetails.get(i).getUnContents());
                int count = voteDetails.get(i).getNum();
                resultCountList.add(count);
                voteCount += count;
            }

            // Every option's tap target calls applyVoteResult with the total as it stood when the
            // poll was drawn; the copies into final locals let the lambda capture the loop values.
            for (int i = 0; i < maxImageNum; i++) {
                final int finalI = i;
                final int finalVoteCount = voteCount;
                final int finalMaxImageNum = maxImageNum;
                resultClickViewGroups.get(i).setOnClickListener(clicked -> applyVoteResult(
                        finalVoteCount,
                        finalMaxImageNum,
                        resultViewGroups,
                        resultTextViews,
                        voteDetails,
                        textViews,
                        finalI,
                        resultCountList,
                        vote,
                        progressBars,
                        resultCountTextViews,
                        resultClickViewGroups,
                        clicked));
            }

            // Runs only when a prior choice exists: each option shows its truncated share of the
            // total, e.g. counts 1, 1, 1 give 33% each and a total of 99.
            int totalPercent = 0;
            int maxPercentIndex = -1;
            for (int i = 0; i < maxImageNum; i++) {
                int chooseVoteDetailId = vote.getChooseVoteDetailId();
                // A choice id of 0 means the user has not voted, so every iteration is skipped and
                // the prompts stay visible.
                if (chooseVoteDetailId == 0) {
                    continue;
                }
                ViewGroup resultViewGroup = resultClickViewGroups.get(i);
                TextView resultTextView = resultTextViews.get(i);
                TextView resultCountTextView = resultCountTextViews.get(i);
                int resultCount = resultCountList.get(i);
                int percent = (int) (((float) resultCount / voteCount) * 100);
                totalPercent += percent;
                progressBars.get(i).setProgress(percent);
                resultCountTextView.setText(String.format("%d%%", percent));
                resultTextView.setText(voteDetails.get(i).getContents());
                resultViewGroups.get(i).setVisibility(View.VISIBLE);
                textViews.get(i).setVisibility(View.GONE);
                int choiceId = voteDetails.get(i).getVoteDetailsId();
                // The chosen option keeps the layout's default progress drawable and is remembered
                // for the rounding fix below; the others get the alternate drawable.
                if (choiceId == chooseVoteDetailId) {
                    maxPercentIndex = i;
                } else {
                    progressBars.get(i).setProgressDrawable(ContextCompat.getDrawable(activity,
                            R.drawable.vote_progress_other));
                }
                // Disables the tap target so an option already shown as a result cannot send
                // another vote.
                resultViewGroup.setClickable(false);
            }
            // The chosen option absorbs the rounding difference so the percentages add up to 100
            if (maxPercentIndex >= 0 && totalPercent != 100) {
                TextView resultCountTextView = resultCountTextViews.get(maxPercentIndex);
                int resultCount = resultCountList.get(maxPercentIndex);
                // Recomputes the chosen option's truncated share and replaces it with whatever
                // brings the total to 100, e.g. 100 - (99 - 33) = 34 in the three-way tie above.
                int percent = (int) (((float) resultCount / voteCount) * 100);
                int correctedPercent = 100 - (totalPercent - percent);
                resultCountTextView.setText(String.format("%d%%", correctedPercent));
                progressBars.get(maxPercentIndex).setProgress(correctedPercent);
            }
            // Marks the poll as drawn so later onHeaderLoaded or refreshContent calls leave it
            // untouched.
            voteRendered = true;
        } else {
            voteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tap handler for option clickedIndex. voteCount arrives as the total before this tap and is
     * raised by one; every option then switches from prompt to result, the tapped option's count
     * goes up by one, the choice is recorded on the vote, the article is dispatched and the vote
     * is sent. All tap targets are disabled afterwards, so one render accepts one vote.
     */
    void applyVoteResult(int voteCount,
                                 int maxImageNum, List<ViewGroup> resultViewGroups, List<TextView> resultTextViews, List<VoteBean.VotedetailsBean>
                                         voteDetails, List<TextView> textViews, int clickedIndex, List<Integer> resultCountList, VoteBean vote, List<ProgressBar>
                                         progressBars, List<TextView> resultCountTextViews, List<ViewGroup> resultClickViewGroups, View view) {
        // Logs the poll tap for analytics before any state changes.
        AnalyticsTracker.getInstance().track("Ngobrol", "ngobrol detail", "ngobrol_detailPolling");
        voteCount += 1;
        int totalPercent = 0;
        for (int i = 0; i < maxImageNum; i++) {
            resultViewGroups.get(i).setVisibility(View.VISIBLE);
            resultTextViews.get(i).setText(voteDetails.get(i).getContents());
            textViews.get(i).setVisibility(View.GONE);
            int voteCountTemp = 0;
            if (i == clickedIndex) {
                // The new count is written to the detail bean, while resultCountList keeps the old
                // counts; voteCountTemp adds the single extra vote to the tapped option only.
                voteDetails.get(clickedIndex).setNum(resultCountList.get(clickedIndex) + 1);
                voteCountTemp = 1;
                vote.setChooseVoteDetailId(voteDetails.get(clickedIndex).getVoteDetailsId());
                // This branch runs for exactly one index per tap, so the article is dispatched and
                // the vote request sent once.
                NewsDispatcher.getInstance().dispatchNews(news);
                NewsRequester.getInstance().voteForNews(vote.getVoteId(), voteDetails.get(clickedIndex).getVoteDetailsId());
            } else {
                progressBars.get(i).setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.vote_progress_other));
            }
            // Worked example: counts 1, 1, 0 and a tap on the third give a total of 3, and each
            // option shows 1 / 3 = 33%.
            int resultCount = resultCountList.get(i) + voteCountTemp;
            int percent = (int) (((float) resultCount / voteCount) * 100);
            resultCountTextViews.get(i).setText(String.format("%d%%", percent));
            resultClickViewGroups.get(i).setClickable(false);
            progressBars.get(i).setProgress(percent);
            totalPercent += percent;
        }

        // The chosen option absorbs the rounding difference so the percentages add up to 100
        if (totalPercent != 100) {
            // Uses the tapped option's old count plus one, the same value the loop used; in the
            // example the third option becomes 100 - (99 - 33) = 34%.
            int finalResultCount = resultCountList.get(clickedIndex) + 1;
            int percent = (int) (((float) finalResultCount / voteCount) * 100);
            int correctedPercent = 100 - (totalPercent - percent);
            resultCountTextViews.get(clickedIndex).setText(String.format("%d%%", correctedPercent));
            progressBars.get(clickedIndex).setProgress(correctedPercent);
        }
    }

    /**
     * Loads the article body into the WebView once per instance. With content already cached, it
     * only reruns the final binding when the recommendation list is null or empty and otherwise
     * returns. With fresh non-empty content it configures the WebView through WebViewHelper and
     * loads a full HTML page; with no content it treats the header as loaded at once.
     */
    private void loadContent() {
        if (!TextUtils.isEmpty(newsContent)) {
            if (recommendNews == null || recommendNews.size() == 0) {
                refreshContent();
            }
            return;
        }

        // Reads the article from the current news, so an article must have been set by setData at
        // this point.
        newsContent = this.news.getNewsContent();
        if (!TextUtils.isEmpty(newsContent)) {
            webView.setVisibility(View.VISIBLE);
            new WebViewHelper(activity, webView).init();
            // Wraps the article in a page with a viewport meta tag, a font from the app assets and
            // styles that make images full width. The inline script tests for WebP support by
            // loading a small inline WebP image and checking that its width is 1; if supported, it
            // rewrites png and jpg data-original sources to end in webp, then starts lazy loading.
            // It calls $ and lazyload, which it does not define itself.
            String body = "<!DOCTYPE html>\n" + "\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "    <meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">\n" +
                    "    <title>News Details</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "    <style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "   font-family: 'MyFont';\n" +
                    "   src: url('file:///android_asset/fonts/Roboto-Regular.ttf'); \n" +
                    "} \n" +
                    "\n" +
                    "body { \n" +
                    "   font-family: 'MyFont', serif;}" +
                    "        #newsContent {\n" +
                    "            word-wrap: break-word;\n" +
                    "            font-family:MyFont;\n" +
                    "            background-color: #fefefe;\n" +
                    "        }\n" +
                    "\n" +
                    "            #newsContent img {\n" +
                    "                width: 100%;\n" +
                    "                margin: 0 auto;\n" +
                    "                border-radius: 4px;\n" +
                    "            }\n" +
                    "#newsContent img:after {\n" +
                    "   content: 'Loading';\n" +
                    "   text-align: center;\n" +
                    "   z-index: -1;\n" +
                    "}\n" +
                    "\n" +
                    "p {line-height:22px;\n" +
                    "   font-size:16px;\n" +
                    "   color:#333333}a:link {\n" +
                    "color:#4382df; \n" +
                    "}    </style>\n" +
                    "\n" +
                    "    <div id=\"newsContent\">" +
                    newsContent +
                    "</div>\n" +
                    "    <script src=\"/bundles/article?v=1jAO__uZala8qFa2AiKcFaKl5rO9GYRoNZezcndhQRQ1\"></script>\n" +
                    "\n" +
                    "    <script type=\"text/javascript\">\n" +
                    "        //验证浏览器是否支持webP格式图片\n" +
                    "        var testWebp = function (callback) {\n" +
                    "            var image = new Image();\n" +
                    "            image.onerror = function () {\n" +
                    "                callback(false);\n" +
                    "            };\n" +
                    "            image.onload = function () {\n" +
                    "                callback(image.width == 1);\n" +
                    "            };\n" +
                    "            image.src = 'data:image/webp;base64,UklGRiwAAABXRUJQVlA4ICAAAAAUAgCdASoBAAEAL/3+/3+CAB/AAAFzrNsAAP5QAAAAAA==';\n" +
                    "        }, webSrc = function (src) {\n" +
                    "            var suffix = src.lastIndexOf('.');\n" +
                    "            suffix = src.substr(suffix);\n" +
                    "            if (/png|jpg/.test(suffix)) {\n" +
                    "                return src.substr(0, (src.length - 3)) + 'webp';\n" +
                    "            } else {\n" +
                    "                return src;\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "\n" +
                    "        $(function () {\n" +
                    "            //验证浏览器是否支持webP格式图片，如果支持把jpg换成webP格式\n" +
                    "            testWebp(function (flag) {\n" +
                    "                var $img = $('img[data-original]');\n" +
                    "                if (flag) {\n" +
                    "                    $img.each(function (i, o) {\n" +
                    "                        var $o = $(o),\n" +
                    "                            src = $o.attr('data-original');\n" +
                    "                        $o.attr('data-original', webSrc(src));\n" +
                    "                    });\n" +
                    "                } \n" +
                    "            });\n" +
                    "\n" +
                    "            $(\"img.lazy\").lazyload({\n" +
                    "                effect: \"fadeIn\"\n" +
                    "            });\n" +
                    "\n" +
                    "        });\n" +
                    "\n" +
                    "    </script>\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>";
            // A null base URL and history URL; the page loads from the string built above, with
            // the MIME type and encoding fields.
            webView.loadDataWithBaseURL(null, body, mimeType,
                    encoding, null);
        } else {
            // Without article text there is no page to wait for, so the listener and the final
            // binding run immediately.
            onHeaderLoaded();
        }

        // The client is set in both branches; when a page finishes loading, onPageFinished runs
        // the same completion step as the no-content case.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onHeaderLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
    }

    /**
     * Notifies the head-view listener, if one is set, and then runs the final binding; the poll
     * guard keeps a repeated call from rebuilding the poll.
     */
    private void onHeaderLoaded() {
        if (headViewListener != null) {
            headViewListener.onHeadViewLoadOk();
        }
        refreshContent();
    }

    /**
     * Fills title, cover, view count and time from the current article; does nothing when there is
     * no article.
     */
    private void bindHeader() {
        if (news == null) {
            return;
        }
        titleView.setText(news.getNewsTitle());
        titleView.setLineSpacing(1, 1);
        // Loads the cover only when the picture URL is non-empty and differs from the last one
        // loaded; the URL is resized to the display width with 0 passed as height, and a default
        // image shows until it loads.
        if (!TextUtils.isEmpty(news.getPic1()) && !news.getPic1().equals(lastCoverUrl)) {
            ImageLoader.getInstance().loadImageWithTransform(activity,
                    UiUtils.resizeImageUrl(news.getPic1(), UiUtils.getDisplayWidth(), 0),
                    coverImage, R.mipmap.list_head_default_image, 10);
            lastCoverUrl = news.getPic1();
        }
        // The browse count is shown through DateUtils.formatCount.
        browseCountView.setText(DateUtils.formatCount(news.getBrowseCount()));

        // The view named likeView is the one filled with the article time here.
        NewsTimeFormatter.bindNewsTime(likeView, news, false);
    }

    /**
     * A non-empty list shows the related-news title and builds the horizontal list; a null or
     * empty list hides the title.
     */
    private void bindRecommend(List<NewsEntity> newsEntities) {
        if (newsEntities != null && newsEntities.size() > 0) {
            recommendItems = (ArrayList<NewsEntity>) newsEntities;
            relatedTitleView.setVisibility(View.VISIBLE);
            setupRecommendList(recommendItems);
        } else {
            relatedTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the horizontal recommendation row with a new adapter over the given items; the
     * list's layout params are cast to RelativeLayout params, so its parent in the layout must be
     * a RelativeLayout.
     */
    private void setupRecommendList(ArrayList<NewsEntity> recommendList) {
        int itemWidth = UiUtils.getDisplayWidth();
        ReVideoAdapter mRecommendAdapter = new ReVideoAdapter(activity,
                recommendList);

        if (this.recommendList != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.recommendList.getLayoutParams();
            // The row spans the display width and wraps its content height.
            lp.width = itemWidth;
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            this.recommendList.setLayoutParams(lp);
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL);
            this.recommendList.setLayoutManager(layoutManager);
            this.recommendList.addItemDecoration(new RecyclerView.ItemDecoration() {
                private int orientationOf(RecyclerView parent) {
                    // The decoration only works with a LinearLayoutManager and throws
                    // IllegalStateException for any other layout manager.
                    if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                        throw new IllegalStateException(
                                "DividerItemDecoration can only be used with a " +
                                        "LinearLayoutManager.");
                    }

                    return ((LinearLayoutManager) parent.getLayoutManager())
                            .getOrientation();
                }

                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int orientation = orientationOf(parent);
                    view.requestLayout();
                    // Each item gets a 10 dp margin on every side, and the first item gets 20 dp
                    // on the left; at a density of 3 that is 30 px, with 60 px before the first
                    // item.
                    int offset = DensityUtils.dpToPx(BaseApplication.getContext(), 10);
                    if (orientation == RecyclerView.HORIZONTAL) {
                        int layoutPosition = NewsDetailView.this.recommendList.getChildLayoutPosition(view);
                        outRect.top = offset;
                        outRect.left = layoutPosition == 0 ? offset * 2 : offset;
                        outRect.right = offset;
                        outRect.bottom = offset;
                    }
                }
            });
            this.recommendList.setAdapter(mRecommendAdapter);
        } else {
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the activity, which is used for inflation, image loading and sharing, and inflates
     * the layout only once; later calls return the same root until release clears it.
     */
    public LinearLayoutCompat createView(AppCompatActivity activity) {
        this.activity = activity;
        return rootView == null ? inflateView() : rootView;
    }

    /**
     * Sends the opposite of the current like state to the server, with 2048 and 1 as the other
     * arguments, and ignores the reply. The local state is flipped at once and the count adjusted
     * by one, e.g. not liked with 5 likes sends true and shows 6, then the refresh listener is
     * notified.
     */
    public void toggleLike() {
        if (news != null) {
            ApiRepository2.getInstance().setUpOperation(news.getNewsId(),
                    !news.getIsUp(),
                    2048, 1)
                    .subscribe(new RequestObserver<UserBean>() {
                        @Override
                        public void onSuccess(UserBean result) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            if (news.getIsUp()) {
                news.setIsUp(false);
                news.setUpCount(news.getUpCount() - 1);
            } else {
                news.setIsUp(true);
                news.setUpCount(news.getUpCount() + 1);
            }
            refreshLikeState();
        }
    }

    /**
     * Detaches the WebView from its parent before stopping, blanking and destroying it, as
     * WebView.destroy requires a WebView already removed from the view system. Clearing the cached
     * content, the poll flag and the cover URL makes the next createView and setData reload the
     * page, redraw the poll and reload the cover.
     */
    public void release() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.loadUrl("about:blank");
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if (this.recommendList != null) {
            this.recommendList = null;
        }

        if (layoutManager != null) {
            layoutManager = null;
        }

        if (this.rootView != null) {
            this.rootView = null;
        }
        newsContent = null;
        voteRendered = false;
        lastCoverUrl = null;

        if (this.activity != null) {
            this.activity = null;
        }
    }

    public NewsEntity getNews() {
        return news;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Hides the loading indicator directly; createView must have run so the view exists.
     */
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Reports the current article's like state, or false when no article is set.
     */
    public boolean isUp() {
        if (news != null) {
            return news.getIsUp();
        }
        return false;
    }

    /**
     * Ignores taps that UiUtils.isFastClick reports as too quick; each share button builds a
     * ShareBean from the current article and hands it to SocialShareManager, and does nothing when
     * no article is set.
     */
    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Copy-link button.
            case R.id.home_share_dw:
                if (news == null) {
                    return;
                }
                SocialShareManager.getInstance().copyShareLink(activity,
                        new ShareBean().shareBeanForNgobro(news, news.getNewsId()));
                break;
            // Facebook share button.
            case R.id.home_share:
                if (news == null) {
                    return;
                }
                SocialShareManager.getInstance().shareToFacebook(activity,
                        new ShareBean().shareBeanForNgobro(news, news.getNewsId()));
                break;
            // Twitter share button.
            case R.id.feeds_twitter_share:
                if (news == null) {
                    return;
                }
                SocialShareManager.getInstance().shareToTwitter(activity,
                        new ShareBean().shareBeanForNgobro(news, news.getNewsId()));
                break;
            // Share through the system share intent.
            case R.id.feeds_ins_share:
                if (news == null) {
                    return;
                }
                SocialShareManager.getInstance().shareViaIntent(activity,
                        new ShareBean().shareBeanForNgobro(news, news.getNewsId()));
                break;
            default:
                break;
        }
    }

    /**
     * EventBus subscriber for AddVoteEvent, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddVoteEvent event) {
    }

    /**
     * Entry point for new data, which must follow createView. Order matters: the fields are stored
     * first because every later step reads them, then like state is reported, the header is bound,
     * and the article load finally leads to the recommendations and the poll.
     */
    public void setData(NewsEntity news, List<NewsEntity> newRecommendNews) {
        this.news = news;
        this.recommendNews = newRecommendNews;
        refreshLikeState();
        bindHeader();
        loadContent();
    }

    /**
     * Implemented by the host to redraw like UI after setData or toggleLike.
     */
    public interface RefreshListener {

        void onRefreshLike();

    }

    /**
     * Implemented by the host to learn when the header content has finished loading.
     */
    public interface HeadViewListener {

        void onHeadViewLoadOk();
    }

    /**
     * Optional; onHeaderLoaded skips the callback while this is null.
     */
    public void setHeadViewListener(HeadViewListener headViewListener) {
        this.headViewListener = headViewListener;
    }

    /**
     * Must be set before setData or toggleLike run with an article, since refreshLikeState calls
     * it without a null check.
     */
    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

}
