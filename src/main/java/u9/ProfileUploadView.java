/*
 * Callbacks a profile upload screen receives for loading, success, failure and validation errors.
 */
package u9;

public interface ProfileUploadView {
    void loading();

    void loadingFinish();

    void uploadProfileSuccess(String nickName, int age, String introduction);

    void uploadProfileFailed(String errorMsg);

    void userNameTooShort();

    void incompleteInfo();
}
