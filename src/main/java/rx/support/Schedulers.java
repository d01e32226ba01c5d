package rx.support;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Creates RxJava's standard schedulers once, in a static initializer, and exposes the computation,
 * io and trampoline schedulers. Each of the single, computation, io and new-thread schedulers is
 * passed to RxJavaPlugins as a Callable. The matching RxJavaPlugins init method either calls it or
 * uses an installed init handler. The Callables return instances from nested holder classes, so
 * each scheduler object is built only when its Callable first runs. computation() and io() go
 * through the RxJavaPlugins on-hooks on every call, so a replacement handler installed later still
 * takes effect.
 */
public final class Schedulers {

    static final Scheduler computationScheduler;

    static final Scheduler ioScheduler;

    static final Scheduler trampolineScheduler;

    /**
     * newThreadScheduler and singleScheduler have no accessor in this class. Their package-private
     * access leaves them readable only within rx.support.
     */
    static final Scheduler newThreadScheduler;

    static final Scheduler singleScheduler;

    static {
        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());

        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());

        ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());

        // The trampoline scheduler skips the init and on hooks, and trampoline() returns this
        // instance as is.
        trampolineScheduler = TrampolineScheduler.instance();

        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }

    public static Scheduler computation() {
        // With no handler installed, onComputationScheduler returns the scheduler it was given.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    /**
     * The JVM initializes a nested holder class on its first access. The scheduler inside is
     * therefore constructed when the matching Callable is called, not when Schedulers loads.
     */
    static final class NewThreadHolder {
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }
    static final class ComputationHolder {
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
    }
    static final class SingleHolder {
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.SingleScheduler();
    }
    static final class IoHolder {
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
    }
    /**
     * Each Callable gives RxJavaPlugins a default scheduler that a handler can wrap or replace.
     */
    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }
}
