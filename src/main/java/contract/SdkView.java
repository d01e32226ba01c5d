package contract;

import net.youmi.overseas.offers.mvp.model.ConfigEntity;
import net.youmi.overseas.offers.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import web.BaseView;

/**
 * Offer wall main screen: device registration, style config and the user's points.
 */
public interface SdkView extends BaseView {
    void showLoading();

    void hideLoading();

    void showUserPoint(UserPointEntity entity);

    void onRegistered(SdkRegisterEntity entity);

    void onLoadFailed();

    void applyConfig(ConfigEntity entity);
}
