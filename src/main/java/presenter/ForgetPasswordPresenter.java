package presenter;

import android.text.TextUtils;

import app.account.SendCodeView;
import app.network.ApiRepository2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * First part of resetting a forgotten password: sends the SMS code to the phone number (then
 * counts 60 seconds down) and checks the code the user typed.
 */
public class ForgetPasswordPresenter {

    /** Kind of code asked for from the SMS service: a password reset code. */
    private static final int SMS_TYPE_RESET_PASSWORD = 2;
    private static final int MIN_PHONE_LENGTH = 8;

    private SendCodeView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ForgetPasswordPresenter(SendCodeView view) {
        this.view = view;
    }

    /** Readies the presenter for a new screen session. */
    public void start() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    public void sendCode(String countryCode, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            view.phoneNumberEmpty();
            return;
        }
        if (phoneNumber.length() < MIN_PHONE_LENGTH) {
            view.phoneNumberTooShort();
            return;
        }
        view.startSend();
        new SmsCodeSender(disposables).send(countryCode, phoneNumber, SMS_TYPE_RESET_PASSWORD, new SmsCodeSender.Listener() {
            @Override
            public void onSent() {
                if (view != null) {
                    view.sendCodeSuccess();
                }
            }

            @Override
            public void onFailed(String message) {
                if (view != null) {
                    view.sendCodeFailed(message);
                }
            }

            @Override
            public void onTick(int secondsLeft) {
                if (view != null) {
                    view.codeText(secondsLeft);
                }
            }
        });
    }

    /**
     * Checks the code with the server as the given step of the find-password flow. The city,
     * name and birthday are not part of that request.
     */
    public void verifyCode(String mobile, String code, String city, String name, int step, String birthday) {
        view.loading();
        disposables.add(ApiRepository2.getInstance().resetPassword(step, mobile, code, "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (view != null) {
                        view.loadingFinish();
                    }
                })
                .subscribe(bean -> {
                    if (view == null) {
                        return;
                    }
                    if (bean.isSuccess()) {
                        view.verifySuccess();
                    } else {
                        view.verifyFailed(bean.getMessage());
                    }
                }, throwable -> {
                    if (view != null) {
                        view.verifyFailed(throwable.getMessage());
                    }
                }));
    }

    public void destroy() {
        disposables.dispose();
        view = null;
    }
}
