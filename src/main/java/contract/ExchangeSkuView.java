package contract;

import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import web.BaseView;

/**
 * Withdraw detail screen: the amounts of one reward, the user's points and the exchange result.
 */
public interface ExchangeSkuView extends BaseView {
    void showUserPoint(UserPointEntity entity);

    void showSkuList(ExchangeSkuListEntity entity);

    void onSkuListError();

    void onUserPointError();

    void onExchangeSuccess();

    void showMessage(String message);
}
