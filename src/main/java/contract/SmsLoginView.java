package contract;

import com.me.common.entity.UserBean;

/**
 * Phone-number login screen: sending the code, its countdown and the login result.
 */
public interface SmsLoginView {
    void startSend();

    void codeText(int seconds);

    void sendCodeSuccess();

    void sendCodeFailed(String msg);

    void etEmpty();

    void codeTooShort();

    void loading();

    void loadingFinish();

    void loginSuccess(UserBean userBean);

    void loginFailed(String errorText);
}
