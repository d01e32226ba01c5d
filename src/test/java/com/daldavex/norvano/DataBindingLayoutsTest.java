package com.daldavex.norvano;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * Every data-binding layout, inflated through DataBindingUtil, must come back as its own binding
 * class: the runtime's mapper reaches the app's and the modules' mappers, the layout's root carries
 * the right tag and the binding finds all of its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataBindingLayoutsTest {
  private static final String[] APP_LAYOUTS = {
      "activity_favorite", "activity_hot_news", "activity_launcher2", "activity_sms_login_new",
      "activity_task_center", "aty_channel_edite", "aty_high_quality_news", "aty_main",
      "aty_news_detail", "aty_search", "aty_select_video_list", "aty_setting", "aty_trending_list",
      "banner_home", "comment_bit_edit", "dialog_bottom_comment", "dialog_comment_more_item",
      "dialog_common", "dialog_read_over_tips_login", "dialog_task_center_tips_login",
      "dialog_tips_open_notification", "frg_common", "frg_discover", "frg_history", "frg_home",
      "frg_ngo", "frg_profile", "frg_search_news", "frg_video", "frg_web", "item_ad",
      "item_ad_item", "item_ad_list", "item_bottom_video_home", "item_discover_head",
      "item_discover_media", "item_discover_recommend_media", "item_discover_user", "item_disscuss",
      "item_empty", "item_epidemic", "item_epidemic_new", "item_history", "item_home_banner",
      "item_hot_news_child", "item_hot_news_new", "item_hotuser_view", "item_look",
      "item_main_video_list", "item_new_detail_share", "item_news_bottom",
      "item_news_bottom_no_up_and_comment", "item_news_detail_comments", "item_news_detail_no_data",
      "item_news_detail_re_comments", "item_news_detail_title", "item_news_detail_topic_news",
      "item_news_detail_webview", "item_one_pic", "item_picture_new", "item_recommend",
      "item_recommend_media_item", "item_recommend_tags_new", "item_search_history",
      "item_selected_video_bottom", "item_selected_video_list", "item_tab_title",
      "item_tab_video_title", "item_task_center_header", "item_three_pic", "item_topic_one_pic",
      "item_trending", "item_trending_head", "item_trending_style1", "item_trending_style2",
      "item_trending_style2_item", "item_trending_style3", "item_up_look_comment",
      "item_up_look_comment_selected_videos", "item_up_look_comment_video", "item_video_home",
      "item_vote_pic_2", "item_vote_pic_3", "item_vote_pic_4", "item_vote_progress_1",
      "item_vote_progress_2", "item_vote_progress_3", "item_vote_progress_4", "item_wall_offer",
      "item_web_view", "layout_discover_head_item", "layout_main_toolbar", "layout_media_news_item",
      "layout_news_bottom_bar", "layout_news_comment_bar", "layout_news_topic_item",
      "search_news_detail_result", "toolbar_diamond",
  };
  private static final String[] AD_LAYOUTS = {
      "ad_bottom_big_media_top_title", "ad_list_item", "native_ad_view", "native_self",
  };
  private static final String[] VIDEO_LAYOUTS = {
      "norvano_video_finish_layout", "item_norvano_video_view",
  };

  /**
   * Layouts whose binding class is on src/build/excluded-sources.txt (the reason it gives): the
   * areas that own what the binding names bring them in. The test prints the skipped layouts that
   * pass by now; drop those from the list.
   */
  private static final Set<String> SKIP = new HashSet<>(Arrays.<String>asList(
  ));

  @Test
  public void everyBindingLayoutInflatesToItsBindingClass() {
    // An activity, as the app inflates them: the video views take their context as one.
    android.app.Activity context = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).create().get();
    context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    check(context, inflater, APP_LAYOUTS, "com.daldavex.norvano.databinding", failures);
    check(context, inflater, AD_LAYOUTS, "com.norvano.ad.databinding", failures);
    check(context, inflater, VIDEO_LAYOUTS, "com.norvano.video.databinding", failures);
    if (!SKIPPED_BUT_FINE.isEmpty()) {
      System.out.println("Skipped binding layouts that pass now: " + SKIPPED_BUT_FINE);
    }
    assertTrue(failures.size() + " binding layouts fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  private static final List<String> SKIPPED_BUT_FINE = new ArrayList<>();

  private static void check(Context context, LayoutInflater inflater, String[] layouts,
      String bindingPackage, List<String> failures) {
    for (String name : layouts) {
      String expected = bindingPackage + "." + camelCase(name) + "BindingImpl";
      String problem = problem(context, inflater, name, expected);
      if (SKIP.contains(name)) {
        if (problem == null) {
          SKIPPED_BUT_FINE.add(name);
        }
      } else if (problem != null) {
        failures.add(name + ": " + problem);
      }
    }
  }

  private static String problem(Context context, LayoutInflater inflater, String name,
      String expected) {
    int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
    if (id == 0) {
      return "no such layout";
    }
    try {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
      String actual = binding == null ? "null" : binding.getClass().getName();
      return expected.equals(actual) ? null : "got " + actual + ", expected " + expected;
    } catch (Throwable e) {
      Throwable cause = e;
      while (cause.getCause() != null && cause.getCause() != cause) {
        cause = cause.getCause();
      }
      return cause.toString();
    }
  }

  private static String camelCase(String layoutName) {
    StringBuilder sb = new StringBuilder();
    for (String part : layoutName.split("_")) {
      if (!part.isEmpty()) {
        sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    return sb.toString();
  }
}
