package login;

/**
 * Callbacks for the code-sending and login steps. codeText receives the seconds left before a new
 * code may be asked for.
 */
public interface LoginView {
    void startSend();

    void sendCodeSuccess();

    void sendCodeFailed(String errorMessage);

    void loading();

    void loadingFinish();

    void etEmpty();

    void codeText(int seconds);

    void codeTooShort();

    void loginSuccess();

    void loginFailed(String errorMessage);
}
