package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.youmi.overseas.offers.R;

/**
 * Asks the user to confirm the payment details of a redemption. The caller shows the rows of the
 * SKU's payment kind (PayPal email and names, phone, player id or email), sets the confirm
 * button's listener, and receives the confirmed details through confirmListener.
 */
public class WithdrawDialog extends Dialog {

    /** Receives the confirmed details; the fields a payment kind does not use are empty. */
    public interface OnConfirmListener {
        void onConfirm(String firstName, String lastName, String email, String phone, String playerId);
    }

    public OnConfirmListener confirmListener;

    public final TextView titleText;
    public final TextView paypalEmailLabel;
    public final TextView paypalEmailText;
    public final TextView firstNameLabel;
    public final TextView firstNameText;
    public final TextView lastNameLabel;
    public final TextView lastNameText;
    public final TextView phoneLabel;
    public final TextView phoneText;
    public final TextView playerIdLabel;
    public final TextView playerIdText;
    public final TextView emailLabel;
    public final TextView emailText;
    public final TextView confirmButton;

    private final LinearLayout root;

    public WithdrawDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleText = row(R.string.youmi_payment_information_confirm, true);
        paypalEmailLabel = row(R.string.youmi_paypal_email, false);
        paypalEmailText = row(0, false);
        firstNameLabel = row(R.string.youmi_paypal_first_name, false);
        firstNameText = row(0, false);
        lastNameLabel = row(R.string.youmi_paypal_last_name, false);
        lastNameText = row(0, false);
        phoneLabel = row(R.string.youmi_phone_num, false);
        phoneText = row(0, false);
        playerIdLabel = row(R.string.youmi_player_id, false);
        playerIdText = row(0, false);
        emailLabel = row(R.string.youmi_email, false);
        emailText = row(0, false);
        confirmButton = row(R.string.youmi_confirm, true);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView row(int textRes, boolean visible) {
        TextView view = new TextView(getContext());
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        root.addView(view);
        return view;
    }

    /** Shows the phone number to confirm; confirming hands it on as the phone field. */
    public void showPhone(final String phone) {
        phoneLabel.setVisibility(View.VISIBLE);
        phoneText.setVisibility(View.VISIBLE);
        phoneText.setText(phone);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm("", "", "", phone, "");
            }
        });
    }
}
