/*
 * Drives the task detail screen: loading one task's details by oid, reporting completion of a
 * step, and fetching the points received for an ad. The first two subscribe with lambdas that hand
 * off to private handlers, which branch on the response code. Their thrown errors are only
 * printed, so the view hears nothing on a network or parse failure.
 */
package app.offers.presenter;

import java.util.HashMap;

import net.youmi.overseas.offers.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.offers.mvp.model.TaskDetailEntity;

import app.util2.RequestSigner;
import app.util2.RxTransformers;
import io.reactivex.functions.Consumer;
import contract.TaskDetailView;
import api.ApiResponse2;
import web.BasePresenter;

public final class TaskDetailPresenter extends BasePresenter<TaskDetailView> {

    public final void loadTaskDetail(long oid) {
        final HashMap<String, String> map = new HashMap<>();
        // The task is identified only by its oid, sent as a decimal string, so oid 9001 becomes
        // "9001".
        map.put("oid", String.valueOf(oid));
        final HashMap<String, String> params = RequestSigner.sign(map);
        addDisposable(repository.getTaskDetail(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> handleTaskDetail(response), Throwable::printStackTrace));
    }

    /**
     * Declared to throw Exception so it fits the reactive Consumer used in the lambda. An
     * exception thrown here is routed by RxJava to the error consumer, which only prints it.
     */
    private void handleTaskDetail(ApiResponse2<TaskDetailEntity> response) throws Exception {
        if (response.getResponseCode() == 0) {
            view.showTaskDetail(response.getResponseData());
        } else {
            view.onTaskLoadFailed();
        }
    }

    /**
     * Both ids go into the signed map, so the step is named within its task rather than on its
     * own.
     */
    public final void completeStep(long oid, long stepId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("oid", String.valueOf(oid));
        map.put("step_id", String.valueOf(stepId));
        final HashMap<String, String> params = RequestSigner.sign(map);
        addDisposable(repository.completeStep(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> handleStepResult(response), Throwable::printStackTrace));
    }

    /**
     * The wildcard type means the response data is never read; the code alone decides between
     * openTaskStep and onRequestFailed.
     */
    private void handleStepResult(ApiResponse2<?> response) throws Exception {
        if (response.getResponseCode() == 0) {
            view.openTaskStep();
        } else {
            view.onRequestFailed();
        }
    }


    /**
     * Signed with no extra parameters. A nonzero code reaches showError, while thrown errors
     * are only printed.
     */
    public final void loadAdSuccess() {
        final HashMap<String, String> map = RequestSigner.sign(null);
        addDisposable(repository.getAdSuccess(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<GetAdSuccessEntity>>() {
                    @Override
                    public void accept(ApiResponse2<GetAdSuccessEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showReceivePoint(response.getResponseData());
                        } else {
                            view.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

}
