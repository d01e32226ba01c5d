/*
 * Static helpers that build and show small pop-up menus, help overlays and dialogs for the
 * caller's views. Most pop-up methods follow the same sequence. They build or inflate the content
 * and measure it with unspecified specs so its size is known before it is shown. They make the
 * window focusable with a BitmapDrawable background, read the anchor's screen position with
 * getLocationOnScreen, and call showAtLocation with no gravity at a position derived from that
 * anchor. Button clicks are forwarded to the caller's OnClickListener, and then the pop-up
 * dismisses itself. The only shared mutable state is the static dialog field, which ifLoginDialog
 * uses to keep a single login prompt open.
 */
package com.me.topnews.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.listener.SimpleAnimationListener;
import com.me.topnews.view.ActionHelpTextView;
import com.me.topnews.view.ArialTextView;
import com.me.topnews.view.HomePagerHepActionView;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerWebView;

/**
 * Holds no instance state, and every method is static, so callers use it without creating an
 * object.
 */
public class PopuWindowTools {

    /**
     * Log tag passed to Tools.Info by the delete-card and follow-person pop-ups.
     */
    private static final String TAG = "PopuWindowTools";
    /**
     * 弹出框对应的操作为 more
     */
    public static final int PopupWindowToolsidMore = 100;
    /**
     * 弹出框对应的操作为  follow or Unfollow
     */
    public static final int PopupWindowToolsidFollowUnFollow = PopupWindowToolsidMore + 1;

