/*
 * Base activity that fixes the creation order for subclasses: onCreate removes the window title,
 * inflates the subclass layout, then calls initViews, initData and initListeners in that order. It
 * holds a toolbar that subclasses assign, and its title, back icon and color helpers act only
 * while that toolbar is non-null. It also keeps a lazily created loading dialog that cannot be
 * cancelled.
 */
package net.youmi.overseas.offers.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import net.youmi.overseas.offers.R;

import dialog.LoadingDialog;

import config.SdkConfig;

/**
 * 描述：通用 Base Activity
 */

public abstract class YoumiBaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    public LoadingDialog loadingDialog;
    /**
     * Null until a subclass assigns it; the toolbar helpers do nothing while it is null.
     */
    public Toolbar toolbar;

    /**
     * onCreate is final, so subclasses shape creation only through the four abstract hooks.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉系统标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        // initViews runs first so that initData and initListeners can use the views and toolbar it
        // assigned.
        initViews();
        initData();
        initListeners();
    }

    /**
     * 获取布局文件资源 id
     *
     * @return 布局资源 id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化控件監聽器
     */
    public abstract void initListeners();

    /**
     * 隐藏加载进度框
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Looks up tv_title inside the toolbar on each call rather than caching it.
     */
    public final void setToolbarTitle(String title) {
        if (toolbar != null) {
            TextView tvTitle = toolbar.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    public final void setBackIconRes(@DrawableRes int res) {
        if (toolbar != null) {
            ImageView backIcon = toolbar.findViewById(R.id.iv_back);
            backIcon.setImageResource(res);
        }
    }


    /***
     * 初始化 Toolbar 颜色
     */
    public final void initToolbarColors() {
        // Defaults used when there is no theme config or it has no title background color.
        String toolbarBgColor = "#9E3DFF", toolbarTextColor = "#FFFFFF";
        // 优先使用配置的颜色，否则使用默认颜色
        if (SdkConfig.getInstance().themeConfig != null
                && !TextUtils.isEmpty(SdkConfig.getInstance().themeConfig.getTitleBackgroundColor())) {
            toolbarBgColor = SdkConfig.getInstance().themeConfig.getTitleBackgroundColor();
            // The text color override applies only inside the background-color branch, so a config
            // with text color "#000000" but no background color still gets "#9E3DFF" and
            // "#FFFFFF".
            if (!TextUtils.isEmpty(SdkConfig.getInstance().themeConfig.getTitleTextColor())) {
                toolbarTextColor = SdkConfig.getInstance().themeConfig.getTitleTextColor();
            }
        }
        setToolbarColors(toolbarBgColor, toolbarTextColor);
    }

    /**
     * 设置 toolnar 颜色
     */
    public final void setToolbarColors(String toolbarBgColor, String toolbarTextColor) {
        Window window = getWindow();
        // This flag is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An empty string falls back to the youmi_main resource, while a non-empty one goes
        // through Color.parseColor, which throws IllegalArgumentException on a value it cannot
        // parse.
        window.setStatusBarColor(TextUtils.isEmpty(toolbarBgColor) ?
                ContextCompat.getColor(this, R.color.youmi_main) : Color.parseColor(toolbarBgColor));
        if (toolbar != null) {
            TextView tvTitle = toolbar.findViewById(R.id.tv_title);
            tvTitle.setTextColor(TextUtils.isEmpty(toolbarTextColor) ?
                    ContextCompat.getColor(this, R.color.youmi_white_f5) : Color.parseColor(toolbarTextColor));
            // The toolbar background sits on cl_toolbar_bg and uses the same color as the status
            // bar.
            toolbar.findViewById(R.id.cl_toolbar_bg).setBackgroundColor(TextUtils.isEmpty(toolbarBgColor) ?
                    ContextCompat.getColor(this, R.color.youmi_main) : Color.parseColor(toolbarBgColor));
            // 返回事件
            toolbar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YoumiBaseActivity.this.finish();
                }
            });
        }
    }

    /**
     * 显示加载进度框
     */
    public final void showLoadingDialog() {
        // The dialog is created once and cannot be cancelled by back press or an outside touch;
        // each later call just shows it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }
}
