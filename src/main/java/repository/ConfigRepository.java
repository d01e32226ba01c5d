package repository;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Where the offer screens' presenters run their requests: RxJava's io scheduler.
 */
public class ConfigRepository {

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
