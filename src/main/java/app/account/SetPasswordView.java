/*
 * Callbacks that a password-setting screen implements for input validation failures, missing phone
 * parameters, the request outcome and loading state.
 */
package app.account;

public interface SetPasswordView {
    public void passwordTooShort();

    public void passwordNotEquals();

    public void passwordEmpty();

    public void phoneParamsEmpty();

    public void setPasswordSuccess();

    public void setPasswordFail(String message);

    public void loading();

    public void loadingFinish();
}
