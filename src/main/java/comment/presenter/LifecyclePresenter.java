package comment.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;

import mb.b_2;

/**
 * Base for presenters that tie requests to the activity's ActivityEvent stream through
 * getLifecycleSubject.
 */
public class LifecyclePresenter {
    private b_2<ActivityEvent> lifecycleSubject;

    public LifecyclePresenter(b_2<ActivityEvent> lifecycleSubject) {
        this.lifecycleSubject = lifecycleSubject;
    }

    public b_2<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
