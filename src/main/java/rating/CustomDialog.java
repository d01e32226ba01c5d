package rating;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.daldavex.norvano.R;
import com.me.module.other.login.activity.LoginPlatformActivity;

/**
 * The home screen's prompts that CustomDialogManager shows: type 4 tells that the diamond chest
 * can be opened again, type 2 asks a guest to sign in. Each sign-in choice opens the login screen.
 */
public class CustomDialog extends AppCompatDialog {

    private final Activity activity;
    private final int type;
    private final int uiType;

    public CustomDialog(Activity activity, int type, int uiType) {
        super(activity, R.style.share_dialog);
        this.activity = activity;
        this.type = type;
        this.uiType = uiType;
        setCanceledOnTouchOutside(true);
    }

    public int getType() {
        return type;
    }

    public int getUiType() {
        return uiType;
    }

    @Override
    public void show() {
        if (type == 2) {
            showLoginOption(false);
            return;
        }
        View root = View.inflate(activity, R.layout.dialog_opendiamond_hint_layout, null);
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        super.show();
    }

    public void showLogin() {
        showLoginOption(false);
    }

    /** noTip hides the line of text above the sign-in choices. */
    public void showLoginOption(boolean noTip) {
        View root = View.inflate(activity, R.layout.dialog_login_layout, null);
        setContentView(root);
        View content = root.findViewById(R.id.login_content);
        if (content != null && noTip) {
            content.setVisibility(View.GONE);
        }
        View.OnClickListener login = v -> {
            dismiss();
            LoginPlatformActivity.newInstanceWithRequest(true, activity, false);
        };
        int[] choices = {R.id.profile_facebook_login, R.id.profile_google_login,
                R.id.profile_norvano_login, R.id.profile_sms_login};
        for (int id : choices) {
            View choice = root.findViewById(id);
            if (choice != null) {
                choice.setOnClickListener(login);
            }
        }
        View.OnClickListener close = v -> dismiss();
        View closeView = root.findViewById(R.id.profile_choose_login_close);
        if (closeView != null) {
            closeView.setOnClickListener(close);
        }
        View outside = root.findViewById(R.id.click_dimiss);
        if (outside != null) {
            outside.setOnClickListener(close);
        }
        super.show();
    }
}
