/*
 * Opens the withdraw detail screen for one exchange SPU when the adapter has a click listener,
 * passing the SPU id under the "id" extra.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawDetailActivity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawListActivity;

public final class WithdrawExchangeSpuClickListener implements View.OnClickListener {
    public final WithdrawExchangeSpuAdapter adapter;
    public final ExchangeSpuListEntity.ExchangeSpuEntity entity;

    public WithdrawExchangeSpuClickListener(WithdrawExchangeSpuAdapter adapter, ExchangeSpuListEntity.ExchangeSpuEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.spuClickListener != null) {
            int spuId = entity.getId();
            // The listener must be a WithdrawListListener, whose activity hosts the list. Starting
            // the detail screen from that activity with request code 102 returns its result to
            // that activity's onActivityResult.
            YoumiWithdrawListActivity.WithdrawListListener listener = (YoumiWithdrawListActivity.WithdrawListListener) adapter.spuClickListener;
            Activity activity = listener.activity;
            Intent intent = new Intent(activity, YoumiWithdrawDetailActivity.class);
            intent.putExtra("id", spuId);
            activity.startActivityForResult(intent, 102);
        }
    }
}
