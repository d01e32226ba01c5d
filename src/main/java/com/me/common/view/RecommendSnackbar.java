/*
 * Shows a recommendation banner pinned to the bottom of an activity's decor view, filled from the
 * app config's recommend-tips JSON. create() inflates the layout, parses the JSON into a static
 * RecommendTipsBean shared by all instances, sets the title and wires three click targets. show()
 * then attaches the view only when the config's show types include the requested type. Every click
 * path ends in dismiss(), which detaches the view; banner and go clicks first open the tip's deep
 * link or the task center, and log an event chosen by the type passed to show().
 */
package com.me.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.bean.RecommendTipsBean;
import com.me.common.util.NotificationRouter;
import com.me.mvvm.ui.activity.TaskCenterActivity;
import com.me.mvvm.viewmodel.MmkvHelper;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import utils.JsonUtils;

import app.config2.AppConfigManager;


public class RecommendSnackbar {

    /**
     * show() sets this to false when the config rejects the type and the view is not attached. That turns the next dismiss()
     * into a no-op for a view that was never added.
     */
    private boolean visible = true;
    /**
     * Static, so it outlives instances: each create() with non-empty config JSON replaces it, and
     * otherwise the last parsed value stays in force for show() and openRecommendation().
     */
    private static RecommendTipsBean recommendTips;
    private int snackbarType = 0; // 0未知 1ngobrol 2发现 3视频

    private ViewGroup parent;
    private View snackbarView;
    private Activity activity;
    private ImageView closeButton;
    TextView titleView;

    /**
     * Held in a field so dismiss() can cancel it by the same reference through removeCallbacks.
     */
    private final Runnable hideTask = this::dismiss;


    /**
     * The snackbar view must contain iv_ts_close and tv_ts_title; both are looked up once here.
     */
    public RecommendSnackbar(Activity activity, ViewGroup parent, View snackbarView) {
        this.parent = parent;
        this.snackbarView = snackbarView;
        this.activity = activity;
        this.closeButton = snackbarView.findViewById(R.id.iv_ts_close);
        this.titleView = snackbarView.findViewById(R.id.tv_ts_title);
    }

    private void onCloseClicked(View v){

        // 记录close_show_snackbar_time
        MmkvHelper.INSTANCE.encodeLong("close_show_snackbar_time", System.currentTimeMillis());
        dismiss();

    }

    /**
     * The banner area and the go button behave the same way: open the target, then detach.
     */
    private void onBannerClicked(View v){

        openRecommendation();
        dismiss();

    }

    // 任务点击
    private void onTaskClicked(View v){

        openRecommendation();
        dismiss();

    }

    public static RecommendSnackbar create(Window activityWindow, Activity activity) {

        ViewGroup parent = (ViewGroup) activityWindow.getDecorView();
        // Inflating against the decor view without attaching gives the view layout params
        // generated by that parent, which show() adjusts later.
        View snackbarView = LayoutInflater.from(parent.getContext()).inflate(R.layout.snackbar_recommend, parent, false);

        RecommendSnackbar recommendSnackbar = new RecommendSnackbar(activity, parent, snackbarView);

        // 配置数据
        GlobalAppConfigBean.GlobalAppConfigEntity appConfig = AppConfigManager.getInstance().getAppConfig();

        if (appConfig != null) {
            String recommendTipsJson = appConfig.getRecommendTips();
            if (!TextUtils.isEmpty(recommendTipsJson)) {
                // A missing config or empty JSON leaves the title as the layout defines it and
                // keeps any tips parsed by an earlier create().
                recommendTips = JsonUtils.fromJson(recommendTipsJson, RecommendTipsBean.class);
                recommendSnackbar.titleView.setText(recommendTips.getTitle());
            }
        }

        // 绑定点击事件
        recommendSnackbar.bindClickListeners();

        return recommendSnackbar;

    }

    /**
     * 打开推荐内容（无链接时打开任务中心）并上报点击
     */
    private void openRecommendation(){

        // An empty or missing URL falls back to the task center, so the click still opens a
        // screen.
        if (recommendTips != null && !TextUtils.isEmpty(recommendTips.getUrl())) {
            NotificationRouter.handleDeepLink(activity, null, recommendTips.getUrl(), recommendTips.getTitle());
        } else {
            activity.startActivity(new Intent(activity, TaskCenterActivity.class));
        }

        // Type 0, or any value outside 1 to 3, logs no event; snackbarType keeps its initial 0
        // until a show() call passes the config check.
        switch (snackbarType) {
            case 1:
                AnalyticsTracker.getInstance().logEvent("ngobrol_snackbar");
                break;
            case 2:
                AnalyticsTracker.getInstance().logEvent("discovery_snackbar");
                break;
            case 3:
                AnalyticsTracker.getInstance().logEvent("video_snackbar");
                break;
        }

    }

    /**
     * Gives the view 15dp side margins and a 59dp bottom margin, both converted to pixels for the
     * given context; the view's params must be MarginLayoutParams for the cast below.
     */
    public void applyBottomMargin(View view, int bottomBarHeightPx, Context context) {
        if (view == null) return;

        // 下边距 59dp，转为px
        int navBarHeight = DensityUtils.dp2px(context, 59);

        // 左右边距 15dp，转为px
        int extraSpacing = DensityUtils.dp2px(context, 15);

        // Skips when 59dp in pixels is below bottomBarHeightPx + 52. show() passes 0, so at
        // density 1.0 it compares 59 with 52 and applies the margins; only a density low enough to
        // bring 59dp under 52px skips.
        if (navBarHeight < (bottomBarHeightPx + 52)) return;

        // 应用边距
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(extraSpacing, 0, extraSpacing, navBarHeight);
        view.setLayoutParams(marginLayoutParams);
    }

    public void bindClickListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        snackbarView.findViewById(R.id.fra_ts_back).setOnClickListener(this::onBannerClicked);
        snackbarView.findViewById(R.id.fra_ts_go).setOnClickListener(this::onTaskClicked);
    }

    /**
     * 隐藏SNACKBAR
     */
    public void dismiss() {

        if (!visible) return;

        // Cancels any pending hideTask before removing the view, so a queued hide cannot run after
        // this dismiss.
        parent.removeCallbacks(hideTask);
        parent.removeView(snackbarView);
    }

    /**
     * @param snackbarType 0未知 1ngobrol 2发现 3视频
     */
    public void show(int snackbarType) {

        // 1. 配置检查
        if (recommendTips == null || !recommendTips.getShowType().contains("" + snackbarType)) {
            this.visible = snackbarView.getParent() != null;
            return;
        }

        // Reached only when the show-type string contains the requested type as a substring; for
        // example, show types "1,3" accept 1 and 3 but not 2. The type is kept for the click event
        // in openRecommendation().
        this.snackbarType = snackbarType;

        this.visible = true;

        // 2. 添加视图到父容器
        if (snackbarView.getParent() == null) {
            // Adding only when detached lets show() be called again on an attached view without
            // the duplicate-parent error addView raises.
            parent.addView(snackbarView);
        }

        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // Bottom gravity applies only when the generated params are FrameLayout params; otherwise
        // the view keeps the position its params give.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            frameLayoutParams.gravity = Gravity.BOTTOM;
            snackbarView.setLayoutParams(frameLayoutParams);
        }

        applyBottomMargin(snackbarView, 0, activity);

        // Raises the banner above the decor view's other children so page content does not cover
        // it.
        snackbarView.bringToFront();

        snackbarView.requestLayout();
        parent.invalidate();

    }

}
