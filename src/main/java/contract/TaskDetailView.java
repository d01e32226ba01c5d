package contract;

import net.youmi.overseas.offers.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.offers.mvp.model.TaskDetailEntity;

import web.BaseView;

/**
 * Task detail screen: the task and its steps, step completion and points received.
 */
public interface TaskDetailView extends BaseView {
    void showTaskDetail(TaskDetailEntity taskDetailEntity);

    void showError();

    /** Opens the step just completed on the server. */
    void openTaskStep() throws Exception;

    void onTaskLoadFailed();

    void onRequestFailed();

    void showReceivePoint(GetAdSuccessEntity result);
}