    /**
     * 显示 more 弹出框
     *
     * @param v
     * @param activity
     * @param type     0 显示 Unfollow   1 根据 isFollow 显示 Follow 或 Unfollow
     */
    public static void moreClick(final View v, Context activity, int type, final OnClickListener clickListener, boolean isFollow) {
        // The anchor must carry an Integer under R.string.View_tag_key. A missing tag fails
        // unboxing with a NullPointerException, and a non-Integer tag throws ClassCastException.
        final int position = (int) v.getTag(R.string.View_tag_key);

        //创建titLayout
        LinearLayout layout = new LinearLayout(activity);

        layout.setGravity(Gravity.CENTER);
        final ArialTextView popupView = new ArialTextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Despite the name, this is 3dp converted to pixels, used as the left and right margin of
        // the label.
        int dp10 = DataTools.dip2px(activity, 3);
        layoutParams.leftMargin = dp10;
        layoutParams.rightMargin = dp10;

        popupView.setLayoutParams(layoutParams);
        popupView.setGravity(Gravity.CENTER);
        // Type 0 always shows unfollow, and type 1 picks the label from isFollow. Any other type
        // leaves the label text unset.
        if (type == 0) {
            popupView.setText(R.string.unfollow);
        } else if (type == 1) {
            if (isFollow) {
                popupView.setText(R.string.unfollow);
            } else {
                popupView.setText(R.string.follow);
            }
        }
        popupView.setTextColor(Color.WHITE);
        layout.addView(popupView);

        final PopupWindow popupWindow = new PopupWindow(layout,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        popupView.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        popupView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The view received here is the pop-up label, not the anchor. Copying the position
                // tag onto it and setting the id to 100 lets the caller's listener read both from
                // the view it is handed.
                v.setTag(R.string.View_tag_key, position);
                v.setId(PopupWindowToolsidMore);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Dismisses after the listener returns, so the pop-up closes even when
                // clickListener is null.
                popupWindow.dismiss();
            }
        });
        // Unspecified specs let the label report its natural size, which is needed to compute x
        // before the window has ever been laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        popupView.measure(w, h);
        //获取宽高

        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        // Places the pop-up's right edge at the anchor's left edge. For example, an anchor at
        // screen x 600 with a 180px-wide label gives x 420.
        int x = a[0] - popupView.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        // The y position is the anchor's top plus 4dp. At density 2, an anchor top of 1000 gives y
        // 1008.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, a[1] + DataTools.dip2px(activity, 4));
    }

    public static void showIfFollowPopupWindow(final View v, Context activity, int isFollow, final OnClickListener clickListener) {
        // Same precondition as moreClick: the anchor's tag must be an Integer, or this line
        // throws.
        int position = (int) v.getTag(R.string.View_tag_key);

        //创建titLayout
        LinearLayout layout = new LinearLayout(activity);

        layout.setGravity(Gravity.CENTER);
        final ArialTextView popupView = new ArialTextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        popupView.setGravity(Gravity.CENTER);
        // Only a value of 1 shows unfollow. Zero, negative or any other value shows follow.
        if (isFollow == 1) {
            popupView.setText(R.string.unfollow);
        } else {
            popupView.setText(R.string.follow);
        }
        popupView.setTextColor(Color.WHITE);
        // A 3dp padding on all four sides sizes the label here, instead of margins.
        int dp10 = DataTools.dip2px(activity, 3);
        popupView.setPadding(dp10, dp10, dp10, dp10);
        layout.addView(popupView);

        final PopupWindow popupWindow = new PopupWindow(layout,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        popupView.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        popupView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the id (101) is set before forwarding. No position tag is copied onto the
                // clicked view in this variant.
                v.setId(PopupWindowToolsidFollowUnFollow);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        popupView.measure(w, h);
        //获取宽高

        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        int x = a[0] - popupView.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, a[1] + DataTools.dip2px(activity, 4));

    }


    /**
     * 展示 删除 与copy 栏
     *
     * @param v
     * @param activity
     * @param clickListener
     */

    public static void showDeleteTopicCardAndCopyContentPopupWindow(View v, Context activity, final OnClickListener clickListener) {

        //加载布局
        View view = View.inflate(activity, R.layout.popupwindow_delete_copy_to_board_view, null);
        // The delete and copy buttons forward to the same listener, so the caller tells them apart
        // by the id of the clicked view.
        TextView btDetele = view.findViewById(R.id.popupwindow_delete_copy_to_board_view_bt_delete);
        TextView btCopy = view.findViewById(R.id.popupwindow_delete_copy_to_board_view_bt_copy_to_borad);
        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The background is set before measuring, so any padding from the drawable is included in
        // the measured width used for x.
        view.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //获取宽高

        btDetele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });

        btCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });


        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        // As in the other menus, the right edge lines up with the anchor's left edge, and the top
        // sits 4dp below the anchor's top.
        int x = a[0] - view.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, a[1] + DataTools.dip2px(activity, 4));
    }


    /**
     * 展示删除消息
     */
    public static void showDeteleNewsPopupWindow(View v, Context activity, final OnClickListener clickListener) {

        //加载布局
        View view = View.inflate(activity, R.layout.popupwindow_delete_news_view, null);
        // This single delete button forwards its own view to the listener and then dismisses.
        TextView btDetele = view.findViewById(R.id.popupwindow_delete_news_view_bt_delte);
        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        view.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //获取宽高

        btDetele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });


        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        int x = a[0] - view.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, a[1] + DataTools.dip2px(activity, 4));
    }

    /**
     * 展示删除消息
     */
    public static void showHotRecommentDeteleNewsPopupWindow(View v, Context activity, final OnClickListener clickListener) {

        //加载布局
        View view = View.inflate(activity, R.layout.hot_recoment_delete_pop_window, null);
        TextView btDetele = view.findViewById(R.id.hot_recoment_delete_pop_window_tv);

        // The width is computed in floats, so 2/3 is not truncated by integer division. For
        // example, a 1080px screen at density 3 gives 720 - 30 = 690, cast to 690px.
        float screenWidth = SystemUtil.getScreenWidth();
        float v1 = screenWidth * 2 / 3 - DataTools.dip2px(10);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) v1, LinearLayout.LayoutParams.WRAP_CONTENT);
        btDetele.setLayoutParams(layoutParams);
        // Unlike the other menus, no background resource is set on the inflated view before
        // measuring.
        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //获取宽高

        btDetele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });


        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        int x = a[0] - view.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        // Shifted a further 5dp left of the anchor's left edge, and placed 3dp above the anchor's
        // top rather than below it.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x - DataTools.dip2px(5), a[1] - DataTools.dip2px(activity, 3));
    }

    /**
     * 展示 Feed 页面的帮助操作
     */
    public static void showFeedHelpAction(View v, final int type, final int StringID, final int animationId, PopupWindow.OnDismissListener onDismissListener) {


        //加载布局
        ActionHelpTextView view = (ActionHelpTextView) View.inflate(AppApplication.getApp(), R.layout.show_action_help_layout_one_line, null);
        // StringID is a string resource id. The view is inflated with the application context,
        // since no context parameter is passed in.
        view.setText(StringID);

        // Integer math gives three fifths of the screen width. For example, a 1080px screen gives
        // 648px.
        int ItemWidth = 3 * SystemUtil.getScreenWidth() / 5;

        final PopupWindow popupWindow = new PopupWindow(view, ItemWidth, LayoutParams.WRAP_CONTENT);
        // a stays null when there is no anchor. Types 0, 2, 3 and 4 read a[1] and so need a
        // non-null v, while type 1 does not touch a or v.
        int[] a = null;
        // Measuring, focus and background are set only when an anchor exists. Without one, the
        // window keeps its default touch and focus settings.
        if (v != null) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            //获取宽高
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            a = new int[2];
            v.getLocationOnScreen(a);
        }

        //根据View及条目的y值来获取Popupwindow的位置
        int X = 0, Y = 0;

        // The caller's dismiss listener is registered on the window, so it also runs when the
        // window is dismissed by other means.
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }

        // For type 0, X is two fifths of the screen width minus 3dp. Y is the anchor's bottom plus
        // 10dp, for example 500 + 80 + 20 = 600 at density 2.
        if (type == 0) {
            X = SystemUtil.getScreenWidth() * 2 / 5 - DataTools.dip2px(3);
            Y = a[1] + v.getMeasuredHeight() + DataTools.dip2px(10);
        } else if (type == 1) {
            // For type 1, the position does not depend on the anchor. Y is derived from the screen
            // width (two thirds of it plus 55dp), and X is one fifth of that width.
            Y = SystemUtil.getScreenWidth() * 2 / 3 + DataTools.dip2px(55);
            X = SystemUtil.getScreenWidth() / 5;
        } else if (type == 2) {
            // Types 2 and 3 place the help bubble above the anchor. They subtract its measured
            // height and a further 15dp or 10dp from the anchor's top.
            int y = a[1] - view.getMeasuredHeight();
            X = SystemUtil.getScreenWidth() / 5;
            Y = y - DataTools.dip2px(15);
        } else if (type == 3) {
            int y = a[1] - view.getMeasuredHeight();
            Y = y - DataTools.dip2px(10);
            X = DataTools.dip2px(10);
        } else if (type == 4) {
            // For type 4, the bubble sits 5dp below the anchor's bottom. X starts at the anchor's
            // left edge and adds the anchor's height plus 10dp.
            Y = a[1] + v.getHeight() + DataTools.dip2px(5);
            X = a[0] + v.getHeight() + DataTools.dip2px(10);
        }

        // The same type value that chose the position is handed to the help view.
        view.setGravityType(type);

        popupWindow.setAnimationStyle(animationId);
        // Without an anchor, the current activity's decor view serves as the parent, so
        // showAtLocation still has a window to attach to.
        View parent = v != null ? v : BaseActivity.getActivity().getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, X, Y);

    }

    public static void ShowYouTubeWebViewPop(View view) {
        // The content is the web view held in the static field of VideoJVDViewHold, which must be
        // set before this is called.
        YouTubePlayerWebView youTubePlayerWebView = VideoJVDViewHold.youTubePlayerWebView;

        // The window is sized to the full screen and shown at 0,0, so it covers the whole display.
        final PopupWindow popupWindow = new PopupWindow(youTubePlayerWebView, SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight());

        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * 展示首页的帮助操作
     */
    public static void showHomePage(View v, final PopupWindow.OnDismissListener dismissListener) {

        //加载布局
        HomePagerHepActionView view = (HomePagerHepActionView) View.inflate(AppApplication.getApp(), R.layout.home_page_action_hepl, null);
        // A full-screen overlay. Unlike the menus, it is not made focusable and gets no background
        // drawable.
        final PopupWindow popupWindow = new PopupWindow(view, SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight());
        popupWindow.setOutsideTouchable(true);
        // The overlay closes itself when the view's animation ends. The dismiss listener is not
        // registered on the window, so it is called by hand right after dismiss.
        view.simpleAnimationListener = new SimpleAnimationListener() {
            @Override
            public void onEnd(Animation animation) {
                popupWindow.dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        };


        // Shown at the top-left corner, which together with full-screen size covers the display.
        int X = 0, Y = 0;
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, X, Y);

    }

    /**
     * 删除帖子
     */

    public static void showDeteleTopicCardPopupWindow(View v, Context activity, final OnClickListener clickListener) {

        Tools.Info(TAG, "show   Detele Topic Card  PopupWindow  ");
        //加载布局
        View view = View.inflate(BaseActivity.getActivity(), R.layout.popupwindow_delete_topic_card_view, null);
        TextView btDetele = view.findViewById(R.id.popupwindow_delete_topic_card_view_bt_delete);
        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        view.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //获取宽高

        btDetele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });


        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        int x = a[0] - view.getMeasuredWidth();
        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        // The right edge is aligned to the anchor's left edge, with the top 2dp above the anchor's
        // top.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, a[1] - DataTools.dip2px(activity, 2));
    }


    /**
     * 关注或取消关注其他用户
     */

    public static void showFollowOtherPersonPopupWindow(View v, Context activity, boolean IsFollow, final OnClickListener clickListener) {

        Tools.Info(TAG, "show Follow Other Person PopupWindow  ");
        //加载布局
        View view = View.inflate(activity, R.layout.popupwindow_follow_other_person_view, null);
        TextView btDetele = view.findViewById(R.id.popupwindow_follow_other_person_view_bt_follow);
        // The labels are literal English strings here, not string resources like the other follow
        // pop-ups.
        if (IsFollow) {
            btDetele.setText("Unfollow");
        } else {
            btDetele.setText("Follow");
        }

        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        view.setBackgroundResource(R.drawable.more_to_delete_follow_unfollow);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //获取宽高

        btDetele.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The log line and the forwarded click both happen only when a listener was
                    // supplied, and the dismiss always follows.
                    Tools.Info(TAG, "被点击了...");
                    clickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });


        // 弹框手不可以点外面消失，但是必须调这个
        popupWindow.setOutsideTouchable(false);
        // 可以点击
        popupWindow.setFocusable(true);
        // 必须设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] a = new int[2];
        v.getLocationOnScreen(a);

        popupWindow.setAnimationStyle(R.style.person_home_page_more_popupwindow_animation);
        // X is fixed at half the screen width. Y puts the pop-up's bottom 4dp above the anchor's
        // top: at density 2, an anchor top of 1000 and a height of 100 give 892.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, SystemUtil.getScreenWidth() / 2, a[1] - DataTools.dip2px(activity, 4) - view.getMeasuredHeight());
    }

    /**
     * Shared across calls and written only by ifLoginDialog. It keeps the last login prompt so the
     * next call can close it first.
     */
    public static Dialog dialog = null;

    /**
     * 显示 如果未登陆，并提示登陆的窗口
     *
     * @param clickListener
     * @param context
     */
    public static void ifLoginDialog(final OnClickListener clickListener, Context context, String PositiveString, String Message, String title) {
        // Dismisses the earlier prompt so repeated calls replace it instead of stacking dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The builder uses the current activity from BaseActivity. The context parameter is only
        // used to look up the cancel label.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getActivity());
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setPositiveButton(PositiveString, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog parameter shadows the static field, so this dismisses the dialog
                // whose button was pressed.
                dialog.dismiss();
                if (clickListener != null) {
                    // The caller's listener receives a null view, so it must not dereference its
                    // argument.
                    clickListener.onClick(null);
                }
            }
        });

        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Stores the new dialog before showing it, so a later call can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 复制操作
     *
     * @param Text
     */
    public static void copyOperation(final String Text) {
        // The custom dialog style applies only to this copy dialog. The layout is inflated with
        // the application context and then set as the dialog's content.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getActivity(), R.style.norvano_comment_dialog);
        View view = View.inflate(AppApplication.getApp(), R.layout.my_dialog_copy_operation, null);
        builder.setView(view);
        // A local dialog, separate from the static field, so it does not interfere with
        // ifLoginDialog.
        final Dialog dialog = builder.create();

        view.findViewById(R.id.my_dialog_copy_operation_copy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the text goes to the clipboard, and the confirmation
                // toast is shown afterwards.
                dialog.dismiss();
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) AppApplication.getApp().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // 把要复制的内容添加到里面  即完成复制功能
                cmb.setText(Text);

                //提示复制成功
                CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
            }
        });

        dialog.show();
    }

    /**
     * 直接复制到剪贴板
     *
     * @param Text
     */
    public static void Copy(final String Text) {
        //获取剪贴板管理器：
        ClipboardManager cmb = (ClipboardManager) AppApplication.getApp().getSystemService(
                Context.CLIPBOARD_SERVICE);
        // 把要复制的内容添加到里面  即完成复制功能
        cmb.setText(Text);
    }


    /**
     * The context argument is ignored. This overload delegates to the single-argument
     * copyOperation.
     */
    public static void copyOperation(Context context, final String Text) {
        copyOperation(Text);
    }


    /**
     * 即将退出提示页面
     */
    public static void wantQiutDialog(Context context, final OnClickListener onClickListener) {
        // Built on the current activity from BaseActivity. The context parameter is not read.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getActivity());
        View view = View.inflate(AppApplication.getApp(), R.layout.my_dialog_want_qiut_page, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // The caller's listener is attached directly to the exit button, so pressing it does not
        // dismiss the dialog unless that listener does.
        view.findViewById(R.id.my_dialog_want_qiut_page_out).setOnClickListener(onClickListener);

        // Only the cancel button closes the dialog from inside this method.
        view.findViewById(R.id.my_dialog_want_qiut_page_cancerl).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
