package contract;

import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;

import web.BaseView;

/**
 * Withdraw list screen: the rewards on offer and the user's points.
 */
public interface ExchangeSpuView extends BaseView {
    void showUserPoint(UserPointEntity userPointEntity);

    void showSpuList(ExchangeSpuListEntity exchangeSpuListEntity);

    void hideRefreshing();

    void onEmpty();
}
