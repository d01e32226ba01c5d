/*
 * Base for presenters that hold one view and gather Rx subscriptions: attachView sets the view,
 * addDisposable collects subscriptions into a CompositeDisposable created on first use, and detach
 * clears the view and disposes them all.
 */
package web;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import repository.ConfigRepository;
import repository.SdkRepository;
import io.reactivex.Scheduler;

public class BasePresenter<V extends BaseView> {
    public V view;
    public SdkRepository repository = SdkRepository.getInstance();
    public Scheduler scheduler;
    public CompositeDisposable disposables;

    public final void initScheduler() {
        scheduler = ConfigRepository.getScheduler();
    }

    public final void detach() {
        if (null != view) {
            view = null;
        }
        // A disposed CompositeDisposable disposes anything added later, so subscriptions added
        // after detach end at once.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public final void attachView(V v) {
        view = v;
    }
}
