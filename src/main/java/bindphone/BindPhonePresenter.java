package bindphone;

import android.text.TextUtils;

import app.network.ApiRepository2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import login.LoginView;
import presenter.SmsCodeSender;

/**
 * Binds a phone number to the signed-in account: sends the SMS code (then counts 60 seconds
 * down) and binds the number with the code.
 */
public class BindPhonePresenter {

    /** Kind of code asked for from the SMS service: a phone binding code. */
    private static final int SMS_TYPE_BIND_PHONE = 3;
    private static final int CODE_LENGTH = 4;

    private LoginView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BindPhonePresenter(LoginView view) {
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
            view.etEmpty();
            return;
        }
        view.startSend();
        new SmsCodeSender(disposables).send(countryCode, phoneNumber, SMS_TYPE_BIND_PHONE, new SmsCodeSender.Listener() {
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

    public void bindPhone(String countryCode, String phoneNumber, String code) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
            view.etEmpty();
            return;
        }
        if (code.length() < CODE_LENGTH) {
            view.codeTooShort();
            return;
        }
        view.loading();
        disposables.add(ApiRepository2.getInstance().bindMobile(countryCode + phoneNumber, code)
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
                        view.loginSuccess();
                    } else {
                        view.loginFailed(bean.getMessage());
                    }
                }, throwable -> {
                    if (view != null) {
                        view.loginFailed(throwable.getMessage());
                    }
                }));
    }

    public void detach() {
        disposables.dispose();
        view = null;
    }
}
