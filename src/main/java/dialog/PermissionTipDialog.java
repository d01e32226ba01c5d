package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.youmi.overseas.offers.R;

/**
 * Tells the user why the task needs a permission; its text is set by the caller (tipText), and
 * its button closes it.
 */
public class PermissionTipDialog extends Dialog {

    public final TextView tipText;
    public final TextView confirmButton;

    public PermissionTipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        tipText = new TextView(context);
        root.addView(tipText);
        confirmButton = new TextView(context);
        confirmButton.setText(R.string.youmi_confirm);
        confirmButton.setPadding(0, pad, 0, 0);
        confirmButton.setOnClickListener(v -> dismiss());
        root.addView(confirmButton);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
