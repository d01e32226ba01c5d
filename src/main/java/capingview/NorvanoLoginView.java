package capingview;

import com.me.common.entity.UserBean;

/**
 * Account-and-password login screen.
 */
public interface NorvanoLoginView {
    void loading();

    void loadingFinish();

    void loginSuccess(UserBean userBean);

    void loginFailed(String errorStr);
}
