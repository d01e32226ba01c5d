/*
 * Shares one single-thread executor, so tasks submitted to it run one at a time in the order they
 * were submitted.
 */
package youmi.packageintent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    public static BackgroundExecutor instance = new BackgroundExecutor();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

}
