/*
 * Handles a tap on one payment option in the withdraw detail list. It marks that SKU as the only
 * selected one, shows its amount and rules, and then sets the redeem button. The adapter's
 * listener is cast to the detail activity's listener to reach that activity's sku list, views and
 * user point, so all the state it changes lives on the activity. If the SKU costs more points than
 * the user holds, only the button text changes; otherwise the button state depends on whether the
 * input field for the SKU's category is filled.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawDetailActivity;

public final class WithdrawDetailPaymentClickListener implements View.OnClickListener {
    public final WithdrawDetailPaymentAdapter adapter;
    public final int position;

    public WithdrawDetailPaymentClickListener(WithdrawDetailPaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.paymentSelectListener != null) {
            ExchangeSkuListEntity.ExchangeSkuEntity entity = adapter.items.get(position);
            // Requires paymentSelectListener to be a WithdrawDetailListener; any other type throws
            // ClassCastException here.
            YoumiWithdrawDetailActivity.WithdrawDetailListener detailListener = (YoumiWithdrawDetailActivity.WithdrawDetailListener) adapter.paymentSelectListener;
            // Clears every other selection so exactly one SKU is marked; for example, tapping row
            // 2 of 4 leaves the flags false, false, true, false.
            for (int i = 0, size = detailListener.activity.skuList.size(); i < size; i++) {
                detailListener.activity.skuList.get(i).setSelected(i == position);
            }
            detailListener.activity.paymentAdapter.notifyDataSetChanged();
            detailListener.activity.selectedSku = entity;
            detailListener.activity.walletPointView.setText(detailListener.activity.selectedSku.getUnit() + " " + detailListener.activity.selectedSku.getAmount());
            detailListener.activity.ruleDescView.setText(detailListener.activity.selectedSku.getRules());
            // This branch does not call updateRedeemButton, so the button only gets the earn-more
            // text.
            if (detailListener.activity.selectedSku.getPoint() > detailListener.activity.userPoint) {
                detailListener.activity.redeemButton.setText(R.string.youmi_earn_more_coins);
            } else {
                // The redeem button is enabled only when the input required by the category is filled in
                EditText editText;
                switch (detailListener.activity.selectedSku.getCategory()) {
                    case 1:
                        // This wallet type needs three fields, so it returns early instead of
                        // falling through to the single-field check below.
                        if (detailListener.activity.selectedSku.geteWallet() == 5) {
                            String email = detailListener.activity.emailInput.getText().toString().trim();
                            String firstName = detailListener.activity.paypalFirstNameInput.getText().toString().trim();
                            String lastName = detailListener.activity.paypalLastNameInput.getText().toString().trim();
                            YoumiWithdrawDetailActivity.updateRedeemButton(detailListener.activity, !TextUtils.isEmpty(email) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName));
                            return;
                        } else {
                            editText = detailListener.activity.phoneInput;
                        }
                        break;
                    case 2:
                    case 3:
                        editText = detailListener.activity.phoneInput;
                        break;
                    case 4:
                        editText = detailListener.activity.playerIdInput;
                        break;
                    default:
                        editText = detailListener.activity.emailInput;
                        break;
                }
                // The value is trimmed, so a field holding only spaces counts as empty; for
                // example, category 4 with a blank player id passes false to updateRedeemButton.
                String value = editText.getText().toString().trim();
                YoumiWithdrawDetailActivity.updateRedeemButton(detailListener.activity, !TextUtils.isEmpty(value));
            }
        }
    }
}
