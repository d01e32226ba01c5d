package net.youmi.overseas.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.PointRecordListEntity;
import net.youmi.overseas.offers.mvp.model.TaskEntity;
import net.youmi.overseas.offers.mvp.model.TaskRecordEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiMainActivity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiPointRecordActivity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawDetailActivity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawListActivity;
import net.youmi.overseas.offers.mvp.ui.adapter.PointRecordAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.offers.mvp.ui.fragment.YoumiRecordTaskListFragment;
import net.youmi.overseas.offers.mvp.ui.fragment.YoumiTaskListFragment;
import net.youmi.overseas.offers.mvp.ui.fragment.YoumiTaskPointRecordListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import ads.storage.AdsWallDatabaseHelper;
import ads.storage.AppRunTimeCache;
import ads.storage.ReportCache;
import app.entity.AppRunTimeRecord;
import app.report.SaveInstallTask;
import bootstrap.SdkBootstrap;
import net.youmi.overseas.offers.background.BackgroundWorker;
import ads.storage.DatabaseManager;
import ads.storage.PackageListStore;
import app.entity.PackageListRecord;
import net.youmi.overseas.offers.background.receiver.PackageReceiver;
import config.SdkConfig;
import dialog.WithdrawDialog;
import host.AppHost;
import host.ShadowMMKV;

