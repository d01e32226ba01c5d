package mvp;

/**
 * Requests shown behind a loading dialog: cancelling the dialog unsubscribes the requests
 * registered under its tag.
 */
public interface LoadingRequest {
    void unsubscribe(Object subscriber);
}
