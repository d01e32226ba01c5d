/*
 * Sends comment-related form POSTs through ApiClient: deleting comments and replies, listing
 * comments, liking, and reporting. Each method picks its endpoint and parameter names from an
 * article-type code. It builds a RequestParams, switches on the type, posts with postForm, and
 * reports through ResultCallback2 with an HttpState and an optional payload. A raw-text response
 * is always reported as Error with a null payload, while parsed JSON is checked for a success
 * marker or a list key. A shared lazily created instance is reachable through getInstance, though
 * the class holds no state of its own.
 */
package message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.network.imitateasynchttp.RequestParams;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.other.message.bean.BaseBean;

import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;
import app.userprofile.UserSession;
import utils.JsonUtils;
import mvp.ResultCallback2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsCommentManager {
    private static NewsCommentManager instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static NewsCommentManager getInstance() {
        if (instance == null) {
            instance = new NewsCommentManager();
        }
        return instance;
    }

    /**
     * 删除评论的回复
     * @param recommentid
     * @param articletype
     */
    public void deleteRecomment(RequestConfig config, int recommentid, final int articletype, ResultCallback2<BaseBean> callback) {
        // Article types 1 and 64 send the reply id as recommentid to the News endpoint. Types 4
        // and 2048 send it as topicpostingreplyid to the Topic endpoint. Every other type sends
        // both recommentid and articletype to the Record endpoint.
        ApiClient client = new ApiClient(config);
        String url = "";
        RequestParams params = new RequestParams();
        switch (articletype) {
            case 1:
            case 64:
                params.add("recommentid", recommentid + "");
                url = "https://api.example/News/deleterecomment";
                break;
            case 4:
            case 2048:
                params.add("topicpostingreplyid", recommentid + "");
                url = "https://api.example/Topic/deletetopicpostingcomment";
                break;
            default:
                params.add("recommentid", recommentid + "");
                params.add("articletype", articletype + "");
                url = "https://api.example/Record/deleterecomnetrecord";
                break;

        }


        // The observer's two labels are passed straight to JsonObserver. A JSON body is parsed
        // into BaseBean and counts as success only when its result equals "success". Otherwise the
        // bean still reaches the callback, with Error, so the caller can read it.
        client.postForm(url,  params.getParamsHashMap(), new JsonObserver("MsgDetailManager", "likeClick") {
            @Override
            public void onRawText(String rawText) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject object) {
                BaseBean bean = JsonUtils.fromJson(object.toString(), BaseBean.class);
                if ("success".equals(bean.getResult())) {
                    callback.onResult(HttpState.Success, bean);

                } else {
                    callback.onResult(HttpState.Error, bean);

                }
            }
        });
    }
    /**
     * 删除评论
     */
    public void deleteComment(RequestConfig config, int commentId, final int articletype, ResultCallback2<BaseBean> callback) {
        // Top-level comments use other keys than replies. Types 1/64 and 8/16/512 both send
        // commentid, to the News and Record endpoints respectively. Types 4/2048 send
        // topicpostingid to the Topic endpoint, and 32 sends friendscircleid to the FriendsCircle
        // endpoint.
        ApiClient client = new ApiClient(config);
        String url = "";
        RequestParams params = new RequestParams();
        switch (articletype) {
            case 1:
            case 64:
                params.add("commentid", commentId + "");
                url = "https://api.example/News/deletecomment";
                break;
            case 4:
            case 2048:
                params.add("topicpostingid", commentId + "");
                url = "https://api.example/Topic/deletetopicposting";
                break;
            case 8:
            case 16:
            case 512:
                params.add("commentid", commentId + "");
                url = "https://api.example/Record/deletecomnetrecord";
                break;
            case 32:
                params.add("friendscircleid", commentId + "");
                url = "https://api.example/FriendsCircle/deletefriendscircle";
                break;
            default:

                break;

        }




        // Response handling matches deleteRecomment: a JSON body counts as success only when
        // BaseBean.getResult() equals "success".
        client.postForm(url,  params.getParamsHashMap(), new JsonObserver("MsgDetailManager", "likeClick") {
            @Override
            public void onRawText(String rawText) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject object) {
                BaseBean bean = JsonUtils.fromJson(object.toString(), BaseBean.class);
                if ("success".equals(bean.getResult())) {
                    callback.onResult(HttpState.Success, bean);

                } else {
                    callback.onResult(HttpState.Error, bean);

                }
            }
        });
    }

    /**
     * 获取文章的评论列表
     * @param sortId
     * @param articleType
     * @param isUpQuery
     * @param publishTime
     * @param pageSize
     * @param topicpostingreplyid
     */
    public void getComments(RequestConfig config, final int articleType, int sortId, int publishTime, int pageSize,
                            int isUpQuery, int topicpostingreplyid,  ResultCallback2<ArrayList<TopicDetailResultCommenBean>> callback) {
        // The int parameters map to different request keys per type. For 1/64 and 8/16/512, sortId
        // becomes commentid and publishTime becomes recommentid. For 32, they become becommentid
        // and publishtime. For 4 and 2048, sortId becomes topicpostingid and topicpostingreplyid
        // is sent as given. Page size goes out as count or pagesize depending on the endpoint.
        ApiClient client = new ApiClient(config);
        String url = "";
        RequestParams params = new RequestParams();
        switch (articleType) {
            case 1:
            case 64:
                params.add("count", pageSize+"");
                params.add("isupquery", isUpQuery+"");
                params.add("commentid", sortId + "");
                params.add("recommentid", publishTime + "");
                url = "https://api.example/News/getrecomment";
                break;
            case 4:
                params.add("topicpostingid", sortId + "");
                params.add("topicpostingreplyid", topicpostingreplyid + "");
                params.add("pagesize", pageSize+"");
                params.add("isupquery", isUpQuery+"");
                url = "https://api.example/Topic/gettopiccommen";
                break;
            case 2048:
                params.add("topicpostingid", sortId + "");
                params.add("topicpostingreplyid", topicpostingreplyid + "");
                params.add("pagesize", pageSize+"");
                params.add("isupquery", isUpQuery+"");
                url = "https://api.example/Ngobrol/getpostingcomment";
                break;
            case 8:
            case 16:
            case 512:
                params.add("count", pageSize+"");
                params.add("isupquery", isUpQuery+"");
                params.add("recommentid", publishTime+"");
                params.add("commentid", sortId + "");
                // Record endpoints also receive the article type, since 8, 16 and 512 share one
                // URL.
                params.add("articletype", articleType + "");
                url = "https://api.example/Record/getrecomment";
                break;
            case 32:
                params.add("count", pageSize+"");
                params.add("isupquery", isUpQuery+"");
                params.add("becommentid", sortId + "");
                params.add("publishtime", publishTime + "");
                params.add("articletype", articleType + "");
                url = "https://api.example/Record/getcommentandrecomment";
                break;
            default:

                break;

        }

        client.postForm(url,  params.getParamsHashMap(), new JsonObserver("", "getMsgDetailComment") {
            @Override
            public void onJsonParsed(JSONObject object) {

                try {
                    // The list key depends on the type. Types 1/64 and 8/16/512 read
                    // ItemReComments, 32 reads CommentList, and every other type, including 4 and
                    // 2048, falls through to a result array.
                    String listKey = "ItemReComments";
                    if (articleType == 1 || articleType == 64) {
                        // A missing key or an empty or null list is reported as NoDate rather than
                        // Error, which lets a caller tell an empty list from a failed request.
                        if (object.has(listKey)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds TopicDetailResultCommenBean items rather than untyped
                            // maps.
                            Type listType = new TypeToken<List<TopicDetailResultCommenBean>>() {
                            }.getType();

                            ArrayList<TopicDetailResultCommenBean> replies =
                                    gson.fromJson(object.getJSONArray(listKey).toString(), listType);

                            if (replies != null && replies.size() > 0) {
                                if (callback != null) {
                                    callback.onResult(HttpState.Success, replies);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(HttpState.NoDate, null);
                            }
                        }
                        // Returning here keeps types 1 and 64 from also reaching the generic
                        // result branch below.
                        return;
                    }
                    if (articleType == 8 || articleType == 16 ||
                            articleType == 32 || articleType == 512) {
                        // Reassigning listKey is the only parsing difference between type 32 and
                        // types 8, 16 and 512.
                        if (articleType == 32) listKey = "CommentList";
                        if (object.has(listKey)) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<TopicDetailResultCommenBean>>() {
                            }.getType();

                            ArrayList<TopicDetailResultCommenBean> replies =
                                    gson.fromJson(object.getJSONArray(listKey).toString(), listType);

                            if (replies != null && replies.size() > 0) {
                                if (callback != null) {
                                    callback.onResult(HttpState.Success, replies);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(HttpState.NoDate, null);
                            }
                        }
                        return;
                    }
                    // Unlike the two branches above, a missing key here is reported as Error, not
                    // NoDate. For example, a type-4 response with no result key yields Error.
                    if (object.has("result")) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<TopicDetailResultCommenBean>>() {
                        }.getType();

                        ArrayList<TopicDetailResultCommenBean> replies =
                                gson.fromJson(object.getJSONArray("result").toString(), listType);

                        if (replies != null && replies.size() > 0) {
                            if (callback != null) {
                                callback.onResult(HttpState.Success, replies);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(HttpState.NoDate, null);
                            }
                        }

                    } else {
                        if (callback != null) {
                            callback.onResult(HttpState.Error, null);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or converting the JSON, such as getJSONArray
                    // meeting a non-array value, is reported as Error with a null list.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(HttpState.Error, null);
                    }
                }
            }

            @Override
            public void onRawText(String rawText) {
                // super.onRawText runs before the callback gets Error, unlike the other methods
                // here, which override onRawText without calling the base.
                super.onRawText(rawText);
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
            }
        });
    }

    /**
     * 点击某条评论的点赞按钮
     * @param id
     * @param articletype
     */
    public void upComment(RequestConfig config, int id, final int articletype, int operationtype, ResultCallback2<UserBean> callback) {
        // Types 1/64 send commentid to News/upcomment, and 4/2048 send topicpostingid to the Topic
        // endpoint. Type 32 sends beupid with articleType. Every other type sends commentid and
        // articletype to Record/addupcommentrecord. operationtype is sent in each case.
        ApiClient client = new ApiClient(config);
        String url = "";
        RequestParams params = new RequestParams();
        switch (articletype) {
            case 1:
            case 64:
                params.put("commentid", id + "");
                params.add("operationtype", operationtype+"");
                url = "https://api.example/News/upcomment";
                break;
            case 4:
            case 2048:
                params.add("topicpostingid", id + "");
                params.add("operationtype", operationtype+"");
                url = "https://api.example/Topic/uptopicposting";
                break;
            case 32:
                params.add("beupid", id + "");
                params.add("operationtype", operationtype+"");
                params.add("articleType", articletype+"");
                url = "https://api.example/Record/adduprecord";
                break;
            default:
                params.put("commentid", id + "");
                params.put("articletype", articletype+"");
                params.add("operationtype", operationtype+"");
                url = "https://api.example/Record/addupcommentrecord";
                break;

        }


        client.postForm(url,  params.getParamsHashMap(), new JsonObserver("MsgDetailManager", "likeClick") {
            @Override
            public void onRawText(String rawText) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject object) {
                // The payload is the user object returned by UserSession. On success its honor,
                // level and score are set from the response before the callback runs.
                UserBean bean = UserSession.getInstance().getUser();
                try {
                    if (object.has("Result")) {
                        // A Result other than success, or no Result key at all, puts the server's
                        // error message into bean.Message and reports NoDate, not Error.
                        if ("success".equals(object.getString("Result"))) {
                            bean.setUserHonor(object.getString("UserHonor"));
                            bean.setUserLevel(object.getInt("UserLevel"));
                            bean.setUserScore(object.getInt("UserScore"));
                            callback.onResult(HttpState.Success, bean);
                        } else {
                            bean.Message = UiUtils.getErrorMessage(object);
                            callback.onResult(HttpState.NoDate, bean);
                        }
                    } else {
                        bean.Message = UiUtils.getErrorMessage(object);
                        callback.onResult(HttpState.NoDate, bean);
                    }
                } catch (Exception e) {
                    // If UserHonor, UserLevel or UserScore is absent or of the wrong type,
                    // JSONObject throws. The failure is then reported as NoDate with the error
                    // message from the response.
                    if (callback != null) {
                        bean.Message = UiUtils.getErrorMessage(object);
                        callback.onResult(HttpState.NoDate, bean);
                    }
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 举报文章
     * @param newsId
     * @param action
     * @param articletype
     */
    public void reportNews(RequestConfig config, int newsId, int action, int articletype, int type, ResultCallback2<String> callback) {
        ApiClient client = new ApiClient(config);

        RequestParams params = new RequestParams();
        params.put("newsId", newsId + "");
        // 将序号转换为对应的位标志
        if (action == 0) {
            // Indices 0 to 4 become 1, 2, 4, 8, 16, which is 1 shifted left by the index. For
            // example, action 3 is sent as type 8. Any other value is sent unchanged.
            action = 1;
        } else if (action == 1) {
            action = 2;

        } else if (action == 2) {
            action = 4;

        } else if (action == 3) {
            action = 8;

        } else if (action == 4) {
            action = 16;
        }

        params.put("type", action);
        // Article type 256 always sends articletypedetail 1 and ignores the type argument. Any
        // other article type sends type as given.
        if (articletype != 256) {
            params.put("articletypedetail", type+"");
        } else {
            params.put("articletypedetail", "1");

        }
        params.put("articletype", articletype+"");


        client.postForm("https://api.example/News/accusenews",  params.getParamsHashMap(), new JsonObserver("", "reportNews") {
            @Override
            public void onRawText(String rawText) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject object) {
                try {
                    // Success passes a null payload. Failure passes the message that
                    // UiUtils.getErrorMessage takes from the response as the String result.
                    if (object.has("Result") && "success".equals(object.getString("Result").toString())) {
                        if (callback != null) {
                            callback.onResult(HttpState.Success, null);
                        }
                    } else {
                        if (callback != null) {
                            String message = UiUtils.getErrorMessage(object);
                            callback.onResult(HttpState.Error, message);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while reading Result are only printed, so the callback is not
                    // invoked in that case.
                    e.printStackTrace();
                }
            }
        });
    }

}
