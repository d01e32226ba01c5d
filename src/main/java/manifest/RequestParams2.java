/*
 * Holds request settings in a mutable bean whose setters return this, so values can be chained in
 * any order. Getters return exactly what was set, or null when a value was never set.
 */
package manifest;

public class RequestParams2 {

    private String appId;
    private String channel;
    private String appName;
    private String signature;
    /**
     * Boxed Long, so an unset timeout reads as null rather than zero.
     */
    private Long timeoutMillis;
    private String url;
    private String locale;


    public String getChannel() {
        return channel;
    }

    /**
     * Stored as given, with no unit conversion or range check; null is accepted.
     */
    public RequestParams2 setTimeoutMillis(Long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }


    public RequestParams2 setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public RequestParams2 setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public RequestParams2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public RequestParams2 setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public Long getTimeoutMillis() {
        return timeoutMillis;
    }

    public RequestParams2 setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public RequestParams2 setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public String getLocale() {
        return locale;
    }
}
