/*
 * Fetches one page of point records for a category and hands the view either the record list or an
 * error code and message. Unlike most presenters here, it sets its threads directly and delivers
 * results on the Android main thread through AndroidSchedulers.mainThread().
 */
package app.offers.presenter;

import java.util.HashMap;

import net.youmi.overseas.offers.mvp.model.PointRecordListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util2.RequestSigner;
import io.reactivex.functions.Consumer;
import contract.PointRecordListView;
import rx.support.Schedulers;
import api.ApiResponse2;
import web.BasePresenter;

public final class PointRecordPresenter extends BasePresenter<PointRecordListView> {

    public final void loadPointRecords(int page, int category) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 50, so the caller supplies only the page number and the category.
        map.put("page_size", String.valueOf(50));
        map.put("category", String.valueOf(category));
        final HashMap<String, String> signedParams = RequestSigner.sign(map);
        addDisposable(repository.getPointRecordList(signedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse2<PointRecordListEntity>>() {
                    @Override
                    public void accept(final ApiResponse2<PointRecordListEntity> response) throws Exception {
                        // Success passes only the record list taken from the response data, not
                        // the wrapper entity.
                        if (response.getResponseCode() == 0) {
                            ((PointRecordListView) view).getRecordListSuccess(response.getResponseData().getPointRecordEntityList());
                        } else {
                            view.getRecordListError(response.getResponseCode(), response.getResponseMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // -1 is passed as the code when the request itself failed. The throwable's
                        // message goes with it and may be null.
                        view.getRecordListError(-1, throwable.getMessage());
                    }
                }));
    }
}
