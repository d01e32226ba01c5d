package web;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.a_2;
import repository.ConfigRepository;
import scheduler.Scheduler;

public class BasePresenter<V extends BaseView> {
    public V view;
    public Scheduler scheduler;
    public a_2 disposables;

    public final void initScheduler() {
        scheduler = ConfigRepository.getScheduler();
    }

    /**
     * Clears the view and disposes every added subscription. If nothing was ever added, only the
     * view is cleared.
     */
    public final void detach() {
        if (null != view) {
            view = null;
        }
        if (disposables != null) {
            disposables.d();
        }
    }

    /**
     * The container is created on the first add, not at construction.
     */
    public final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new a_2();
        }
        disposables.b(disposable);
    }

    public final void attachView(V v) {
        view = v;
    }
}
