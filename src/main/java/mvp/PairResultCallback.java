/*
 * Callback delivering a request state together with two differently typed results.
 */
package mvp;

import com.me.topnews.interfaces.HttpState;

public interface PairResultCallback<T1, T2> {
    public void onResult(HttpState state, T1 result1, T2 result2);
}
