package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import net.youmi.overseas.offers.R;

/** Confirms a redemption credited to a game player id; an empty player id is refused. */
public class PlayerIdConfirmListener implements View.OnClickListener {

    private final WithdrawDialog dialog;
    private final String playerId;

    public PlayerIdConfirmListener(WithdrawDialog dialog, String playerId) {
        this.dialog = dialog;
        this.playerId = playerId;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(playerId)) {
            Toast.makeText(v.getContext(), R.string.youmi_player_id, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm("", "", "", "", playerId);
        }
    }
}
