package com.daldavex.norvano;

import static org.junit.Assert.assertTrue;

import me.norvano.cpframe.ui.BaseApplication;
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
import org.robolectric.annotation.Config;

/**
 * Inflates every layout of src/main/res/layout by its R id and checks that the views the code looks up in it
 * (src/test/resources/layout-ids.txt) are there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LayoutsInflateTest {
    /**
     * Layouts that don't inflate yet because a view class they name is not in the build: the layout name and the
     * class it waited for, as seen on the resources branch, where the project's own sources were all left out.
     * The test prints the entries that inflate by now; drop those from the list.
     */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList(
            // SKIP-LIST-START
            "activity_base_news_list", // needs com.me.common.view.textview.FontTextView
            "activity_base_web", // needs com.me.common.view.loading.CustomLoadingView
            "activity_cdkey", // needs com.me.common.view.textview.NorvanoTextView
            "activity_change_password_new", // needs com.me.common.view.textview.FontTextView
            "activity_coupon", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_detail_activity_layout_header", // needs com.me.topnews.view.UserPhotoNamePublidhTimeView
            "activity_detail_activity_writer_comment_textview", // needs com.me.topnews.view.CustomLoadingView
            "activity_discover_hot_user", // needs com.me.common.view.loading.LoadingImage
            "activity_discover_media", // needs com.me.common.view.loading.LoadingImage
            "activity_discover_media_new", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_edit_user", // needs com.me.common.view.textview.FontTextView
            "activity_event", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_events", // needs com.me.topnews.view.CustomLoadingView
            "activity_events_detail", // needs com.me.topnews.view.CustomLoadingView
            "activity_favorite", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_gallery_detail", // needs com.me.topnews.view.CustomLoadingView
            "activity_hot_news", // needs com.me.common.view.loading.LoadingImage
            "activity_image_show", // needs com.me.module.other.imageshow.ImageShowViewPager
            "activity_invite_friend_layout", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_message", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_message_layout", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_notify_events_detail_layout", // needs com.me.common.view.loading.CustomLoadingView
            "activity_phone_forget_new", // needs com.me.common.view.textview.FontTextView
            "activity_point_history", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "activity_profile_event_detail", // needs com.me.common.view.textview.NorvanoTextView
            "activity_select_interest", // needs com.me.common.view.textview.FontTextView
            "activity_single_media", // needs com.me.common.view.loading.LoadingImage
            "activity_sms_login_new", // needs com.me.common.view.textview.FontTextView
            "activity_top_user", // needs com.me.common.view.textview.NorvanoTextView
            "activity_video_detail", // needs com.norvano.video.view.NorvanoView
            "activity_web_view", // needs com.me.common.view.loading.LoadingImage
            "all_channle_choosetopic_list_loading_view", // needs com.me.topnews.view.CustomLoadingView
            "aty_high_quality_news", // needs com.me.common.view.textview.FontTextView
            "aty_news_detail", // needs com.me.common.view.textview.FontTextView
            "aty_search", // needs com.me.common.view.textview.FontTextView
            "aty_setting", // needs com.me.common.view.textview.FontTextView
            "aty_topic_detail", // needs com.me.common.view.loading.CustomLoadingView
            "back_view", // needs com.me.topnews.view.NewsDetailReCommendNews
            "banner_home", // needs com.me.common.view.textview.FontTextView
            "clear_history_layout", // needs com.me.topnews.view.CustomLoadingView
            "comment_bit_edit", // needs com.me.common.view.textview.NorvanoTextView
            "comment_input_layout", // needs com.norvano.ad.NorvanoAdView
            "dialog_bottom_comment", // needs com.me.common.view.textview.FontTextView
            "dialog_comment", // needs com.me.common.view.textview.NorvanoTextView
            "dialog_comment_more_item", // needs com.me.common.view.textview.FontTextView
            "dialog_common", // needs com.me.common.view.textview.FontTextView
            "dialog_read_over_tips_login", // needs com.me.common.view.textview.FontTextView
            "dialog_task_center_tips_login", // needs com.me.common.view.textview.FontTextView
            "dialog_tips_open_notification", // needs com.me.common.view.textview.FontTextView
            "feed_back_detail", // needs com.me.common.view.loading.CustomLoadingView
            "feeds_fragment_layout", // needs com.me.topnews.view.CustomLoadingView
            "fragment_current_event", // needs com.me.module.other.webview.WebViewInitedView
            "fragment_layout_topuser", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_mainfeeds_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainhome_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainngobrol_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_mainvideo_layout", // needs com.me.topnews.view.MainTitleBar
            "fragment_merchandise_list", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_message_list", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_ngobrol_list", // needs com.me.topnews.view.LoadingImage
            "fragment_point_history", // needs com.me.common.view.loading.LoadingImage
            "fragment_profile_new", // needs com.me.common.view.textview.FontTextView
            "fragment_profile_sign_item", // needs com.me.common.view.textview.FontTextView
            "fragment_search_ngobrol", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_searchngobrol", // needs com.me.topnews.view.CustomLoadingView
            "fragment_transaction_list", // needs com.me.common.view.loading.CustomLoadingView
            "fragment_user_follow", // needs com.me.common.view.textview.NorvanoTextView
            "fragment_video_channel", // needs com.me.topnews.view.LoadingImage
            "fragment_voucher_list", // needs com.me.common.view.loading.CustomLoadingView
            "frg_common", // needs com.me.common.view.textview.FontTextView
            "frg_history", // needs com.me.common.view.textview.FontTextView
            "frg_home", // needs com.me.common.view.textview.FontTextView
            "frg_message_news_classify", // needs com.me.common.view.loading.CustomLoadingView
            "frg_ngo", // needs com.me.common.view.textview.FontTextView
            "frg_search_news", // needs com.me.common.view.loading.CustomLoadingView
            "frg_video", // needs com.me.common.view.textview.FontTextView
            "guide", // needs com.me.topnews.view.MyViewPagerIndicator
            "home_page_news_layout", // needs com.me.topnews.view.MyViewPagerNavigation
            "hot_fragment_page_layout", // needs com.me.topnews.view.HomePagScroll
            "include_personal_list_head", // needs com.me.common.view.textview.TrendingRedBotGoText
            "info_add_view_layout", // needs com.me.topnews.TrendingRedBotGoText
            "item_action_bar_normal", // needs com.me.common.view.textview.NorvanoTextView
            "item_ad_item", // needs com.norvano.ad.NorvanoAdView
            "item_bottom_video_home", // needs com.me.common.view.textview.FontTextView
            "item_channel", // needs com.me.common.view.textview.FontTextView
            "item_comment_foot", // needs com.me.common.view.textview.FontTextView
            "item_discover_media", // needs com.me.common.view.textview.FontTextView
            "item_discover_media_layout", // needs com.me.common.view.AvatarImageView
            "item_discover_recommend_media", // needs com.me.common.view.textview.FontTextView
            "item_discover_user", // needs com.me.common.view.textview.FontTextView
            "item_disscuss", // needs com.me.common.view.textview.FontTextView
            "item_epidemic", // needs com.me.common.view.textview.FontTextView
            "item_feedback_detail_user", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_feedback_user", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_history", // needs com.me.common.view.textview.FontTextView
            "item_home_hot_hot_left", // needs com.me.common.view.AvatarImageView
            "item_home_tab_video", // needs com.norvano.video.view.NorvanoView
            "item_hot_news_child", // needs com.me.common.view.textview.FontTextView
            "item_hot_news_new", // needs com.me.common.view.textview.FontTextView
            "item_hot_trending", // needs com.me.common.view.textview.NorvanoTextView
            "item_hotuser_view", // needs com.me.common.view.textview.FontTextView
            "item_img", // needs com.me.common.view.textview.FontTextView
            "item_look", // needs com.me.common.view.textview.FontTextView
            "item_main_video_list", // needs com.me.common.view.textview.FontTextView
            "item_new_detail_share", // needs com.me.common.view.textview.FontTextView
            "item_news_bottom", // needs com.me.common.view.textview.FontTextView
            "item_news_bottom_no_up_and_comment", // needs com.me.common.view.textview.FontTextView
            "item_news_detail_comments", // needs com.me.common.view.textview.FontTextView
            "item_news_detail_no_data", // needs com.me.common.view.textview.FontTextView
            "item_news_detail_re_comments", // needs com.me.common.view.textview.FontTextView
            "item_news_detail_title", // needs com.me.common.view.textview.FontTextView
            "item_news_detail_webview", // needs com.me.common.view.textview.FontTextView
            "item_ngobrol_detail", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_ngobrol_detail_child_bolitopic", // needs com.me.common.view.ninegrid.NineGridView
            "item_ngobrol_detail_child_news", // needs com.me.common.view.textview.NorvanoTextView
            "item_ngobrol_detail_child_topic", // needs com.me.common.view.textview.NorvanoTextView
            "item_ngobrol_detail_child_videos", // needs com.me.common.view.textview.NorvanoTextView
            "item_notification_grid", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_notification_text", // needs com.me.common.view.textview.AutoExpandArialTextView
            "item_one_pic", // needs com.me.common.view.textview.FontTextView
            "item_picture_new", // needs com.me.common.view.textview.FontTextView
            "item_recommend", // needs com.me.common.view.textview.FontTextView
            "item_recommend_media_item", // needs com.me.common.view.textview.FontTextView
            "item_recommend_tags_new", // needs com.me.common.view.textview.FontTextView
            "item_recomment", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_search_history", // needs com.me.common.view.textview.FontTextView
            "item_selected_channel_header", // needs com.me.common.view.textview.FontTextView
            "item_selected_video_bottom", // needs com.me.common.view.textview.FontTextView
            "item_selected_video_list", // needs com.me.common.view.textview.FontTextView
            "item_tab_title", // needs com.me.common.view.textview.FontTextView
            "item_tab_video_title", // needs com.me.common.view.textview.FontTextView
            "item_task_center_header", // needs com.me.common.view.textview.FontTextView
            "item_text_banner_simple", // needs com.me.common.view.textview.FontTextView
            "item_three_pic", // needs com.me.common.view.textview.FontTextView
            "item_topic_one_pic", // needs com.me.common.view.textview.FontTextView
            "item_topic_post", // needs com.me.common.view.ninegrid.NineGridView
            "item_trending_head", // needs com.me.common.view.textview.FontTextView
            "item_trending_style1", // needs com.me.common.view.textview.FontTextView
            "item_trending_style2", // needs com.me.common.view.textview.FontTextView
            "item_trending_style2_item", // needs com.me.common.view.textview.FontTextView
            "item_trending_style3", // needs com.me.common.view.textview.FontTextView
            "item_up_look_comment", // needs com.me.common.view.textview.FontTextView
            "item_up_look_comment_selected_videos", // needs com.me.common.view.textview.FontTextView
            "item_up_look_comment_video", // needs com.me.common.view.textview.FontTextView
            "item_user_relation", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "item_video_home", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress2", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress3", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress_1", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress_2", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress_3", // needs com.me.common.view.textview.FontTextView
            "item_vote_progress_4", // needs com.me.common.view.textview.FontTextView
            "item_web_view", // needs com.me.mvvm.wdiget.webview.CommonWebView
            "l1news_comment_detail", // needs com.me.common.view.textview.AutoExpandArialTextView
            "l1news_sub_comment_item", // needs com.me.common.view.ninegrid.NineGridView
            "layout_comment_l1_head", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "layout_comment_l2_head", // needs com.me.common.view.ninegrid.NineGridView
            "layout_discover_head_item", // needs com.me.common.view.textview.FontTextView
            "layout_empty", // needs com.me.common.view.textview.FontTextView
            "layout_main_titlebar", // needs com.me.topnews.view.RedBotCircleIShadowImageView
            "layout_main_toolbar", // needs com.me.common.view.textview.FontTextView
            "layout_media_news_item", // needs com.me.common.view.textview.FontTextView
            "layout_news_bottom_bar", // needs com.me.common.view.textview.FontTextView
            "layout_news_comment_bar", // needs com.me.common.view.textview.FontTextView
            "layout_news_topic_item", // needs com.me.common.view.textview.FontTextView
            "layout_ngobroldetail_header", // needs com.norvano.ad.NorvanoAdView
            "li_item_ad", // needs com.norvano.ad.NorvanoAdView
            "list_item_notification_pic_reply", // needs com.me.common.view.textview.AutoExpandArialTextView
            "list_item_notification_text_operation", // needs com.me.common.view.textview.AutoExpandArialTextView
            "listview_item_news_card", // needs com.me.common.view.CommonUpShareView
            "listview_item_user_share", // needs com.me.common.view.ninegrid.NineGridView
            "me_activity_invitation_code", // needs com.me.common.view.textview.FontTextView
            "message_notify_fragment", // needs com.me.topnews.view.CustomLoadingView
            "message_reply_fragment", // needs com.me.topnews.view.CustomLoadingView
            "msg_detail_activity", // needs com.me.common.view.textview.NorvanoTextView
            "my_custom_dialog_layout", // needs com.me.topnews.view.NorvanoEmotionView
            "mymainactivity_layout", // needs com.me.topnews.view.RoundShaodwRelativeLayout
            "neighbour_detail_header_view", // needs com.me.common.view.textview.NorvanoTextView
            "news_comment_adapter_item", // needs com.me.common.view.textview.AutoExpandArialTextView
            "news_detail_activity", // needs com.me.topnews.view.CustomLoadingView
            "news_detail_list_adapter_header", // needs com.me.topnews.view.ArialTextView
            "norvano_dialog_loading", // needs com.me.common.view.textview.NorvanoTextView
            "person_friend_follow_fragment_layout", // needs com.me.topnews.view.CustomLoadingView
            "person_home_pager_list_item_news", // needs com.me.topnews.view.CommonUpShareView
            "person_home_pager_list_item_topic", // needs com.me.topnews.view.CommonUpShareView
            "person_homepage_activity", // needs com.me.topnews.view.CustomLoadingView
            "search_news_fragment", // needs com.me.topnews.view.CustomLoadingView
            "tool_bar_humor", // needs com.me.topnews.view.LoadingImage
            "toolbar_diamond", // needs com.me.common.view.textview.FontTextView
            "top_news_viewpager_recycle", // needs com.me.topnews.view.MyViewPagerIndicator
            "topic_detail_activity_layout", // needs com.me.topnews.view.CustomLoadingView
            "topic_detail_list_item_layout", // needs com.me.topnews.view.TopicDetailItemReCommen
            "topic_detail_recommen_and_toolbar", // needs com.me.topnews.view.CommentLineanerLayout
            "topic_norvano", // needs com.me.module.main.discuss.view.TopicDetailItemToolBar
            "user_center_activity", // needs com.me.common.view.tablayout.mainChannelTablayout.TabLayout
            "user_photo_name_publishtime_content_view_layout", // needs com.me.module.other.user.userlevel.views.UserLevelHeaderView
            "userlevel_header_view", // needs com.me.common.view.AvatarImageView
            "view_head_news", // needs com.me.common.view.loading.LoadingImage
            "view_image_pager", // needs com.me.module.other.imageshow.giftouch.TouchImageView
            "view_usertitle"  // needs com.me.common.view.textview.AutoExpandArialTextView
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
