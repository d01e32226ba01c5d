/*
 * Callback delivering a request's HTTP state with one typed result.
 */
package mvp;

import com.me.topnews.interfaces.HttpState;

public interface ResultCallback2<T> {
    void onResult(HttpState httpState, T result);
}
