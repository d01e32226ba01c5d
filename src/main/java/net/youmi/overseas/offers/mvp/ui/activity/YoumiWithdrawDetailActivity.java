/*
 * Shows a withdrawal screen where the user picks one exchange option, enters the payout details
 * that option needs, and confirms the exchange in a dialog. Loading is chained: initData asks the
 * presenter for the user's points, showUserPoint stores them and requests the option list for the
 * "id" intent extra, and showSkuList fills the grid and reveals the input fields for the first
 * option's category. Text watchers on those fields decide whether the redeem button counts as
 * enabled, through updateRedeemButton. A redeem tap either finishes with result 101 when points
 * fall short, or opens a WithdrawDialog whose confirmation calls presenter.updateUserInfo; success
 * finishes with RESULT_OK.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.offers.presenter.ExchangePresenter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;
import net.youmi.overseas.offers.mvp.ui.adapter.WithdrawDetailPaymentAdapter;

import contract.ExchangeSkuView;

import utils.StringUtils;
import com.me.common.util.ImageLoader;

import config.SdkConfig;

import dialog.EmailConfirmListener;
import dialog.PayPalConfirmListener;
import dialog.PlayerIdConfirmListener;
import dialog.WithdrawDialog;

import repository.ConfigRepository;

public class YoumiWithdrawDetailActivity extends YoumiBaseActivity implements ExchangeSkuView {

    /**
     * Fallback passed to getIntExtra for the "id" extra, so a launch without that extra requests
     * the option list for id 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView pointView;
    public TextView pointRsView;
    public TextView recordView;
    public ImageView bannerView;
    public TextView walletPointView;
    public RecyclerView walletRecycler;
    public TextView emailLabel;
    public EditText emailInput;
    public TextView emailError;
    public TextView paypalFirstNameLabel;
    public EditText paypalFirstNameInput;
    public TextView paypalLastNameLabel;
    public EditText paypalLastNameInput;
    public TextView phoneLabel;
    public EditText phoneInput;
    public TextView playerIdLabel;
    public EditText playerIdInput;
    public TextView ruleDescView;
    public TextView redeemButton;

    /**
     * Created in initData and detached in onDestroy; its results arrive through the
     * ExchangeSkuView callbacks below.
     */
    public ExchangePresenter presenter;
    /**
     * Null until showSkuList runs; the watchers and the redeem handler test it, so input typed
     * before the list loads can neither enable the button nor submit anything.
     */
    public ExchangeSkuListEntity.ExchangeSkuEntity selectedSku;
    public WithdrawDetailPaymentAdapter paymentAdapter;
    /**
     * Taken from the redeem button's background in initViews and recolored in place by
     * updateRedeemButton, so the layout must give that button a GradientDrawable or the cast
     * throws ClassCastException.
     */
    public GradientDrawable buttonBackground;
    /**
     * Stays 0 until showUserPoint stores the loaded value; the option list is requested only from
     * there, so showSkuList compares SKU points against the loaded value.
     */
    public int userPoint;
    public List<ExchangeSkuListEntity.ExchangeSkuEntity> skuList;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when initData never ran, so the guard avoids a NullPointerException on
        // teardown.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.youmi_withdraw));
        setToolbarColors("#001DB4", "#FFFFFF");
        setBackIconRes(R.mipmap.ic_back_white);
        // The loading dialog stays up across both requests; showSkuList or either error callback
        // dismisses it, while showUserPoint does not.
        showLoadingDialog();
        presenter = new ExchangePresenter();
        // Both view and repository are assigned directly and must be set before getUserPoint, the
        // first request.
        presenter.view = this;
        presenter.repository = ConfigRepository.getInstance();
        presenter.getUserPoint();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_youmi_withdraw_detail;
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        pointView = findViewById(R.id.tv_point);
        pointRsView = findViewById(R.id.tv_point_rs);
        recordView = findViewById(R.id.tv_record);
        bannerView = findViewById(R.id.iv_wallet_logo);
        walletPointView = findViewById(R.id.tv_wallet_point);
        walletRecycler = findViewById(R.id.rv_wallet);
        emailLabel = findViewById(R.id.tv_email);
        emailInput = findViewById(R.id.et_email);
        emailError = findViewById(R.id.tv_err_email);
        paypalFirstNameLabel = findViewById(R.id.tv_paypal_first_name);
        paypalFirstNameInput = findViewById(R.id.et_paypal_first_name);
        paypalLastNameLabel = findViewById(R.id.tv_paypal_last_name);
        paypalLastNameInput = findViewById(R.id.et_paypal_last_name);
        phoneLabel = findViewById(R.id.tv_phone_num);
        phoneInput = findViewById(R.id.et_phone_num);
        playerIdLabel = findViewById(R.id.tv_player_id);
        playerIdInput = findViewById(R.id.et_player_id);
        ruleDescView = findViewById(R.id.tv_rule_desc);
        redeemButton = findViewById(R.id.tv_redeem_now);
        // Must follow the lookup of the redeem button and come before any watcher fires, since
        // updateRedeemButton dereferences this field.
        buttonBackground = (GradientDrawable) redeemButton.getBackground();
    }

    @Override
    public void initListeners() {
        // Opens the point record screen, passing a "selTab" extra of 1.
        recordView.setOnClickListener(v -> {
            Intent intent = new Intent(YoumiWithdrawDetailActivity.this, YoumiPointRecordActivity.class);
            intent.putExtra("selTab", 1);
            startActivity(intent);
        });
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed text counts, so a field holding only spaces gets the gray
                // background.
                if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                    emailInput.setBackground(ContextCompat.getDrawable(YoumiWithdrawDetailActivity.this, R.drawable.bg_black_rad8));
                } else {
                    emailInput.setBackground(ContextCompat.getDrawable(YoumiWithdrawDetailActivity.this, R.drawable.bg_gray_e0_rad8));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged for each edit, so the background
                // chosen here, black when the address passes StringUtils.isEmail and red
                // otherwise, is the one left showing.
                String email = emailInput.getText().toString().trim();
                String firstname = paypalFirstNameInput.getText().toString().trim();
                String lastname = paypalLastNameInput.getText().toString().trim();
                if (StringUtils.isEmail(email)) {
                    emailInput.setBackground(ContextCompat.getDrawable(YoumiWithdrawDetailActivity.this, R.drawable.bg_black_rad8));
                    emailError.setVisibility(View.GONE);
                    // For a PayPal option (category 1, wallet 5) a valid email alone is not
                    // enough: both name fields must also be non-empty. Any other option enables
                    // the button once the email is valid.
                    if (selectedSku != null && selectedSku.getCategory() == 1 && selectedSku.geteWallet() == 5) {
                        updateRedeemButton(YoumiWithdrawDetailActivity.this, !TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname) && selectedSku != null);
                    } else {
                        updateRedeemButton(YoumiWithdrawDetailActivity.this, true);
                    }
                } else {
                    emailInput.setBackground(ContextCompat.getDrawable(YoumiWithdrawDetailActivity.this, R.drawable.bg_red_rad8));
                    emailError.setVisibility(View.VISIBLE);
                }
            }
        });
        paypalFirstNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state marks the field as filled; afterTextChanged sets it again
                // with the same test.
                paypalFirstNameInput.setSelected(!TextUtils.isEmpty(paypalFirstNameInput.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                paypalFirstNameInput.setSelected(!TextUtils.isEmpty(paypalFirstNameInput.getText().toString().trim()));
                String email = emailInput.getText().toString().trim();
                String firstname = paypalFirstNameInput.getText().toString().trim();
                String lastname = paypalLastNameInput.getText().toString().trim();
                updateRedeemButton(YoumiWithdrawDetailActivity.this, !TextUtils.isEmpty(email) && !TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname)
                        && Pattern.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", email)
                        && selectedSku != null);
            }
        });
        paypalLastNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                paypalLastNameInput.setSelected(!TextUtils.isEmpty(paypalLastNameInput.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                paypalLastNameInput.setSelected(!TextUtils.isEmpty(paypalLastNameInput.getText().toString().trim()));
                String email = emailInput.getText().toString().trim();
                String firstname = paypalFirstNameInput.getText().toString().trim();
                String lastname = paypalLastNameInput.getText().toString().trim();
                // Mirrors the first-name check, so editing either name field re-evaluates the same
                // condition.
                updateRedeemButton(YoumiWithdrawDetailActivity.this, !TextUtils.isEmpty(email) && !TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname)
                        && Pattern.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", email)
                        && selectedSku != null);
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneInput.setSelected(!TextUtils.isEmpty(phoneInput.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-emptiness is checked while typing; the phone pattern is checked on the
                // redeem tap.
                updateRedeemButton(YoumiWithdrawDetailActivity.this, !TextUtils.isEmpty(phoneInput.getText().toString().trim()) && selectedSku != null);
            }
        });
        playerIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                playerIdInput.setSelected(!TextUtils.isEmpty(playerIdInput.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A player id needs only to be non-empty with an option loaded; no format is
                // checked at any point.
                updateRedeemButton(YoumiWithdrawDetailActivity.this, !TextUtils.isEmpty(playerIdInput.getText().toString().trim()) && selectedSku != null);
            }
        });
        redeemButton.setOnClickListener(v -> {
            // Taps before the option list arrives do nothing.
            if (selectedSku == null) return;
            // With too few points the screen closes with result code 101 instead of opening the
            // dialog, leaving the caller to act on that code.
            if (selectedSku.getPoint() > userPoint) {
                setResult(101);
                finish();
                return;
            }
            WithdrawDialog dialog = new WithdrawDialog(YoumiWithdrawDetailActivity.this);
            // The cases match the field layout that showSkuList picks by category, so each case
            // reads the inputs that category shows.
            switch (selectedSku.getCategory()) {
                case 1:
                    if (selectedSku.geteWallet() == 5) {
                        //PayPal
                        String email = emailInput.getText().toString().trim();
                        String first = paypalFirstNameInput.getText().toString().trim();
                        String last = paypalLastNameInput.getText().toString().trim();
                        dialog.paypalEmailLabel.setVisibility(View.VISIBLE);
                        dialog.paypalEmailText.setVisibility(View.VISIBLE);
                        dialog.firstNameLabel.setVisibility(View.VISIBLE);
                        dialog.firstNameText.setVisibility(View.VISIBLE);
                        dialog.lastNameLabel.setVisibility(View.VISIBLE);
                        dialog.lastNameText.setVisibility(View.VISIBLE);
                        dialog.paypalEmailText.setText(email);
                        dialog.firstNameText.setText(first);
                        dialog.lastNameText.setText(last);
                        // The PayPal confirmation receives the same three trimmed values the
                        // dialog displays.
                        dialog.confirmButton.setOnClickListener(new PayPalConfirmListener(dialog, email, first, last));
                    } else {
                        String phone = phoneInput.getText().toString().trim();
                        // The phone must match in full: "08" followed by 7 to 11 digits, or "8"
                        // followed by 8 to 12 digits. Example: "0812345678" passes the first form,
                        // "812345678" the second, and "712345678" fails both, so the toast appears
                        // and no dialog opens.
                        if (!Pattern.matches("^(08\\d{7,11})|(8\\d{8,12})$", phone)) {
                            Toast.makeText(YoumiWithdrawDetailActivity.this,
                                    getString(R.string.youmi_exchange_cash_phone_illegal_tips), Toast.LENGTH_LONG).show();
                            return;
                        }
                        dialog.showPhone(phone);
                    }
                    break;
                case 2:
                case 3:
                    String phone = phoneInput.getText().toString().trim();
                    // Same phone rule as the non-PayPal wallet branch; a mismatch returns before
                    // the dialog is shown.
                    if (!Pattern.matches("^(08\\d{7,11})|(8\\d{8,12})$", phone)) {
                        Toast.makeText(YoumiWithdrawDetailActivity.this,
                                getString(R.string.youmi_exchange_cash_phone_illegal_tips), Toast.LENGTH_LONG).show();
                        return;
                    }
                    dialog.showPhone(phone);
                    break;
                case 4:
                    String playerId = playerIdInput.getText().toString().trim();
                    dialog.playerIdLabel.setVisibility(View.VISIBLE);
                    dialog.playerIdText.setVisibility(View.VISIBLE);
                    dialog.playerIdText.setText(playerId);
                    dialog.confirmButton.setOnClickListener(new PlayerIdConfirmListener(dialog, playerId));
                    break;
                // Every category other than 1 to 4, including 5, falls here and submits the email
                // field.
                default:
                    //Email
                    String email = emailInput.getText().toString().trim();
                    dialog.emailLabel.setVisibility(View.VISIBLE);
                    dialog.emailText.setVisibility(View.VISIBLE);
                    dialog.emailText.setText(email);
                    dialog.confirmButton.setOnClickListener(new EmailConfirmListener(dialog, email));
                    break;
            }
            // Not cancelable, so back or an outside tap leaves it open; confirmExchange dismisses
            // it when the confirm listener fires.
            dialog.setCancelable(false);
            // Assigned after the switch so every branch shares one path to confirmExchange,
            // whichever confirm listener that branch put on confirmButton.
            dialog.confirmListener = (firstName, lastName, email, phone, playerId) ->
                    confirmExchange(dialog, firstName, lastName, email, phone, playerId);
            dialog.show();
        });
    }

    private void confirmExchange(WithdrawDialog dialog, String firstName, String lastName, String email, String phone, String playerId) {
        // Dismissal comes first so only the loading dialog remains; the outcome arrives in
        // onExchangeSuccess or showMessage, and both dismiss it.
        dialog.dismiss();
        showLoadingDialog();
        // selectedSku is non-null here because the redeem handler returns early otherwise.
        presenter.updateUserInfo(selectedSku.getId(), email, firstName, lastName, phone, playerId);
    }

    @Override
    public void showUserPoint(UserPointEntity entity) {
        this.userPoint = entity.getPoint();
        pointView.setText(String.valueOf(entity.getPoint()));
        // DecimalFormat "0.00" always prints two decimals, so an amount of 1.5 shows as "1.50"
        // after the unit.
        pointRsView.setText(entity.getUnit() + " " + new DecimalFormat("0.00").format(entity.getAmount()));
        // The option list is requested only after the points arrive, which keeps userPoint set
        // before showSkuList compares against it.
        int spuId = getIntent().getIntExtra("id", DEFAULT_VALUE);
        presenter.getExchangeSkuList(spuId);
    }

    @Override
    public void showSkuList(ExchangeSkuListEntity entity) {
        dismissLoadingDialog();
        ImageLoader.getInstance().loadImage(this, entity.getBanner(), bannerView);
        // The list must hold at least one entry; each get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        skuList = entity.getExchangeSkuEntityList();
        setTitle(skuList.get(0).getName());
        // Show the input fields that match the first SKU's category
        int category = skuList.get(0).getCategory();
        switch (category) {
            case 1:
                if (skuList.get(0).geteWallet() == 5) {
                    emailLabel.setText(R.string.youmi_paypal_email);
                    emailLabel.setVisibility(View.VISIBLE);
                    emailInput.setVisibility(View.VISIBLE);
                    paypalFirstNameLabel.setVisibility(View.VISIBLE);
                    paypalFirstNameInput.setVisibility(View.VISIBLE);
                    paypalLastNameLabel.setVisibility(View.VISIBLE);
                    paypalLastNameInput.setVisibility(View.VISIBLE);
                } else {
                    phoneLabel.setVisibility(View.VISIBLE);
                    phoneInput.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                phoneLabel.setVisibility(View.VISIBLE);
                phoneInput.setVisibility(View.VISIBLE);
                break;
            case 4:
                playerIdLabel.setVisibility(View.VISIBLE);
                playerIdInput.setVisibility(View.VISIBLE);
                break;
            case 5:
                emailLabel.setText(R.string.youmi_email);
                emailLabel.setVisibility(View.VISIBLE);
                emailInput.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The first option starts out selected both through its entity flag and as selectedSku.
        skuList.get(0).setSelected(true);
        selectedSku = skuList.get(0);
        walletPointView.setText(selectedSku.getUnit() + " " + selectedSku.getAmount());
        ruleDescView.setText(selectedSku.getRules());
        // Only the label changes here; the tap handler still checks points itself and returns 101.
        if (selectedSku.getPoint() > userPoint) redeemButton.setText(R.string.youmi_earn_more_coins);
        paymentAdapter = new WithdrawDetailPaymentAdapter(skuList);
        // Options are laid out in a two-column grid.
        walletRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        walletRecycler.setAdapter(paymentAdapter);
        // A tapped option reaches this screen through WithdrawDetailListener (see
        // WithdrawDetailPaymentClickListener). The visible input fields stay as they were.
        paymentAdapter.setListener(new WithdrawDetailListener(this));
    }

    @Override
    public void onSkuListError() {
        // Error callbacks only close the loading dialog; the screen keeps whatever data had
        // already loaded.
        dismissLoadingDialog();
    }

    @Override
    public void onUserPointError() {
        dismissLoadingDialog();
    }

    @Override
    public void onExchangeSuccess() {
        dismissLoadingDialog();
        Toast.makeText(this, getString(R.string.youmi_success), Toast.LENGTH_LONG).show();
        // RESULT_OK tells the caller the exchange went through, as distinct from the 101 result
        // for too few points.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Static and takes the activity explicitly; it reads redeemButton and buttonBackground, so
     * initViews must have run. The enabled state is stored as the button's selected flag.
     */
    public static void updateRedeemButton(YoumiWithdrawDetailActivity activity, boolean canClick) {
        activity.redeemButton.setSelected(canClick);
        // The enabled color is the SDK config's button color when a non-empty one exists, else
        // youmi_blue; the disabled color is always youmi_gray_c7. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (SdkConfig.getInstance().getConfig() == null
                || TextUtils.isEmpty(SdkConfig.getInstance().getConfig().getBtnBackgroundColor())) {
            activity.buttonBackground.setColor(ContextCompat.getColor(activity, activity.redeemButton.isSelected() ?
                    R.color.youmi_blue : R.color.youmi_gray_c7));
        } else {
            activity.buttonBackground.setColor(activity.redeemButton.isSelected() ?
                    Color.parseColor(SdkConfig.getInstance().getConfig().getBtnBackgroundColor()) : ContextCompat.getColor(activity, R.color.youmi_gray_c7));
        }
    }

    @Override
    public void showMessage(String message) {
        // Also ends the loading dialog, so the screen is usable again after any message from the
        // presenter.
        dismissLoadingDialog();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Hands a tapped payment option back to this screen (see WithdrawDetailPaymentClickListener). */
    public static final class WithdrawDetailListener implements WithdrawDetailPaymentAdapter.PaymentSelectListener {
        /**
         * The screen that receives the tapped option.
         */
        public final YoumiWithdrawDetailActivity activity;

        public WithdrawDetailListener(YoumiWithdrawDetailActivity activity) {
            this.activity = activity;
        }
    }
}
