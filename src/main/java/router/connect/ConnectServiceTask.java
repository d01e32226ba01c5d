/*
 * Service connect step: runs the base class's onConnect, then attaches the inherited target to
 * EventHost before calling its connect.
 */
package router.connect;

import router.base.RouterConnectBase;
import me.norvano.cpframe.router.macore.router.EventHost;

/**
 * 类描述： service connect task
 */
public final class ConnectServiceTask extends RouterConnectBase {
    @Override
    public void onConnect() {
        super.onConnect();
        connectService();
    }

    /**
     * connect service
     */
    protected void connectService() {
        EventHost.attach(target);
        target.connect();
    }
}
