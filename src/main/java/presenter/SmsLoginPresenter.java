package presenter;

import android.text.TextUtils;

import com.me.common.bean.AdPicResponseBean;
import com.me.common.entity.UserBean;

import app.network.ApiRepository2;
import contract.SmsLoginView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Phone-number login: sends the SMS code (then counts 60 seconds down before another may be
 * sent) and logs in with the number and code.
 */
public class SmsLoginPresenter {

    /** Kind of code asked for from the SMS service: a login code. */
    private static final int SMS_TYPE_LOGIN = 1;
    private static final int CODE_LENGTH = 4;

    private SmsLoginView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public SmsLoginPresenter(SmsLoginView view) {
        this.view = view;
    }

    /** Readies the presenter for a new screen session. */
    public void init() {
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
        new SmsCodeSender(disposables).send(countryCode, phoneNumber, SMS_TYPE_LOGIN, new SmsCodeSender.Listener() {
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

    public void login(String countryCode, String phoneNumber, String code) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
            view.etEmpty();
            return;
        }
        if (code.length() < CODE_LENGTH) {
            view.codeTooShort();
            return;
        }
        view.loading();
        disposables.add(ApiRepository2.getInstance().smsLogin(countryCode + phoneNumber, code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (view != null) {
                        view.loadingFinish();
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result instanceof AdPicResponseBean) {
                        view.loginSuccess(toUser((AdPicResponseBean) result));
                    } else {
                        view.loginFailed(String.valueOf(result));
                    }
                }, throwable -> {
                    if (view != null) {
                        view.loginFailed(throwable.getMessage());
                    }
                }));
    }

    /** The signed-in user described by the login reply. */
    private static UserBean toUser(AdPicResponseBean bean) {
        UserBean user = new UserBean();
        user.setUserId(String.valueOf(bean.user_id));
        user.setUserName(bean.user_name);
        user.setUserPic(bean.user_pic);
        user.setMobile(bean.mobile);
        user.setToken(bean.token);
        user.setUserLevel(bean.user_level);
        user.setUserScore(bean.user_score);
        user.setUserHonor(bean.user_honor);
        user.setNextUpgradeScore(bean.nextUpgradeScore);
        user.setIsSign(bean.is_sign);
        user.setIsNewUser(bean.is_new_user);
        return user;
    }

    public void destroy() {
        disposables.dispose();
        view = null;
    }
}
