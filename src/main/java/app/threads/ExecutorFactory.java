package app.threads;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors that ExecutorProvider hands out.
 */
public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority);
}
