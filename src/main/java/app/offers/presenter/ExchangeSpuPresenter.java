/*
 * Loads the exchange catalog screen: the SPU list and the user's point balance, as two independent
 * signed requests whose subscriptions are registered with addDisposable. Neither call reads the
 * other's result, so they may complete in either order.
 */
package app.offers.presenter;

import java.util.HashMap;

import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import app.util2.RequestSigner;
import app.util2.RxTransformers;
import io.reactivex.functions.Consumer;
import contract.ExchangeSpuView;
import api.ApiResponse2;
import web.BasePresenter;

public final class ExchangeSpuPresenter extends BasePresenter<ExchangeSpuView> {

    /**
     * Signed with no extra parameters. A nonzero code reaches hideRefreshing, and thrown
     * errors are printed and also reach hideRefreshing.
     */
    public final void loadExchangeSpuList() {
        // The only success path is showSpuList. Every failure path ends in hideRefreshing, which
        // gives the view no error code or message.
        addDisposable(repository.getExchangeSpuList(RequestSigner.sign(null))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<ExchangeSpuListEntity>>() {
                    @Override
                    public void accept(final ApiResponse2<ExchangeSpuListEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showSpuList(response.getResponseData());
                        } else {
                            view.hideRefreshing();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        view.hideRefreshing();
                    }
                }));
    }

    /**
     * A network or parse failure is printed, like in the other presenters, rather than left to
     * the reactive library's default error handling.
     */
    public final void loadUserPointForSpu() {
        final HashMap<String, String> map = RequestSigner.sign(null);
        addDisposable(repository.getUserPoint(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<UserPointEntity>>() {
                    @Override
                    public void accept(ApiResponse2<UserPointEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showUserPoint(response.getResponseData());
                        } else {
                            // A nonzero code is reported as onEmpty rather than as an error, and
                            // it carries no code or message.
                            view.onEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // No view callback follows a thrown error, so the view keeps whatever
                        // point display it already had.
                        throwable.printStackTrace();
                    }
                }));
    }
}
