/*
 * Loads one page of task records filtered by status and routes either the list or an error code
 * and message to the view. Results are delivered on the Android main thread.
 */
package app.offers.presenter;

import java.util.HashMap;

import net.youmi.overseas.offers.mvp.model.TaskRecordListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util2.RequestSigner;
import contract.RecordListView;
import rx.support.Schedulers;
import api.ApiResponse2;
import web.BasePresenter;

public final class TaskRecordPresenter extends BasePresenter<RecordListView> {

    public final void loadTaskRecords(int page, int status) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 50, and os is sent as the fixed text "2".
        map.put("page_size", String.valueOf(50));
        map.put("os", "2");
        map.put("status", String.valueOf(status));
        final HashMap<String, String> signedParams = RequestSigner.sign(map);
        addDisposable(repository.getTaskRecordList(signedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleRecordList(response), e -> {
                    e.printStackTrace();
                    // -1 is passed as the code when the request itself failed, together with the
                    // throwable's message, which may be null.
                    view.getRecordListError(-1, e.getMessage());
                }));
    }

    /**
     * Only the code is checked. On success the task record list is taken from the response data
     * and passed on.
     */
    private void handleRecordList(ApiResponse2<TaskRecordListEntity> response) throws Exception {
        if (response.getResponseCode() == 0) {
            ((RecordListView) view).getRecordListSuccess(response.getResponseData().getTaskEntityList());
        } else {
            view.getRecordListError(response.getResponseCode(), response.getResponseMsg());
        }
    }
}
