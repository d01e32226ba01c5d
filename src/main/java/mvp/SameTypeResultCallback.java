/*
 * Callback delivering a request state with two results of one type.
 */
package mvp;

import com.me.topnews.interfaces.HttpState;

public interface SameTypeResultCallback<T> {
    public void onResult(HttpState state, T result1, T result2);

}
