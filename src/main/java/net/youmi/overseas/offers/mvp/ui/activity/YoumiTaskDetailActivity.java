/*
 * Shows one offer task and moves the user through its steps. initData reads the task id from the
 * launching intent, attaches a TaskDetailPresenter and requests the task detail and ad-success
 * data; onResume requests both again. showTaskDetail keeps the returned entity, fills the header
 * and step list, and marks the task completed when its last step is recorded as done. Pressing the
 * start button checks usage-access permission, then asks the presenter to complete the current
 * step. openTaskStep, a view callback, opens that step's link as a deep link, an Android link or
 * an in-app web page, and showReceivePoint opens a dialog activity with earned points.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.android.material.imageview.ShapeableImageView;

import app.offers.presenter.TaskDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import youmi.packageintent.UsageStatsUtils;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.base.YoumiWebActivity;
import net.youmi.overseas.offers.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.offers.mvp.model.TaskDetailEntity;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskDetailStepAdapter;

import contract.TaskDetailView;

import config.SdkConfig;

import text.TextBuilder;

import dialog.PermissionTipDialog;

import app.util2.DeepLinkOpener;
import com.me.common.util.ImageLoader;

public class YoumiTaskDetailActivity extends YoumiBaseActivity implements TaskDetailView {

    // Data keys
    public static final String KEY_TASK_ID = "oid";
    private static final String KEY_FROM_TYPE = "fromType";
    /**
     * Default for missing intent extras, so taskId stays 0 when the launching intent carries no
     * "oid".
     */
    public static final int UNSET_VALUE = 0;

    // Views
    public ShapeableImageView taskLogo;
    public TextView taskName;
    public TextView taskIdText;
    public TextView taskPoint;
    public RecyclerView stepList;
    public TextView lastClickText;
    public TextView startTaskButton;
    public ImageView pointCoin;

    // Data
    public TaskDetailPresenter presenter;
    public TaskDetailStepAdapter stepAdapter;
    /**
     * Read once from the intent and passed unchanged to every detail load and step completion.
     */
    public long taskId;
    /**
     * Only ever set to true, by showTaskDetail; from then on the button finishes the screen
     * instead of completing a step.
     */
    public boolean isCompleted = false;
    /**
     * One-based position in the step list, so step N is at list index N - 1; overwritten by the
     * server value on every detail load.
     */
    public int currentStep;

    // Loaded from server
    public TaskDetailEntity taskDetail;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_youmi_task_detail;
    }

    @Override
    public final void initViews() {
        // Get view references
        toolbar = findViewById(R.id.toolbar);
        taskLogo = findViewById(R.id.iv_task_logo);
        taskName = findViewById(R.id.tv_task_name);
        taskIdText = findViewById(R.id.tv_task_id);
        taskPoint = findViewById(R.id.tv_task_point);
        stepList = findViewById(R.id.rv_task_step);
        lastClickText = findViewById(R.id.tv_last_click_time);
        startTaskButton = findViewById(R.id.tv_start_task);
        pointCoin = findViewById(R.id.iv_point_coin);
    }

    @Override
    public final void initData() {
        setToolbarTitle(getString(R.string.youmi_task_detail));
        initToolbarColors();

        // Analytics event tagged with the configured user id and advertising id.
        Map<String, String> param = new HashMap<>();
        param.put("userID", SdkConfig.getInstance().getUserId());
        param.put("gaid", SdkConfig.getInstance().getGaid());
        FlurryAgent.logEvent("start task map", param);

        // Init presenter
        presenter = new TaskDetailPresenter();
        presenter.attachView(this);
        // onResume and the click handler call presenter without a null check, so they rely on it
        // being set here.
        presenter.initScheduler();

        // Recolours the button only when a non-empty colour is configured; the cast needs the
        // button background to be a GradientDrawable, and Color.parseColor throws
        // IllegalArgumentException on an unparsable string.
        if (SdkConfig.getInstance().getTaskButtonConfig() != null && !TextUtils.isEmpty(SdkConfig.getInstance().getTaskButtonConfig().getBtnBackgroundColor())) {
            Drawable background = startTaskButton.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(Color.parseColor(SdkConfig.getInstance().getTaskButtonConfig().getBtnBackgroundColor()));
        }

        // Get parameters from intent
        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_TASK_ID)) {
                // getLongExtra falls back to 0 if the extra holds no long.
                taskId = getIntent().getLongExtra(KEY_TASK_ID, UNSET_VALUE);
            }
            if (getIntent().hasExtra(KEY_FROM_TYPE)) {
                getIntent().getIntExtra(KEY_FROM_TYPE, UNSET_VALUE);
            }
        }

        // Load task detail
        showLoadingDialog();
        presenter.loadTaskDetail(taskId);

        presenter.loadAdSuccess();

    }

    @Override
    public final void initListeners() {
        startTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCompleted) {
                    // Usage-access permission is only checked from API 23; without it the tip
                    // dialog is shown and the step is not started.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if(!UsageStatsUtils.hasUsageStatsPermission(YoumiTaskDetailActivity.this)){
                            showPermissionTip();
                            return;
                        }
                    }
                    // Start the current step
                    if (taskDetail == null) {
                        return;
                    }
                    // An unstarted task can report step 0; its first step is the one to start.
                    if (currentStep < 1) {
                        currentStep = 1;
                    }
                    showLoadingDialog();
                    // For example currentStep 2 sends the id of the step at list index 1; the step
                    // list must hold at least currentStep entries.
                    presenter.completeStep(taskId, taskDetail.getTaskStepList().get(currentStep - 1).getId());
                } else {
                    // A completed task just reports success to the caller and closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public final void showTaskDetail(TaskDetailEntity taskDetailEntity) {
        // Results can arrive after the activity is gone; touching views then would be pointless.
        if (isDestroyed()) {
            return;
        }
        dismissLoadingDialog();
        taskDetail = taskDetailEntity;
        ImageLoader.getInstance().loadImage(this, taskDetailEntity.getIcon(), taskLogo);

        // Task name
        taskName.setText(taskDetail.getName());

        // Task ID
        taskIdText.setText(TextBuilder.of("ID:").append(taskDetail.getOid()).toString());

        if (SdkConfig.getInstance().getTaskButtonConfig() != null && !TextUtils.isEmpty(SdkConfig.getInstance().getTaskButtonConfig().getBtnTextColor())) {
            taskPoint.setTextColor(Color.parseColor(SdkConfig.getInstance().getTaskButtonConfig().getBtnTextColor()));
        }
        // Total points
        taskPoint.setText(TextBuilder.of("+").append(taskDetail.getTotPoint()).toString());

        if (SdkConfig.getInstance().getTaskButtonConfig() != null && !TextUtils.isEmpty(SdkConfig.getInstance().getTaskButtonConfig().getBtnCurrencyIcon())) {
            ImageLoader.getInstance().loadImage(this, SdkConfig.getInstance().getTaskButtonConfig().getBtnCurrencyIcon(), pointCoin);
        }

        // Make recyclerview
        currentStep = taskDetail.getCurrentStep();
        if (taskDetail.getTaskStepList() != null) {
            if (!taskDetail.getTaskStepList().isEmpty()) {
                // The first load creates the adapter with a vertical layout; later loads, such as
                // those from onResume, only replace its steps.
                if (stepAdapter == null) {
                    stepList.setLayoutManager(new LinearLayoutManager(this));
                    stepAdapter = new TaskDetailStepAdapter(this, taskDetail.getTaskStepList());
                    stepList.setAdapter(stepAdapter);
                } else {
                    stepAdapter.setSteps(taskDetail.getTaskStepList());
                }
            }

            // Last click time
            if (TextUtils.isEmpty(taskDetail.getLastClickTime())) {
                lastClickText.setVisibility(View.GONE);
            } else {
                lastClickText.setText(getString(R.string.youmi_last_click_format, taskDetailEntity.getLastClickTime()));
                lastClickText.setVisibility(View.VISIBLE);
            }

            // Completed means the current step is the last one and its record status is 2: with 3
            // steps, currentStep 3 checks index 2. The currentStep > 0 test keeps index -1 out of
            // reach.
            if (currentStep > 0 && currentStep == taskDetail.getTaskStepList().size() && taskDetail.getTaskStepList().get(currentStep - 1).getRecordStatus() == 2) {
                // task finished
                startTaskButton.setText(R.string.youmi_complete);
                isCompleted = true;
            }
        }
    }

    @Override
    public final void showError() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes progress whenever the screen returns, such as after the user comes back from a
        // step link or the usage-access settings.
        presenter.loadTaskDetail(taskId);
        presenter.loadAdSuccess();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against the presenter never having been created.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public final void openTaskStep() throws Exception {
        if (isDestroyed()) {
            return;
        }
        dismissLoadingDialog();
        // Uses the same currentStep the click handler sent to completeStep, which was raised to at
        // least 1 there.
        long stepId = taskDetail.getTaskStepList().get(currentStep - 1).getId();
        String actionLink = taskDetail.getTaskStepList().get(currentStep - 1).getActionLink();
        String androidActionLink = taskDetail.getTaskStepList().get(currentStep - 1).getActionLinkAndroid();
        String stepTitle = taskDetail.getTaskStepList().get(currentStep - 1).getTitle();
        int payoutType = taskDetail.getTaskStepList().get(currentStep - 1).getPayoutType();
        int experienceDuration = taskDetail.getTaskStepList().get(currentStep - 1).getExperienceDuration();

        // Payout type 1 opens the Android-specific link when present; with an empty one it falls
        // through to the web page with actionLink.
        if(payoutType == 1){
            if       (!TextUtils.isEmpty(androidActionLink)) {
            DeepLinkOpener.openUrl(this, androidActionLink);
            return;
            }
        } else {
            if (payoutType == 2) {
                // Type 2 steps warn about a minimum viewing time before the link is opened.
                Toast.makeText(YoumiTaskDetailActivity.this, "Please experience at least 15s", Toast.LENGTH_LONG).show();
            }

            // Only an experience task whose link could not be opened otherwise falls back to a web page
            if (DeepLinkOpener.openWithReport(this, actionLink, String.valueOf(stepId), taskDetail.getOid(),
                    stepId, taskDetail.getTaskStepList().get(currentStep - 1).getStep(), payoutType, experienceDuration, taskDetail.getPackageName())
                    || actionLink.startsWith("https://play.google.com/store/apps/details?")
                    || actionLink.startsWith("android-app://") || payoutType != 2) {
                // openWithReport always runs first; for example a type 3 step returns here even if
                // it failed, and a type 2 Play Store details link also stops here.
                return;
            }
        }

        // Reached by type 1 with no Android link, or type 2 whose link failed to open and is
        // neither a Play Store details nor an android-app link; the step title becomes the page
        // title.
        YoumiWebActivity.start(this, actionLink, stepTitle);
    }

    public final void showPermissionTip() {
        PermissionTipDialog dialog = new PermissionTipDialog(this);
        dialog.tipText.setText(R.string.task_detail_request_permissions_tips);
        // Any dismissal of the tip, not only a confirmation, goes on to the usage-access settings
        // screen.
        dialog.setOnDismissListener(YoumiTaskDetailActivity.this::openUsageAccessSettings);
        dialog.show();
    }

    private void openUsageAccessSettings(DialogInterface dialog) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Request code 409; on return, onResume reloads the task detail.
            startActivityForResult(intent, 409);
        } catch (ActivityNotFoundException e) {
            // A device without this settings screen only logs the failure, so the button keeps
            // showing the tip on each press.
            Log.e("YoumiOverseasOffers", "["+"ym_final.ym_if"+"] "+"Start usage access settings activity fail.", e);
        }
    }


    @Override
    public final void onTaskLoadFailed() {
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final void showReceivePoint(GetAdSuccessEntity result) {
        // The points string is handed to the dialog activity as the "point" extra and started with
        // FLAG_ACTIVITY_NEW_TASK.
        String point = result.getPointsFloatStr();
        Intent intent = new Intent(YoumiTaskDetailActivity.this, YoumiReceivePointDialog.class);
        intent.putExtra("point", point);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
