/*
 * Contract for opening a loading dialog with a cancel key, and closing it.
 */
package mvp;

public interface LoadingDialogView {
    void openLoadingDialog(LoadingRequest loadingRequest, Object cancelObject);
    void closeLoadingDialog();
}