/**
 * The offer wall: opened from the app, it registers with the ad network's server (the stand-in in
 * stubs/server) and shows the task list, a task's steps, the point records and the withdraw screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OffersWallTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshSdk() throws Exception {
        stubserver.StubServer.reset();
        // The SDK keeps its Application, store and settings in statics; each test starts clean.
        setStatic(YoumiOffersSdk.class, "mApp", null);
        setStatic(SdkConfig.class, "instance", null);
        DatabaseManager.instance = null;
        PackageReceiver.instance = null;
        AdsWallDatabaseHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // The device is on Wi-Fi (the registration reports the network type).
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071");
        YoumiOffersSdk.getInstance().init(app, "YOUR_YOUMI_AD_APP_ID");
    }

    @Test
    public void gameIconOpensTheOfferWallWithTasksAndRecordTabs() {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YoumiOffersSdk.getInstance().startOffersWall(home, "7");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(YoumiMainActivity.class.getName(), next.getComponent().getClassName());

        YoumiMainActivity main = Robolectric.buildActivity(YoumiMainActivity.class, next).setup().get();
        waitFor("registered", () -> main.categoryAdapter != null);
        assertEquals("(ID:" + SdkConfig.getInstance().getUserId() + ")", main.userIdText.getText().toString());
        assertEquals(3, main.categoryAdapter.getItemCount());
        taskListShown(main);
    }

    /** The offer wall closed: its task list's presenter lets go of the list and its requests. */
    @Test
    public void closedOfferWallReleasesItsTaskList() {
        ActivityController<YoumiMainActivity> wall = Robolectric.buildActivity(YoumiMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), YoumiMainActivity.class)).setup();
        YoumiTaskListFragment list = taskListShown(wall.get());
        wall.pause().stop().destroy();
        assertNull(list.presenter.view);
        assertTrue(list.presenter.disposables.isDisposed());
    }

    /** A full page of 50 tasks shows all 50: the last one in its own row above the footer. */
    @Test
    public void fullPageOfTasksShowsItsLastTaskAboveTheFooter() {
        YoumiMainActivity main = Robolectric.buildActivity(YoumiMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), YoumiMainActivity.class)).setup().get();
        YoumiTaskListFragment list = taskListShown(main);
        // A refresh answered with a full page, as the presenter hands it over.
        List<TaskEntity> page = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            TaskEntity task = new TaskEntity();
            task.setId(i);
            task.setName("Task " + i);
            page.add(task);
        }
        list.getTaskListSuccess(page);
        waitFor("50 tasks", () -> list.adapter.getCurrentList().size() == 50);
        RecyclerView.ViewHolder last = lastRowAboveTheFooter(list.recyclerView);
        assertTrue(last instanceof TaskAdapter.TaskViewHolder);
        assertEquals("Task 50", ((TaskAdapter.TaskViewHolder) last).nameText.getText().toString());
    }

    @Test
    public void taskDetailShowsStepsAndStartingAStepEarnsItsPoints() throws Exception {
        String token = register();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        Intent intent = new Intent(app, YoumiTaskDetailActivity.class).putExtra(YoumiTaskDetailActivity.KEY_TASK_ID, 501L);
        YoumiTaskDetailActivity detail = Robolectric.buildActivity(YoumiTaskDetailActivity.class, intent).setup().get();
        waitFor("task detail", () -> detail.stepAdapter != null);
        assertEquals("Install Puzzle Quest", detail.taskName.getText().toString());
        assertEquals(2, detail.stepAdapter.getItemCount());

        detail.startTaskButton.performClick();
        waitFor("step opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(200, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());
    }

    @Test
    public void pointRecordsListTheEarnedPoints() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoumiPointRecordActivity.class).putExtra("selTab", 0);
        YoumiPointRecordActivity records = Robolectric.buildActivity(YoumiPointRecordActivity.class, intent).setup().get();
        waitFor("point records", () -> {
            YoumiTaskPointRecordListFragment list = fragment(records, YoumiTaskPointRecordListFragment.class);
            return list != null && list.pointRecordAdapter != null && list.pointRecordAdapter.getCurrentList().size() == 1;
        });
    }

    /** A full page of 50 point records shows all 50: the last one in its own row above the footer. */
    @Test
    public void fullPageOfPointRecordsShowsItsLastRecordAboveTheFooter() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoumiPointRecordActivity.class).putExtra("selTab", 0);
        YoumiPointRecordActivity records = Robolectric.buildActivity(YoumiPointRecordActivity.class, intent).setup().get();
        waitFor("first page", () -> {
            YoumiTaskPointRecordListFragment list = fragment(records, YoumiTaskPointRecordListFragment.class);
            return list != null && list.pointRecordAdapter != null && list.pointRecordAdapter.getCurrentList().size() == 1;
        });
        // A refresh answered with a full page, as the presenter hands it over.
        YoumiTaskPointRecordListFragment list = fragment(records, YoumiTaskPointRecordListFragment.class);
        List<PointRecordListEntity.PointRecordEntity> page = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            PointRecordListEntity.PointRecordEntity record = new PointRecordListEntity.PointRecordEntity();
            record.setTitle("Task " + i);
            record.setCreateTime("2024-01-01 10:" + i);
            page.add(record);
        }
        list.getRecordListSuccess(page);
        waitFor("50 records", () -> list.pointRecordAdapter.getCurrentList().size() == 50);
        RecyclerView.ViewHolder last = lastRowAboveTheFooter(list.recyclerView);
        assertTrue(last instanceof PointRecordAdapter.TaskPointViewHolder);
        assertEquals("Task 50", ((PointRecordAdapter.TaskPointViewHolder) last).titleText.getText().toString());
    }

    @Test
    public void completedTabListsTheRewardedTask() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");
        YoumiMainActivity main = Robolectric.buildActivity(YoumiMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), YoumiMainActivity.class)).setup().get();
        waitFor("registered", () -> main.categoryAdapter != null);
        main.categoryPager.setCurrentItem(2, false);
        assertTrue(host.Screens.waitFor(() -> {
            YoumiRecordTaskListFragment done = (YoumiRecordTaskListFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
            return done != null && done.recyclerView.getChildCount() == 1
                    && "Try Cash Saver".contentEquals(((android.widget.TextView) done.recyclerView.getChildAt(0).findViewById(R.id.tv_task_name)).getText());
        }, 15_000));
    }

    /** A full page of 50 rewarded tasks shows all 50: the last one in its own row above the footer. */
    @Test
    public void fullPageOfRewardedTasksShowsItsLastAboveTheFooter() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");
        YoumiMainActivity main = Robolectric.buildActivity(YoumiMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), YoumiMainActivity.class)).setup().get();
        waitFor("registered", () -> main.categoryAdapter != null);
        main.categoryPager.setCurrentItem(2, false);
        waitFor("rewarded tab", () -> {
            YoumiRecordTaskListFragment done = (YoumiRecordTaskListFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
            return done != null && done.recordAdapter != null && done.recordAdapter.getCurrentList().size() == 1;
        });
        // A refresh answered with a full page, as the presenter hands it over.
        YoumiRecordTaskListFragment done = (YoumiRecordTaskListFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        List<TaskRecordEntity> page = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            TaskRecordEntity record = new TaskRecordEntity();
            record.setOid(i);
            record.setName("Task " + i);
            page.add(record);
        }
        done.getRecordListSuccess(page);
        waitFor("50 tasks", () -> done.recordAdapter.getCurrentList().size() == 50);
        RecyclerView.ViewHolder last = lastRowAboveTheFooter(done.recyclerView);
        assertTrue(last instanceof TaskRecordAdapter.CompletedViewHolder);
        assertEquals("Task 50", ((TaskRecordAdapter.CompletedViewHolder) last).taskName.getText().toString());
    }

    @Test
    public void withdrawOpensItsItemAndPayPalRefusesAnEmptyEmail() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");
        Application app = RuntimeEnvironment.getApplication();

        YoumiWithdrawListActivity list = Robolectric.buildActivity(YoumiWithdrawListActivity.class).setup().get();
        waitFor("exchange items", () -> list.spuAdapter != null && list.spuAdapter.getItemCount() == 3);
        list.spuRecycler.measure(0, 0);
        list.spuRecycler.layout(0, 0, 1080, 1920);
        list.spuRecycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(YoumiWithdrawDetailActivity.class.getName(), next.getComponent().getClassName());

        YoumiWithdrawDetailActivity detail = Robolectric.buildActivity(YoumiWithdrawDetailActivity.class, next).setup().get();
        waitFor("payment options", () -> detail.paymentAdapter != null && detail.selectedSku != null);
        detail.paypalFirstNameInput.setText("Ann");
        detail.paypalLastNameInput.setText("Lee");
        detail.redeemButton.performClick();
        WithdrawDialog dialog = (WithdrawDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        idle();
        assertEquals(app.getString(R.string.youmi_paypal_email), ShadowToast.getTextOfLatestToast());
        assertEquals(300, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());

        detail.emailInput.setText("ann@example.com");
        detail.redeemButton.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((WithdrawDialog) second).confirmButton.performClick();
        waitFor("exchanged", detail::isFinishing);
        assertEquals(200, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());
    }

    @Test
    public void withdrawToAPlayerIdOrAnEmailRefusesAnEmptyField() throws Exception {
        String token = register();
        server("/v1/task/step/complete", "token=" + token + "&oid=502&step_id=5021");
        // Item 1 pays to a player id, item 2 to an email address.
        int[] refusals = {R.string.youmi_player_id, R.string.youmi_email};
        String[] values = {"P-4711", "ann@example.com"};
        for (int item = 1; item <= 2; item++) {
            YoumiWithdrawListActivity list = Robolectric.buildActivity(YoumiWithdrawListActivity.class).setup().get();
            waitFor("exchange items", () -> list.spuAdapter != null && list.spuAdapter.getItemCount() == 3);
            list.spuRecycler.measure(0, 0);
            list.spuRecycler.layout(0, 0, 1080, 1920);
            list.spuRecycler.getChildAt(item).performClick();
            YoumiWithdrawDetailActivity detail = Robolectric.buildActivity(YoumiWithdrawDetailActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            waitFor("payment", () -> detail.selectedSku != null);
            detail.redeemButton.performClick();
            ((WithdrawDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            idle();
            assertEquals(detail.getString(refusals[item - 1]), ShadowToast.getTextOfLatestToast());

            (item == 1 ? detail.playerIdInput : detail.emailInput).setText(values[item - 1]);
            detail.redeemButton.performClick();
            ((WithdrawDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            waitFor("exchanged", detail::isFinishing);
            assertEquals(300 - 100 * item, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());
        }
    }

    @Test
    public void backgroundWorkerEnqueuedAtStartFlushesTheWaitingReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(SdkBootstrap.WORK_NAME).get().size());
        String token = register();
        String userId = SdkConfig.getInstance().userId;
        // Task 501's game is installed by now; its install step and its play time wait in the stores.
        install("com.example.puzzlequest");
        new SaveInstallTask(userId, "com.example.puzzlequest", 501, "r-501", 5011, 1).run();
        AppRunTimeRecord played = new AppRunTimeRecord();
        played.userId = userId;
        played.packageName = "com.example.puzzlequest";
        played.duration = 200_000;
        played.threshold = 180_000;
        played.oid = 501;
        played.stepId = 5012;
        new AppRunTimeCache().insert(played);

        BackgroundWorker worker = new BackgroundWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null));
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        waitFor("reports sent", () -> new ReportCache().findInstallRecord(userId, "com.example.puzzlequest") == null
                && new AppRunTimeCache().findAll().isEmpty());
        assertEquals(500, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());
    }

    @Test
    public void packageReceiverReportsAnAddedPackageAndDropsARemovedOne() throws Exception {
        String token = register();
        Application app = RuntimeEnvironment.getApplication();
        String userId = SdkConfig.getInstance().getPackageListKey();
        PackageReceiver.ensureRegistered(app);

        new SaveInstallTask(SdkConfig.getInstance().userId, "com.example.puzzlequest", 501, "r-501", 5011, 1).run();
        install("com.example.puzzlequest");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.puzzlequest")));
        waitFor("install reported", () -> new ReportCache().findInstallRecord(SdkConfig.getInstance().userId, "com.example.puzzlequest") == null);
        assertEquals(200, server("/v1/user/point", "token=" + token).getAsJsonObject("data").get("point").getAsInt());

        PackageListRecord record = new PackageListRecord();
        record.setKey(userId);
        record.setValue("[{\"packageName\":\"com.example.gone\"},{\"packageName\":\"com.example.kept\"}]");
        new PackageListStore().save(record);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        waitFor("package removed", () -> !new PackageListStore().get(userId).contains("com.example.gone"));
        assertTrue(new PackageListStore().get(userId).contains("com.example.kept"));
        PackageReceiver.unregister(app);
    }

    @Test
    public void packageReceiverKeepsAnUpdatedPackage() throws Exception {
        register();
        Application app = RuntimeEnvironment.getApplication();
        String userId = SdkConfig.getInstance().getPackageListKey();
        PackageReceiver.ensureRegistered(app);

        PackageListRecord record = new PackageListRecord();
        record.setKey(userId);
        record.setValue("[{\"packageName\":\"com.example.updated\"},{\"packageName\":\"com.example.gone\"}]");
        new PackageListStore().save(record);
        // An update sends a removal flagged as replacing before the new version is added.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.updated"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        waitFor("package removed", () -> !new PackageListStore().get(userId).contains("com.example.gone"));
        assertTrue(new PackageListStore().get(userId).contains("com.example.updated"));
        PackageReceiver.unregister(app);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the offer wall once so the device registers; returns the session token. */
    private String register() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoumiMainActivity.class);
        YoumiMainActivity main = Robolectric.buildActivity(YoumiMainActivity.class, intent).setup().get();
        waitFor("registered", () -> main.categoryAdapter != null);
        return SdkConfig.getInstance().token;
    }

    private static JsonObject server(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The wall's task list, once it shows the server's three tasks. */
    private static YoumiTaskListFragment taskListShown(FragmentActivity wall) {
        waitFor("task list", () -> {
            YoumiTaskListFragment list = fragment(wall, YoumiTaskListFragment.class);
            return list != null && list.adapter != null && list.adapter.getCurrentList().size() == 3;
        });
        return fragment(wall, YoumiTaskListFragment.class);
    }

    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A full page's row 50, once every row is laid out; the footer, an empty row, follows as row 51. */
    private static RecyclerView.ViewHolder lastRowAboveTheFooter(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(51, rows.getAdapter().getItemCount());
        return rows.findViewHolderForAdapterPosition(49);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
