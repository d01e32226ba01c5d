package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * A named HTTP client: the OkHttp client the Builder configures with its timeouts.
 */
public class HttpClientBuilder {

    private final String name;
    private final OkHttpClient client;

    private HttpClientBuilder(String name, OkHttpClient client) {
        this.name = name;
        this.client = client;
    }

    public String getName() {
        return name;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private final String name;
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder(String name) {
            this.name = name;
        }

        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder setWriteTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder build() {
            return new HttpClientBuilder(name, builder.build());
        }
    }
}
