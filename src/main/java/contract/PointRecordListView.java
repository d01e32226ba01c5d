package contract;

import java.util.List;

import net.youmi.overseas.offers.mvp.model.PointRecordListEntity;

import web.BaseView;

/**
 * List of the points the user received.
 */
public interface PointRecordListView extends BaseView {
    void getRecordListSuccess(List<PointRecordListEntity.PointRecordEntity> list);

    void getRecordListError(int code, String msg);
}
