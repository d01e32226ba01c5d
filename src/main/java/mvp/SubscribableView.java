/*
 * Loading request that also tracks Rx subscriptions keyed by a cancel object, so they can be added
 * and removed.
 */
package mvp;

import io.reactivex.disposables.Disposable;

public interface SubscribableView extends LoadingRequest {
    void addSubscription(Object cancelObject, Disposable disposable);
    void removeSubscription(Object cancelObject, Disposable disposable);
}
