package contract;

import java.util.List;

import net.youmi.overseas.offers.mvp.model.TaskRecordEntity;

import web.BaseView;

/**
 * List of the tasks the user took part in.
 */
public interface RecordListView extends BaseView {
    void getRecordListSuccess(List<TaskRecordEntity> list);

    void getRecordListError(int code, String msg);
}
