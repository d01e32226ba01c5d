package presenter;

import android.text.TextUtils;

import app.account.SetPasswordView;
import app.network.ApiRepository2;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Last part of resetting a forgotten password: sets the new password for the phone number whose
 * code was checked.
 */
public class ChangePasswordPresenter {

    /** Step of the find-password flow that stores the new password. */
    private static final int STEP_SET_PASSWORD = 2;
    private static final int MIN_PASSWORD_LENGTH = 6;

    private final SetPasswordView view;

    public ChangePasswordPresenter(SetPasswordView view) {
        this.view = view;
    }

    public void setPassword(String mobile, String code, String password, String confirmPassword) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            view.phoneParamsEmpty();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.passwordEmpty();
            return;
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            view.passwordTooShort();
            return;
        }
        if (!password.equals(confirmPassword)) {
            view.passwordNotEquals();
            return;
        }
        view.loading();
        ApiRepository2.getInstance().resetPassword(STEP_SET_PASSWORD, mobile, code, password, confirmPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(view::loadingFinish)
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        view.setPasswordSuccess();
                    } else {
                        view.setPasswordFail(bean.getMessage());
                    }
                }, throwable -> view.setPasswordFail(throwable.getMessage()));
    }
}
