package com.daldavex.norvano;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout of src/main/res/layout by its R id and checks that the views the code looks up in it
 * (src/test/resources/layout-ids.txt) are there.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    /**
     * Layouts that don't inflate yet because a view class they name is not in the build: the layout name and the
     * class it waited for, as seen on the resources branch, where the project's own sources were all left out.
     * The test prints the entries that inflate by now; drop those from the list.
     */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList(
            // SKIP-LIST-START
            "activity_base_news_list", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "activity_base_web", // needs com.me.common.view.loading.CustomLoadingView
            "activity_bind_phone", // needs com.me.common.view.edittext.PhoneCode
            "activity_cdkey", // needs com.me.common.view.textview.NorvanoTextView
            "activity_change_password_new", // needs com.me.common.view.textview.FontTextView
            "activity_collect_article", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "activity_coupon", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_detail_activity_layout_header", // needs com.me.topnews.view.UserPhotoNamePublidhTimeView
            "activity_detail_activity_writer_comment_textview", // needs com.me.topnews.view.CustomLoadingView
            "activity_discover_hot_user", // needs com.me.common.view.loading.LoadingImage
            "activity_discover_media", // needs com.me.common.view.loading.LoadingImage
            "activity_discover_media_new", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_edit_user", // needs com.me.common.view.textview.FontTextView
            "activity_events", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "activity_events_detail", // needs com.me.topnews.view.CustomLoadingView
            "activity_events_layout_listview_header_info_layout", // needs com.me.topnews.view.TopHorizenProgress
            "activity_favorite", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_friend_list", // needs com.me.common.view.vp.PagerTab
            "activity_gallery_detail", // needs com.me.topnews.view.CustomLoadingView
            "activity_hot_news", // needs com.zaldelia.pull.PullRecyclerView
            "activity_image_show", // needs com.me.module.other.imageshow.ImageShowViewPager
            "activity_invite_friend_layout", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_message", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_message_layout", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_ngobrol_detail", // needs com.me.common.view.freshlv.XListView
            "activity_norvano_login_new", // needs com.me.common.view.textview.AutoLinkStyleTextView
            "activity_notify_events_detail_layout", // needs com.me.common.view.loading.CustomLoadingView
            "activity_person_home", // needs com.me.common.view.freshlv.XListView
            "activity_phone_forget_new", // needs com.me.common.view.textview.FontTextView
            "activity_picture_gallery", // needs com.me.common.view.freshlv.XListView
            "activity_point_history", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_product_detail", // needs cn.bingoogolapple.bgabanner.BGABanner
            "activity_profile_event_detail", // needs com.me.common.view.textview.NorvanoTextView
            "activity_report_comment", // needs com.me.common.view.grid.FixGridLayout
            "activity_select_interest", // needs com.me.common.view.textview.FontTextView
            "activity_single_media", // needs com.me.common.view.loading.LoadingImage
            "activity_sms_login_new", // needs com.me.common.view.edittext.PhoneNumEditText
            "activity_top_user", // needs com.me.common.view.textview.NorvanoTextView
            "activity_useragreement", // needs com.me.topnews.view.TopHorizenProgress
            "activity_verify", // needs com.me.common.view.edittext.PhoneCode
            "activity_video_detail", // needs com.norvano.video.view.NorvanoView
            "activity_vt_regise_profilepage", // needs com.me.topnews.view.CircleImageView
            "activity_web_view", // needs com.me.common.view.loading.LoadingImage
            "activity_webview", // needs com.me.topnews.view.TopHorizenProgress
            "ad_bottom_big_media_top_title", // needs com.anythink.nativead.api.ATNativeImageView
            "ad_list_item", // needs com.anythink.nativead.api.ATNativeView
            "all_channle_choosetopic_list_loading_view", // needs com.me.topnews.view.CustomLoadingView
            "application_setting_fragment_layout", // needs com.me.topnews.view.SwitchButton
            "aty_main", // needs tablayout.CommonTabLayout
            "aty_news_detail", // needs me.norvano.cpframe.widget.FontTextView
            "aty_search", // needs me.norvano.cpframe.widget.FontTextView
            "aty_select_video_list", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "aty_setting", // needs me.norvano.cpframe.widget.FontTextView
            "aty_topic_detail", // needs com.me.common.view.loading.CustomLoadingView
            "back_view", // needs com.me.topnews.view.NewsDetailReCommendNews
            "banner_home", // needs me.norvano.cpframe.widget.FontTextView
            "channel_item", // needs com.me.topnews.view.CircleImageView
            "choose_channel_viewhold_item", // needs com.me.topnews.view.CircleImageView
            "clear_history_layout", // needs com.me.topnews.view.CustomLoadingView
            "comment_ad_item_view", // needs com.anythink.nativead.api.ATNativeAdView
            "comment_bit_edit", // needs com.me.common.view.edittext.CommentEditText
            "comment_input_layout", // needs com.norvano.ad.NorvanoAdView
            "details_imageshow", // needs com.me.topnews.view.imageshow.ImageShowViewPager
            "details_imageshow_item", // needs com.me.topnews.view.imageshow.TouchImageView
            "dialog_bottom_comment", // needs me.norvano.cpframe.widget.FontTextView
            "dialog_comment", // needs com.me.common.view.textview.NorvanoTextView
            "dialog_comment_more_item", // needs me.norvano.cpframe.widget.FontTextView
            "dialog_common", // needs me.norvano.cpframe.widget.FontTextView
            "dialog_read_over_tips_login", // needs me.norvano.cpframe.widget.FontTextView
            "dialog_tags_select", // needs com.me.common.view.grid.FixGridLayout
            "dialog_task_center_tips_login", // needs me.norvano.cpframe.widget.FontTextView
            "dialog_tips_open_notification", // needs me.norvano.cpframe.widget.FontTextView
            "feed_back_detail", // needs com.me.common.view.loading.CustomLoadingView
            "feedback_detail_user_layout", // needs com.me.topnews.view.ListviewGridView
            "feeds_fragment_layout", // needs com.me.topnews.view.CustomLoadingView
            "fragment_current_event", // needs com.zaldelia.pull.PullRecyclerView
            "fragment_event_list", // needs com.zaldelia.pull.PullRecyclerView
            "fragment_follow_fans", // needs com.me.common.view.freshlv.XListView
            "fragment_invite_friend_list", // needs com.me.common.view.freshlv.XListView
            "fragment_layout_topuser", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_mainfeeds_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainhome_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainngobrol_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainvideo_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_merchandise_list", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_message_list", // needs com.me.common.view.list.RefreshingXListView
            "fragment_ngobrol_list", // needs com.me.topnews.view.LoadingImage
            "fragment_point_history", // needs com.me.common.view.freshlv.XListView
            "fragment_profile_new", // needs me.norvano.cpframe.widget.FontTextView
            "fragment_profile_sign_item", // needs me.norvano.cpframe.widget.FontTextView
            "fragment_search_ngobrol", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_searchngobrol", // needs com.me.topnews.view.CustomLoadingView
            "fragment_transaction_list", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_user_follow", // needs com.me.common.view.textview.NorvanoTextView
            "fragment_video_channel", // needs com.me.topnews.view.LoadingImage
            "fragment_voucher_list", // needs com.me.common.view.loading.CustomLoadingView
            "frg_common", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "frg_discover", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "frg_history", // needs me.norvano.cpframe.widget.FontTextView
            "frg_home", // needs me.norvano.cpframe.widget.FontTextView
            "frg_message_news_classify", // needs com.me.common.view.list.RefreshingXListView
            "frg_ngo", // needs me.norvano.cpframe.widget.FontTextView
            "frg_search_news", // needs com.me.common.view.loading.CustomLoadingView
            "frg_web", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "guide", // needs com.me.topnews.view.MyViewPagerIndicator
            "home_page_news_layout", // needs com.me.topnews.view.MyViewPagerNavigation
            "hot_fragment_page_layout", // needs com.me.topnews.view.HomePagScroll
            "hot_shufflking_figure_layout", // needs com.me.common.view.MyViewPagerIndicator
            "include_personal_list_head", // needs com.me.common.view.imageview.KBImageView
            "info_add_view_layout", // needs com.me.topnews.TrendingRedBotGoText
            "item_action_bar_normal", // needs com.me.module.other.message.upuserphoto.UpUserPhotoCollectionView
            "item_ad", // needs com.anythink.nativead.api.ATNativeAdView
            "item_ad_item", // needs com.norvano.ad.NorvanoAdView
            "item_ad_list", // needs com.anythink.nativead.api.ATNativeAdView
            "item_banner_product2", // needs cn.bingoogolapple.bgabanner.BGABanner
            "item_bottom_video_home", // needs me.norvano.cpframe.widget.FontTextView
            "item_channel", // needs me.norvano.cpframe.widget.FontTextView
            "item_comment_foot", // needs me.norvano.cpframe.widget.FontTextView
            "item_discover_media", // needs me.norvano.cpframe.widget.FontTextView
            "item_discover_media_layout", // needs com.me.common.view.AvatarImageView
            "item_discover_recommend_media", // needs me.norvano.cpframe.widget.FontTextView
            "item_discover_user", // needs me.norvano.cpframe.widget.FontTextView
            "item_disscuss", // needs me.norvano.cpframe.widget.FontTextView
            "item_epidemic", // needs me.norvano.cpframe.widget.FontTextView
            "item_feedback_detail_user", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_feedback_user", // needs com.me.common.view.imageview.SquareCenterImageView
            "item_history", // needs me.norvano.cpframe.widget.FontTextView
            "item_home_hot_hot_left", // needs com.me.common.view.AvatarImageView
            "item_home_tab_video", // needs com.norvano.video.view.NorvanoView
            "item_hot_deal", // needs com.me.common.view.vp.CarouselViewPager
            "item_hot_news_child", // needs me.norvano.cpframe.widget.FontTextView
            "item_hot_news_new", // needs me.norvano.cpframe.widget.FontTextView
            "item_hot_trending", // needs com.norvano.ad.widget.rclayout.RCRelativeLayout
            "item_hotuser_view", // needs com.me.common.view.textview.FontTextView
            "item_img", // needs me.norvano.cpframe.widget.FontTextView
            "item_look", // needs me.norvano.cpframe.widget.FontTextView
            "item_main_video_list", // needs me.norvano.cpframe.widget.FontTextView
            "item_new_detail_share", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_bottom", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_bottom_no_up_and_comment", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_detail_comments", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_detail_no_data", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_detail_re_comments", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_detail_title", // needs me.norvano.cpframe.widget.FontTextView
            "item_news_detail_webview", // needs me.norvano.cpframe.widget.FontTextView
            "item_ngobrol_detail", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_ngobrol_detail_child_bolitopic", // needs com.me.common.view.ninegrid.NineGridView
            "item_ngobrol_detail_child_news", // needs com.me.common.view.textview.NorvanoTextView
            "item_ngobrol_detail_child_topic", // needs com.me.common.view.textview.NorvanoTextView
            "item_ngobrol_detail_child_videos", // needs com.me.common.view.textview.NorvanoTextView
            "item_notification_grid", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_notification_text", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_one_pic", // needs me.norvano.cpframe.widget.FontTextView
            "item_picture_new", // needs me.norvano.cpframe.widget.FontTextView
            "item_recommend", // needs me.norvano.cpframe.widget.FontTextView
            "item_recommend_media_item", // needs me.norvano.cpframe.widget.FontTextView
            "item_recommend_tags", // needs com.me.module.other.news.view.FlowTagsLayout
            "item_recommend_tags_new", // needs me.norvano.cpframe.widget.FontTextView
            "item_recomment", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_search_history", // needs me.norvano.cpframe.widget.FontTextView
            "item_selected_channel_header", // needs me.norvano.cpframe.widget.FontTextView
            "item_selected_video_bottom", // needs me.norvano.cpframe.widget.FontTextView
            "item_selected_video_list", // needs me.norvano.cpframe.widget.FontTextView
            "item_shipping", // needs com.me.common.view.expandable.ExpandableLayout
            "item_tab_title", // needs me.norvano.cpframe.widget.FontTextView
            "item_tab_video_title", // needs me.norvano.cpframe.widget.FontTextView
            "item_task_center_header", // needs me.norvano.cpframe.widget.FontTextView
            "item_three_pic", // needs me.norvano.cpframe.widget.FontTextView
            "item_topic_one_pic", // needs me.norvano.cpframe.widget.FontTextView
            "item_topic_post", // needs com.me.common.view.ninegrid.NineGridView
            "item_trending", // needs com.norvano.ad.widget.rclayout.RCRelativeLayout
            "item_trending_head", // needs me.norvano.cpframe.widget.FontTextView
            "item_trending_style2_item", // needs com.norvano.ad.widget.rclayout.RCRelativeLayout
            "item_trending_style3", // needs com.norvano.ad.widget.rclayout.RCRelativeLayout
            "item_up_look_comment", // needs me.norvano.cpframe.widget.FontTextView
            "item_up_look_comment_selected_videos", // needs me.norvano.cpframe.widget.FontTextView
            "item_up_look_comment_video", // needs me.norvano.cpframe.widget.FontTextView
            "item_user_relation", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_video_home", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress2", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress3", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress_1", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress_2", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress_3", // needs me.norvano.cpframe.widget.FontTextView
            "item_vote_progress_4", // needs me.norvano.cpframe.widget.FontTextView
            "item_web_view", // needs com.me.mvvm.wdiget.webview.CommonWebView
            "l1news_comment_detail", // needs com.me.common.view.textview.AutoExpandArialTextView
            "l1news_sub_comment_item", // needs com.me.common.view.ninegrid.NineGridView
            "layout_comment_l1_head", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "layout_comment_l2_head", // needs com.me.common.view.ninegrid.NineGridView
            "layout_discover_head_item", // needs me.norvano.cpframe.widget.FontTextView
            "layout_empty", // needs me.norvano.cpframe.widget.FontTextView
            "layout_main_titlebar", // needs com.me.topnews.view.RedBotCircleIShadowImageView
            "layout_main_toolbar", // needs me.norvano.cpframe.widget.FontTextView
            "layout_media_news_item", // needs com.me.common.view.textview.FontTextView
            "layout_news_bottom_bar", // needs me.norvano.cpframe.widget.FontTextView
            "layout_news_comment_bar", // needs me.norvano.cpframe.widget.FontTextView
            "layout_ngobroldetail_header", // needs com.norvano.ad.NorvanoAdView
            "layout_waitfloattime", // needs com.me.common.view.circle.CircleBarView
            "li_item_ad", // needs com.norvano.ad.NorvanoAdView
            "liker_activity_layout", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "list_item_ad_view", // needs com.anythink.nativead.api.ATNativeView
            "list_item_notification_pic_reply", // needs com.me.common.view.imageview.SquareCenterImageView
            "list_item_notification_text_operation", // needs com.me.common.view.textview.AutoExpandArialTextView
            "listview_item_news_card", // needs com.me.common.view.CommonUpShareView
            "listview_item_user_share", // needs com.me.common.view.ninegrid.NineGridView
            "main_news_fragment_layout", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "me_activity_invitation_code", // needs com.me.common.view.edittext.FontEditTextView
            "me_other_activity_message_details", // needs com.me.common.view.list.RefreshingXListView
            "message_notify_fragment", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "message_reply_fragment", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "msg_detail_activity", // needs com.me.common.view.textview.NorvanoTextView
            "my_custom_dialog_layout", // needs com.me.topnews.view.NorvanoEmotionView
            "mymainactivity_layout", // needs com.me.topnews.view.RoundShaodwRelativeLayout
            "native_ad_view", // needs com.anythink.nativead.api.ATNativeView
            "native_self", // needs com.anythink.nativead.api.ATNativeImageView
            "neighbour_detail_header_view", // needs com.me.module.other.message.baseui.UserTitleView
            "news_comment_adapter_item", // needs com.me.topnews.view.AutoExpandArialTextView
            "news_detail_activity", // needs com.me.topnews.view.CustomLoadingView
            "news_detail_list_adapter_header", // needs com.me.topnews.view.ArialTextView
            "norvano_dialog_loading", // needs com.me.common.view.textview.NorvanoTextView
            "person_friend_follow_fragment_layout", // needs com.me.topnews.view.CustomLoadingView
            "person_frind_list_activity", // needs com.me.topnews.view.CantMovingViewpager
            "person_home_pager_list_item_news", // needs com.me.topnews.view.CommonUpShareView
            "person_home_pager_list_item_topic", // needs com.me.topnews.view.ListviewGridView
            "person_homepage_activity", // needs com.benergy.capingnews.XRefreshingListView.RefreshingXListView
            "personal_homepage_logout_hint", // needs com.me.topnews.view.CircleImageView
            "search_news_detail_result", // needs com.scwang.smartrefresh.layout.SmartRefreshLayout
            "search_news_fragment", // needs com.me.topnews.view.CustomLoadingView
            "shuffling_figure", // needs com.me.common.view.MyViewPagerIndicator
            "tool_bar_humor", // needs com.me.topnews.view.LoadingImage
            "top_news_viewpager_recycle", // needs com.me.topnews.view.MyViewPagerIndicator
            "topic_detail_activity_layout", // needs com.me.topnews.view.CustomLoadingView
            "topic_detail_list_item_layout", // needs com.me.topnews.view.ListviewGridView
            "topic_detail_listview_header_poster_and_add_topic", // needs com.me.common.view.imageview.KBImageView
            "topic_detail_recommen_and_toolbar", // needs com.me.topnews.view.CommentLineanerLayout
            "topic_norvano", // needs com.me.module.main.discuss.view.TopicDetailItemToolBar
            "user_center_activity", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "user_photo_name_publishtime_content_view_layout", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "userlevel_header_view", // needs com.me.common.view.AvatarImageView
            "video_detail_youtube_player", // needs com.google.android.youtube.player.YouTubePlayerView
            "view_head_news", // needs com.me.common.view.loading.LoadingImage
            "view_image_pager", // needs com.me.module.other.imageshow.giftouch.TouchImageView
            "view_usertitle", // needs com.me.common.view.textview.AutoExpandArialTextView
            "writer_topic_activity"  // needs com.me.common.view.scrollview.ScrollGridView
            // SKIP-LIST-END
    ));

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeLooksUp() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, List<String>> lookups = readLookups();
        Set<String> names = new TreeSet<>();
        for (String f : new File("src/main/res/layout").list()) names.add(f.replaceFirst("\\.xml$", ""));
        List<String> failures = new ArrayList<>();
        List<String> skippedButFine = new ArrayList<>();
        for (String name : names) {
            String problem = check(inflater, context, name, lookups.get(name));
            if (SKIP.contains(name)) {
                if (problem == null) skippedButFine.add(name);
            } else if (problem != null) {
                failures.add(name + ": " + problem);
            }
        }
        if (!skippedButFine.isEmpty()) System.out.println("Skipped layouts that now inflate: " + skippedButFine);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String check(LayoutInflater inflater, Context context, String name, List<String> ids) {
        View root;
        try {
            int id = R.layout.class.getField(name).getInt(null);
            root = inflater.inflate(id, new FrameLayout(context), false);
        } catch (Throwable t) {
            Throwable c = t;
            while (c.getCause() != null && c.getCause() != c) c = c.getCause();
            return "inflate: " + c;
        }
        if (ids == null) return null;
        List<String> missing = new ArrayList<>();
        for (String idName : ids) {
            try {
                if (root.findViewById(R.id.class.getField(idName).getInt(null)) == null) missing.add(idName);
            } catch (ReflectiveOperationException e) {
                missing.add(idName + " (no R.id)");
            }
        }
        return missing.isEmpty() ? null : "missing views " + missing;
    }

    private static Map<String, List<String>> readLookups() throws Exception {
        Map<String, List<String>> map = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                LayoutsInflateTest.class.getResourceAsStream("/layout-ids.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("#") || !line.contains(":")) continue;
                String[] parts = line.split(":", 2);
                map.put(parts[0].trim(), Arrays.asList(parts[1].trim().split("\\s+")));
            }
        }
        return map;
    }
}
