package contract;

import java.util.List;

import net.youmi.overseas.offers.mvp.model.TaskEntity;

import web.BaseView;

/**
 * List of the tasks on offer.
 */
public interface TaskListView extends BaseView {
    void getAdsListSuccess(List<TaskEntity> list);

    void getAdsListError(int code, String msg);
}
