package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * An OkHttp client made for one caller (named by its tag) with the timeouts its Builder was given.
 */
public class HttpClientBuilder {

    private final String tag;
    private final OkHttpClient client;

    private HttpClientBuilder(Builder builder) {
        this.tag = builder.tag;
        this.client = builder.okHttp.build();
    }

    public String getTag() {
        return tag;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private final String tag;
        private final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();

        public Builder(String tag) {
            this.tag = tag;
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
