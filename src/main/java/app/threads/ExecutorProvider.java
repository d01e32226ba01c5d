/*
 * Supplies a process-wide ExecutorFactory, which starts as DefaultExecutorFactory and is held in a
 * volatile field so that a value written on one thread is seen by readers on others. The default
 * factory's newExecutor builds a one-thread pool through createFixedPool.
 */
package app.threads;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    private static volatile ExecutorFactory factory;
    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();

    static {
        factory = defaultFactory;
    }

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        @NonNull
        @Override
        public ExecutorService newExecutor(
                ThreadFactory threadFactory, ThreadPriority mThreadPriority) {
            return createFixedPool(1, threadFactory, mThreadPriority);
        }

        @NonNull
        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createFixedPool(
                int size, ThreadFactory backingThreadFactory, ThreadPriority mThreadPriority) {
            // Core and maximum size are both size and the LinkedBlockingQueue has no bound, so
            // extra tasks wait in the queue instead of starting more threads. With size 1, tasks
            // run one at a time in submission order.
            ThreadPoolExecutor executor =
                    new ThreadPoolExecutor(
                            size,
                            size,
                            60L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(),
                            backingThreadFactory);

            // Lets even core threads exit after 60 idle seconds, so an unused pool holds no
            // threads. Wrapping hides the ThreadPoolExecutor, so callers cannot cast it back and
            // change its settings.
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
