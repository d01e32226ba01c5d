package report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small jobs, such as cancelling requests or cache updates, off the calling thread, one at
 * a time.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private ExecutorService executor;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(task);
    }

    public void runInBackground(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    /** Stops the worker after the queued jobs; a later job starts a new one. */
    public synchronized void release() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
