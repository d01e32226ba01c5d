/*
 * Source of a configured Retrofit; implementations may cache and rebuild it.
 */
package app.net;

import retrofit2.Retrofit;

/**
 * <p>
 * 用于提供Retrofit的接口
 */

public interface RetrofitProvider {
    Retrofit create();
}
