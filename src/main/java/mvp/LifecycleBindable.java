package mvp;

import mb.c_2;

/**
 * Generic per call, so one implementer can serve any element type.
 */
public interface LifecycleBindable {
    <T> c_2<T> bindToLifecycle();
}
