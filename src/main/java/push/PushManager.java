/*
 * Sends the user's push settings to the server as a form POST through a shared AsyncHttpClient.
 * getInstance creates the single instance on its first call and only then fills the static
 * httpClient from HttpClientHelper. getInstance must therefore run before updatePushSettings, or
 * this class has not yet set httpClient.
 */
package push;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.common.util.HttpClientHelper;

import app.net.handler.JsonResponseHandler;
import me.norvano.cpframe.ui.BaseApplication;

public class PushManager {
    private static PushManager instance;
    public static AsyncHttpClient httpClient;
    private PushManager(){}
    public static PushManager getInstance(){
        if (instance == null){
            instance = new PushManager();
            instance.initHttpClient();
        }
        return instance;
    }

    private void initHttpClient() {
        httpClient = HttpClientHelper.getClient();
    }



    /**
     * Both states are sent as decimal strings, with null passed as the content type. Nothing is
     * returned: the response goes only to the JsonResponseHandler.
     */
    public void updatePushSettings(int pushState,int showPicState) {
        RequestParams params = new RequestParams();
        params.add("pushstate", pushState+"");
        params.add("showpicstate", showPicState+"");
        httpClient.post(BaseApplication.getContext(), "https://api.example/User/updateusersafe", HttpClientHelper.getCommonHeaders(BaseApplication.getContext()), params, null,
                new JsonResponseHandler("updateApplicationInfo","push&Net"));
    }

}
