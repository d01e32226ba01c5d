package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import net.youmi.overseas.offers.R;

/**
 * The offer wall's loading dialog (layout dialog_youmi_loading), shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youmi_loading);
    }
}
