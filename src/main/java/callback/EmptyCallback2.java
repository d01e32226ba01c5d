package callback;

/**
 * Every method is a no-op, so subclasses override only the events they need.
 */
public class EmptyCallback2 implements Callback2 {
    @Override
    public void onReady() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public void onPageChanged(int pagePosition) {

    }
}
