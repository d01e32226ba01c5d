/*
 * Confirms and submits a phone-number redemption for a product. The product id, a route type and
 * an intro text come from the launching intent. A text watcher enables the button only for numbers
 * valid under the +62 country code. A click re-validates the number and asks for confirmation.
 * Confirming sends the request either as a game prize (type above zero) or as a product order.
 * Each request shows a shared loading dialog and dismisses it when the stream ends.
 */
package com.me.module.main.profile.balance.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldavex.norvano.R;
import io.reactivex.functions.Action;

import io.reactivex.functions.Consumer;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.BaseBean;
import com.me.common.util.IndexedProduct;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.store.bean.MyProductBean;
import com.me.module.other.login.sms.CountryCodes;

import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

import ui.dialog.StatusDialog;

import app.userprofile.UserSession;

public class ExchangeFeeActivity extends BaseToolbarActivity implements TextWatcher, View.OnClickListener {

    private TextView mContent;
    private EditText mPhoneNumber;
    private TextView mExchangeBt;
    /**
     * Both default to -1 when the extra is absent. With -1, mType picks the product-order route.
     */
    private int mProductId;
    private int mType;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exchange_fee;
    }

    @Override
    protected void initData() {
        String introduce = getIntent().getStringExtra("introduce");
        mProductId = getIntent().getIntExtra("productId", -1);
        mType = getIntent().getIntExtra("type", -1);
        // A null or empty intro falls back to the default string resource.
        if (TextUtils.isEmpty(introduce)) {
            introduce = getString(R.string.exchange_fee_default_introduce);
        }
        // Needs mContent, which is only assigned in initWidget, so initWidget must have run before
        // this.
        mContent.setText(introduce);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContent = findViewById(R.id.exchange_content);
        // Despite the field name and view id, this view is the phone-number input that the watcher
        // and the dialog validate.
        mPhoneNumber = findViewById(R.id.tv_country_code);
        mExchangeBt = findViewById(R.id.exchange_bt);
        mPhoneNumber.addTextChangedListener(this);
        mExchangeBt.setOnClickListener(this);
    }

    private void exchangeDialog() {
        // The number is trimmed here but not in afterTextChanged. It is checked again because the
        // button state only reflects the last edit.
        String number = mPhoneNumber.getText().toString().trim();
        if (!CountryCodes.isValidNumber("+62", number)) {
            ToastUtils.postToastText("Invalid phone number format");
            return;
        }
        StatusDialog.Builder builder = new StatusDialog.Builder(this, R.style.exchange_point_success_dilog);
        builder.showTwoButtons()
            .setTitle(getString(R.string.exchange_fee_confirm_title))
            .setMessage(getString(R.string.exchange_fee_confirm_message, number))
            .setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                    // Example: type 2 goes to acceptPrize. A type of 0 or the default -1 goes to
                    // createProductOrder. The dialog is dismissed before either request starts.
                    if (mType > 0) {
                        startExchangeFeeFormGame(number);
                    } else {
                        startExchangeFee(number);
                    }
                }
            })
            .show();
    }

    /**
     * Both buttons only close the dialog, so there is no retry here.
     */
    private void exchangeFailDialog() {
        StatusDialog.Builder builder = new StatusDialog.Builder(this, R.style.exchange_point_success_dilog);
        builder.setTitle(getString(R.string.exchange_fee_failed_title))
            .showTwoButtons()
            .setMessage(getString(R.string.exchange_fee_failed_message))
            .setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .show();

    }

    private void exchangeSuccessDialog() {
        StatusDialog.Builder builder = new StatusDialog.Builder(this, R.style.exchange_point_success_dilog);
        builder.setMessage(getString(R.string.exchange_fee_success_message))
            .setNeutralClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .show();
    }

    /**
     * The loading dialog is shown without keeping a reference. Both termination callbacks call
     * dismissDialogFragments on this activity instead.
     */
    private void startExchangeFee(String number) {
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance()
            .createProductOrder(UserSession.getInstance().getUserId(), String.valueOf(mProductId), number, null, null, null)
            .compose(bindToLifecycle())
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LoadingDialogUtil.dismissDialogFragments(ExchangeFeeActivity.this);
                }
            }).doOnComplete(new Action() {
            @Override
            public void run() {
                LoadingDialogUtil.dismissDialogFragments(ExchangeFeeActivity.this);
            }
        }).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                // Shows the same fixed text for every failure, whatever the throwable.
                ToastUtils.postToastText("stock not enough");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // On code 0, bean.data is cast to MyProduct and posted as an IndexedProduct with
                // index 1, after the success dialog is shown. Code 306 shows the failure dialog;
                // any other code shows the server message.
                if (bean.code == 0) {
                    exchangeSuccessDialog();
                    MyProductBean.MyProduct myProduct = (MyProductBean.MyProduct)bean.data;
                    EventBus.getDefault().post(new IndexedProduct(1, myProduct));
                } else if (bean.code == 306) {
                    exchangeFailDialog();
                } else {
                    ToastUtils.postToastText(bean.message);
                }
            }
        });
    }

    // Hadiah diperoleh lewat permainan
    private void startExchangeFeeFormGame(String number) {
        // Sends the int product id and the number, with the other arguments null. Unlike the order
        // route, success here only shows a toast, with no dialog and no event.
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance()
            .acceptPrize(mProductId, null, number, null)
            .compose(bindToLifecycle())
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LoadingDialogUtil.dismissDialogFragments(ExchangeFeeActivity.this);
                }
            }).doOnComplete(new Action() {
            @Override
            public void run() {
                LoadingDialogUtil.dismissDialogFragments(ExchangeFeeActivity.this);
            }
        }).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.postToastText("stock not enough");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 0) {
                    ToastUtils.postToastText(ResourceUtils.getString(R.string.exchange_fee_submitted));
                } else {
                    ToastUtils.postToastText(bean.message);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Three cases: empty text disables the button, a number valid for +62 enables it, and
        // anything else disables it.
        String number = s.toString();
        if (TextUtils.isEmpty(number)) {
            mExchangeBt.setEnabled(false);
        } else if (CountryCodes.isValidNumber("+62", number)) {
            mExchangeBt.setEnabled(true);
        } else {
            mExchangeBt.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the exchange button is handled. Its click opens the confirmation dialog, not a
        // request.
        if (v.getId() == R.id.exchange_bt) {
            exchangeDialog();
        }
    }
}
