/*
 * Registers the device with the offers server, loads the remote configuration and reads the user's
 * point balance. Registration collects device and app details into one signed map. On success it
 * writes the returned app id, decrypted sign key and token onto the shared SdkConfig singleton,
 * then tells the view. The other two calls are signed with no extra parameters and forward the
 * response data to the view. In all three a nonzero code reaches onLoadFailed, but only
 * registration also reports thrown errors to the view.
 */
package app.offers.presenter;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

import net.youmi.overseas.offers.YoumiOffersSdk;
import net.youmi.overseas.offers.mvp.model.ConfigEntity;
import net.youmi.overseas.offers.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import app.util2.AesDecryptor;
import app.util2.DeviceInfo;
import com.me.common.util.NetworkHelper;
import app.util2.RequestSigner;
import app.util2.RxTransformers;
import io.reactivex.functions.Consumer;
import contract.SdkView;
import config.SdkConfig;
import api.ApiResponse2;
import web.BasePresenter;

public final class SdkPresenter extends BasePresenter<SdkView> {

    /**
     * Every value is sent as a string. The whole map is signed at once, so adding or renaming a
     * key changes what RequestSigner.sign receives.
     */
    public final void registerSdk() {
        final HashMap<String, String> data = new HashMap<>();
        // The access token is read from the SdkConfig singleton when this method runs, not when
        // the presenter is created.
        data.put("access_token", SdkConfig.getInstance().getAccessToken());
        data.put("osv", Build.VERSION.RELEASE);
        data.put("model", DeviceInfo.getModel());
        data.put("brand", DeviceInfo.getBrand());
        data.put("device_name", DeviceInfo.getBluetoothName(YoumiOffersSdk.getApp()));
        // TextUtils.isEmpty treats null and "" alike, so a missing gaid is sent as an empty string
        // rather than null.
        data.put("gaid", TextUtils.isEmpty(SdkConfig.getInstance().getGaid()) ? "" : SdkConfig.getInstance().getGaid());
        data.put("android_id", DeviceInfo.getAndroidId(YoumiOffersSdk.getApp()));
        data.put("package", DeviceInfo.getPackageName(YoumiOffersSdk.getApp()));
        data.put("third_uid", SdkConfig.getInstance().getThirdUid());
        data.put("lang", DeviceInfo.getLanguage());
        data.put("device_country", DeviceInfo.getCountry());
        data.put("first_install_time", DeviceInfo.getInstallTime(YoumiOffersSdk.getApp()));
        data.put("network", NetworkHelper.getNetworkType(YoumiOffersSdk.getApp()));
        // The root flag is turned into text with String.valueOf, so true becomes "true".
        data.put("is_root", String.valueOf(DeviceInfo.getRootStatus()));

        // Fourteen keys are signed together, and the map returned by the signer is what the
        // repository sends.
        final HashMap<String, String> map = RequestSigner.sign(data);
        addDisposable(repository.registerSdk(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<SdkRegisterEntity>>() {
                    @Override
                    public void accept(ApiResponse2<SdkRegisterEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            // Any failure while reading the entity or decrypting the key is
                            // printed and swallowed, and the view then gets neither
                            // onRegistered nor onLoadFailed. If decryption throws, appId
                            // is already updated while signKey and token keep their previous
                            // values.
                            try {
                                final SdkRegisterEntity entity = response.getResponseData();
                                // These writes are shared state on the SdkConfig singleton. They
                                // run before onRegistered, so any code reading SdkConfig after
                                // that callback sees the new values.
                                SdkConfig.getInstance().appId = entity.getAppId();
                                // The sign key arrives encrypted and is stored only after
                                // AesDecryptor.decrypt returns.
                                SdkConfig.getInstance().signKey = AesDecryptor.decrypt(entity.getSignKey());
                                SdkConfig.getInstance().token = entity.getToken();
                                view.onRegistered(entity);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A nonzero code reaches onLoadFailed without passing on the code or
                            // the message.
                            view.onLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        view.onLoadFailed();
                    }
                }));
    }

    /**
     * Signed with no extra parameters. A nonzero code reaches onLoadFailed, while thrown errors
     * are only printed.
     */
    public final void loadConfig() {
        final HashMap<String, String> map = RequestSigner.sign(null);
        addDisposable(repository.getConfig(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<ConfigEntity>>() {
                    @Override
                    public void accept(ApiResponse2<ConfigEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.applyConfig(response.getResponseData());
                        } else {
                            view.onLoadFailed();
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
     * Sends the same request as the point calls in the exchange presenters. A nonzero code reaches
     * onLoadFailed, while a thrown error is only printed and the view gets no callback.
     */
    public final void loadUserPoint() {
        final HashMap<String, String> map = RequestSigner.sign(null);
        addDisposable(repository.getUserPoint(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<ApiResponse2<UserPointEntity>>() {
                    @Override
                    public void accept(ApiResponse2<UserPointEntity> response) throws Exception {
                        if (response.getResponseCode() == 0) {
                            view.showUserPoint(response.getResponseData());
                        } else {
                            view.onLoadFailed();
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
