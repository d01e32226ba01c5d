package app.profile.upload;

import android.text.TextUtils;

import com.me.common.bean.BaseBean;

import app.network.ApiRepository2;

import app.userprofile.UserSession;

import observer.RequestObserver;

import u9.ProfileUploadView;

/**
 * The view may be null, so every callback checks it before use.
 */
public class ProfileUploadPresenter {
    // membuat objek view menggunakan interface ProfileUploadView
    ProfileUploadView view;
    // konstruktor ProfileUploadPresenter, menyimpan view
    public ProfileUploadPresenter(ProfileUploadView view) {
        this.view = view;
    }

    // fungsi private finishLoading, jika view != null ---> loadingFinish()
    private void finishLoading() throws Exception {
        // Called from doOnTerminate, so it runs after both success and error.
        if (view != null) {
            view.loadingFinish();
        }
    }
    // fungsi public uploadProfile, nama dan ttl tidak boleh kosong, nama minimal 4 karakter
    public void uploadProfile(final String name, final int gender, final String ttl) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(ttl)) {
            if (view != null) {
                view.incompleteInfo();
            }
            return;
        }

        // Length counts UTF-16 chars: "abc" is rejected and "abcd" is accepted.
        if (name.length() < 4) {
            if (view != null) {
                view.userNameTooShort();
            }
            return;
        }
        if (view != null) {
            view.loading();
        }
        // penggunaan objek ApiRepository2, getInstance, updateUserBasic
        ApiRepository2.getInstance().updateUserBasic(1, UserSession.getInstance().getUserIdAsInt(), name, gender, ttl)
                .doOnTerminate(() -> finishLoading())
                  // subscribe dengan RequestObserver bertipe BaseBean
                .subscribe(new RequestObserver<BaseBean>() {
                    // ketika upload gagal, view != null ---> uploadProfileFailed(throwable.getMessage())
                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // getMessage may be null, and that value is passed to the view as is.
                            view.uploadProfileFailed(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean b) {
                        // A completed request can still report failure; in that case b.message is
                        // forwarded as the error.
                        if (b.isSuccess()) {
                        //  upload profile berhasil, maka view != null ---> uploadProfileSuccess(name, gender, ttl)
                            if (view != null) {
                                view.uploadProfileSuccess(name, gender, ttl);
                            }
                        } else {
		                // upload profile gagal, maka view != null ---> uploadProfileFailed(b.message)
                            if (view != null) {
                                view.uploadProfileFailed(b.message);
                            }
                        }
                    }
                });
    }
}
