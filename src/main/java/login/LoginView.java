package login;

/**
 * Callbacks for the code-sending and login steps. codeText receives an int length.
 */
public interface LoginView {
    void startSend();

    void sendCodeSuccess();

    void sendCodeFailed(String errorMessage);

    void loading();

    void loadingFinish();

    void etEmpty();

    void codeText(int len);

    void codeTooShort();

    void loginSuccess();

    void loginFailed(String errorMessage);
}
