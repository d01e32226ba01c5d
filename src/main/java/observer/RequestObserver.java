package observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: each value goes to onSuccess and an error to onFailure. Both do
 * nothing but log unless a subclass overrides them.
 */
public class RequestObserver<T> implements Observer<T> {
    private static final String TAG = "RequestObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable e) {
        Log.w(TAG, "request failed", e);
    }
}
