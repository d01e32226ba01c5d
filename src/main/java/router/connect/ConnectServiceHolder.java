package router.connect;

import me.norvano.cpframe.router.macore.router.LocalRouterConnectService;

/**
 * 类描述： 传值holder
 */
public class ConnectServiceHolder {
    /**
     * service class
     */
    public Class<? extends LocalRouterConnectService> serviceClass;
}
