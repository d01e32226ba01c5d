package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import net.youmi.overseas.offers.R;

/** Confirms a redemption paid to an email address; an empty email is refused. */
public class EmailConfirmListener implements View.OnClickListener {

    private final WithdrawDialog dialog;
    private final String email;

    public EmailConfirmListener(WithdrawDialog dialog, String email) {
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(v.getContext(), R.string.youmi_email, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm("", "", email, "", "");
        }
    }
}
