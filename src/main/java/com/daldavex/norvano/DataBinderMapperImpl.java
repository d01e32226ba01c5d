/*
 * Builds Android data binding objects for this module's layouts. Given an inflated root view and a
 * layout resource id, it picks and constructs the matching binding class. It also answers two
 * reverse lookups: from a view tag string to a layout resource id, and from a numeric
 * binding-variable id to its name. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense id from 1 to 98; that dense id selects one of two switch
 * methods, and the chosen switch checks the view's tag before building the binding. All tables are
 * static and filled in static initializers, and collectDependencies lists five further mappers for
 * layouts and variables outside these tables.
 */
package com.daldavex.norvano;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.databinding.ActivityFavoriteBindingImpl;
import com.daldavex.norvano.databinding.ActivityHotNewsBindingImpl;
import com.daldavex.norvano.databinding.ActivityLauncher2BindingImpl;
import com.daldavex.norvano.databinding.ActivitySmsLoginNewBindingImpl;
import com.daldavex.norvano.databinding.ActivityTaskCenterBindingImpl;
import com.daldavex.norvano.databinding.AtyChannelEditeBindingImpl;
import com.daldavex.norvano.databinding.AtyHighQualityNewsBindingImpl;
import com.daldavex.norvano.databinding.AtyMainBindingImpl;
import com.daldavex.norvano.databinding.AtyNewsDetailBindingImpl;
import com.daldavex.norvano.databinding.AtySearchBindingImpl;
import com.daldavex.norvano.databinding.AtySelectVideoListBindingImpl;
import com.daldavex.norvano.databinding.AtySettingBindingImpl;
import com.daldavex.norvano.databinding.AtyTrendingListBindingImpl;
import com.daldavex.norvano.databinding.BannerHomeBindingImpl;
import com.daldavex.norvano.databinding.CommentBitEditBindingImpl;
import com.daldavex.norvano.databinding.DialogBottomCommentBindingImpl;
import com.daldavex.norvano.databinding.DialogCommentMoreItemBindingImpl;
import com.daldavex.norvano.databinding.DialogCommonBindingImpl;
import com.daldavex.norvano.databinding.DialogReadOverTipsLoginBindingImpl;
import com.daldavex.norvano.databinding.DialogTaskCenterTipsLoginBindingImpl;
import com.daldavex.norvano.databinding.DialogTipsOpenNotificationBindingImpl;
import com.daldavex.norvano.databinding.FrgCommonBindingImpl;
import com.daldavex.norvano.databinding.FrgDiscoverBindingImpl;
import com.daldavex.norvano.databinding.FrgHistoryBindingImpl;
import com.daldavex.norvano.databinding.FrgHomeBindingImpl;
import com.daldavex.norvano.databinding.FrgNgoBindingImpl;
import com.daldavex.norvano.databinding.FrgProfileBindingImpl;
import com.daldavex.norvano.databinding.FrgSearchNewsBindingImpl;
import com.daldavex.norvano.databinding.FrgVideoBindingImpl;
import com.daldavex.norvano.databinding.FrgWebBindingImpl;
import com.daldavex.norvano.databinding.ItemAdBindingImpl;
import com.daldavex.norvano.databinding.ItemAdItemBindingImpl;
import com.daldavex.norvano.databinding.ItemAdListBindingImpl;
import com.daldavex.norvano.databinding.ItemBottomVideoHomeBindingImpl;
import com.daldavex.norvano.databinding.ItemDiscoverHeadBindingImpl;
import com.daldavex.norvano.databinding.ItemDiscoverMediaBindingImpl;
import com.daldavex.norvano.databinding.ItemDiscoverRecommendMediaBindingImpl;
import com.daldavex.norvano.databinding.ItemDiscoverUserBindingImpl;
import com.daldavex.norvano.databinding.ItemDisscussBindingImpl;
import com.daldavex.norvano.databinding.ItemEmptyBindingImpl;
import com.daldavex.norvano.databinding.ItemEpidemicBindingImpl;
import com.daldavex.norvano.databinding.ItemEpidemicNewBindingImpl;
import com.daldavex.norvano.databinding.ItemHistoryBindingImpl;
import com.daldavex.norvano.databinding.ItemHomeBannerBindingImpl;
import com.daldavex.norvano.databinding.ItemHotNewsChildBindingImpl;
import com.daldavex.norvano.databinding.ItemHotNewsNewBindingImpl;
import com.daldavex.norvano.databinding.ItemHotuserViewBindingImpl;
import com.daldavex.norvano.databinding.ItemLookBindingImpl;
import com.daldavex.norvano.databinding.ItemMainVideoListBindingImpl;
import com.daldavex.norvano.databinding.ItemNewDetailShareBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsBottomBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsBottomNoUpAndCommentBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailCommentsBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailNoDataBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailReCommentsBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailTitleBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailTopicNewsBindingImpl;
import com.daldavex.norvano.databinding.ItemNewsDetailWebviewBindingImpl;
import com.daldavex.norvano.databinding.ItemOnePicBindingImpl;
import com.daldavex.norvano.databinding.ItemPictureNewBindingImpl;
import com.daldavex.norvano.databinding.ItemRecommendBindingImpl;
import com.daldavex.norvano.databinding.ItemRecommendMediaItemBindingImpl;
import com.daldavex.norvano.databinding.ItemRecommendTagsNewBindingImpl;
import com.daldavex.norvano.databinding.ItemSearchHistoryBindingImpl;
import com.daldavex.norvano.databinding.ItemSelectedVideoBottomBindingImpl;
import com.daldavex.norvano.databinding.ItemSelectedVideoListBindingImpl;
import com.daldavex.norvano.databinding.ItemTabTitleBindingImpl;
import com.daldavex.norvano.databinding.ItemTabVideoTitleBindingImpl;
import com.daldavex.norvano.databinding.ItemTaskCenterHeaderBindingImpl;
import com.daldavex.norvano.databinding.ItemThreePicBindingImpl;
import com.daldavex.norvano.databinding.ItemTopicOnePicBindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingBindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingHeadBindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingStyle1BindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingStyle2BindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBindingImpl;
import com.daldavex.norvano.databinding.ItemTrendingStyle3BindingImpl;
import com.daldavex.norvano.databinding.ItemUpLookCommentBindingImpl;
import com.daldavex.norvano.databinding.ItemUpLookCommentSelectedVideosBindingImpl;
import com.daldavex.norvano.databinding.ItemUpLookCommentVideoBindingImpl;
import com.daldavex.norvano.databinding.ItemVideoHomeBindingImpl;
import com.daldavex.norvano.databinding.ItemVotePic2BindingImpl;
import com.daldavex.norvano.databinding.ItemVotePic3BindingImpl;
import com.daldavex.norvano.databinding.ItemVotePic4BindingImpl;
import com.daldavex.norvano.databinding.ItemVoteProgress1BindingImpl;
import com.daldavex.norvano.databinding.ItemVoteProgress2BindingImpl;
import com.daldavex.norvano.databinding.ItemVoteProgress3BindingImpl;
import com.daldavex.norvano.databinding.ItemVoteProgress4BindingImpl;
import com.daldavex.norvano.databinding.ItemWallOfferBindingImpl;
import com.daldavex.norvano.databinding.ItemWebViewBindingImpl;
import com.daldavex.norvano.databinding.LayoutDiscoverHeadItemBindingImpl;
import com.daldavex.norvano.databinding.LayoutMainToolbarBindingImpl;
import com.daldavex.norvano.databinding.LayoutMediaNewsItemBindingImpl;
import com.daldavex.norvano.databinding.LayoutNewsBottomBarBindingImpl;
import com.daldavex.norvano.databinding.LayoutNewsCommentBarBindingImpl;
import com.daldavex.norvano.databinding.LayoutNewsTopicItemBindingImpl;
import com.daldavex.norvano.databinding.SearchNewsDetailResultBindingImpl;
import com.daldavex.norvano.databinding.ToolbarDiamondBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own. Every public method reads only static tables that are
 * written during class initialization and never modified afterwards, so two instances always give
 * identical answers. Adding a layout means keeping four places in step: a new dense constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch method for its bucket, and a
 * layoutIdsByTag entry whose tag string matches the case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module". Each constant must stay unique, and
   * the run 1 to 98 must stay contiguous. The dispatcher derives the switch method from the number
   * alone as (id - 1) / 50, so a gap or a duplicate silently sends a view to the wrong case.
   */
  private static final int LAYOUT_ACTIVITYFAVORITE = 1;

  private static final int LAYOUT_ACTIVITYHOTNEWS = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER2 = 3;

  private static final int LAYOUT_ACTIVITYSMSLOGINNEW = 4;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 5;

  private static final int LAYOUT_ATYCHANNELEDITE = 6;

  private static final int LAYOUT_ATYHIGHQUALITYNEWS = 7;

  /**
   * Worked dispatch for this id: (8 - 1) / 50 is 7 / 50, which truncates to 0, so LAYOUT_ATYMAIN
   * is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ATYMAIN = 8;

  private static final int LAYOUT_ATYNEWSDETAIL = 9;

  private static final int LAYOUT_ATYSEARCH = 10;

  private static final int LAYOUT_ATYSELECTVIDEOLIST = 11;

  private static final int LAYOUT_ATYSETTING = 12;

  private static final int LAYOUT_ATYTRENDINGLIST = 13;

  private static final int LAYOUT_BANNERHOME = 14;

  private static final int LAYOUT_COMMENTBITEDIT = 15;

  private static final int LAYOUT_DIALOGBOTTOMCOMMENT = 16;

  private static final int LAYOUT_DIALOGCOMMENTMOREITEM = 17;

  private static final int LAYOUT_DIALOGCOMMON = 18;

  private static final int LAYOUT_DIALOGREADOVERTIPSLOGIN = 19;

  private static final int LAYOUT_DIALOGTASKCENTERTIPSLOGIN = 20;

  private static final int LAYOUT_DIALOGTIPSOPENNOTIFICATION = 21;

  /**
   * Worked dispatch for this id: (22 - 1) / 50 truncates to 0. Every id from 1 through 50 gives 0
   * the same way, which is why all constants up to this point and through
   * LAYOUT_ITEMNEWDETAILSHARE have their cases in the first switch method.
   */
  private static final int LAYOUT_FRGCOMMON = 22;

  private static final int LAYOUT_FRGDISCOVER = 23;

  private static final int LAYOUT_FRGHISTORY = 24;

  private static final int LAYOUT_FRGHOME = 25;

  private static final int LAYOUT_FRGNGO = 26;

  private static final int LAYOUT_FRGPROFILE = 27;

  private static final int LAYOUT_FRGSEARCHNEWS = 28;

  private static final int LAYOUT_FRGVIDEO = 29;

  private static final int LAYOUT_FRGWEB = 30;

  private static final int LAYOUT_ITEMAD = 31;

  private static final int LAYOUT_ITEMADITEM = 32;

  private static final int LAYOUT_ITEMADLIST = 33;

  private static final int LAYOUT_ITEMBOTTOMVIDEOHOME = 34;

  private static final int LAYOUT_ITEMDISCOVERHEAD = 35;

  private static final int LAYOUT_ITEMDISCOVERMEDIA = 36;

  private static final int LAYOUT_ITEMDISCOVERRECOMMENDMEDIA = 37;

  private static final int LAYOUT_ITEMDISCOVERUSER = 38;

  private static final int LAYOUT_ITEMDISSCUSS = 39;

  /**
   * Worked dispatch for this id: (40 - 1) / 50 is 39 / 50, which truncates to 0. Renumbering this
   * constant above 50 would require moving its case into internalGetViewDataBinding1, or
   * getDataBinder would reach a switch with no matching case and return null.
   */
  private static final int LAYOUT_ITEMEMPTY = 40;

  private static final int LAYOUT_ITEMEPIDEMIC = 41;

  private static final int LAYOUT_ITEMEPIDEMICNEW = 42;

  private static final int LAYOUT_ITEMHISTORY = 43;

  private static final int LAYOUT_ITEMHOMEBANNER = 44;

  private static final int LAYOUT_ITEMHOTNEWSCHILD = 45;

  private static final int LAYOUT_ITEMHOTNEWSNEW = 46;

  private static final int LAYOUT_ITEMHOTUSERVIEW = 47;

  private static final int LAYOUT_ITEMLOOK = 48;

  private static final int LAYOUT_ITEMMAINVIDEOLIST = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 is 49 / 50,
   * which truncates to 0. A new layout given any number from 1 to 50 must have its case placed in
   * that method, not in the second one.
   */
  private static final int LAYOUT_ITEMNEWDETAILSHARE = 50;

  /**
   * 51 is the first id of the second bucket, because (51 - 1) / 50 is exactly 1, so its case sits
   * in internalGetViewDataBinding1. Moving this boundary means changing both the divisor in
   * getDataBinder and which method holds each affected case.
   */
  private static final int LAYOUT_ITEMNEWSBOTTOM = 51;

  private static final int LAYOUT_ITEMNEWSBOTTOMNOUPANDCOMMENT = 52;

  private static final int LAYOUT_ITEMNEWSDETAILCOMMENTS = 53;

  private static final int LAYOUT_ITEMNEWSDETAILNODATA = 54;

  private static final int LAYOUT_ITEMNEWSDETAILRECOMMENTS = 55;

  private static final int LAYOUT_ITEMNEWSDETAILTITLE = 56;

  private static final int LAYOUT_ITEMNEWSDETAILTOPICNEWS = 57;

  private static final int LAYOUT_ITEMNEWSDETAILWEBVIEW = 58;

  private static final int LAYOUT_ITEMONEPIC = 59;

  private static final int LAYOUT_ITEMPICTURENEW = 60;

  private static final int LAYOUT_ITEMRECOMMEND = 61;

  private static final int LAYOUT_ITEMRECOMMENDMEDIAITEM = 62;

  private static final int LAYOUT_ITEMRECOMMENDTAGSNEW = 63;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 64;

  private static final int LAYOUT_ITEMSELECTEDVIDEOBOTTOM = 65;

  private static final int LAYOUT_ITEMSELECTEDVIDEOLIST = 66;

  private static final int LAYOUT_ITEMTABTITLE = 67;

  private static final int LAYOUT_ITEMTABVIDEOTITLE = 68;

  private static final int LAYOUT_ITEMTASKCENTERHEADER = 69;

  private static final int LAYOUT_ITEMTHREEPIC = 70;

  private static final int LAYOUT_ITEMTOPICONEPIC = 71;

  private static final int LAYOUT_ITEMTRENDING = 72;

  private static final int LAYOUT_ITEMTRENDINGHEAD = 73;

  private static final int LAYOUT_ITEMTRENDINGSTYLE1 = 74;

  private static final int LAYOUT_ITEMTRENDINGSTYLE2 = 75;

  private static final int LAYOUT_ITEMTRENDINGSTYLE2ITEM = 76;

  private static final int LAYOUT_ITEMTRENDINGSTYLE3 = 77;

  private static final int LAYOUT_ITEMUPLOOKCOMMENT = 78;

  private static final int LAYOUT_ITEMUPLOOKCOMMENTSELECTEDVIDEOS = 79;

  private static final int LAYOUT_ITEMUPLOOKCOMMENTVIDEO = 80;

  private static final int LAYOUT_ITEMVIDEOHOME = 81;

  private static final int LAYOUT_ITEMVOTEPIC2 = 82;

  private static final int LAYOUT_ITEMVOTEPIC3 = 83;

  private static final int LAYOUT_ITEMVOTEPIC4 = 84;

  private static final int LAYOUT_ITEMVOTEPROGRESS1 = 85;

  private static final int LAYOUT_ITEMVOTEPROGRESS2 = 86;

  private static final int LAYOUT_ITEMVOTEPROGRESS3 = 87;

  private static final int LAYOUT_ITEMVOTEPROGRESS4 = 88;

  private static final int LAYOUT_ITEMWALLOFFER = 89;

  private static final int LAYOUT_ITEMWEBVIEW = 90;

  private static final int LAYOUT_LAYOUTDISCOVERHEADITEM = 91;

  private static final int LAYOUT_LAYOUTMAINTOOLBAR = 92;

  private static final int LAYOUT_LAYOUTMEDIANEWSITEM = 93;

  private static final int LAYOUT_LAYOUTNEWSBOTTOMBAR = 94;

  private static final int LAYOUT_LAYOUTNEWSCOMMENTBAR = 95;

  private static final int LAYOUT_LAYOUTNEWSTOPICITEM = 96;

  private static final int LAYOUT_SEARCHNEWSDETAILRESULT = 97;

  /**
   * 98 is the highest dense id, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to layoutIdsByTag. (98 - 1) / 50 truncates to 1, and ids up to
   * 100 would still land in the second method. A 101st layout would give (101 - 1) / 50 = 2, which
   * matches no case in getDataBinder's switch, so that call would fall through to return null.
   */
  private static final int LAYOUT_TOOLBARDIAMOND = 98;

  /**
   * Maps each R.layout resource id (key) to the dense id 1 to 98 (value). The capacity argument
   * only presizes the backing arrays. SparseIntArray keeps keys sorted and finds them by binary
   * search, so each binding request costs a logarithmic lookup rather than a hash. A key that was
   * never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Each put pairs a resource id with the constant of the same layout; two resource ids must
    // never share a dense id. Each dense id must also agree with the tag string its switch case
    // tests. If activity_favorite were mapped to 2 here, a view tagged
    // "layout/activity_favorite_0" would reach the LAYOUT_ACTIVITYHOTNEWS case and throw
    // IllegalArgumentException instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.activity_hot_news, LAYOUT_ACTIVITYHOTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.activity_launcher2, LAYOUT_ACTIVITYLAUNCHER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.activity_sms_login_new, LAYOUT_ACTIVITYSMSLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_channel_edite, LAYOUT_ATYCHANNELEDITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_high_quality_news, LAYOUT_ATYHIGHQUALITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_main, LAYOUT_ATYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_news_detail, LAYOUT_ATYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_search, LAYOUT_ATYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_select_video_list, LAYOUT_ATYSELECTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_setting, LAYOUT_ATYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.aty_trending_list, LAYOUT_ATYTRENDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.banner_home, LAYOUT_BANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.comment_bit_edit, LAYOUT_COMMENTBITEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_bottom_comment, LAYOUT_DIALOGBOTTOMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_comment_more_item, LAYOUT_DIALOGCOMMENTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_read_over_tips_login, LAYOUT_DIALOGREADOVERTIPSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_task_center_tips_login, LAYOUT_DIALOGTASKCENTERTIPSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.dialog_tips_open_notification, LAYOUT_DIALOGTIPSOPENNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_common, LAYOUT_FRGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_discover, LAYOUT_FRGDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_history, LAYOUT_FRGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_home, LAYOUT_FRGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_ngo, LAYOUT_FRGNGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_profile, LAYOUT_FRGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_search_news, LAYOUT_FRGSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_video, LAYOUT_FRGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.frg_web, LAYOUT_FRGWEB);
    // From here on the keys are list-item layouts. They go through the same path as the screens
    // above. The value is what decides the bucket: item_ad maps to 31, and (31 - 1) / 50 truncates
    // 0.6 to 0, so it is built in the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_ad_item, LAYOUT_ITEMADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_ad_list, LAYOUT_ITEMADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_bottom_video_home, LAYOUT_ITEMBOTTOMVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_discover_head, LAYOUT_ITEMDISCOVERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_discover_media, LAYOUT_ITEMDISCOVERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_discover_recommend_media, LAYOUT_ITEMDISCOVERRECOMMENDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_discover_user, LAYOUT_ITEMDISCOVERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_disscuss, LAYOUT_ITEMDISSCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_epidemic, LAYOUT_ITEMEPIDEMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_epidemic_new, LAYOUT_ITEMEPIDEMICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_hot_news_child, LAYOUT_ITEMHOTNEWSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_hot_news_new, LAYOUT_ITEMHOTNEWSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_hotuser_view, LAYOUT_ITEMHOTUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_look, LAYOUT_ITEMLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_main_video_list, LAYOUT_ITEMMAINVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_new_detail_share, LAYOUT_ITEMNEWDETAILSHARE);
    // item_news_bottom maps to 51, the first entry whose dense id lands in the second switch
    // method: (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_bottom, LAYOUT_ITEMNEWSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_bottom_no_up_and_comment, LAYOUT_ITEMNEWSBOTTOMNOUPANDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_comments, LAYOUT_ITEMNEWSDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_no_data, LAYOUT_ITEMNEWSDETAILNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_re_comments, LAYOUT_ITEMNEWSDETAILRECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_title, LAYOUT_ITEMNEWSDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_topic_news, LAYOUT_ITEMNEWSDETAILTOPICNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_news_detail_webview, LAYOUT_ITEMNEWSDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_one_pic, LAYOUT_ITEMONEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_picture_new, LAYOUT_ITEMPICTURENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_recommend_media_item, LAYOUT_ITEMRECOMMENDMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_recommend_tags_new, LAYOUT_ITEMRECOMMENDTAGSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_selected_video_bottom, LAYOUT_ITEMSELECTEDVIDEOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_selected_video_list, LAYOUT_ITEMSELECTEDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_tab_title, LAYOUT_ITEMTABTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_tab_video_title, LAYOUT_ITEMTABVIDEOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_task_center_header, LAYOUT_ITEMTASKCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_three_pic, LAYOUT_ITEMTHREEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_topic_one_pic, LAYOUT_ITEMTOPICONEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending, LAYOUT_ITEMTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending_head, LAYOUT_ITEMTRENDINGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending_style1, LAYOUT_ITEMTRENDINGSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending_style2, LAYOUT_ITEMTRENDINGSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending_style2_item, LAYOUT_ITEMTRENDINGSTYLE2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_trending_style3, LAYOUT_ITEMTRENDINGSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_up_look_comment, LAYOUT_ITEMUPLOOKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_up_look_comment_selected_videos, LAYOUT_ITEMUPLOOKCOMMENTSELECTEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_up_look_comment_video, LAYOUT_ITEMUPLOOKCOMMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_video_home, LAYOUT_ITEMVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_pic_2, LAYOUT_ITEMVOTEPIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_pic_3, LAYOUT_ITEMVOTEPIC3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_pic_4, LAYOUT_ITEMVOTEPIC4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_progress_1, LAYOUT_ITEMVOTEPROGRESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_progress_2, LAYOUT_ITEMVOTEPROGRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_progress_3, LAYOUT_ITEMVOTEPROGRESS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_vote_progress_4, LAYOUT_ITEMVOTEPROGRESS4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_wall_offer, LAYOUT_ITEMWALLOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.item_web_view, LAYOUT_ITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_discover_head_item, LAYOUT_LAYOUTDISCOVERHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_main_toolbar, LAYOUT_LAYOUTMAINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_media_news_item, LAYOUT_LAYOUTMEDIANEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_news_bottom_bar, LAYOUT_LAYOUTNEWSBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_news_comment_bar, LAYOUT_LAYOUTNEWSCOMMENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.layout_news_topic_item, LAYOUT_LAYOUTNEWSTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.search_news_detail_result, LAYOUT_SEARCHNEWSDETAILRESULT);
    // The last of the 98 puts; the constructor capacity matches this count, so the arrays are not
    // grown while the table is filled. A layout listed in layoutIdsByTag but left out of this
    // table would still be reported by getLayoutId, yet getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daldavex.norvano.R.layout.toolbar_diamond, LAYOUT_TOOLBARDIAMOND);
  }

  /**
   * Serves dense ids 1 to 50. For each id it compares the view's tag with the single tag string
   * that belongs to that layout. On a match it constructs that layout's BindingImpl from the
   * component and the root view; on a mismatch it throws IllegalArgumentException naming the
   * expected layout and echoing the tag received. An id outside 1 to 50 matches no case and
   * returns null. getDataBinder only calls this method after confirming the tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYFAVORITE: {
        // The string literal is the receiver of equals, so even a null tag would simply compare
        // false rather than throw NullPointerException. The tag must match exactly, including the
        // "layout/" prefix and the "_0" suffix. Any other value means the view's tag does not
        // identify this layout.
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        // Concatenating tag into the message calls its toString, so non-String tags are reported
        // too. For example, an Integer tag of 5 yields "The tag for activity_favorite is invalid.
        // Received: 5". No binding object is created before the throw.
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTNEWS: {
        if ("layout/activity_hot_news_0".equals(tag)) {
          return new ActivityHotNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER2: {
        if ("layout/activity_launcher2_0".equals(tag)) {
          return new ActivityLauncher2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSLOGINNEW: {
        if ("layout/activity_sms_login_new_0".equals(tag)) {
          return new ActivitySmsLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_login_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      // Dense id 6: (6 - 1) / 50 truncates to 0. The tag tested here must equal the key stored for
      // aty_channel_edite in layoutIdsByTag, or getLayoutId and getDataBinder would disagree about
      // which views belong to this layout.
      case  LAYOUT_ATYCHANNELEDITE: {
        if ("layout/aty_channel_edite_0".equals(tag)) {
          return new AtyChannelEditeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_channel_edite is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYHIGHQUALITYNEWS: {
        if ("layout/aty_high_quality_news_0".equals(tag)) {
          return new AtyHighQualityNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_high_quality_news is invalid. Received: " + tag);
      }
      // Dense id 8, first bucket. The component argument is passed through unchanged, so whatever
      // DataBindingComponent the caller supplies, including null, reaches the AtyMainBindingImpl
      // constructor as given.
      case  LAYOUT_ATYMAIN: {
        if ("layout/aty_main_0".equals(tag)) {
          return new AtyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYNEWSDETAIL: {
        if ("layout/aty_news_detail_0".equals(tag)) {
          return new AtyNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYSEARCH: {
        if ("layout/aty_search_0".equals(tag)) {
          return new AtySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYSELECTVIDEOLIST: {
        if ("layout/aty_select_video_list_0".equals(tag)) {
          return new AtySelectVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_select_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYSETTING: {
        if ("layout/aty_setting_0".equals(tag)) {
          return new AtySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYTRENDINGLIST: {
        if ("layout/aty_trending_list_0".equals(tag)) {
          return new AtyTrendingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_trending_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERHOME: {
        if ("layout/banner_home_0".equals(tag)) {
          return new BannerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_home is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTBITEDIT: {
        if ("layout/comment_bit_edit_0".equals(tag)) {
          return new CommentBitEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_bit_edit is invalid. Received: " + tag);
      }
      // Dense id 16: (16 - 1) / 50 truncates to 0. This case has the same shape as every other
      // one: the tag is tested once, and a failed test ends the case with a throw, so control
      // never falls through into the next case.
      case  LAYOUT_DIALOGBOTTOMCOMMENT: {
        if ("layout/dialog_bottom_comment_0".equals(tag)) {
          return new DialogBottomCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTMOREITEM: {
        if ("layout/dialog_comment_more_item_0".equals(tag)) {
          return new DialogCommentMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREADOVERTIPSLOGIN: {
        if ("layout/dialog_read_over_tips_login_0".equals(tag)) {
          return new DialogReadOverTipsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_over_tips_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKCENTERTIPSLOGIN: {
        if ("layout/dialog_task_center_tips_login_0".equals(tag)) {
          return new DialogTaskCenterTipsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_center_tips_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPSOPENNOTIFICATION: {
        if ("layout/dialog_tips_open_notification_0".equals(tag)) {
          return new DialogTipsOpenNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips_open_notification is invalid. Received: " + tag);
      }
      // Dense id 22, first bucket. Each case body is wrapped in braces and ends in either a return
      // or a throw. This is why no break statements are needed between cases.
      case  LAYOUT_FRGCOMMON: {
        if ("layout/frg_common_0".equals(tag)) {
          return new FrgCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_common is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGDISCOVER: {
        if ("layout/frg_discover_0".equals(tag)) {
          return new FrgDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGHISTORY: {
        if ("layout/frg_history_0".equals(tag)) {
          return new FrgHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_history is invalid. Received: " + tag);
      }
      // Dense id 25: (25 - 1) / 50 truncates to 0. Reaching this case requires that
      // R.layout.frg_home was mapped to LAYOUT_FRGHOME in INTERNAL_LAYOUT_ID_LOOKUP. The tag check
      // then confirms the view itself belongs to frg_home.
      case  LAYOUT_FRGHOME: {
        if ("layout/frg_home_0".equals(tag)) {
          return new FrgHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGNGO: {
        if ("layout/frg_ngo_0".equals(tag)) {
          return new FrgNgoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_ngo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGPROFILE: {
        if ("layout/frg_profile_0".equals(tag)) {
          return new FrgProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGSEARCHNEWS: {
        if ("layout/frg_search_news_0".equals(tag)) {
          return new FrgSearchNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_search_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGVIDEO: {
        if ("layout/frg_video_0".equals(tag)) {
          return new FrgVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGWEB: {
        if ("layout/frg_web_0".equals(tag)) {
          return new FrgWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frg_web is invalid. Received: " + tag);
      }
      // Dense id 31 gives (31 - 1) / 50 = 0.6, truncated to 0, so the item_ad binding is built in
      // this method.
      case  LAYOUT_ITEMAD: {
        if ("layout/item_ad_0".equals(tag)) {
          return new ItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADITEM: {
        if ("layout/item_ad_item_0".equals(tag)) {
          return new ItemAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADLIST: {
        if ("layout/item_ad_list_0".equals(tag)) {
          return new ItemAdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMVIDEOHOME: {
        if ("layout/item_bottom_video_home_0".equals(tag)) {
          return new ItemBottomVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_video_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERHEAD: {
        if ("layout/item_discover_head_0".equals(tag)) {
          return new ItemDiscoverHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERMEDIA: {
        if ("layout/item_discover_media_0".equals(tag)) {
          return new ItemDiscoverMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERRECOMMENDMEDIA: {
        if ("layout/item_discover_recommend_media_0".equals(tag)) {
          return new ItemDiscoverRecommendMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_recommend_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERUSER: {
        if ("layout/item_discover_user_0".equals(tag)) {
          return new ItemDiscoverUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_user is invalid. Received: " + tag);
      }
      // Dense id 39. The layout name, the tag "layout/item_disscuss_0" and the class
      // ItemDisscussBindingImpl all use the same spelling, and the tag lookup table uses it as
      // well. Correcting the spelling in only one of these places would break the match between
      // them.
      case  LAYOUT_ITEMDISSCUSS: {
        if ("layout/item_disscuss_0".equals(tag)) {
          return new ItemDisscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_disscuss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPIDEMIC: {
        if ("layout/item_epidemic_0".equals(tag)) {
          return new ItemEpidemicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epidemic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPIDEMICNEW: {
        if ("layout/item_epidemic_new_0".equals(tag)) {
          return new ItemEpidemicNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epidemic_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTNEWSCHILD: {
        if ("layout/item_hot_news_child_0".equals(tag)) {
          return new ItemHotNewsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_news_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTNEWSNEW: {
        if ("layout/item_hot_news_new_0".equals(tag)) {
          return new ItemHotNewsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_news_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTUSERVIEW: {
        if ("layout/item_hotuser_view_0".equals(tag)) {
          return new ItemHotuserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotuser_view is invalid. Received: " + tag);
      }
      // Dense id 48: (48 - 1) / 50 truncates to 0. The view passed in is the layout's root; the
      // tag check guards against a root from a different layout being handed to this binding
      // class.
      case  LAYOUT_ITEMLOOK: {
        if ("layout/item_look_0".equals(tag)) {
          return new ItemLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_look is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINVIDEOLIST: {
        if ("layout/item_main_video_list_0".equals(tag)) {
          return new ItemMainVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_video_list is invalid. Received: " + tag);
      }
      // Dense id 50, the highest value this method handles: (50 - 1) / 50 = 0.98, which truncates
      // to 0. The next layout, item_news_bottom, has id 51 and lives in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMNEWDETAILSHARE: {
        if ("layout/item_new_detail_share_0".equals(tag)) {
          return new ItemNewDetailShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_detail_share is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases above, which getDataBinder never
    // causes, because it passes ids 51 to 98 to the other method.
    return null;
  }

  /**
   * Serves dense ids 51 to 98 under the same rules as internalGetViewDataBinding0. An exact tag
   * match constructs the binding, a wrong tag throws IllegalArgumentException, and an id outside
   * this range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Dense id 51 gives (51 - 1) / 50 = 1 exactly, the first id dispatched to this method.
      case  LAYOUT_ITEMNEWSBOTTOM: {
        if ("layout/item_news_bottom_0".equals(tag)) {
          return new ItemNewsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSBOTTOMNOUPANDCOMMENT: {
        if ("layout/item_news_bottom_no_up_and_comment_0".equals(tag)) {
          return new ItemNewsBottomNoUpAndCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_bottom_no_up_and_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILCOMMENTS: {
        if ("layout/item_news_detail_comments_0".equals(tag)) {
          return new ItemNewsDetailCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILNODATA: {
        if ("layout/item_news_detail_no_data_0".equals(tag)) {
          return new ItemNewsDetailNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILRECOMMENTS: {
        if ("layout/item_news_detail_re_comments_0".equals(tag)) {
          return new ItemNewsDetailReCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_re_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILTITLE: {
        if ("layout/item_news_detail_title_0".equals(tag)) {
          return new ItemNewsDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILTOPICNEWS: {
        if ("layout/item_news_detail_topic_news_0".equals(tag)) {
          return new ItemNewsDetailTopicNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_topic_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSDETAILWEBVIEW: {
        if ("layout/item_news_detail_webview_0".equals(tag)) {
          return new ItemNewsDetailWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_detail_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEPIC: {
        if ("layout/item_one_pic_0".equals(tag)) {
          return new ItemOnePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_pic is invalid. Received: " + tag);
      }
      // Dense id 60: (60 - 1) / 50 is 1.18, which truncates to 1. The tag
      // "layout/item_picture_new_0" here must match the item_picture_new key in layoutIdsByTag
      // character for character.
      case  LAYOUT_ITEMPICTURENEW: {
        if ("layout/item_picture_new_0".equals(tag)) {
          return new ItemPictureNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDMEDIAITEM: {
        if ("layout/item_recommend_media_item_0".equals(tag)) {
          return new ItemRecommendMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDTAGSNEW: {
        if ("layout/item_recommend_tags_new_0".equals(tag)) {
          return new ItemRecommendTagsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_tags_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDVIDEOBOTTOM: {
        if ("layout/item_selected_video_bottom_0".equals(tag)) {
          return new ItemSelectedVideoBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_video_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDVIDEOLIST: {
        if ("layout/item_selected_video_list_0".equals(tag)) {
          return new ItemSelectedVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABTITLE: {
        if ("layout/item_tab_title_0".equals(tag)) {
          return new ItemTabTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABVIDEOTITLE: {
        if ("layout/item_tab_video_title_0".equals(tag)) {
          return new ItemTabVideoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_video_title is invalid. Received: " + tag);
      }
      // Dense id 69: (69 - 1) / 50 is 1.36, which truncates to 1. As in every case, only the tag
      // is validated; the view's type and children are passed to ItemTaskCenterHeaderBindingImpl
      // without checks here.
      case  LAYOUT_ITEMTASKCENTERHEADER: {
        if ("layout/item_task_center_header_0".equals(tag)) {
          return new ItemTaskCenterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHREEPIC: {
        if ("layout/item_three_pic_0".equals(tag)) {
          return new ItemThreePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_three_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICONEPIC: {
        if ("layout/item_topic_one_pic_0".equals(tag)) {
          return new ItemTopicOnePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_one_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDING: {
        if ("layout/item_trending_0".equals(tag)) {
          return new ItemTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDINGHEAD: {
        if ("layout/item_trending_head_0".equals(tag)) {
          return new ItemTrendingHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_head is invalid. Received: " + tag);
      }
      // Dense id 74: (74 - 1) / 50 truncates to 1. The style1, style2, style2_item and style3
      // variants each have their own dense id, tag and binding class. Views of one variant are
      // rejected by the others' cases.
      case  LAYOUT_ITEMTRENDINGSTYLE1: {
        if ("layout/item_trending_style1_0".equals(tag)) {
          return new ItemTrendingStyle1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_style1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDINGSTYLE2: {
        if ("layout/item_trending_style2_0".equals(tag)) {
          return new ItemTrendingStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDINGSTYLE2ITEM: {
        if ("layout/item_trending_style2_item_0".equals(tag)) {
          return new ItemTrendingStyle2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_style2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDINGSTYLE3: {
        if ("layout/item_trending_style3_0".equals(tag)) {
          return new ItemTrendingStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trending_style3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOOKCOMMENT: {
        if ("layout/item_up_look_comment_0".equals(tag)) {
          return new ItemUpLookCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_look_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOOKCOMMENTSELECTEDVIDEOS: {
        if ("layout/item_up_look_comment_selected_videos_0".equals(tag)) {
          return new ItemUpLookCommentSelectedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_look_comment_selected_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOOKCOMMENTVIDEO: {
        if ("layout/item_up_look_comment_video_0".equals(tag)) {
          return new ItemUpLookCommentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_look_comment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOHOME: {
        if ("layout/item_video_home_0".equals(tag)) {
          return new ItemVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_home is invalid. Received: " + tag);
      }
      // Dense id 82: (82 - 1) / 50 truncates to 1. The digit in item_vote_pic_2 is followed by the
      // "_0" suffix, giving "layout/item_vote_pic_2_0". A tag of "layout/item_vote_pic_2" would
      // fail this comparison.
      case  LAYOUT_ITEMVOTEPIC2: {
        if ("layout/item_vote_pic_2_0".equals(tag)) {
          return new ItemVotePic2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_pic_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEPIC3: {
        if ("layout/item_vote_pic_3_0".equals(tag)) {
          return new ItemVotePic3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_pic_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEPIC4: {
        if ("layout/item_vote_pic_4_0".equals(tag)) {
          return new ItemVotePic4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_pic_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEPROGRESS1: {
        if ("layout/item_vote_progress_1_0".equals(tag)) {
          return new ItemVoteProgress1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_progress_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEPROGRESS2: {
        if ("layout/item_vote_progress_2_0".equals(tag)) {
          return new ItemVoteProgress2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_progress_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEPROGRESS3: {
        if ("layout/item_vote_progress_3_0".equals(tag)) {
          return new ItemVoteProgress3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_progress_3 is invalid. Received: " + tag);
      }
      // Dense id 88: (88 - 1) / 50 truncates to 1. The four vote-progress layouts occupy the
      // consecutive ids 85 to 88, all in this method.
      case  LAYOUT_ITEMVOTEPROGRESS4: {
        if ("layout/item_vote_progress_4_0".equals(tag)) {
          return new ItemVoteProgress4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_progress_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLOFFER: {
        if ("layout/item_wall_offer_0".equals(tag)) {
          return new ItemWallOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wall_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEBVIEW: {
        if ("layout/item_web_view_0".equals(tag)) {
          return new ItemWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_view is invalid. Received: " + tag);
      }
      // Dense id 91: (91 - 1) / 50 is 1.8, which truncates to 1. The tag string and the class name
      // follow the layout name layout_discover_head_item exactly.
      case  LAYOUT_LAYOUTDISCOVERHEADITEM: {
        if ("layout/layout_discover_head_item_0".equals(tag)) {
          return new LayoutDiscoverHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINTOOLBAR: {
        if ("layout/layout_main_toolbar_0".equals(tag)) {
          return new LayoutMainToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDIANEWSITEM: {
        if ("layout/layout_media_news_item_0".equals(tag)) {
          return new LayoutMediaNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSBOTTOMBAR: {
        if ("layout/layout_news_bottom_bar_0".equals(tag)) {
          return new LayoutNewsBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSCOMMENTBAR: {
        if ("layout/layout_news_comment_bar_0".equals(tag)) {
          return new LayoutNewsCommentBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_comment_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSTOPICITEM: {
        if ("layout/layout_news_topic_item_0".equals(tag)) {
          return new LayoutNewsTopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_topic_item is invalid. Received: " + tag);
      }
      // Dense id 97: (97 - 1) / 50 truncates to 1. The stored tag key
      // "layout/search_news_detail_result_0" in layoutIdsByTag must be identical to the literal
      // tested here.
      case  LAYOUT_SEARCHNEWSDETAILRESULT: {
        if ("layout/search_news_detail_result_0".equals(tag)) {
          return new SearchNewsDetailResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_news_detail_result is invalid. Received: " + tag);
      }
      // Dense id 98, the highest in the table: (98 - 1) / 50 truncates to 1. It is the last case,
      // and nothing follows it but the fallback null.
      case  LAYOUT_TOOLBARDIAMOND: {
        if ("layout/toolbar_diamond_0".equals(tag)) {
          return new ToolbarDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_diamond is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 98. getDataBinder never produces one, since every
    // mapped id from 51 to 98 has a case above.
    return null;
  }

  /**
   * Returns a fresh list on every call, holding five newly constructed mappers. The capacity of 5
   * matches the number of adds, so the list never grows. Together with the data binding library's
   * merged mapper, these entries let layouts and variable ids that are absent from this class's
   * tables be resolved by the mapper that owns them. This class's lookups return 0 or null for
   * such layouts and variable ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvano.ad.DataBinderMapperImpl());
    result.add(new com.norvano.video.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.norvano.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, for example a layout owned by one
    // of the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies from 1 to 98, so this test passes exactly for the registered
    // layouts. The tag is never read for views of other layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout with an untagged root is reported as an error instead of a null.
      // Returning null here would look to the caller like "not my layout" and hide the mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before dividing puts ids 1 to 50 in bucket 0 and 51 to 100 in bucket 1.
      // Worked values: aty_main 8 gives 7 / 50 = 0; item_new_detail_share 50 gives 49 / 50 = 0;
      // item_news_bottom 51 gives 50 / 50 = 1; toolbar_diamond 98 gives 97 / 50 = 1.
      int returnedLayoutId = (localizedLayoutId - 1) / 50;
      // There is no default branch. A bucket of 2 or more would skip both cases and fall through
      // to return null; with the current maximum id of 98 the bucket is at most 1.
      switch(returnedLayoutId) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. It is also where a bucket
    // with no case would end up.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning before touching LayoutTagLookup means a null tag does not trigger loading of
      // that nested class and the filling of its 98 entries.
      return 0;
    }
    // The first read of layoutIdsByTag initializes LayoutTagLookup, which fills the map once;
    // later calls reuse it. Keys have the form "layout/<name>_0", the same strings the switch
    // cases test.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed only when non-null. For example, "layout/unknown_0" finds no key,
    // tmpVal is null, and the result is 0. Android never assigns 0 as a resource id, so 0 cannot
    // be confused with a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put. Ids 0 to 29 give names; 30, a
    // negative id, or any other id gives null.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array returns null before views[0] is read, so indexing the first element
      // below cannot go out of bounds.
      return null;
    }
    // The translation is the same as in the single-view method: 0 for an unknown layout, and then
    // the tag is not inspected at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A nested holder whose static initializer runs the first time brNames is read, which here
   * happens only inside convertBrIdToString. Until then the 30 names are not loaded.
   */
  private static class BrNameLookup {
    /**
     * The capacity of 30 equals the number of puts below. Keys are the contiguous ids 0 to 29,
     * each mapped to a single variable name.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(30);

    static {
      // Key 0 maps to "_all". The keys that follow continue in ascending order, and the names are
      // sorted alphabetically, so a new name inserted in order would shift every later id.
      brNames.put(0, "_all");
      brNames.put(1, "bean");
      brNames.put(2, "bind");
      brNames.put(3, "bindBean");
      brNames.put(4, "bindBottom");
      brNames.put(5, "bindClick");
      brNames.put(6, "bindData");
      brNames.put(7, "bindViewModel");
      brNames.put(8, "card");
      brNames.put(9, "click");
      brNames.put(10, "commentCount");
      brNames.put(11, "content");
      brNames.put(12, "data");
      brNames.put(13, "data1");
      brNames.put(14, "data2");
      brNames.put(15, "follow");
      brNames.put(16, "isNotification");
      brNames.put(17, "newsDetail");
      brNames.put(18, "recommendContent");
      brNames.put(19, "selected");
      brNames.put(20, "showSelectUi");
      brNames.put(21, "sum");
      brNames.put(22, "title");
      brNames.put(23, "url1");
      brNames.put(24, "url2");
      brNames.put(25, "url3");
      brNames.put(26, "url4");
      brNames.put(27, "view");
      brNames.put(28, "viewModel");
      // The highest id, 29. A localId above this has no entry and yields null from
      // convertBrIdToString.
      brNames.put(29, "voteBean");
    }
  }

  /**
   * A nested holder initialized on the first read of layoutIdsByTag, which happens only in
   * getLayoutId after its null check. Its keys are the exact tag strings that the switch cases
   * compare against, and its values are the R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds the requested 98 up to a table of 128 buckets. With the default load factor
     * of 0.75 the threshold is 96, so the 97th put below triggers one resize to 256 buckets during
     * class initialization.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(98);

    static {
      // Each key here must equal, character for character, the literal tested in the matching
      // switch case; for example "layout/activity_favorite_0" appears in the
      // LAYOUT_ACTIVITYFAVORITE case. Values are the R.layout ids, so getLayoutId followed by
      // getDataBinder takes a tagged view back to its own binding class.
      layoutIdsByTag.put("layout/activity_favorite_0", com.daldavex.norvano.R.layout.activity_favorite);
      layoutIdsByTag.put("layout/activity_hot_news_0", com.daldavex.norvano.R.layout.activity_hot_news);
      layoutIdsByTag.put("layout/activity_launcher2_0", com.daldavex.norvano.R.layout.activity_launcher2);
      layoutIdsByTag.put("layout/activity_sms_login_new_0", com.daldavex.norvano.R.layout.activity_sms_login_new);
      layoutIdsByTag.put("layout/activity_task_center_0", com.daldavex.norvano.R.layout.activity_task_center);
      layoutIdsByTag.put("layout/aty_channel_edite_0", com.daldavex.norvano.R.layout.aty_channel_edite);
      layoutIdsByTag.put("layout/aty_high_quality_news_0", com.daldavex.norvano.R.layout.aty_high_quality_news);
      layoutIdsByTag.put("layout/aty_main_0", com.daldavex.norvano.R.layout.aty_main);
      layoutIdsByTag.put("layout/aty_news_detail_0", com.daldavex.norvano.R.layout.aty_news_detail);
      layoutIdsByTag.put("layout/aty_search_0", com.daldavex.norvano.R.layout.aty_search);
      layoutIdsByTag.put("layout/aty_select_video_list_0", com.daldavex.norvano.R.layout.aty_select_video_list);
      layoutIdsByTag.put("layout/aty_setting_0", com.daldavex.norvano.R.layout.aty_setting);
      layoutIdsByTag.put("layout/aty_trending_list_0", com.daldavex.norvano.R.layout.aty_trending_list);
      layoutIdsByTag.put("layout/banner_home_0", com.daldavex.norvano.R.layout.banner_home);
      layoutIdsByTag.put("layout/comment_bit_edit_0", com.daldavex.norvano.R.layout.comment_bit_edit);
      layoutIdsByTag.put("layout/dialog_bottom_comment_0", com.daldavex.norvano.R.layout.dialog_bottom_comment);
      layoutIdsByTag.put("layout/dialog_comment_more_item_0", com.daldavex.norvano.R.layout.dialog_comment_more_item);
      layoutIdsByTag.put("layout/dialog_common_0", com.daldavex.norvano.R.layout.dialog_common);
      layoutIdsByTag.put("layout/dialog_read_over_tips_login_0", com.daldavex.norvano.R.layout.dialog_read_over_tips_login);
      layoutIdsByTag.put("layout/dialog_task_center_tips_login_0", com.daldavex.norvano.R.layout.dialog_task_center_tips_login);
      layoutIdsByTag.put("layout/dialog_tips_open_notification_0", com.daldavex.norvano.R.layout.dialog_tips_open_notification);
      layoutIdsByTag.put("layout/frg_common_0", com.daldavex.norvano.R.layout.frg_common);
      layoutIdsByTag.put("layout/frg_discover_0", com.daldavex.norvano.R.layout.frg_discover);
      layoutIdsByTag.put("layout/frg_history_0", com.daldavex.norvano.R.layout.frg_history);
      layoutIdsByTag.put("layout/frg_home_0", com.daldavex.norvano.R.layout.frg_home);
      layoutIdsByTag.put("layout/frg_ngo_0", com.daldavex.norvano.R.layout.frg_ngo);
      layoutIdsByTag.put("layout/frg_profile_0", com.daldavex.norvano.R.layout.frg_profile);
      layoutIdsByTag.put("layout/frg_search_news_0", com.daldavex.norvano.R.layout.frg_search_news);
      layoutIdsByTag.put("layout/frg_video_0", com.daldavex.norvano.R.layout.frg_video);
      layoutIdsByTag.put("layout/frg_web_0", com.daldavex.norvano.R.layout.frg_web);
      layoutIdsByTag.put("layout/item_ad_0", com.daldavex.norvano.R.layout.item_ad);
      layoutIdsByTag.put("layout/item_ad_item_0", com.daldavex.norvano.R.layout.item_ad_item);
      layoutIdsByTag.put("layout/item_ad_list_0", com.daldavex.norvano.R.layout.item_ad_list);
      layoutIdsByTag.put("layout/item_bottom_video_home_0", com.daldavex.norvano.R.layout.item_bottom_video_home);
      layoutIdsByTag.put("layout/item_discover_head_0", com.daldavex.norvano.R.layout.item_discover_head);
      layoutIdsByTag.put("layout/item_discover_media_0", com.daldavex.norvano.R.layout.item_discover_media);
      layoutIdsByTag.put("layout/item_discover_recommend_media_0", com.daldavex.norvano.R.layout.item_discover_recommend_media);
      layoutIdsByTag.put("layout/item_discover_user_0", com.daldavex.norvano.R.layout.item_discover_user);
      layoutIdsByTag.put("layout/item_disscuss_0", com.daldavex.norvano.R.layout.item_disscuss);
      layoutIdsByTag.put("layout/item_empty_0", com.daldavex.norvano.R.layout.item_empty);
      layoutIdsByTag.put("layout/item_epidemic_0", com.daldavex.norvano.R.layout.item_epidemic);
      layoutIdsByTag.put("layout/item_epidemic_new_0", com.daldavex.norvano.R.layout.item_epidemic_new);
      layoutIdsByTag.put("layout/item_history_0", com.daldavex.norvano.R.layout.item_history);
      layoutIdsByTag.put("layout/item_home_banner_0", com.daldavex.norvano.R.layout.item_home_banner);
      layoutIdsByTag.put("layout/item_hot_news_child_0", com.daldavex.norvano.R.layout.item_hot_news_child);
      layoutIdsByTag.put("layout/item_hot_news_new_0", com.daldavex.norvano.R.layout.item_hot_news_new);
      layoutIdsByTag.put("layout/item_hotuser_view_0", com.daldavex.norvano.R.layout.item_hotuser_view);
      layoutIdsByTag.put("layout/item_look_0", com.daldavex.norvano.R.layout.item_look);
      layoutIdsByTag.put("layout/item_main_video_list_0", com.daldavex.norvano.R.layout.item_main_video_list);
      layoutIdsByTag.put("layout/item_new_detail_share_0", com.daldavex.norvano.R.layout.item_new_detail_share);
      // item_news_bottom is the layout whose dense id, 51, starts the second switch method. Its
      // entry here does not depend on that split: this map stores resource ids, not dense ids.
      layoutIdsByTag.put("layout/item_news_bottom_0", com.daldavex.norvano.R.layout.item_news_bottom);
      layoutIdsByTag.put("layout/item_news_bottom_no_up_and_comment_0", com.daldavex.norvano.R.layout.item_news_bottom_no_up_and_comment);
      layoutIdsByTag.put("layout/item_news_detail_comments_0", com.daldavex.norvano.R.layout.item_news_detail_comments);
      layoutIdsByTag.put("layout/item_news_detail_no_data_0", com.daldavex.norvano.R.layout.item_news_detail_no_data);
      layoutIdsByTag.put("layout/item_news_detail_re_comments_0", com.daldavex.norvano.R.layout.item_news_detail_re_comments);
      layoutIdsByTag.put("layout/item_news_detail_title_0", com.daldavex.norvano.R.layout.item_news_detail_title);
      layoutIdsByTag.put("layout/item_news_detail_topic_news_0", com.daldavex.norvano.R.layout.item_news_detail_topic_news);
      layoutIdsByTag.put("layout/item_news_detail_webview_0", com.daldavex.norvano.R.layout.item_news_detail_webview);
      layoutIdsByTag.put("layout/item_one_pic_0", com.daldavex.norvano.R.layout.item_one_pic);
      layoutIdsByTag.put("layout/item_picture_new_0", com.daldavex.norvano.R.layout.item_picture_new);
      layoutIdsByTag.put("layout/item_recommend_0", com.daldavex.norvano.R.layout.item_recommend);
      layoutIdsByTag.put("layout/item_recommend_media_item_0", com.daldavex.norvano.R.layout.item_recommend_media_item);
      layoutIdsByTag.put("layout/item_recommend_tags_new_0", com.daldavex.norvano.R.layout.item_recommend_tags_new);
      layoutIdsByTag.put("layout/item_search_history_0", com.daldavex.norvano.R.layout.item_search_history);
      layoutIdsByTag.put("layout/item_selected_video_bottom_0", com.daldavex.norvano.R.layout.item_selected_video_bottom);
      layoutIdsByTag.put("layout/item_selected_video_list_0", com.daldavex.norvano.R.layout.item_selected_video_list);
      layoutIdsByTag.put("layout/item_tab_title_0", com.daldavex.norvano.R.layout.item_tab_title);
      layoutIdsByTag.put("layout/item_tab_video_title_0", com.daldavex.norvano.R.layout.item_tab_video_title);
      layoutIdsByTag.put("layout/item_task_center_header_0", com.daldavex.norvano.R.layout.item_task_center_header);
      layoutIdsByTag.put("layout/item_three_pic_0", com.daldavex.norvano.R.layout.item_three_pic);
      layoutIdsByTag.put("layout/item_topic_one_pic_0", com.daldavex.norvano.R.layout.item_topic_one_pic);
      layoutIdsByTag.put("layout/item_trending_0", com.daldavex.norvano.R.layout.item_trending);
      layoutIdsByTag.put("layout/item_trending_head_0", com.daldavex.norvano.R.layout.item_trending_head);
      layoutIdsByTag.put("layout/item_trending_style1_0", com.daldavex.norvano.R.layout.item_trending_style1);
      layoutIdsByTag.put("layout/item_trending_style2_0", com.daldavex.norvano.R.layout.item_trending_style2);
      layoutIdsByTag.put("layout/item_trending_style2_item_0", com.daldavex.norvano.R.layout.item_trending_style2_item);
      layoutIdsByTag.put("layout/item_trending_style3_0", com.daldavex.norvano.R.layout.item_trending_style3);
      layoutIdsByTag.put("layout/item_up_look_comment_0", com.daldavex.norvano.R.layout.item_up_look_comment);
      layoutIdsByTag.put("layout/item_up_look_comment_selected_videos_0", com.daldavex.norvano.R.layout.item_up_look_comment_selected_videos);
      layoutIdsByTag.put("layout/item_up_look_comment_video_0", com.daldavex.norvano.R.layout.item_up_look_comment_video);
      layoutIdsByTag.put("layout/item_video_home_0", com.daldavex.norvano.R.layout.item_video_home);
      layoutIdsByTag.put("layout/item_vote_pic_2_0", com.daldavex.norvano.R.layout.item_vote_pic_2);
      layoutIdsByTag.put("layout/item_vote_pic_3_0", com.daldavex.norvano.R.layout.item_vote_pic_3);
      layoutIdsByTag.put("layout/item_vote_pic_4_0", com.daldavex.norvano.R.layout.item_vote_pic_4);
      layoutIdsByTag.put("layout/item_vote_progress_1_0", com.daldavex.norvano.R.layout.item_vote_progress_1);
      layoutIdsByTag.put("layout/item_vote_progress_2_0", com.daldavex.norvano.R.layout.item_vote_progress_2);
      layoutIdsByTag.put("layout/item_vote_progress_3_0", com.daldavex.norvano.R.layout.item_vote_progress_3);
      layoutIdsByTag.put("layout/item_vote_progress_4_0", com.daldavex.norvano.R.layout.item_vote_progress_4);
      layoutIdsByTag.put("layout/item_wall_offer_0", com.daldavex.norvano.R.layout.item_wall_offer);
      layoutIdsByTag.put("layout/item_web_view_0", com.daldavex.norvano.R.layout.item_web_view);
      layoutIdsByTag.put("layout/layout_discover_head_item_0", com.daldavex.norvano.R.layout.layout_discover_head_item);
      layoutIdsByTag.put("layout/layout_main_toolbar_0", com.daldavex.norvano.R.layout.layout_main_toolbar);
      layoutIdsByTag.put("layout/layout_media_news_item_0", com.daldavex.norvano.R.layout.layout_media_news_item);
      layoutIdsByTag.put("layout/layout_news_bottom_bar_0", com.daldavex.norvano.R.layout.layout_news_bottom_bar);
      layoutIdsByTag.put("layout/layout_news_comment_bar_0", com.daldavex.norvano.R.layout.layout_news_comment_bar);
      layoutIdsByTag.put("layout/layout_news_topic_item_0", com.daldavex.norvano.R.layout.layout_news_topic_item);
      layoutIdsByTag.put("layout/search_news_detail_result_0", com.daldavex.norvano.R.layout.search_news_detail_result);
      // The 98th entry, matching the 98 dense ids and the 98 entries of INTERNAL_LAYOUT_ID_LOOKUP.
      // The two tables are kept in step only by listing the same layouts in both.
      layoutIdsByTag.put("layout/toolbar_diamond_0", com.daldavex.norvano.R.layout.toolbar_diamond);
    }
  }
}
