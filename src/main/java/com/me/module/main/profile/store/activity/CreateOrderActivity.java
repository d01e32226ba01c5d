/*
 * Collects a recipient's name, phone, email and address and submits either a store product
 * exchange or a game prize claim, chosen by the "type" extra. Any value above -1 means a prize
 * claim, and the default of -1 means a product. When a "key_product" extra is present, the screen
 * shows that product's name, prices and image banner. In product mode it pre-fills contact details
 * from the order saved in OrderManager and saves the edited details back before asking for
 * confirmation. The submit button follows the four fields through this activity's TextWatcher, and
 * a confirmation dialog then runs the matching request behind a loading dialog.
 */
package com.me.module.main.profile.store.activity;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Action;

import io.reactivex.functions.Consumer;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.luck.picture.lib.tools.ScreenUtils;
import com.me.common.activity.BaseActivity;
import com.me.common.bean.BaseBean;
import com.me.common.entity.OrderBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.IndexedProduct;
import com.me.common.util.ToastUtils;
import com.me.common.util.DateUtils;
import com.me.module.main.profile.store.bean.MyProductBean;
import com.me.module.main.profile.store.bean.ProductBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

import ui.dialog.StatusDialog;

import shop.OrderManager;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsTracker;

public class CreateOrderActivity extends BaseActivity implements TextWatcher {


    private EditText mUserName, mPhonenNumber, mAddress, mEmail;
    private TextView mSubmit, mProductName, mProductCurrentPrice, mProductOldPrice;
    private OrderBean mOrderBean;
    private LinearLayout mLlPice, mLlDiscountPrice;
    private ProductBean.Product mProduct;
    private BGABanner banner;
    /**
     * Holds -1 when the extra is missing (product exchange), and any larger value selects the
     * prize claim flow.
     */
    private int mType;
    /**
     * Price of the created order as returned by the server. It is subtracted from the cached
     * balance when the success dialog is closed.
     */
    private double real_price;
    /**
     * Prize id sent with a prize claim, read only in prize mode and -1 if the extra is absent.
     */
    private int mId;
    private String mPrizeName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_create_view;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initVariables() {
        // The product arrives as a Serializable extra. If it is absent nothing below runs, and the
        // name, prices and banner are left untouched here.
        mProduct = (ProductBean.Product) getIntent().getSerializableExtra("key_product");

        if (mProduct != null) {
            mProductName.setText(mProduct.getName());
            mProductCurrentPrice.setText(getString(R.string.currency_sign, DateUtils.formatNumberGrouped(mProduct.getCurrent_price())));
            mProductOldPrice.setText(getString(R.string.currency_sign, DateUtils.formatNumberGrouped(mProduct.getOriginal_price())));

            List<String> imageList = new ArrayList<>();
            // The image field may hold several addresses separated by commas: "a,b" becomes two
            // banner pages, and a string without a comma is a single page.
            if (mProduct.getImage().contains(",")) {
                imageList = Arrays.asList(mProduct.getImage().split(","));
            } else {
                imageList.add(mProduct.getImage());
            }

            // The banner fills the screen width at a height ratio of 1.4. For example, a width of
            // 1080 gives round(1512.0) = 1512.
            int screenH = Math.round(ScreenUtils.getScreenWidth(this) * 1.4f);
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            params.height = screenH;
            banner.setLayoutParams(params);

            banner.setAdapter(new BGABanner.Adapter<View, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                    ImageView vHeadImg = itemView.findViewById(R.id.iv_banner_icon);
                    // Each page loads its address into the item's image, with a placeholder
                    // drawable shown until the image arrives.
                    ImageLoader.getInstance().loadImageWithResource(mContext, model, vHeadImg, R.drawable.placeholder_prices);
                }
            });
            banner.setData(R.layout.item_banner_product2, imageList, null);

        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolBarHelper.setStatusBarPlaceholder(true, getResources().getColor(R.color.black));
        mToolBarHelper.getToolbar().setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
        img_left.setImageResource(R.drawable.back_white);
        mTitle.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
        mTitle.setText("Informasi Produk");

