package api;

import com.google.gson.Gson;
import com.me.common.network.imitateasynchttp.RequestParams;
import com.me.common.util.SharedPrefs;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.bean.BaseBean;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.interfaces.HttpState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;
import app.news.NewsActionManager;
import message.NewsCommentManager;
import mvp.ResultCallback2;

/**
 * Requests of the humor (joke) screen. The joke itself comes from the jokes detail call and is
 * cached as JSON under its id + "edf" for the offline fallback of HumorModelImpl; comments,
 * collecting, reporting and deleting are the article calls of NewsActionManager and
 * NewsCommentManager with the joke's article type; likes answer the user's new score as a BaseBean.
 */
public class HumorApi {
    private static HumorApi instance;

    private HumorApi() {
    }

    public static HumorApi getInstance() {
        if (instance == null) {
            instance = new HumorApi();
        }
        return instance;
    }

    /** The joke by id: the first entry of JokesList; NoDate when the list is empty. */
    public void loadHumorDetail(RequestConfig config, final int id, final ResultCallback2<HumorEntity> callback) {
        RequestParams params = new RequestParams();
        params.add("jokeslistid", id + "");
        new ApiClient(config).postForm("https://api.news.example/Jokes/getjokesdetail", params.getParamsHashMap(),
                new JsonObserver("HumorApi", "loadHumorDetail") {
                    @Override
                    public void onRawText(String rawJson) {
                        callback.onResult(HttpState.Error, null);
                    }

                    @Override
                    public void onJsonParsed(JSONObject response) {
                        try {
                            JSONArray list = response.getJSONArray("JokesList");
                            if (list.length() == 0) {
                                callback.onResult(HttpState.NoDate, null);
                                return;
                            }
                            String json = list.getJSONObject(0).toString();
                            SharedPrefs.putStringValue(id + "edf", json);
                            callback.onResult(HttpState.Success, new Gson().fromJson(json, HumorEntity.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(HttpState.Error, null);
                        }
                    }
                });
    }

    public void loadLatestComments(RequestConfig config, int id, int count, int isUpQuery, int articleType,
                                   ResultCallback2<ArrayList<NewsCommentBean>> callback) {
        NewsActionManager.getInstance().getLatestCommentList(config, id, count, isUpQuery, articleType, callback);
    }

    public void loadHotComments(RequestConfig config, int id, int pageSize, int pageIndex, int articleType,
                                ResultCallback2<ArrayList<NewsCommentBean>> callback) {
        NewsActionManager.getInstance().getHotCommentList(config, id, pageSize, pageIndex, articleType, callback);
    }

    public void deleteComment(RequestConfig config, int commentId, ResultCallback2<String> callback) {
        NewsActionManager.getInstance().deleteComment(config, commentId, callback);
    }

    public void reportComment(RequestConfig config, int id, int reason, int articleType, int type,
                              ResultCallback2<String> callback) {
        NewsCommentManager.getInstance().reportNews(config, id, reason, articleType, type, callback);
    }

    /** Collects (isCollect) or uncollects the joke. */
    public void collectHumor(RequestConfig config, int id, boolean isCollect, int articleType,
                             ResultCallback2<String> callback) {
        NewsActionManager.getInstance().addCollectionRecord(config, id, articleType, isCollect ? 1 : 0, callback);
    }

    /** Up-votes (operationType 1) or takes the up-vote back (2). */
    public void likeHumor(RequestConfig config, int id, int articleType, int operationType,
                          ResultCallback2<BaseBean> callback) {
        RequestParams params = new RequestParams();
        params.add("beupid", id + "");
        params.add("operationtype", operationType + "");
        params.add("articleType", articleType + "");
        vote(config, "https://api.news.example/Record/adduprecord", params, callback);
    }

    /** Down-votes (operationType 1) or takes the down-vote back (2). */
    public void noLikeHumor(RequestConfig config, int id, int articleType, int operationType,
                            ResultCallback2<BaseBean> callback) {
        RequestParams params = new RequestParams();
        params.add("bedownid", id + "");
        params.add("operationtype", operationType + "");
        params.add("articleType", articleType + "");
        vote(config, "https://api.news.example/Record/adddownrecord", params, callback);
    }

    /** Success with the answer (Result, Message and the user's honor, level and score) when Result is "success". */
    private void vote(RequestConfig config, String url, RequestParams params, final ResultCallback2<BaseBean> callback) {
        new ApiClient(config).postForm(url, params.getParamsHashMap(), new JsonObserver("HumorApi", url) {
            @Override
            public void onRawText(String rawJson) {
                callback.onResult(HttpState.Error, null);
            }

            @Override
            public void onJsonParsed(JSONObject response) {
                BaseBean bean = new Gson().fromJson(response.toString(), BaseBean.class);
                callback.onResult("success".equals(bean.getResult()) ? HttpState.Success : HttpState.Error, bean);
            }
        });
    }
}
