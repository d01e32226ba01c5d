package repository;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The offer wall's server as the exchange screens and the report tasks use it: the same requests
 * as SdkRepository, and the scheduler the presenters run their work on.
 */
public class ConfigRepository extends SdkRepository {

    private static volatile ConfigRepository instance;

    public static ConfigRepository getInstance() {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository();
                }
            }
        }
        return instance;
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
