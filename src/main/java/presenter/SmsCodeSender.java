package presenter;

import java.util.concurrent.TimeUnit;

import app.network.ApiRepository2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Asks the SMS service to send a verification code and, once it is sent, counts the 60 seconds
 * down before another code may be asked for. Results arrive on the main thread.
 */
public final class SmsCodeSender {

    /** Hears how sending went and each second of the countdown. */
    public interface Listener {
        void onSent();

        void onFailed(String message);

        /** Seconds left before a new code may be asked for; 0 at the end. */
        void onTick(int secondsLeft);
    }

    private static final int COUNTDOWN_SECONDS = 60;

    private final CompositeDisposable disposables;

    /** The requests and the countdown are added to the given disposables. */
    public SmsCodeSender(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /** type tells the service what the code is for. */
    public void send(String countryCode, String phoneNumber, int type, final Listener listener) {
        disposables.add(ApiRepository2.getInstance().sendSms(countryCode, phoneNumber, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        listener.onSent();
                        startCountdown(listener);
                    } else {
                        listener.onFailed(bean.getMessage());
                    }
                }, throwable -> listener.onFailed(throwable.getMessage())));
    }

    private void startCountdown(final Listener listener) {
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> listener.onTick((int) (COUNTDOWN_SECONDS - 1 - tick))));
    }
}
