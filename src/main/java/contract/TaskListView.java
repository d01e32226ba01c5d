package contract;

import java.util.List;

import net.youmi.overseas.offers.mvp.model.TaskEntity;

import web.BaseView;

/**
 * List of the tasks on offer.
 */
public interface TaskListView extends BaseView {
    void getTaskListSuccess(List<TaskEntity> list);

    void getTaskListError(int code, String msg);
}
