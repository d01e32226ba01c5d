/*
 * Runs runnables after a delay on an Android Handler, while the posted task holds them only
 * weakly. Each posted runnable gets a TaskNode in a doubly linked list guarded by one shared lock,
 * and the Handler receives that node's WeakTask. The queue node is a sentinel: new nodes are
 * inserted just before it, so walking prev from it visits the newest node first. removeCallbacks
 * unlinks the matching node and cancels its Handler post. A WeakTask that runs unlinks its own
 * node, then runs the runnable if it still exists.
 */
package app.search.hot;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DelayedTaskScheduler {

    /**
     * One lock is shared by the sentinel and every node, so it guards the whole list.
     */
    private Lock lock = null;

    private final Handler.Callback callback = null;
    private final CallbackHandler handler;
    /**
     * Sentinel with a null runnable; it anchors the list and is never removed.
     */
    @VisibleForTesting
    final TaskNode queue;

    @NonNull
    private WeakTask createTask(@NonNull Runnable runnable) {
        // The @NonNull annotation is not enforced at runtime, so the explicit check rejects null
        // before a node is made.
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        final TaskNode node = new TaskNode(lock, runnable);
        // The node is linked before the Handler post, so removeCallbacks can find it even if it is
        // called right away.
        queue.insert(node);
        return node.task;
    }

    public DelayedTaskScheduler() {
        this.lock = new ReentrantLock();
        this.queue = new TaskNode(lock, null);
        this.handler = new CallbackHandler();
    }

    public final boolean postDelayed(Runnable runnable, long delay){
        // Returns Handler.postDelayed's result; delay is in milliseconds.
        return handler.postDelayed(createTask(runnable), delay);
    }

    public final void removeCallbacks(Runnable runnable) {
        // Matches by identity and removes only the newest matching node. A runnable posted twice
        // needs two calls to cancel both.
        final WeakTask task = queue.removeRunnable(runnable);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Handler that forwards messages to a weakly held callback.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef = null;

        @Override
        public void handleMessage(@NonNull Message message) {
            if (callbackRef == null) {
                return;
            }
            final Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(message);
        }
    }

    /**
     * Data structure for a queue in the scheduler. Helps with maintaining linked-list.
     */
    static class TaskNode {

        @Nullable
        TaskNode prev;
        @Nullable
        TaskNode next;

        @NonNull
        final WeakTask task;
        @NonNull
        final Runnable runnable;

        /**
         * The WeakTask refers weakly to both the runnable and this node. The node holds the
         * runnable strongly, so the runnable stays reachable while the node is in the list.
         */
        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.prev = null;
            this.next = null;
            this.runnable = runnable;
            this.lock = lock;

            this.task = new WeakTask(
                    new WeakReference<>(runnable),
                    new WeakReference<>(TaskNode.this));
        }
        @NonNull Lock lock;

        /**
         * Inserts input node to the queue, updating pointers.
         */
        public void insert(@NonNull TaskNode node) {
            // The lock is reentrant, which lets removeRunnable call remove on a node while it
            // already holds the lock.
            this.lock.lock();
            try {
                // Links the new node just before this one. With sentinel H whose prev is A,
                // inserting B gives A.next=B, B.prev=A, H.prev=B, B.next=H.
                if (this.prev != null) {
                    this.prev.next = node;
                }
                node.prev = this.prev;
                this.prev = node;
                node.next = this;
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * Removes the current node from the queue. Updates the queue to keep
         * its structure.
         *
         * @return the node's task.
         */
        public WeakTask remove() {
            this.lock.lock();
            try {
                // Links the neighbours to each other, then clears this node's own pointers. A
                // second call therefore finds both null and changes nothing.
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                this.prev = null;
                this.next = null;
                return this.task;
            } finally {
                this.lock.unlock();
            }
        }

        @Nullable
        public WeakTask removeRunnable(Runnable runnable) {
            this.lock.lock();
            try {
                // Walks the prev chain from the sentinel, newest first, and stops at the first
                // match.
                TaskNode cursor = this.prev;
                while (cursor != null) {
                    if (cursor.runnable == runnable) {
                        return cursor.remove();
                    }
                    cursor = cursor.prev;
                }
                return null;
            } finally {
                this.lock.unlock();
            }
        }
    }

    static class WeakTask implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> taskRef;

        WeakTask(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> taskRef) {
            this.runnableRef = runnableRef;
            this.taskRef = taskRef;
        }

        @Override
        public void run() {
            final Runnable runnable = this.runnableRef.get();
            final TaskNode taskNode = taskRef.get();
            // The node is unlinked before the runnable runs, so a later removeCallbacks for it
            // finds nothing. Either reference may have been collected, so each is null-checked.
            if (taskNode != null) {
                taskNode.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
