/*
 * Base presenter that holds an RxLifecycle provider for activity events, so subclasses can bind
 * their network streams to the activity's lifecycle.
 */
package comment.presenter;

import com.trello.rxlifecycle3.android.ActivityEvent;

import com.trello.rxlifecycle3.LifecycleProvider;

public class LifecyclePresenter {
    private LifecycleProvider<ActivityEvent> lifecycleSubject;

    public LifecyclePresenter(LifecycleProvider<ActivityEvent> lifecycleSubject) {
        this.lifecycleSubject = lifecycleSubject;
    }

    public LifecycleProvider<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
