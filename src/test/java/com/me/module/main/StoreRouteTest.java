package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.util.DateUtils;
import com.me.module.main.profile.store.activity.CouponActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.activityresult.SocialLoginManager;
import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/**
 * Store link (type 3004): the signed-in user's store lists the server's vouchers; a product bought there
 * with the wallet (the order form, or the phone top-up) reaches the server, and the wallet goes down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StoreRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** Budi signed in with the seed's wallet (10.000), loaded as the login screen loads it. */
    @Before
    public void signIn() throws Exception {
        StubServer.reset();
        Screens.signIn();
        SocialLoginManager.getInstance().loadUserPoints(null);
        assertTrue(Screens.waitFor(() -> UserSession.getInstance().getUserPoint().getMoney() == 10000, 15_000));
    }

    @Test
    public void storeLinkListsTheVouchers() throws Exception {
        Activity shown = Screens.open("norvano://?type=3004&id=0");
        assertEquals("com.me.module.main.profile.store.activity.CouponActivity", shown.getClass().getName());
        RecyclerView vouchers = shown.findViewById(R.id.virtual_list_rv);
        assertTrue(Screens.waitFor(() -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() > 0, 15_000));
    }

    /** The store made again by the system (a rotation, say) fills the tabs its pager shows: the physical tab lists Kaos. */
    @Test
    public void recreatedStoreListsTheMerchandise() throws Exception {
        Activity shown = Screens.open("norvano://?type=3004&id=0");
        ActivityController<CouponActivity> store = Robolectric.buildActivity(CouponActivity.class, shown.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        store.recreate();
        RecyclerView merchandise = store.get().findViewById(R.id.merchandise_list_rv);
        assertTrue(Screens.waitFor(() -> merchandise.getAdapter() != null && merchandise.getAdapter().getItemCount() == 1, 15_000));
    }

    /** The physical tab's product (Kaos, 5.000): its page, the order form, confirmed; the store shows the order and the wallet left. */
    @Test
    public void productOrderedOnTheFormShowsInTransactionsAndLowersTheWallet() throws Exception {
        Activity store = Screens.open("norvano://?type=3004&id=0");
        ((ViewPager) store.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView merchandise = store.findViewById(R.id.merchandise_list_rv);
        assertTrue(Screens.waitFor(() -> merchandise.getAdapter() != null && merchandise.getAdapter().getItemCount() == 1, 15_000));
        Activity detail = tapRow(merchandise, 0, R.id.tv_buy);
        assertEquals("com.me.module.main.profile.store.activity.ProductDetailActivity", detail.getClass().getName());
        Activity form = Screens.tap(detail, R.id.tv_order);
        assertEquals("com.me.module.main.profile.store.activity.CreateOrderActivity", form.getClass().getName());
        ((EditText) form.findViewById(R.id.edt_username)).setText("Budi");
        ((EditText) form.findViewById(R.id.edt_phonenumber)).setText("628111111111");
        ((EditText) form.findViewById(R.id.edt_email)).setText("budi@mail.example");
        ((EditText) form.findViewById(R.id.edt_address)).setText("Jl. Merdeka 1, Jakarta");
        form.findViewById(R.id.btn_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.status_dialog_btn_right).performClick();
        assertTrue(Screens.waitFor(() -> titled(form.getString(R.string.success)) != null, 15_000));
        titled(form.getString(R.string.success)).findViewById(R.id.status_dialog_btn_neutral).performClick();
        assertTrue(form.isFinishing());

        Activity again = Screens.open("norvano://?type=3004&id=0");
        String wallet = again.getString(R.string.detail_cash_format, DateUtils.formatNumberGrouped(5000.0));
        assertEquals(wallet, ((TextView) again.findViewById(R.id.pay_account_tv_mycash)).getText().toString());
        RecyclerView transactions = again.findViewById(R.id.transaction_rv);
        assertTrue(Screens.waitFor(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 1, 15_000));
    }

    /** The hot phone credit (Pulsa) in the voucher tab opens the top-up screen; the number confirmed, the server takes the order; with a voucher bought too, the store shows both, the voucher still valid. */
    @Test
    public void phoneTopUpReachesTheServer() throws Exception {
        Activity store = Screens.open("norvano://?type=3004&id=0");
        RecyclerView vouchers = store.findViewById(R.id.virtual_list_rv);
        // rows: the hot deals, the title, then the vouchers (Pulsa first)
        assertTrue(Screens.waitFor(() -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() == 4, 15_000));
        Activity topUp = tapRow(vouchers, 2, R.id.bst_exchange_tv);
        assertEquals("com.me.module.main.profile.balance.activity.ExchangeFeeActivity", topUp.getClass().getName());
        ((EditText) topUp.findViewById(R.id.tv_country_code)).setText("81234567890");
        topUp.findViewById(R.id.exchange_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.status_dialog_btn_right).performClick();
        String done = topUp.getString(R.string.exchange_fee_success_message);
        assertTrue(Screens.waitFor(() -> done.equals(text(ShadowDialog.getLatestDialog(), R.id.status_dialog_tv_message)), 15_000));

        Activity voucher = tapRow(vouchers, 3, R.id.bst_exchange_tv);
        Screens.press(voucher.findViewById(R.id.tv_order));
        ShadowDialog.getLatestDialog().findViewById(R.id.status_dialog_btn_right).performClick();
        String bought = voucher.getString(R.string.item_succ_message);
        assertTrue(Screens.waitFor(() -> bought.equals(text(ShadowDialog.getLatestDialog(), R.id.status_dialog_tv_message)), 15_000));
        RecyclerView transactions = Screens.open("norvano://?type=3004&id=0").findViewById(R.id.transaction_rv);
        assertTrue(Screens.waitFor(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 2, 15_000));
        assertEquals("Voucher belanja", text(row(transactions, 0), R.id.tv_title));
        assertEquals(DateUtils.formatDateTimeLong("2030-12-31 23:59:59"), text(row(transactions, 0), R.id.tv_voucher_end_date));
        assertEquals("Pulsa 10rb", text(row(transactions, 1), R.id.tv_title));
    }

    /**
     * Taps a view of the list's row as its adapter makes it. The row is bound here: on the host the server's
     * answer comes before the store's pages have their views, so their loading views stay over the lists.
     */
    private static Activity tapRow(RecyclerView list, int position, int viewId) throws Exception {
        row(list, position).findViewById(viewId).performClick();
        return AppHost.follow(RuntimeEnvironment.getApplication(), AppHost.waitForNextActivity(RuntimeEnvironment.getApplication(), 5_000), 3, System.out);
    }

    /** The list's row as its adapter makes and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** The showing status dialog with this title, or null. */
    private static Dialog titled(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && title.equals(text(d, R.id.status_dialog_tv_title)) ? d : null;
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
