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

/**
 * Presenter for the SPU list screen and the point balance shown alongside it.
 */
public final class ExchangeSpuPresenter extends BasePresenter<ExchangeSpuView> {

    /**
     * Signed with no extra parameters. A nonzero code reaches hideRefreshing, while thrown
     * errors are only printed.
     */
    public final void loadExchangeSpuList() {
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
                    }
                }));
    }

    /**
     * Only a success consumer is passed here, so a network or parse failure is left to the
     * reactive library's default error handling rather than printed like in the other presenters.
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
                            view.onEmpty();
                        }
                    }
                }));
    }
}
