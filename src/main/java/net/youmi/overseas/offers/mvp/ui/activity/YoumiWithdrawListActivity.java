/*
 * Shows the user's point balance and a two-column grid of exchange items, and reloads both on
 * swipe-to-refresh. initViews finds the views. initData creates the presenter, gives it this
 * activity as its view and the shared ConfigRepository instance, and asks it for the points and
 * the item list. Results come back through showUserPoint, showSpuList and hideRefreshing. The
 * record link, and a RESULT_OK answer to request 102, both open YoumiPointRecordActivity with
 * selTab 1. The presenter is detached in onDestroy when one was created.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contract.ExchangeSpuView;

import java.text.DecimalFormat;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;
import net.youmi.overseas.offers.mvp.ui.adapter.WithdrawExchangeSpuAdapter;

import app.offers.presenter.ExchangeSpuPresenter;

import repository.ConfigRepository;

public class YoumiWithdrawListActivity extends YoumiBaseActivity implements ExchangeSpuView {
    public TextView pointText;
    public TextView pointRsText;
    public TextView recordText;
    public RecyclerView spuRecycler;
    public net.youmi.overseas.offers.mvp.ui.adapter.WithdrawExchangeSpuAdapter spuAdapter;
    public ExchangeSpuPresenter presenter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 is handled here. RESULT_OK opens the record screen with the same
        // selTab extra as the record link, result code 101 closes this screen as well, and any
        // other result leaves it open.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, YoumiPointRecordActivity.class);
                intent.putExtra("selTab", 1);
                startActivity(intent);
            } else if (resultCode == 101) {
                finish();
            }
        }
    }

    @Override
    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);

        pointText = findViewById(R.id.tv_point);
        pointRsText = findViewById(R.id.tv_point_rs);
        recordText = findViewById(R.id.tv_record);

        spuRecycler = findViewById(R.id.rv_withdraw_spu);
        refreshLayout = findViewById(R.id.swipeRefresh);
    }

    @Override
    public final void initData() {
        // --- MVP 核心组件初始化 ---
        presenter = new ExchangeSpuPresenter();
        // The view and repository are assigned before the two load calls, because the presenter
        // answers through this activity's ExchangeSpuView methods.
        presenter.view = this;
        presenter.repository = ConfigRepository.getInstance();
        presenter.loadUserPointForSpu();
        presenter.loadExchangeSpuList();

        setToolbarTitle(getString(R.string.youmi_withdraw));
        initToolbarColors();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_youmi_withdraw_list;
    }


    @Override
    public final void initListeners() {
        // Uses recordText found in initViews, so the views must be bound before the listeners are
        // set.
        recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Context context = YoumiWithdrawListActivity.this;
                Intent intent = new Intent(context, YoumiPointRecordActivity.class);
                intent.putExtra("selTab", 1);
                context.startActivity(intent);
            }
        });

        // A pull reloads both the balance and the list; showSpuList or hideRefreshing stops the
        // spinner again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                presenter.loadUserPointForSpu();
                presenter.loadExchangeSpuList();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public final void showUserPoint(UserPointEntity userPointEntity) {
        // DecimalFormat "0.00" always prints two decimals and at least one integer digit. For
        // example, unit "USD" with amount 12.5 shows "USD 12.50", and an amount of 0.5 shows
        // "0.50".
        pointText.setText(String.valueOf(userPointEntity.getPoint()));
        pointRsText.setText(userPointEntity.getUnit() + " " + new DecimalFormat("0.00").format(userPointEntity.getAmount()));
    }

    @Override
    public final void showSpuList(ExchangeSpuListEntity exchangeSpuListEntity) {
        // The spinner is stopped before the list is checked, so it also stops when the result is
        // empty.
        refreshLayout.setRefreshing(false);

        if (exchangeSpuListEntity.getExchangeSpuList() != null && exchangeSpuListEntity.getExchangeSpuList().size() > 0) {
            // The adapter, the 2-column grid and the item listener are created once, on the first
            // non-empty list; later lists are only submitted to it. An empty first result leaves
            // the recycler with no adapter.
            if (spuAdapter == null) {
                spuAdapter = new net.youmi.overseas.offers.mvp.ui.adapter.WithdrawExchangeSpuAdapter(this, new net.youmi.overseas.offers.mvp.ui.adapter.WithdrawExchangeSpuAdapter.DiffItemCallback());
                spuRecycler.setNestedScrollingEnabled(false);
                spuRecycler.setLayoutManager(new GridLayoutManager(this, 2));
                spuAdapter.setListener(new WithdrawListListener(this));
                spuRecycler.setAdapter(spuAdapter);
            }
            spuAdapter.submitList(exchangeSpuListEntity.getExchangeSpuList());
        } else {
            // A null or empty list clears any items already shown by submitting null; it does
            // nothing when no adapter exists yet.
            if (spuAdapter != null)
                spuAdapter.submitList(null);
        }
    }

    @Override
    public final void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onEmpty() {

    }

    /** Opens the tapped exchange item from this screen (see WithdrawExchangeSpuClickListener). */
    public static final class WithdrawListListener implements net.youmi.overseas.offers.mvp.ui.adapter.WithdrawExchangeSpuAdapter.SpuClickListener {
        public final YoumiWithdrawListActivity activity;

        public WithdrawListListener(YoumiWithdrawListActivity activity) {
            this.activity = activity;
        }
    }
}
