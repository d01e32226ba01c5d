/*
 * Holds the options ApiClient reads on every request: the loading flag, the lifecycle provider,
 * the subscription callback, the loading dialog, and the tag under which subscriptions are
 * registered and the dialog is opened.
 */
package app.network2;

import mvp.LifecycleBindable;
import mvp.LoadingDialogView;
import mvp.SubscribableView;

public class RequestConfig {
    /**
     * Defaults to true. When a lifecycle provider is also set, true moves subscription start and
     * result delivery to the Android main thread.
     */
    private boolean showLoading = true;
    private LifecycleBindable lifecycleProvider;
    private SubscribableView callback;
    private LoadingDialogView loadingDialog;
    private Object tag;

    public LifecycleBindable getLifecycleProvider() {
        return lifecycleProvider;
    }

    public SubscribableView getCallback() {
        return callback;
    }

    public LoadingDialogView getLoadingDialog() {
        return loadingDialog;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setLifecycleProvider(LifecycleBindable lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setCallback(SubscribableView callback) {
        this.callback = callback;
    }

    public void setLoadingDialog(LoadingDialogView loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
