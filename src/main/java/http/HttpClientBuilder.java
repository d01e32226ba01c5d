package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * A named OkHttp client with its connect, read and write timeouts.
 */
public class HttpClientBuilder {

    public final String name;
    public final OkHttpClient client;

    private HttpClientBuilder(Builder builder) {
        this.name = builder.name;
        this.client = builder.okHttp.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private final String name;
        private final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();

        public Builder(String name) {
            this.name = name;
        }

        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            okHttp.connectTimeout(timeout, unit);
            return this;
        }

        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            okHttp.readTimeout(timeout, unit);
            return this;
        }

        public Builder setWriteTimeout(long timeout, TimeUnit unit) {
            okHttp.writeTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder build() {
            return new HttpClientBuilder(this);
        }
    }
}
