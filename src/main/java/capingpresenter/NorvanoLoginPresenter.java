package capingpresenter;

import com.me.common.entity.UserBean;

import app.network.ApiRepository2;
import capingview.NorvanoLoginView;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Account-and-password login. The server answers with the user on success and with a message
 * otherwise.
 */
public class NorvanoLoginPresenter {

    private final NorvanoLoginView view;

    public NorvanoLoginPresenter(NorvanoLoginView view) {
        this.view = view;
    }

    public void login(String userName, String password) {
        view.loading();
        ApiRepository2.getInstance().loginWithPassword(userName, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(view::loadingFinish)
                .subscribe(result -> {
                    if (result instanceof UserBean) {
                        view.loginSuccess((UserBean) result);
                    } else {
                        view.loginFailed(String.valueOf(result));
                    }
                }, throwable -> view.loginFailed(throwable.getMessage()));
    }
}
