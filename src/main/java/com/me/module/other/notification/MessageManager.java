/*
 * Singleton that fetches two feeds from ApiRepository2 and reports each result through
 * MessageEvent instead of returning it. loadNewsNotify posts the response list as it is.
 * loadUserDynamics parses the UserdynamicItems array with Gson, saves the first message id of the
 * sorted batch under a per-user preference key, then posts the list. Every failure path (bad
 * status, null data, missing key, parse error, network error) posts a failed event with null data,
 * so listeners must handle both outcomes.
 */
package com.me.module.other.notification;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.common.bean.DataResponse;
import com.me.common.bean.NewsNotifyResponse;
import com.me.common.bean.StatusResponse;
import com.me.common.eventbus.MessageEvent;
import com.me.common.util.SharedPrefs;
import com.me.module.other.notification.bean.MessageBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.network.ApiRepository2;

/**
 * 会话的管理类
 */
public class MessageManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MessageManager instance;

    private MessageManager() {

    }

    /**
     * Static bridge to the private processMessages; the raw ArrayList is passed through unchecked.
     */
    static void saveMessages(MessageManager messageManager, ArrayList messages) {
        messageManager.processMessages(messages);
    }

    private void processMessages(final ArrayList<MessageBean> messages) {
        // An empty page returns early and leaves the saved id as it was.
        if (messages.size() == 0) {
            return;
        }

        // The TreeSet orders items by MessageBean's compareTo and drops items that compare as
        // equal; MessageBean must be Comparable, or add throws and the caller's catch posts a
        // failed event.
        TreeSet<MessageBean> messageSet = new TreeSet<>();
        for (MessageBean message : messages) {
            messageSet.add(message);
        }
        saveFirstMessageId(messageSet, SharedPrefs.buildUserKey("Reply_MessageId_Min", 0));
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first element, the lowest under compareTo, is written, because the loop breaks
     * after one pass.
     */
    private void saveFirstMessageId(TreeSet<MessageBean> messageSet, String pref_key) {
        for (MessageBean message : messageSet) {
            SharedPrefs.putIntValue(pref_key, message.MessageId);
            break;
        }
    }

    /**
     * subscribeOn and observeOn use the same io.reactivex.schedulers.Schedulers.io() scheduler, so events are posted from it.
     * Event code 1 marks notify results and code 0 marks user dynamics.
     */
    public void loadNewsNotify(int index) {
        // The Disposable from onSubscribe is not kept, so nothing here can cancel the request once
        // it starts.
        ApiRepository2.getInstance().getNewsNotify(index)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<DataResponse<NewsNotifyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataResponse<NewsNotifyResponse> messageBeanDataResponse) {
                        // Success needs both a success status and non-null data; data.list is
                        // posted as it is, even if it is empty.
                        if (StatusResponse.isSuccess(messageBeanDataResponse) && messageBeanDataResponse.data != null) {
                            MessageEvent.build().postSuccessEvent(1, messageBeanDataResponse.data.list);
                        } else {
                            MessageEvent.build().postFailedEvent(1, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageEvent.build().postFailedEvent(1, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadUserDynamics(int index, int userId, int pageSize) {
        ApiRepository2.getInstance().getMessages(index, userId, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject json) {

                        try {
                            if (json.containsKey("UserdynamicItems")) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<MessageBean>>() {

                                }.getType();
                                JSONArray jsonArray = json.getJSONArray("UserdynamicItems");
                                ArrayList<MessageBean> messages = gson.fromJson(jsonArray.toString(), type);
                                // The id is saved before the success event, and both run in order
                                // on the same observer thread, so the preference is already
                                // updated when listeners get the list.
                                saveMessages(MessageManager.this, messages);
                                MessageEvent.build().postSuccessEvent(0, messages);
                            } else {
                                MessageEvent.build().postFailedEvent(0, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MessageEvent.build().postFailedEvent(0, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors give the same failed event as a bad response,
                        // so listeners cannot tell the two apart.
                        MessageEvent.build().postFailedEvent(0, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
