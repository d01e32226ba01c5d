/*
 * Backs the exchange screens with three independent server calls: the SKU list for one SPU,
 * submission of the user's contact details for an exchange, and the user's point balance. Each
 * method builds a parameter map and passes it through RequestSigner.sign. It sends the returned
 * map through the inherited repository, applies the shared RxTransformers.applySchedulers
 * transformer and registers the subscription with addDisposable. A response code of 0 is the only
 * success case. Every other code and every thrown error ends in an error callback on the inherited
 * view, so both outcomes reach the view.
 */
package app.offers.presenter;

import com.google.gson.Gson;

import java.util.HashMap;

import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util2.RequestSigner;
import app.util2.RxTransformers;
import io.reactivex.functions.Consumer;
import contract.ExchangeSkuView;
import api.ApiResponse2;
import web.BasePresenter;

public final class ExchangePresenter extends BasePresenter<ExchangeSkuView> {

    /**
     * Fetches the SKUs under one SPU. A nonzero response code, or a network or parse failure,
     * reaches onSkuListError.
     */
    public final void getExchangeSkuList(int spuId) {
        // The SPU id is sent as a decimal string under the key "id", so spuId 12 becomes "12".
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(spuId));
        addDisposable(repository.getExchangeSkuList(RequestSigner.sign(params))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<ExchangeSkuListEntity>>() {
                    @Override
                    public void accept(final ApiResponse2<ExchangeSkuListEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showSkuList(response.getResponseData());
                        } else {
                            view.onSkuListError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        view.onSkuListError();
                    }
                }));
    }

    /**
     * Submits contact details for the chosen SKU. A code of 0 calls onExchangeSuccess, and any
     * other code shows the server's own message text.
     */
    public final void updateUserInfo(final int skuId, final String email, final String firstName, final String lastName, final String phoneNumber, final String playerId) {
        // Object-typed values let skuId stay an int, so Gson writes it as a JSON number while the
        // five text fields become JSON strings.
        final HashMap<Object, Object> keyValues = new HashMap<>();
        keyValues.put("id", skuId);
        keyValues.put("email", email);
        keyValues.put("first_name", firstName);
        keyValues.put("last_name", lastName);
        keyValues.put("phone_number", phoneNumber);
        keyValues.put("player_id", playerId);
        // The body is the JSON text of these six pairs, labeled with the media type parsed here.
        // The signed map is built from no extra parameters and is passed as a separate argument
        // from this body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(keyValues));

        addDisposable(repository.updateUserInfo(RequestSigner.sign(null), requestBody)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<Object>>() {
                    @Override
                    public void accept(ApiResponse2<Object> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.onExchangeSuccess();
                        } else {
                            // The message comes from the response as-is, so the view shows exactly
                            // what the server sent back for a rejected exchange.
                            view.showMessage(response.getResponseMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // String.valueOf keeps a throwable without a message from passing null to
                        // showMessage; the view gets the text "null" instead.
                        view.showMessage(String.valueOf(throwable.getMessage()));
                    }
                }));
    }


    /**
     * Sends the same signed, parameterless request as the point calls in SdkPresenter and
     * ExchangeSpuPresenter, but here a nonzero code and a thrown error both reach
     * onUserPointError.
     */
    public final void getUserPoint() {
        final HashMap<String, String> map = RequestSigner.sign(null);
        addDisposable(repository.getUserPoint(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<UserPointEntity>>() {
                    @Override
                    public void accept(ApiResponse2<UserPointEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showUserPoint(response.getResponseData());
                        } else {
                            view.onUserPointError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        view.onUserPointError();
                    }
                }));
    }


}