        Intent intent = getIntent();
        // A missing "type" yields -1, which every later branch treats as product mode.
        mType = intent.getIntExtra("type", -1);
        if (mType > -1) {
            mPrizeName = intent.getStringExtra("prizeName");
            mId = intent.getIntExtra("id", -1);
        }
        mProductName = findViewById(R.id.product_name_text);
        mProductCurrentPrice = findViewById(R.id.product_current_price);
        mProductOldPrice = findViewById(R.id.product_old_price_text);
        mLlDiscountPrice = findViewById(R.id.ll_discount_price);
        mLlPice = findViewById(R.id.ll_pice);

        mUserName = findViewById(R.id.edt_username);
        mPhonenNumber = findViewById(R.id.edt_phonenumber);
        mEmail = findViewById(R.id.edt_email);
        mAddress = findViewById(R.id.edt_address);
        mSubmit = findViewById(R.id.btn_save);
        banner = findViewById(R.id.banner);

        // loadData runs after the views are found, because it writes to them. It also runs before
        // the watchers are attached, so pre-filling the fields does not trigger afterTextChanged.
        loadData();

        mSubmit.setOnClickListener(this);
        mUserName.addTextChangedListener(this);
        mPhonenNumber.addTextChangedListener(this);
        mAddress.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);
    }

    @Override
    protected void loadData() {
        if (mType > -1) {
            mLlPice.setVisibility(View.GONE);
            mLlDiscountPrice.setVisibility(View.GONE);
            // Prize mode hides both price rows and shows only the prize name. The submit button
            // state is not set here, so it stays as laid out until the first edit.
            mProductName.setText(mPrizeName);
        } else {
            mOrderBean = OrderManager.getInstance().getCurrentOrder();
            // Pre-fills name, address and phone from the previously saved order. Email is not
            // restored from it, so that field starts as laid out.
            if (mOrderBean != null) {
                if (mUserName != null) {
                    mUserName.setText(mOrderBean.getUserName());
                    mAddress.setText(mOrderBean.getAddress());
                    mPhonenNumber.setText(mOrderBean.getPhoneNumber());
                }
            }
            mSubmit.setEnabled(checkOrderInfo(mPhonenNumber.getText().toString().trim(), this.
                    mUserName.getText().toString().trim(), mAddress.getText().toString().trim(), mEmail.getText().toString().trim()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            // The form is checked again on click. An incomplete form shows a toast and returns
            // before anything is saved or sent.
            if (!checkOrderInfo(mPhonenNumber.getText().toString(), mUserName.getText().toString(), mAddress.getText().toString(), mEmail.getText().toString())) {
                Toast.makeText(mContext, "Informasi ora lengkap !", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (mType > -1) {
                    //游戏抽奖
                    submitOrder();
                } else {
                    // The first order gets a new bean bound to the current user id, and later
                    // orders update the saved bean.
                    if (mOrderBean == null) {
                        mOrderBean = new OrderBean();
                        mOrderBean.setUid(UserSession.getInstance().getUserId());
                    }
                    mOrderBean.setAddress(mAddress.getText().toString().trim());
                    mOrderBean.setPhoneNumber(mPhonenNumber.getText().toString().trim());
                    mOrderBean.setUserName(mUserName.getText().toString().trim());
                    // Details are saved before the confirmation dialog, so they are kept for next
                    // time even if the user cancels.
                    OrderManager.getInstance().saveOrder(mOrderBean);
                    submitOrder();
                    AnalyticsTracker.getInstance().trackEvent("", "product detail action", "Exchange Product Button");
                }
            }
        }
        // The click is passed on to the base class whichever branch ran above, except after the
        // early return for an incomplete form.
        super.onClick(v);
    }

    private boolean checkOrderInfo(String phoneNub, String userName, String address, String email) {
        // All four values must be non-empty. This method checks only for null or empty, so
        // rejecting whitespace-only input relies on the caller trimming first.
        if (!TextUtils.isEmpty(phoneNub) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(email)) {
            return true;
        }
        return false;
    }

    private void showFailed() {
        //提示窗口
        StatusDialog.Builder builder = new StatusDialog.Builder(mContext);
        // Failure dialog: both buttons only dismiss it, and nothing is retried.
        builder.showIconWithTitle()
                .setTitle(getString(R.string.error))
                .setMessage(ResourceUtils.getString(R.string.duihuan_error_tips))
                .showTwoButtons()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).setRightClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).show();
    }


    private void showSuccess() {
        // Success dialog in the statusDialog style with an empty message. Closing it with the
        // neutral button finishes the activity.
        StatusDialog.Builder builder = new StatusDialog.Builder(mContext, R.style.statusDialog);
        builder.showIconWithTitle()
                .setTitle(getString(R.string.success))
                .setMessage("")
                .setNeutralClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        // real_price is read when the button is tapped, and by then onSuccess has
                        // assigned it, just after showing this dialog. For example, a balance of
                        // 5000 and a price of 1200 leave 3800 in the cached session, and no
                        // request is made here.
                        double money = UserSession.getInstance().getUserPoint().getMoney() - real_price;
                        UserSession.getInstance().getUserPoint().setMoney(money);
                        finish();
                    }
                }).show();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of any of the four fields, and enables submit only when all four
        // trimmed values are non-empty.
        boolean check = checkOrderInfo(mPhonenNumber.getText().toString().trim(), this.
                mUserName.getText().toString().trim(), mAddress.getText().toString().trim(), mEmail.getText().toString().trim());
        mSubmit.setEnabled(check);

    }

    /**
     * 核销兑换
     */
    private void startExchange() {
        // The loading dialog is shown before subscribing and dismissed on both error and
        // completion.
        LoadingDialogUtil.showDefaultLoading(mContext);
        // Sends the user id, the product id and the four trimmed fields.
        ApiRepository2.getInstance()
                .createProductOrder(UserSession.getInstance().getUserId(), String.valueOf(mProduct.getId()),
                        mPhonenNumber.getText().toString().trim(), mUserName.getText().toString().trim(), mAddress.getText().toString().trim(), mEmail.getText().toString().trim())
                .compose(this.<BaseBean>bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialogUtil.dismissDialogFragments(mContext);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialogUtil.dismissDialogFragments(mContext);
                    }
                })
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToastText("Jaringan pengecualian");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        // Code 0 means the order was created: the success dialog opens and the
                        // returned product is posted on the event bus with index 1 for
                        // subscribers. Code 306 gets the failure dialog, and any other code shows
                        // the server message as a toast.
                        if (bean.getCode() == 0) {
                            showSuccess();
                            // The data is cast to MyProduct, so with code 0 the response must
                            // carry that type.
                            MyProductBean.MyProduct myproduct = (MyProductBean.MyProduct) bean.getData();
                            real_price = myproduct.getPrice();
                            EventBus.getDefault().post(new IndexedProduct(1, myproduct));
                        } else if (bean.getCode() == 306) {
                            showFailed();
                        } else {
                            ToastUtils.postToastText(bean.getMessage());
                        }
                    }
                });

    }


    /**
     * 游戏兑奖
     */
    private void startExchangeFormGameGift() {
        LoadingDialogUtil.showDefaultLoading(mContext);
        // A prize claim sends the prize id with name, email and address, and the phone number is
        // not sent.
        ApiRepository2.getInstance()
                .acceptPrize(mId, mUserName.getText().toString().trim(), mEmail.getText().toString().trim(), mAddress.getText().toString().trim())
                .compose(this.<BaseBean>bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialogUtil.dismissDialogFragments(mContext);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialogUtil.dismissDialogFragments(mContext);
                    }
                })
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToastText("Jaringan pengecualian");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        // Unlike the product flow, success here only shows a toast and the screen
                        // stays open.
                        if (bean.getCode() == 0) {
                            ToastUtils.postToastText(ResourceUtils.getString(R.string.duihuan_success));
                        } else {
                            ToastUtils.postToastText(bean.getMessage());
                        }
                    }
                });

    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Confirmation dialog: only the right button goes on, routing by mType to the prize or
        // product request. The left and neutral buttons just dismiss it.
        StatusDialog.Builder builder = new StatusDialog.Builder(mContext);
        builder.showTwoButtons()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).setRightClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (mType > -1) {
                    startExchangeFormGameGift();
                } else {
                    startExchange();
                }
            }
        }).setTitle(getString(R.string.confirm_order_message)).setMessage(getString(R.string.order_info_format)).setNeutralClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).show();

    }
}
