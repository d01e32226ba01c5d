/*
 * Supplies an RxLifecycle transformer that ties a stream to its owner.
 */
package mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface LifecycleBindable {
    <T> LifecycleTransformer<T> bindToLifecycle();
}
