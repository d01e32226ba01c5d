package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import net.youmi.overseas.offers.R;

/** Confirms a PayPal redemption; an empty email, first or last name is refused. */
public class PayPalConfirmListener implements View.OnClickListener {

    private final WithdrawDialog dialog;
    private final String email;
    private final String firstName;
    private final String lastName;

    public PayPalConfirmListener(WithdrawDialog dialog, String email, String firstName, String lastName) {
        this.dialog = dialog;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public void onClick(View v) {
        int missing = TextUtils.isEmpty(email) ? R.string.youmi_paypal_email
                : TextUtils.isEmpty(firstName) ? R.string.youmi_paypal_first_name
                : TextUtils.isEmpty(lastName) ? R.string.youmi_paypal_last_name : 0;
        if (missing != 0) {
            Toast.makeText(v.getContext(), missing, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm(firstName, lastName, email, "", "");
        }
    }
}
