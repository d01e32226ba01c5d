/*
 * Callbacks that a verification-code screen implements to show a seconds value, phone-number input
 * errors, send and verify outcomes, and loading state.
 */
package app.account;

public interface SendCodeView {
    public void startSend();

    public void codeText(int second);

    public void phoneNumberEmpty();

    public void phoneNumberTooShort();

    public void sendCodeFailed(String message);

    public void sendCodeSuccess();

    public void verifyFailed(String message);

    public void verifySuccess();

    public void loading();

    public void loadingFinish();
}
