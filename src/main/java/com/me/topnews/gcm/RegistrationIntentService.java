package com.me.topnews.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.daldavex.norvano.R;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MqttSubscribeBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;

import java.io.IOException;

/**
 * Fetches the GCM token on the IntentService worker thread, stores it, subscribes topics, then
 * broadcasts REGISTRATION_COMPLETE.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"NorvanoNews"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks on the network, which is acceptable only off the main thread, as
            // here.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
      // Returning here also skips the REGISTRATION_COMPLETE broadcast, so listeners get no signal
      // for an empty token.
      if(TextUtils.isEmpty(token))
      {
          MyLog("get gcm token is null return ");
          return;
      }

            ConfigManager.setStringValue(AppApplication.getApp(), Constants.GOOGLE_GCMREGISTRATIONID, token);
            MqttSubscribeBean bean= MqttSubscribeBean.getCurrentUserInfoBean();
            // With no current user bean, only the ConfigManager copy of the token is updated.
            if(bean!=null)
            {
                bean.GCMToken=token;
                MqttSubscribeBean.saveCurrentBeanInf(bean);
            }


            MyLog("GCM Registration Token received");
            // Subscribe to topic channels
            subscribeTopics(token);
            sendRegistrationToServer(token);
        } catch (Exception e) {
            MyLog("Failed to complete token refresh"+e.toString());
            // 产生异常表示token没有更新成功
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }

        //通知更新token
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Hook for sending the registration token to the app's server; currently does nothing.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }

    /**
     * Subscribe to the GCM topics returned by Constants.getSubscibeTopicArray().
     *
     * @param token GCM token
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        java.util.List<String> topis= Constants.getSubscibeTopicArray();
        for (String topic : topis) {
            try {

                // A slash is added only to a topic that has none. For example "NorvanoNews"
                // becomes "/topics/NorvanoNews" and "/user/42" becomes "/topics/user/42", which
                // match the "/topics/" check in MyGcmListenerService.
                pubSub.subscribe(token, "/topics" + (topic.startsWith("/") ? "" : "/") + topic, null);
                MyLog("GCM subscribe topics : "+topic +" successfull");
            }    catch (Exception e) {
                e.printStackTrace();
                MyLog("GCM subscribe topics : "+topic +" failed");
                MyLog(e.toString());
            }
        }
    }

    /**
     * Writes to the MQTT log file through Tools, not to Tools.Info.
     */
    public   void MyLog(String message)
    {
        Tools.MQTTLogWriterToFile(getClass().getSimpleName(), message);
    }
}
