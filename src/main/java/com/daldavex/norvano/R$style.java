/*
 * Maps each style and theme name to the int resource ID that Android calls such as
 * Context.setTheme, or a Dialog constructor with a theme argument, take. The class holds only
 * constants and computes nothing at run time. Every field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies its value into the code that
 * reads it. A changed value here therefore reaches callers only after they are recompiled.
 */
package com.daldavex.norvano;

/**
 * Fields are listed in ascending order of value, with names starting with uppercase letters first.
 * Field order has no effect on how Java or Android reads them, so a new entry may go anywhere.
 */
public final class R$style {
    /**
     * Dialog, DialogStyle and Dialog_Fullscreen are three distinct IDs. All styles are plain ints,
     * so passing one where another was meant still compiles but applies a different set of
     * attributes.
     */
    public static final int BaseDialogFragment = 2132017442;
    public static final int Dialog = 2132017462;
    public static final int DialogStyle = 2132017463;
    public static final int Dialog_Fullscreen = 2132017465;
    public static final int FullscreenActionBarStyle = 2132017490;
    public static final int FullscreenTheme = 2132017491;
    public static final int InputLineStyleFull = 2132017492;
    public static final int Launcher_Parent = 2132017493;
    public static final int ListItemSplitStyleFull = 2132017494;
    public static final int MyAppTheme_ActionBar_Light = 2132017549;
    public static final int MyAppTheme_ActionBar_MainColor = 2132017550;
    public static final int MyAppTheme_ActionBar_NoToolbar = 2132017551;
    public static final int MyAppTheme_AppBarOverlay = 2132017552;
    public static final int MyAppTheme_FullTranslate = 2132017553;
    public static final int MyAppTheme_PopupOverlay = 2132017554;
    public static final int NotificationInfo = 2132017555;
    public static final int NotificationTitle = 2132017556;
    public static final int OnePixelActivity = 2132017557;
    public static final int StyleProgressBar = 2132017690;
    public static final int ThemeDialogLogin = 2132017924;
    public static final int ThemeLauncher_New = 2132017925;
    public static final int Toolbar_TitleText = 2132018041;
    public static final int Toolbar_style = 2132018042;
    public static final int TranslucentTheme = 2132018044;
    /**
     * Lowercase names start here, and the values keep rising, from 2132018427 for alert_home up to
     * 2132018595 for zoomstyle.
     */
    public static final int alert_home = 2132018427;
    public static final int app_title_bar_style_two_version = 2132018442;
    public static final int back_theme = 2132018443;
    public static final int back_view = 2132018444;
    public static final int back_view_green = 2132018445;
    public static final int back_view_two_version = 2132018446;
    public static final int base_tab_style = 2132018447;
    public static final int bottomSheetStyleWrapper = 2132018448;
    public static final int button_text_style_ff = 2132018449;
    public static final int button_text_style_other = 2132018450;
    public static final int channel_action_help_popupwindow_animation = 2132018451;
    public static final int commentdialogAniStyle = 2132018460;
    public static final int common_tab_style = 2132018461;
    public static final int content_style_14sp = 2132018462;
    public static final int content_style_16sp = 2132018463;
    public static final int content_style_20sp = 2132018464;
    /**
     * dialog differs from Dialog above only in letter case. Java names are case sensitive, so
     * these are two fields with two values, 2132018465 and 2132017462.
     */
    public static final int dialog = 2132018465;
    public static final int dialog_comment = 2132018466;
    public static final int dialog_common = 2132018467;
    public static final int divider_horizontal = 2132018468;
    public static final int divider_horizontal_no_margin = 2132018469;
    public static final int edit_input_text_style = 2132018470;
    public static final int edit_text_hint_style = 2132018471;
    public static final int exchange_point_success_dilog = 2132018472;
    public static final int fillet_style = 2132018473;
    public static final int full_image_retry_text = 2132018474;
    public static final int loading_dialog = 2132018475;
    public static final int main_tab_style = 2132018476;
    public static final int my__humor_source_style = 2132018484;
    public static final int my_humor_content_detail_style = 2132018485;
    public static final int my_main_title_bar_style = 2132018486;
    public static final int my_news_channel_style = 2132018487;
    public static final int my_news_comment_style = 2132018488;
    public static final int my_news_source_style = 2132018489;
    public static final int my_news_title_style = 2132018490;
    public static final int mycustomCommentDialog = 2132018491;
    public static final int news_big_title_style = 2132018492;
    public static final int news_title_primary_style = 2132018493;
    public static final int news_title_style = 2132018494;
    public static final int number_text_hint_style = 2132018495;
    public static final int person_setting_item_layout = 2132018496;
    public static final int person_setting_item_textview = 2132018497;
    public static final int style_list_item_attention_like_comment = 2132018503;
    public static final int style_news_category = 2132018504;
    public static final int style_news_common = 2132018505;
    public static final int style_news_title = 2132018506;
    public static final int style_news_tv_time = 2132018507;
    public static final int style_system_header = 2132018508;
    public static final int style_txt_source = 2132018509;
    public static final int style_txt_title = 2132018510;
    public static final int style_user_medal = 2132018511;
    public static final int tablayout_style = 2132018512;
    public static final int take_photo_anim = 2132018513;
    public static final int title_bar_button = 2132018514;
    public static final int title_text_style = 2132018515;
    public static final int transparent_dialog = 2132018517;
    public static final int tv_app_title_line = 2132018537;
    /**
     * unredCount_info is spelled as shown, and callers must use that exact name.
     */
    public static final int unredCount_info = 2132018590;
    public static final int upDownDialog_animation = 2132018591;
    public static final int vt_app_eb_activity_style = 2132018592;
    public static final int vt_app_ff_activity_style = 2132018593;
    public static final int vt_app_title_style = 2132018594;
    public static final int zoomstyle = 2132018595;

    /**
     * A private constructor keeps this constants-only class from being instantiated.
     */
    private R$style() {
    }
}
