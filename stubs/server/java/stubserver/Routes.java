/*
 * Stand-in for the app's own servers (not an outside library): the endpoints of the stand-in server.
 * Routing is by path alone (case and trailing slash ignored), since the app calls the same paths on
 * several hosts (api.newsapp.example, api.news.example, api.example, api.topnews.example, ...).
 * Two answer families: the v2 endpoints (/v2/...) answer {code, message, data}; the older ones
 * (/News/..., /Record/..., /User/..., /Topic/...) answer {"Result": "success"|"fail", "Message", ...}
 * with their lists at the top level, as the app's callers read them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Reply;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Routes {
    private final Store st;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final FeedRoutes feed;

    Routes(Store store) {
        this.st = store;
        // --- channels, lists, search
        on(this::channels, "/v2/channel/all3");
        on(this::newsList, "/v2/news/getNewsList2", "/News/getnewslist", "/News/getnewslistbychannel");
        on(this::bestVideos, "/v2/channel/video/best/list");
        on(this::selected, "/v2/news/selected/more");
        on(this::discovery, "/v2/user/discovery");
        on(this::hotNews, "/News/gethotnews", "/v2/news/hot");
        on(this::search, "/News/newssearch", "/News/searchnews");
        on(this::hotWords, "/v2/news/search/keywords");
        on(this::recommendImages, "/News/getrecommendimagenews");
        on(this::galleryDetail, "/ImageList/getimagedetail");
        // --- article detail, comments
        on(this::newsDetail, "/v2/news/comments/v3");
        on(this::legacyComments, "/Record/getcomment", "/News/getcomment");
        on(this::legacyHotComments, "/Record/gethotcomment");
        on(this::legacyReComments, "/Record/getrecomment", "/News/getrecomment", "/Record/getcommentandrecomment");
        on(this::addComment, "/v2/comment/addComment", "/Record/addcomment");
        on(this::addReComment, "/v2/comment/addReComment", "/News/addrecomment", "/Record/addrecomment");
        on(this::deleteComment, "/News/deletecomment", "/Record/deletecomnetrecord");
        on(this::deleteReComment, "/News/deleterecomment", "/Record/deleterecomnetrecord");
        on(r -> voteComment(r, "up", false), "/v2/Record/addupcomment", "/News/upcomment", "/Record/addupcommentrecord");
        on(r -> voteComment(r, "down", false), "/v2/Record/adddowncomment");
        on(r -> voteComment(r, "up", true), "/v2/Record/adduprecomment");
        on(r -> voteComment(r, "down", true), "/v2/Record/adddownrecomment");
        on(this::upUsers, "/Record/getupcommentuser");
        // --- article actions
        on(this::newsUp, "/Record/up", "/Record/adduprecord", "/Record/adddownrecord");
        on(this::collect, "/News/collectnews", "/Record/addcollectionrecord");
        on(this::collection, "/User/getusercollection");
        on(this::forward, "/Record/addforwardrecord");
        on(this::accuse, "/v2/news/accusenews", "/News/accusenews");
        on(this::browse, "/Video/addBrowseCount", "/Record/adddetailsstatistics");
        on(this::exposure, "/v2/news/exposure", "/v2/news/report/progress", "/Record/addpushbrowselog",
                "/client/counter/addclick");
        on(this::expressions, "/v2/config/expression");
        on(this::uploadPics, "/Start/uploadpics");
        // --- users, login
        on(this::visitor, "/v2/user/login/visitor");
        on(this::smsSend, "/v2/sms/send");
        on(this::smsLogin, "/v2/user/login");
        on(this::passwordLogin, "/v2/user/account/login");
        on(this::register, "/User/userregister");
        on(this::findPassword, "/v2/user/findPwd");
        on(this::changePassword, "/User/updateuserpassword");
        on(this::bindMobile, "/v2/user/bindMobile");
        on(this::bindEmail, "/User/useremailbind");
        on(this::thirdLogin, "/v2/user/third/login");
        on(this::updateUser, "/v2/user/update");
        on(this::saveUser, "/User/saveuser");
        on(this::getUser, "/User/getuser");
        on(this::userDynamics, "/User/getuserdynamicdetail");
        on(this::relations, "/User/getmyrelation");
        on(r -> followUser(r, true), "/User/addfollow");
        on(r -> followUser(r, false), "/User/deletefollow");
        on(this::v2FollowUser, "/v2/user/follow");
        on(this::followList, "/v2/user/follow/list");
        on(this::userCenter, "/v2/user/center");
        on(this::mediaFollow, "/v2/media/follow");
        on(this::mediaInfo, "/v2/media/info");
        on(this::mediaList, "/v2/media/list");
        on(this::pushSetting, "/User/updateusersafe");
        on(this::device, "/v2/statics/deviceactive2");
        on(this::fcmToken, "/User/adddeviceregid", "/User/deletedeviceregid", "/client/gcm/addgcmregistration",
                "/client/gcm/detelegcmregistration");
        // --- points, tasks, sign-in, invites, store
        on(this::coinTask, "/v2/user/coinTask");
        on(this::rules, "/v2/rule/list");
        on(this::functions, "/v2/user/functions");
        on(this::signIn, "/v2/event/signin");
        on(this::openBox, "/v2/event/random");
        on(this::remind, "/v2/user/remind");
        on(this::pointDetail, "/v2/user/ccsp/detail");
        on(this::activeCcsp, "/v2/user/activeccsp");
        on(this::coinHistory, "/v2/user/ccsp/history/coin");
        on(this::moneyHistory, "/v2/user/ccsp/history/money");
        on(this::rank, "/v2/user/ccsp/rank");
        on(this::invite, "/v2/user/ccsp/invite");
        on(this::shareEvent, "/v2/event/share/code", "/v2/event/share/click/push");
        on(this::readReport, "/v2/event/report");
        on(this::products, "/v2/product/list");
        on(this::orders, "/v2/product/order/list");
        on(this::createOrder, "/v2/product/order/create");
        on(this::acceptPrize, "/v2/teventinfo/acceptPrize");
        on(this::medals, "/v2/medal/list");
        // --- events, messages, feedback, config
        on(this::events, "/v2/active/list");
        on(this::eventDetail, "/Eventpage/geteventpagedetail");
        on(this::messages, "/Message/getmessage");
        on(this::notifications, "/v2/news/notification");
        on(this::feedbackList, "/User/getuserfeedbackdetail");
        on(this::feedbackAdd, "/User/adduserfeedbackmessage");
        on(this::appConfig, "/v2/config/app/list");
        // --- topics (Ngobrol) and posts
        on(this::topicDetail, "/Topic/gettopdetail", "/Ngobrol/getngobroldetail");
        on(this::topicPosts, "/Topic/getalltopicposting", "/Ngobrol/getnewspostinglist", "/Ngobrol/getpostinglist");
        on(r -> concern(r, true), "/Topic/addconcern");
        on(r -> concern(r, false), "/Topic/deleteconcern");
        on(this::upPost, "/Topic/uptopicposting");
        on(this::addPost, "/FriendsCircle/addfriendscircle", "/Topic/addtopicposting");
        on(this::deletePost, "/Topic/deletetopicposting", "/FriendsCircle/deletefriendscircle");
        on(this::postComments, "/Topic/gettopiccommen", "/Ngobrol/getpostingcomment");
        on(this::addPostComment, "/Topic/addtopicpostingcomment", "/Ngobrol/addpostingcomment");
        on(this::deletePostComment, "/Topic/deletetopicpostingcomment");
        on(this::searchTopic, "/Topic/searchtopic");
        oldRoutes();
        new OffersRoutes(st).addTo(routes);
        new PushRoutes(st, this::user).addTo(routes);
        new FacebookRoutes(st).addTo(routes);
        new AccountRoutes(st, this::bindEmail).addTo(routes);
        feed = new FeedRoutes(st, this::who);
        feed.addTo(routes);
        new MessageRoutes(st, this).addTo(routes);
    }

    private void on(Function<Req, Object> h, String... paths) {
        for (String p : paths) routes.put(Req.keyOf(p), h);
    }

    /** The answer to a request, or null when no route takes its path. */
    Reply handle(Req r) {
        Function<Req, Object> h = routes.get(r.key);
        if (h == null) {
            // Paths that carry an id: /v2/event/share/news/{id}, /v2/event/invite/verify/{code}
            if (r.key.startsWith("/v2/event/share/news/")) h = this::shareEvent;
            else if (r.key.startsWith("/v2/event/invite/verify/")) h = this::verifyInvite;
            else if (r.key.endsWith(".html") || r.key.startsWith("/home/") || r.key.startsWith("/faq")
                    || r.key.startsWith("/levelmedal") || r.key.startsWith("/mediaparter") || r.key.startsWith("/remadan")) return page(r);
        }
        if (h == null) return null;
        Object out = h.apply(r);
        if (out instanceof Reply) return (Reply) out;
        return Reply.json((JsonElement) out);
    }

    // ------------------------------------------------------------------ answers and helpers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "OK");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "success");
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "fail");
        o.addProperty("Message", message);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    static int gi(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static long gl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    static String gs(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static void inc(JsonObject o, String k, int by) {
        o.addProperty(k, Math.max(0, gi(o, k) + by));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /**
     * One page of a list. The page number counts from 1 (0 is taken as 1 too); a size of 0 or less
     * means 10. A page past the end is empty.
     */
    static <T> List<T> page(List<T> all, int pageNo, int size) {
        if (size <= 0) size = 10;
        int p = Math.max(1, pageNo);
        int from = (p - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * The signed-in (or visitor) user of the request: the one its session token names; a request
     * without a token (the older clients send only the Cookie) is the Cookie's u=. An unknown token
     * is nobody.
     */
    JsonObject user(Req r) {
        String t = r.token();
        if (t != null) return st.sessions.containsKey(t) ? st.find("users", "UserId", st.sessions.get(t)) : null;
        String u = r.cookieUser();
        if (u != null && !u.isEmpty()) return st.find("users", "UserId", u);
        return null;
    }

    /** The id marks are kept under: the user id, or "device:..." for a caller that has none. */
    String who(Req r) {
        JsonObject u = user(r);
        if (u != null) return gs(u, "UserId");
        String dev = r.header("cookie").replaceAll(".*n=([^;]*).*", "$1");
        return "anon:" + (dev.isEmpty() ? "unknown" : dev);
    }

    private JsonObject needUser(Req r) {
        JsonObject u = user(r);
        return u != null && !gs(u, "visitor").equals("true") ? u : null;
    }

    JsonObject article(int id) {
        return st.find("articles", "NewsId", id);
    }

    /** An article as the list and detail beans read it, with the caller's own flags. */
    JsonObject news(JsonObject a, String who) {
        JsonObject o = a.deepCopy();
        int id = gi(a, "NewsId");
        o.remove("keywords");
        o.addProperty("IsUp", st.mark(who, "up", id));
        o.addProperty("IsDown", st.mark(who, "down", id));
        o.addProperty("IsCollected", st.mark(who, "collect", id));
        o.addProperty("Follow", st.mark(who, "media", gi(a, "NewsSourceId")));
        o.addProperty("IsRead", st.mark(who, "read", id));
        JsonObject m = st.find("media", "id", gi(a, "NewsSourceId"));
        o.addProperty("newsSourceAvatar", gs(m, "avatar"));
        JsonObject poll = st.find("polls", gi(a, "ArticleType") == 2048 ? "TopicId" : "NewsId", id);
        if (poll != null) {
            int total = 0;
            for (JsonElement e : poll.getAsJsonArray("options")) total += gi(e.getAsJsonObject(), "count");
            o.addProperty("VoteCount", total);
            o.add("Vote", feed.voteBean(poll, who));
        }
        return o;
    }

    JsonArray newsArray(List<JsonObject> rows, String who) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(news(o, who));
        return a;
    }

    List<JsonObject> articlesSorted() {
        List<JsonObject> all = new ArrayList<>(st.table("articles"));
        all.sort(Comparator.comparingLong((JsonObject o) -> gl(o, "PublishTime")).reversed());
        return all;
    }

    JsonObject userView(JsonObject u) {
        return obj("UserId", gi(u, "UserId"), "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"),
                "UserSign", gs(u, "userIntroduction"), "UserLevel", gi(u, "UserLevel"), "UserHonor", gs(u, "UserHonor"),
                "UserScore", gi(u, "UserScore"), "UserMedal", gs(u, "userMedal"));
    }

    /** A comment as NewsCommentBean reads it, with its replies and the caller's up/down flags. */
    JsonObject commentView(JsonObject c, String who) {
        JsonObject o = c.deepCopy();
        JsonObject u = st.find("users", "UserId", gi(c, "CommentUserId"));
        int id = gi(c, "CommentId");
        o.addProperty("id", id);
        o.addProperty("CommentUserName", gs(u, "UserName"));
        o.addProperty("CommentUserPic", gs(u, "UserPic"));
        o.addProperty("UserLevel", u == null ? 0 : gi(u, "UserLevel"));
        o.addProperty("UserHonor", gs(u, "UserHonor"));
        o.addProperty("UserMedal", gs(u, "userMedal"));
        o.addProperty("UserScore", u == null ? 0 : gi(u, "UserScore"));
        o.addProperty("IsUp", st.mark(who, "cup", id));
        o.addProperty("IsDown", st.mark(who, "cdown", id));
        o.add("Pics", c.has("pics") ? c.get("pics") : new JsonArray());
        o.addProperty("Hot", gi(c, "UpCount") >= 2);
        JsonArray re = new JsonArray();
        for (JsonObject rc : st.table("recomments")) {
            if (gi(rc, "CommentId") == id) re.add(reCommentView(rc, who));
        }
        o.add("ReComment", re);
        o.addProperty("ReCommentCount", re.size());
        return o;
    }

    JsonObject reCommentView(JsonObject rc, String who) {
        JsonObject o = rc.deepCopy();
        JsonObject u = st.find("users", "UserId", gi(rc, "UserId"));
        JsonObject to = st.find("users", "UserId", gi(rc, "ToUserId"));
        int id = gi(rc, "ReCommentId");
        o.addProperty("UserName", gs(u, "UserName"));
        o.addProperty("UserImage", gs(u, "UserPic"));
        o.addProperty("CommentUserName", gs(u, "UserName"));
        o.addProperty("CommentUserPic", gs(u, "UserPic"));
        o.addProperty("ToUserName", gs(to, "UserName"));
        o.addProperty("PublishTime", gl(rc, "ReCommentDate"));
        o.addProperty("UserPic", gs(u, "UserPic"));
        o.addProperty("UserLevel", u == null ? 0 : gi(u, "UserLevel"));
        o.addProperty("UserHonor", gs(u, "UserHonor"));
        o.addProperty("IsUp", st.mark(who, "rup", id));
        o.addProperty("IsDown", st.mark(who, "rdown", id));
        o.add("Pics", rc.has("pics") ? rc.get("pics") : new JsonArray());
        return o;
    }

    List<JsonObject> commentsOf(int newsId, boolean hottest) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.table("comments")) if (gi(c, "NewsId") == newsId) list.add(c);
        if (hottest) list.sort(Comparator.comparingInt((JsonObject c) -> gi(c, "UpCount")).reversed());
        else list.sort(Comparator.comparingLong((JsonObject c) -> gl(c, "CommentTime")).reversed());
        return list;
    }

    JsonArray commentArray(List<JsonObject> rows, String who) {
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) a.add(commentView(c, who));
        return a;
    }

    /** Points for a task, counted against its daily limit; returns the coins given (0 past the limit). */
    int doTask(JsonObject user, String key) {
        if (user == null) return 0;
        JsonObject task = st.find("tasks", "key", key);
        if (task == null) return 0;
        String k = gs(user, "UserId") + "|" + key + "|" + today();
        int done = st.taskTimes.getOrDefault(k, 0);
        if (done >= gi(task, "actionMaxTimes")) return 0;
        st.taskTimes.put(k, done + 1);
        int coins = gi(task, "actionCoin");
        st.addPoints(user, coins, key, gs(task, "title"));
        return coins;
    }

    private JsonObject levelResult(JsonObject u) {
        JsonObject o = success("OK");
        o.addProperty("UserHonor", gs(u, "UserHonor"));
        o.addProperty("UserLevel", u == null ? 0 : gi(u, "UserLevel"));
        o.addProperty("UserScore", u == null ? 0 : gi(u, "UserScore"));
        return o;
    }

    // ------------------------------------------------------------------ channels, lists, search

    Object channels(Req r) {
        int type = r.i(1, "channelType", "type");
        JsonArray a = new JsonArray();
        List<JsonObject> rows = new ArrayList<>(st.table("channels"));
        rows.sort(Comparator.comparingInt(o -> gi(o, "Sort")));
        for (JsonObject c : rows) {
            boolean video = gi(c, "ChannelType") == 512;
            if ((type == 512) == video) a.add(c);
        }
        return ok(a);
    }

    /** Articles of a channel: channel 1 is the latest of every kind but video, a video channel 512 all videos. */
    List<JsonObject> channelArticles(int channelId, int articleType) {
        List<JsonObject> out = new ArrayList<>();
        if (channelId == 2048 || (channelId <= 0 && articleType == 2048)) {
            // The Ngobrol channel lists the topics, newest first.
            for (JsonObject t : st.table("topics")) out.add(topicAsNews(t));
            out.sort(Comparator.comparingLong((JsonObject o) -> gl(o, "PublishTime")).reversed());
            return out;
        }
        for (JsonObject a : articlesSorted()) {
            int ch = gi(a, "ChannelId");
            int type = gi(a, "ArticleType");
            boolean in;
            // The home's first tab (channel 0, News) is the recommended feed of every kind its list shows
            // (news, pictures, videos; jokes have their own channel).
            if (channelId <= 0) in = articleType <= 0 || (articleType == 1 && type != 8) || type == articleType;
            else if (channelId == 1) in = type != 512;
            else if (channelId == 512) in = type == 512;
            else in = ch == channelId && (articleType <= 0 || type == articleType);
            if (in) out.add(a);
        }
        return out;
    }

    Object newsList(Req r) {
        int channel = r.i(0, "channelId", "channelIds", "channelid");
        int size = r.i(10, "count", "size", "pageSize");
        int type = r.i(0, "articleType");
        // currentId counts pages from 0, page and pageNo from 1.
        int page = r.p("currentId") != null ? r.i(0, "currentId") + 1 : r.i(1, "page", "pageNo", "pageIndex");
        List<JsonObject> all = channelArticles(channel, type);
        // A news list sends its first item's time on refresh (isUpQuery 1: newer ones only) and its last
        // item's on load-more (older ones); the trending and Ngobrol lists page by number instead.
        long since = r.l(0, "publishdate");
        boolean up = r.i(0, "isUpQuery") == 1;
        if (since > 0 && type != 1024 && type != 2048) all.removeIf(o -> up ? gl(o, "PublishTime") <= since : gl(o, "PublishTime") >= since);
        List<JsonObject> rows = page(all, page, size);
        String who = who(r);
        JsonObject data = new JsonObject();
        data.add("recommendList", new JsonArray());
        // A list's first page carries its banner: the channel's chosen ("Selected") articles.
        data.add("topList", type == 1 && page <= 1 && since == 0 ? topList(channel, who) : new JsonArray());
        JsonArray list = newsArray(rows, who);
        if (channel == 0 && type == 1 && since == 0) {
            // The home feed's first page carries its native ad slots (third-party ads, ArticleType 200) after their article.
            for (JsonObject ad : st.table("feedAds")) {
                JsonArray withAd = new JsonArray();
                for (int i = 0; i < list.size(); i++) {
                    if (i == gi(ad, "after")) withAd.add(obj("ArticleType", 200, "SlotId", gs(ad, "slotId")));
                    withAd.add(list.get(i));
                }
                list = withAd;
            }
        }
        if (channel == 0 && type == 1 && since > 0 && !up && !rows.isEmpty()) {
            // The home feed's later pages carry its cards after their first article: hot news, media to follow, keywords.
            List<JsonObject> byHeat = channelArticles(1, 0);
            byHeat.sort(Comparator.comparingInt((JsonObject a) -> gi(a, "BrowseCount") + 3 * gi(a, "CommentCount")).reversed());
            List<String> followed = st.marked(who, "media");
            JsonArray media = new JsonArray();
            for (JsonObject m : st.table("media")) media.add(obj("id", gi(m, "id"), "name", gs(m, "nickName"), "avatar", gs(m, "avatar"),
                    "is_follow", followed.contains(gs(m, "id")), "intro", gs(m, "intro"), "tag_type", 0));
            JsonArray words = new JsonArray();
            for (JsonObject w : st.table("hotwords")) words.add(obj("id", words.size() + 1, "name", gs(w, "content")));
            JsonArray mixed = new JsonArray();
            mixed.add(list.get(0));
            mixed.add(obj("ArticleType", 3, "contentDetailList", newsArray(page(byHeat, 1, 3), who)));
            mixed.add(obj("ArticleType", 131115, "recommendMedia", media));
            mixed.add(obj("ArticleType", 131116, "recommendKeyWords", words));
            for (int i = 1; i < list.size(); i++) mixed.add(list.get(i));
            list = mixed;
        }
        data.add("list", list);
        data.add("cardInfo", JsonNull.INSTANCE);
        if (r.key.startsWith("/news/")) {
            JsonObject o = success("OK");
            o.add("NewsListItems", newsArray(rows, who));
            return o;
        }
        return ok(data);
    }

    /** Chosen videos (SelectedVideoBeanItem rows: the VideoBean fields, also under camel-case names), paged by pageNum. */
    Object bestVideos(Req r) {
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject a : page(channelArticles(512, 0), r.i(1, "pageNum", "pageNo"), r.i(10, "pageSize"))) {
            JsonObject v = videoBean(a, who);
            for (String k : new ArrayList<>(v.keySet())) {
                String camel = Character.toLowerCase(k.charAt(0)) + k.substring(1);
                if (!v.has(camel)) v.add(camel, v.get(k));
            }
            v.addProperty("title", gs(a, "NewsTitle"));
            v.addProperty("source", gs(a, "NewsSource"));
            list.add(v);
        }
        return ok(list);
    }

    /**
     * The banner of a list's first page: one group of the channel's selected articles (any channel's for 0 and 1), at most five;
     * the home feed's (0 and 1) leads with the running events, as rows of article type 128 (the banner opens the event's page).
     */
    JsonArray topList(int channel, String who) {
        List<JsonObject> sel = new ArrayList<>();
        for (JsonObject a : articlesSorted()) {
            if (sel.size() < 5 && a.has("Selected") && a.get("Selected").getAsBoolean() && (channel <= 1 || gi(a, "ChannelId") == channel)) sel.add(a);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject e : channel <= 1 ? st.table("events") : new ArrayList<JsonObject>()) {
            if (gi(e, "state") == 1) rows.add(obj("NewsId", gi(e, "EventsId"), "ArticleType", 128, "NewsTitle", gs(e, "EventsTitle"), "Pic1", gs(e, "ThumbnailPic")));
        }
        rows.addAll(newsArray(sel, who));
        JsonArray out = new JsonArray();
        if (!rows.isEmpty()) out.add(obj("ArticleType", 10, "contentDetailList", rows));
        return out;
    }

    Object selected(Req r) {
        List<JsonObject> sel = new ArrayList<>();
        int channel = r.i(0, "channelId");
        for (JsonObject a : articlesSorted()) {
            if (a.has("Selected") && a.get("Selected").getAsBoolean() && (channel <= 1 || gi(a, "ChannelId") == channel)) sel.add(a);
        }
        JsonObject data = obj("recommendList", new JsonArray(), "topList", new JsonArray(),
                "list", newsArray(page(sel, r.i(1, "pageNo", "page"), r.i(10, "pageSize", "count")), who(r)), "cardInfo", null);
        return ok(data);
    }

    /** The discover page: media to follow first, then articles of the media the caller follows (all when none). */
    Object discovery(Req r) {
        String who = who(r);
        List<String> followed = st.marked(who, "media");
        JsonArray rec = new JsonArray();
        for (JsonObject m : st.table("media")) {
            rec.add(obj("id", gs(m, "id"), "avatar", gs(m, "avatar"), "nickName", gs(m, "nickName"), "type", gi(m, "type"),
                    "level", gi(m, "level"), "intro", gs(m, "intro"), "is_follow", followed.contains(gs(m, "id")), "tag_type", 0, "slotId", ""));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articlesSorted()) {
            if (followed.isEmpty() || followed.contains(String.valueOf(gi(a, "NewsSourceId")))) rows.add(a);
        }
        int page = r.i(1, "pageNo", "page");
        JsonArray list = new JsonArray();
        // The discover list picks its row by type (1, an article of a media source) and reads it under these names.
        for (JsonObject a : page(rows, page, r.i(10, "pageSize"))) {
            JsonObject n = news(a, who), m = st.find("media", "id", gi(a, "NewsSourceId"));
            list.add(obj("type", 1, "newsId", gi(n, "NewsId"), "articleType", gi(n, "ArticleType"), "title", gs(n, "NewsTitle"),
                    "pic", gs(n, "Pic1"), "pic2", gs(n, "Pic2"), "pic3", gs(n, "Pic3"), "videoTime", gi(n, "VideoTime"),
                    "commentCount", gi(n, "CommentCount"), "browseCount", gi(n, "BrowseCount"), "upCount", gi(n, "UpCount"),
                    "isUp", n.get("IsUp"), "isDown", n.get("IsDown"), "createTime", gl(n, "PublishTime"), "uid", gi(a, "NewsSourceId"),
                    "nickName", gs(m, "nickName"), "avatar", gs(m, "avatar"), "isAttention", n.get("Follow"),
                    "articleCount", mediaBean(m, who).get("article_count"), "tag_type", 0));
        }
        return ok(obj("recommendList", page <= 1 ? rec : new JsonArray(), "topList", new JsonArray(),
                "list", list, "cardInfo", null));
    }

    Object hotNews(Req r) {
        List<JsonObject> rows = channelArticles(1, 0);
        rows.sort(Comparator.comparingInt((JsonObject a) -> gi(a, "BrowseCount") + 3 * gi(a, "CommentCount")).reversed());
        return ok(obj("list", newsArray(page(rows, r.i(1, "page"), r.i(15, "count")), who(r))));
    }

    /** Keyword search over titles and keywords (every word must match); topics match by title. */
    Object search(Req r) {
        String q = r.s("", "keywords", "keyword", "key").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> hits = new ArrayList<>();
        if (!q.isEmpty()) {
            for (JsonObject a : articlesSorted()) {
                String hay = (gs(a, "NewsTitle") + " " + gs(a, "keywords")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : q.split("\\s+")) all &= hay.contains(w);
                if (all) hits.add(a);
            }
        }
        JsonArray topics = new JsonArray();
        for (JsonObject t : st.table("topics")) {
            if (!q.isEmpty() && gs(t, "TopicTitle").toLowerCase(Locale.ROOT).contains(q)) topics.add(news(topicAsNews(t), who(r)));
        }
        int size = r.i(10, "pagesize", "pageSize");
        int page = r.i(1, "pageindex", "pageNo");
        return obj("NewsListItems", newsArray(page(hits, page, size), who(r)), "NgobrolList", page <= 1 ? topics : new JsonArray(),
                "Result", "success");
    }

    JsonObject topicAsNews(JsonObject t) {
        return obj("NewsId", gi(t, "TopicId"), "NewsTitle", gs(t, "TopicTitle"), "Pic1", gs(t, "TopicPic"), "ArticleType", 2048,
                "NewsContent", gs(t, "TopicContent"), "CommentCount", gi(t, "PostingCount"), "PublishTime", gl(t, "CreateTime"));
    }

    Object hotWords(Req r) {
        int count = r.i(10, "count");
        JsonArray words = new JsonArray();
        for (JsonObject w : st.table("hotwords")) {
            if (words.size() >= count) break;
            words.add(obj("type", 0, "content", gs(w, "content"), "slotId", null, "userId", null,
                    "isHotKey", w.has("isHotKey") && w.get("isHotKey").getAsBoolean(), "insertTime", null));
        }
        return ok(obj("keywords", words, "bannerAds", new JsonArray()));
    }

    /** Galleries to show after one (imagenewsid): the others, as GalleryEntity rows under "data". */
    Object recommendImages(Req r) {
        int except = r.i(0, "imagenewsid");
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject a : articlesSorted()) {
            if (gi(a, "ArticleType") != 16 || gi(a, "NewsId") == except || list.size() >= r.i(20, "count")) continue;
            list.add(galleryEntity(a, gs(a, "Pic1"), gs(a, "NewsTitle"), who));
        }
        return obj("result", "success", "data", list);
    }

    JsonObject galleryEntity(JsonObject a, String pic, String text, String who) {
        int id = gi(a, "NewsId");
        return obj("ImageNewsId", id, "Pic", pic, "Content", text, "IsUp", st.mark(who, "up", id), "IsDown", st.mark(who, "down", id),
                "IsCollected", st.mark(who, "collect", id), "IsRead", st.mark(who, "read", id), "UpCount", gi(a, "UpCount"),
                "DownCount", gi(a, "DownCount"), "CommentCount", gi(a, "CommentCount"), "ImageType", 0, "ShareUrl", gs(a, "NewsShareUrl"), "Extra", "");
    }


    /** The pictures of a gallery article as GalleryEntity rows under "JokesList". */
    Object galleryDetail(Req r) {
        JsonObject a = article(r.i(0, "imagenewsid", "newsid", "id", "articleid"));
        if (a == null) return failure("not found");
        String who = who(r);
        JsonArray list = new JsonArray();
        if (a.has("images")) {
            for (JsonElement e : a.getAsJsonArray("images")) {
                JsonObject img = e.getAsJsonObject();
                list.add(galleryEntity(a, gs(img, "ImageUrl"), gs(img, "Description"), who));
            }
        }
        JsonObject o = success("OK");
        o.add("JokesList", list);
        return o;
    }


    // ------------------------------------------------------------------ detail, comments

    Object newsDetail(Req r) {
        int id = r.i(0, "newsId", "id");
        // An Ngobrol (articleType 2048) is a topic, as the Ngobrol channel lists it.
        JsonObject t = r.i(0, "articleType") == 2048 ? st.find("topics", "TopicId", id) : null;
        JsonObject a = t != null ? topicAsNews(t) : article(id);
        if (a == null) return fail(404, "news not found");
        String who = who(r);
        inc(a, "BrowseCount", 1);
        st.setMark(who, "read", id, true);
        st.setMark(who, "history", id, true);
        int pageNo = r.i(1, "pageNo");
        int size = r.i(10, "pageSize");
        // pagetype 1 orders the comments by ups, otherwise newest first.
        List<JsonObject> all = commentsOf(id, r.i(0, "pagetype") == 1);
        List<JsonObject> rcm = new ArrayList<>();
        for (JsonObject o : articlesSorted()) {
            if (gi(o, "NewsId") != id && gi(o, "ChannelId") == gi(a, "ChannelId") && rcm.size() < 5) rcm.add(o);
        }
        List<JsonObject> hottest = commentsOf(id, true);
        hottest.removeIf(c -> gi(c, "UpCount") < 2);
        JsonObject data = new JsonObject();
        data.add("rcmNews", newsArray(rcm, who));
        data.add("recommendTopic", new JsonArray());
        data.add("contentDetail", news(a, who));
        data.add("hottestList", pageNo <= 1 ? commentArray(page(hottest, 1, 3), who) : new JsonArray());
        data.add("list", commentArray(page(all, pageNo, size), who));
        // CommentResponseBean reads the same lists under RcmNews/RecommendTopic.
        data.add("RcmNews", data.get("rcmNews"));
        data.add("RecommendTopic", new JsonArray());
        return ok(data);
    }

    /**
     * An article's comments, newest first. Either paged (pageindex) or by cursor: commentid -1 (or
     * none) is the first page, otherwise those older than commentid (isUpQuery 0) or newer (1).
     */
    Object legacyComments(Req r) {
        int id = r.i(0, "becommentid", "newsid", "articleid", "mainid");
        List<JsonObject> all = commentsOf(id, false);
        int size = r.i(10, "count", "pagesize");
        List<JsonObject> rows;
        if (r.p("pageindex") != null) {
            rows = page(all, r.i(1, "pageindex"), size);
        } else {
            rows = page(after(all, "CommentId", r.i(-1, "commentid"), r.i(0, "isUpQuery") == 1), 1, size);
        }
        JsonObject o = success("OK");
        o.add("CommentItems", commentArray(rows, who(r)));
        o.addProperty("CommentCount", all.size());
        return o;
    }


    Object legacyHotComments(Req r) {
        int id = r.i(0, "becommentid", "newsid", "articleid", "mainid");
        List<JsonObject> hot = commentsOf(id, true);
        hot.removeIf(c -> gi(c, "UpCount") < 2);
        JsonObject o = success("OK");
        o.add("ltComments", commentArray(page(hot, r.i(1, "pageindex"), r.i(3, "pagesize", "count")), who(r)));
        return o;
    }


    /**
     * The replies to a comment, oldest first, by cursor (recommentid: those after it, or before it
     * with isupquery 1). Articles answer under ItemReComments; /Record/getcommentandrecomment
     * (article type 32) answers an article's comments under CommentList.
     */
    Object legacyReComments(Req r) {
        String who = who(r);
        int size = r.i(20, "count", "pagesize");
        if (r.key.endsWith("getcommentandrecomment")) {
            int id = r.i(0, "becommentid");
            JsonObject o = success("OK");
            o.add("CommentList", commentArray(page(commentsOf(id, false), 1, size), who));
            return o;
        }
        int cid = r.i(0, "commentid", "id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rc : st.table("recomments")) if (gi(rc, "CommentId") == cid) all.add(rc);
        all.sort(Comparator.comparingInt((JsonObject rc) -> gi(rc, "ReCommentId")));
        int from = r.i(0, "recommentid");
        boolean before = r.i(0, "isupquery") == 1;
        JsonArray list = new JsonArray();
        for (JsonObject rc : all) {
            int id = gi(rc, "ReCommentId");
            if (from > 0 && (before ? id >= from : id <= from)) continue;
            if (list.size() >= size) break;
            list.add(reCommentView(rc, who));
        }
        JsonObject o = success("OK");
        o.add("ItemReComments", list);
        o.add("ReComment", list);
        return o;
    }

    /** The rows (newest first by id field) past a cursor: older than it, or newer when newer is set; a cursor of 0 or less is the start. */
    static List<JsonObject> after(List<JsonObject> newestFirst, String idField, int cursor, boolean newer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst) {
            int id = gi(o, idField);
            if (cursor <= 0 || (newer ? id > cursor : id < cursor)) out.add(o);
        }
        return out;
    }


    /** A new comment on an article (beCommentId or newsId), counted on the article; needs a signed-in user or a visitor. */
    Object addComment(Req r) {
        JsonObject u = user(r);
        boolean v2 = r.key.startsWith("/v2/");
        if (u == null) return v2 ? fail(401, "login required") : failure("login required");
        int newsId = r.i(0, "beCommentId", "newsId", "newsid", "articleId");
        String text = r.s("", "content", "comment").trim();
        JsonObject a = article(newsId);
        JsonObject event = st.find("events", "EventsId", newsId);
        // Events (article type 32, or 32778 for an event page) take comments under their own id.
        int type = r.i(0, "articleType", "articletype");
        if (a == null && event != null && (type == 32 || type == 32778)) a = obj("NewsId", newsId, "ArticleType", type);
        // A post written on a topic is a comment on its Ngobrol (article type 2048), which is the topic.
        if (a == null && type == 2048 && st.find("topics", "TopicId", newsId) != null) a = topicAsNews(st.find("topics", "TopicId", newsId));
        if (a == null) return v2 ? fail(404, "news not found") : failure("news not found");
        if (text.isEmpty()) return v2 ? fail(400, "empty comment") : failure("empty comment");
        JsonArray pics = new JsonArray();
        for (String p : r.s("", "pics").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
        JsonObject c = obj("CommentId", st.nextId("comments", "CommentId"), "NewsId", newsId, "ArticleType", gi(a, "ArticleType"),
                "CommentUserId", gi(u, "UserId"), "Comment", text, "CommentTime", now(), "UpCount", 0, "DownCount", 0,
                "ReCommentCount", 0, "pics", pics);
        st.table("comments").add(c);
        inc(a, "CommentCount", 1);
        doTask(u, "comment");
        JsonObject view = commentView(c, gs(u, "UserId"));
        if (v2) return ok(view);
        JsonObject o = levelResult(u);
        o.add("Comment", view);
        return o;
    }

    Object addReComment(Req r) {
        JsonObject u = needUser(r);
        boolean v2 = r.key.startsWith("/v2/");
        if (u == null) return v2 ? fail(401, "login required") : failure("login required");
        int cid = r.i(0, "commentId", "commentid");
        JsonObject c = st.find("comments", "CommentId", cid);
        String text = r.s("", "content", "recomment").trim();
        if (c == null) return v2 ? fail(404, "comment not found") : failure("comment not found");
        if (text.isEmpty()) return v2 ? fail(400, "empty reply") : failure("empty reply");
        JsonArray pics = new JsonArray();
        for (String p : r.s("", "pics").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
        int to = r.i(gi(c, "CommentUserId"), "toUid", "touserid");
        JsonObject rc = obj("ReCommentId", st.nextId("recomments", "ReCommentId"), "CommentId", cid, "UserId", gi(u, "UserId"),
                "ToUserId", to, "Contents", text, "ReCommentDate", now(), "UpCount", 0, "DownCount", 0, "pics", pics,
                "ArticleType", gi(c, "ArticleType"));
        st.table("recomments").add(rc);
        inc(c, "ReCommentCount", 1);
        if (to != gi(u, "UserId")) {
            st.table("messages").add(obj("MessageId", st.nextId("messages", "MessageId"), "UserId", to, "FromUserId", gi(u, "UserId"),
                    "Type", 1, "CommentId", cid, "Content", text, "ArticleId", gi(c, "NewsId"), "ArticleType", gi(c, "ArticleType"),
                    "CreateTime", now(), "IsRead", false));
        }
        JsonObject view = reCommentView(rc, gs(u, "UserId"));
        if (v2) return ok(view);
        JsonObject o = levelResult(u);
        o.add("ReComment", view);
        return o;
    }

    Object deleteComment(Req r) {
        JsonObject u = needUser(r);
        int cid = r.i(0, "commentid", "commentId", "id");
        JsonObject c = st.find("comments", "CommentId", cid);
        boolean v2 = r.path.contains("ai.newsapp") || r.host.startsWith("ai.");
        if (u == null || c == null || gi(c, "CommentUserId") != gi(u, "UserId")) {
            return v2 ? fail(403, "not allowed") : failure("not allowed");
        }
        st.table("comments").remove(c);
        st.table("recomments").removeIf(rc -> gi(rc, "CommentId") == cid);
        JsonObject a = article(gi(c, "NewsId"));
        if (a != null) inc(a, "CommentCount", -1);
        return v2 ? ok(null) : success("deleted");
    }

    Object deleteReComment(Req r) {
        JsonObject u = needUser(r);
        int id = r.i(0, "recommentid", "recommentId", "id");
        JsonObject rc = st.find("recomments", "ReCommentId", id);
        boolean v2 = r.host.startsWith("ai.");
        if (u == null || rc == null || gi(rc, "UserId") != gi(u, "UserId")) return v2 ? fail(403, "not allowed") : failure("not allowed");
        st.table("recomments").remove(rc);
        JsonObject c = st.find("comments", "CommentId", gi(rc, "CommentId"));
        if (c != null) inc(c, "ReCommentCount", -1);
        return v2 ? ok(null) : success("deleted");
    }

    /** Up or down on a comment (or a reply): once per user, counted on the comment. */
    Object voteComment(Req r, String kind, boolean reply) {
        String who = who(r);
        int id = reply ? r.i(0, "reCommentId", "recommentid", "id") : r.i(0, "commentId", "commentid", "id", "mainid");
        JsonObject c = reply ? st.find("recomments", "ReCommentId", id) : st.find("comments", "CommentId", id);
        boolean v2 = r.key.startsWith("/v2/");
        if (c == null) return v2 ? fail(404, "comment not found") : failure("comment not found");
        String mark = (reply ? "r" : "c") + kind;
        boolean undo = r.i(1, "operationtype", "status") == 0;
        if (st.setMark(who, mark, id, !undo)) inc(c, kind.equals("up") ? "UpCount" : "DownCount", undo ? -1 : 1);
        if (v2) return ok(obj("UpCount", gi(c, "UpCount"), "DownCount", gi(c, "DownCount")));
        return levelResult(user(r));
    }

    /** The likers of a comment, or of a topic post (articletype 4 or 2048: the marks /Topic/uptopicposting sets), and the item under CommentMessage. */
    Object upUsers(Req r) {
        int cid = r.i(0, "becommentid", "commentid", "id");
        int type = r.i(0, "articletype");
        boolean post = type == 4 || type == 2048;
        JsonArray list = new JsonArray();
        for (String m : st.marks) {
            String[] p = m.split("\\|");
            if (p.length == 3 && p[1].equals(post ? "postup" : "cup") && p[2].equals(String.valueOf(cid))) {
                JsonObject u = st.find("users", "UserId", p[0]);
                if (u != null) list.add(obj("UserId", gi(u, "UserId"), "UserPic", gs(u, "UserPic"), "UpCommentID", cid,
                        "UserName", gs(u, "UserName"), "UserSign", gs(u, "userIntroduction")));
            }
        }
        JsonObject c = post ? null : st.find("comments", "CommentId", cid);
        JsonObject o = success("OK");
        o.add("UpUserList", list);
        JsonObject tp = post ? st.find("posts", "PostingId", cid) : null;
        if (tp != null) {
            JsonObject m = postView(tp, who(r));
            JsonObject t = st.find("topics", "TopicId", gi(tp, "TopicId"));
            obj("Id", cid, "CommentId", cid, "UserId", gi(tp, "UserId"), "PublishTime", m.get("PublicTime"), "Type", type,
                    "TopicTypeDetailId", gi(tp, "TopicId"), "TopicTypeDetailTitle", gs(t, "TopicTitle")).entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            o.add("CommentMessage", m);
        }
        if (c != null) {
            JsonObject cu = st.find("users", "UserId", gi(c, "CommentUserId"));
            o.add("CommentMessage", obj("Id", gi(c, "NewsId"), "CommentId", cid, "Contents", gs(c, "Comment"), "UserId", gi(c, "CommentUserId"),
                    "UserName", gs(cu, "UserName"), "UserPic", gs(cu, "UserPic"), "UserLevel", cu == null ? 0 : gi(cu, "UserLevel"),
                    "UserHonor", gs(cu, "UserHonor"), "UpCount", gi(c, "UpCount"),
                    "CommentCount", gi(c, "ReCommentCount"), "PublishTime", String.valueOf(gl(c, "CommentTime")),
                    "Type", gi(c, "ArticleType"), "TopicTypeDetailId", gi(c, "NewsId")));
        }
        return o;
    }

    // ------------------------------------------------------------------ article actions

    /**
     * Ups and downs on an article. /Record/up: operationtype 1 ups, 2 takes the up back;
     * /Record/adduprecord (beupid) and /Record/adddownrecord (bedownid): operationtype 0 takes it back.
     */
    Object newsUp(Req r) {
        String who = who(r);
        boolean v2 = r.host.startsWith("ai.");
        boolean down = r.key.endsWith("adddownrecord");
        int id = r.i(0, "mainid", "beupid", "bedownid", "newsid", "articleid", "id");
        JsonObject a = article(id);
        if (a == null) return v2 ? fail(404, "news not found") : failure("news not found");
        int op = r.i(1, "operationtype");
        boolean on = r.key.endsWith("/up") ? op == 1 : op != 0;
        String kind = down ? "down" : "up";
        if (st.setMark(who, kind, id, on)) inc(a, down ? "DownCount" : "UpCount", on ? 1 : -1);
        if (on && st.setMark(who, down ? "up" : "down", id, false)) inc(a, down ? "UpCount" : "DownCount", -1);
        if (v2) return ok(obj("UpCount", gi(a, "UpCount"), "DownCount", gi(a, "DownCount")));
        JsonObject o = levelResult(user(r));
        o.addProperty("UpCount", gi(a, "UpCount"));
        o.addProperty("DownCount", gi(a, "DownCount"));
        return o;
    }


    /**
     * Favorites. /News/collectnews: type 0 adds, 1 removes; /Record/addcollectionrecord:
     * operatetype 1 adds, 0 removes.
     */
    Object collect(Req r) {
        String who = who(r);
        int id = r.i(0, "newsId", "becollectedid", "id");
        boolean add = r.key.endsWith("collectnews") ? r.i(0, "type") == 0 : r.i(1, "operatetype") == 1;
        boolean v2 = r.host.startsWith("ai.");
        if (article(id) == null) return v2 ? fail(404, "news not found") : failure("news not found");
        st.setMark(who, "collect", id, add);
        return v2 ? ok(obj("IsCollected", add)) : success(add ? "collected" : "removed");
    }

    /** The caller's favorites (FavoriteEntity rows under "message"), newest first, by publishtime cursor. */
    Object collection(Req r) {
        String who = who(r);
        long from = r.l(0, "publishtime");
        boolean newer = r.i(0, "isUpQuery") == 1;
        JsonArray list = new JsonArray();
        for (JsonObject a : articlesSorted()) {
            if (!st.mark(who, "collect", gi(a, "NewsId"))) continue;
            long t = gl(a, "PublishTime");
            if (from > 0 && (newer ? t <= from : t >= from)) continue;
            if (list.size() >= r.i(20, "pagesize", "count")) break;
            JsonObject f = news(a, who);
            f.addProperty("my_user_id", who);
            f.addProperty("PublishTime", String.valueOf(t));
            f.addProperty("Type", gi(a, "ArticleType"));
            f.addProperty("isCollected", true);
            // FavoriteEntity reads the same fields under camel-case names (newsId, newsTitle, publishTime).
            for (String k : new ArrayList<>(f.keySet())) {
                String camel = Character.toLowerCase(k.charAt(0)) + k.substring(1);
                if (!f.has(camel)) f.add(camel, f.get(k));
            }
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("message", list);
        return o;
    }


    Object forward(Req r) {
        JsonObject u = user(r);
        JsonObject a = article(r.i(0, "beforwardid", "articleid"));
        if (a != null) inc(a, "ForwardCount", 1);
        doTask(u, "share_content");
        return levelResult(u);
    }

    Object accuse(Req r) {
        st.reports.add(obj("who", who(r), "id", r.s("", "newsid", "newsId", "id", "commentid"), "reason",
                r.s("", "reason", "content", "type", "accusetype"), "time", now()));
        return r.key.startsWith("/v2/") ? ok(null) : success("reported");
    }

    Object browse(Req r) {
        JsonObject a = article(r.i(0, "videoListId", "newsid", "articleid", "id"));
        if (a != null) inc(a, "BrowseCount", 1);
        // The current app reads a non-null data: the new browse count.
        return r.host.startsWith("ai.") ? ok(new JsonPrimitive(a == null ? 0 : gi(a, "BrowseCount"))) : success("OK");
    }

    /** Exposure, progress and click reports: kept (the latest 1000) for a test to look at. */
    Object exposure(Req r) {
        if (st.reports.size() >= 1000) st.reports.remove(0);
        st.reports.add(obj("path", r.path, "who", who(r), "body", r.json == null ? r.params.toString() : r.json.toString()));
        return r.key.startsWith("/v2/") ? ok(null) : success("OK");
    }

    Object expressions(Req r) {
        JsonArray urls = new JsonArray();
        for (JsonObject e : st.table("expressions")) urls.add(gs(e, "url"));
        return ok(urls);
    }

    Object uploadPics(Req r) {
        JsonArray urls = new JsonArray();
        int n = 0;
        List<String> names = new ArrayList<>();
        for (String name : r.files.keySet()) {
            names.add("https://ai.newsapp.example/upload/" + now() + "-" + (++n) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "") + ".png");
            urls.add(names.get(names.size() - 1));
        }
        // The callers read Message as one string (UploadPicResponse.Message) and hand it on as a comment's pics: comma-separated.
        return obj("code", 0, "message", "OK", "data", urls, "Result", "success", "Message", String.join(",", names));
    }

    // ------------------------------------------------------------------ users, login

    JsonObject sessionFor(JsonObject u) {
        String token = st.newToken();
        st.sessions.put(token, gs(u, "UserId"));
        return obj("token", token);
    }

    /** The login answer (AdPicResponseBean's fields, which UserBean shares in part). */
    JsonObject loginBean(JsonObject u, String token) {
        int unread = 0;
        for (JsonObject m : st.table("messages")) if (gi(m, "UserId") == gi(u, "UserId") && !m.get("IsRead").getAsBoolean()) unread++;
        JsonObject o = obj("token", token, "mobile", gs(u, "mobile"), "user_id", gi(u, "UserId"), "user_name", gs(u, "UserName"),
                "user_pic", gs(u, "UserPic"), "user_level", gi(u, "UserLevel"), "user_score", gi(u, "UserScore"),
                "nextUpgradeScore", (gi(u, "UserLevel") + 1) * 100, "user_honor", gs(u, "UserHonor"), "userMedal", gs(u, "userMedal"),
                "notification_count", unread, "reply_count", 0, "trending_count", 0, "is_new_user", gi(u, "IsNewUser"),
                "is_sign", st.signIns.containsKey(gs(u, "UserId")) && st.signIns.get(gs(u, "UserId"))[0] == today(),
                "is_push", 1, "is_hub", 0, "send_news", 0, "is_news_channel", 0, "is_show_box", false,
                "min_version", gs(st.config, "minVersionCode"), "latest_version", gs(st.config, "versionCode"),
                "min_version_name", gs(st.config, "minVersionName"), "latest_version_name", gs(st.config, "versionName"),
                "description", gs(st.config, "versionDetail"), "ListItems", new JsonArray());
        // UserBean's own names, for the callers that parse the same data as UserBean.
        JsonObject ub = userBean(u);
        for (Map.Entry<String, JsonElement> e : ub.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        o.addProperty("token", token);
        return o;
    }

    JsonObject userBean(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("visitor");
        o.addProperty("userNickName", gs(u, "UserName"));
        o.addProperty("Telphone", gs(u, "mobile"));
        o.addProperty("IsSign", st.signIns.containsKey(gs(u, "UserId")) && st.signIns.get(gs(u, "UserId"))[0] == today());
        o.addProperty("nextUpgradeScore", (gi(u, "UserLevel") + 1) * 100);
        o.addProperty("UserSign", gs(u, "userIntroduction"));
        return o;
    }

    Object visitor(Req r) {
        String dev = r.header("cookie").replaceAll(".*n=([^;]*).*", "$1");
        JsonObject u = null;
        for (JsonObject x : st.table("users")) if (gs(x, "visitor").equals("true") && gs(x, "device").equals(dev)) u = x;
        if (u == null) {
            long id = st.nextId("users", "UserId");
            u = obj("UserId", String.valueOf(id), "UserName", "Tamu" + id, "UserPic", "https://ai2.newsapp.example/img/avatar/guest.png",
                    "UserScore", 0, "UserLevel", 0, "UserHonor", "", "visitor", "true", "device", dev, "IsNewUser", 1,
                    "userLocation", r.s("", "city"));
            st.table("users").add(u);
        }
        JsonObject s = sessionFor(u);
        return ok(loginBean(u, gs(s, "token")));
    }

    /** Issues a six-digit code for the mobile number; the code is what /v2/user/login and bindMobile then check. */
    Object smsSend(Req r) {
        String mobile = r.s("", "mobile").replaceAll("[^0-9]", "");
        if (mobile.length() < 8) return fail(400, "invalid mobile");
        String code = st.newSmsCode();
        st.smsCodes.put(mobile, code);
        System.err.println("[stub-server] SMS code for " + mobile + ": " + code);
        return ok(obj("mobile", mobile, "type", r.i(0, "type")));
    }

    private boolean checkSms(String mobile, String code) {
        String m = mobile.replaceAll("[^0-9]", "");
        String want = st.smsCodes.get(m);
        if (want == null || code == null || !want.equals(code.trim())) return false;
        st.smsCodes.remove(m);
        return true;
    }

    /** The user with this mobile number; a number given without its country code (eight digits or more) matches by its end. */
    private JsonObject userByMobile(String mobile) {
        String m = mobile.replaceAll("[^0-9]", "");
        if (m.length() < 8) return null;
        for (JsonObject u : st.table("users")) {
            String um = gs(u, "mobile").replaceAll("[^0-9]", "");
            if (um.length() >= 8 && (um.equals(m) || um.endsWith(m) || m.endsWith(um))) return u;
        }
        return null;
    }

    /** SMS login: the code must be the one issued to the number; an unknown number is registered. */
    Object smsLogin(Req r) {
        String mobile = r.s("", "mobile");
        if (!checkSms(mobile, r.p("code"))) return fail(1001, "Kode verifikasi salah");
        JsonObject u = userByMobile(mobile);
        if (u == null) {
            long id = st.nextId("users", "UserId");
            u = obj("UserId", String.valueOf(id), "UserName", "User" + id, "mobile", mobile.replaceAll("[^0-9]", ""),
                    "UserPic", "https://ai2.newsapp.example/img/avatar/" + id + ".png", "UserScore", 0, "UserLevel", 1,
                    "UserHonor", "Pemula", "IsNewUser", 1, "userLocation", r.s("", "city"), "inviteCode", "U" + id);
            st.table("users").add(u);
        }
        return ok(loginBean(u, gs(sessionFor(u), "token")));
    }

    /** Password login: the user must exist (by mobile, name or e-mail) and the password must match. */
    Object passwordLogin(Req r) {
        String name = r.s("", "username", "mobile");
        String pw = r.s("", "password");
        JsonObject u = userByMobile(name);
        if (u == null) {
            for (JsonObject x : st.table("users")) {
                if (!name.isEmpty() && (name.equalsIgnoreCase(gs(x, "UserName")) || name.equalsIgnoreCase(gs(x, "Email")))) u = x;
            }
        }
        if (u == null) return fail(1002, "Akun tidak terdaftar");
        if (gs(u, "password").isEmpty() || !gs(u, "password").equals(pw)) return fail(1003, "Kata sandi salah");
        JsonObject bean = userBean(u);
        bean.addProperty("token", gs(sessionFor(u), "token"));
        return ok(bean);
    }

    /**
     * Registration (multipart form): username and password (six or more characters), with a mobile
     * number, an e-mail or a third-party id (loginid + logintype). A taken user name answers
     * "usernameexist"; a taken mobile number fails; a code, when sent, must be the SMS code issued.
     */
    Object register(Req r) {
        String name = r.s("", "username", "nickname").trim();
        String mobile = r.s("", "mobile", "telphone").replaceAll("[^0-9]", "");
        String pw = r.s("", "password", "userpassword");
        String third = r.s("", "loginid");
        if (name.isEmpty()) return failure("user name required");
        if (third.isEmpty() && pw.length() < 6) return failure("password too short");
        for (JsonObject x : st.table("users")) {
            if (name.equalsIgnoreCase(gs(x, "UserName"))) return obj("Result", "usernameexist", "Message", "usernameexist");
        }
        if (!mobile.isEmpty() && userByMobile(mobile) != null) return failure("mobile already registered");
        String code = r.p("code", "smscode", "verifycode", "codevalue");
        if (code != null && !checkSms(mobile, code)) return failure("Kode verifikasi salah");
        long id = st.nextId("users", "UserId");
        JsonObject u = obj("UserId", String.valueOf(id), "UserName", name, "mobile", mobile, "password", pw,
                "Email", r.s("", "email"), "EmailState", r.s("", "email").isEmpty() ? 0 : 1, "Birthday", r.s("", "birthday"),
                "Sex", r.i(0, "usersex", "sex"), "UserPic", r.s("https://ai2.newsapp.example/img/avatar/" + id + ".png", "avatarurl"),
                "UserScore", 0, "UserLevel", 1, "UserHonor", "Pemula", "IsNewUser", 1, "inviteCode", "U" + id);
        if (!r.files.isEmpty()) u.addProperty("UserPic", "https://ai.newsapp.example/upload/avatar-" + id + "-" + now() + ".png");
        if (!third.isEmpty()) {
            String key = thirdKey(r.i(1, "logintype"));
            u.addProperty(key, third);
            u.addProperty(key.replace("LoginId", "Name"), r.s("", "thirdname"));
            u.addProperty(key.replace("LoginId", "State"), 1);
        }
        st.table("users").add(u);
        JsonObject bean = userBean(u);
        bean.addProperty("token", gs(sessionFor(u), "token"));
        JsonObject o = success("OK");
        o.addProperty("Message", StubServer.GSON.toJson(bean));
        return o;
    }


    /**
     * Password reset in two steps: step 1 checks the SMS code (it stays valid), step 2 checks it
     * again, uses it up and sets pwd, which must equal confirmPwd.
     */
    Object findPassword(Req r) {
        String mobile = r.s("", "mobile");
        JsonObject u = userByMobile(mobile);
        if (u == null) return fail(1002, "Akun tidak terdaftar");
        // The code was sent to the number with its country code; the screen may give it without.
        String key = gs(u, "mobile").replaceAll("[^0-9]", "");
        String want = st.smsCodes.get(key);
        String code = r.s("", "code").trim();
        if (want == null || !want.equals(code)) return fail(1001, "Kode verifikasi salah");
        if (r.i(2, "step") == 1) return ok(null);
        String pw = r.s("", "pwd", "password", "newPassword");
        if (pw.length() < 6) return fail(400, "password too short");
        if (r.p("confirmPwd") != null && !pw.equals(r.p("confirmPwd"))) return fail(1005, "Kata sandi tidak sama");
        st.smsCodes.remove(key);
        u.addProperty("password", pw);
        return ok(null);
    }


    Object changePassword(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        String old = r.s("", "oldpassword", "olduserpassword");
        if (!gs(u, "password").isEmpty() && !gs(u, "password").equals(old)) return failure("Kata sandi salah");
        String pw = r.s("", "newpassword", "userpassword", "password");
        if (pw.length() < 6) return failure("password too short");
        u.addProperty("password", pw);
        return success("OK");
    }

    Object bindMobile(Req r) {
        JsonObject u = needUser(r);
        if (u == null) u = st.find("users", "UserId", r.p("uid"));
        if (u == null) return fail(401, "login required");
        String mobile = r.s("", "mobile");
        if (!checkSms(mobile, r.p("code"))) return fail(1001, "Kode verifikasi salah");
        JsonObject other = userByMobile(mobile);
        if (other != null && other != u) return fail(1004, "mobile already bound");
        u.addProperty("mobile", mobile.replaceAll("[^0-9]", ""));
        return ok(null);
    }

    Object bindEmail(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        String email = r.s("", "useremail");
        boolean bind = r.i(8, "operatetype") != 2; // 2 removes the address
        if (bind && !email.matches("[^@\\s]+@[^@\\s]+")) return failure("invalid email");
        u.addProperty("Email", bind ? email : "");
        u.addProperty("EmailState", bind ? 8 : 2); // as the app reads it: 8 awaits verification, 2 unbound
        return success("OK");
    }

    /** Third-party sign-in: a known (login type, id) pair signs in; an unknown one answers "notfound" unless it carries a name. */
    Object thirdLogin(Req r) {
        String fb = r.s("", "FaceBookLoginId"), tw = r.s("", "TwitterLoginId"), go = r.s("", "GoogleLoginId");
        JsonObject u = null;
        for (JsonObject x : st.table("users")) {
            if ((!fb.isEmpty() && fb.equals(gs(x, "FaceBookLoginId"))) || (!tw.isEmpty() && tw.equals(gs(x, "TwitterLoginId")))
                    || (!go.isEmpty() && go.equals(gs(x, "GoogleLoginId")))) u = x;
        }
        if (u == null) {
            String name = r.s("", "UserName", "FaceBookName", "GoogleName", "TwitterName");
            if (name.isEmpty() || (fb + tw + go).isEmpty()) return fail(1002, "notfound");
            long id = st.nextId("users", "UserId");
            u = obj("UserId", String.valueOf(id), "UserName", name, "FaceBookLoginId", fb, "TwitterLoginId", tw, "GoogleLoginId", go,
                    "UserPic", r.s("https://ai2.newsapp.example/img/avatar/" + id + ".png", "UserPic"), "UserScore", 0,
                    "UserLevel", 1, "UserHonor", "Pemula", "IsNewUser", 1, "Email", r.s("", "Email"), "inviteCode", "U" + id);
            st.table("users").add(u);
        }
        JsonObject bean = userBean(u);
        bean.addProperty("token", gs(sessionFor(u), "token"));
        return ok(bean);
    }

    Object updateUser(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        String[][] map = {{"userNickName", "UserName"}, {"birthday", "Birthday"}, {"email", "Email"}, {"userLocation", "userLocation"},
                {"userIntroduction", "userIntroduction"}, {"userInterest", "userInterest"}};
        for (String[] m : map) {
            String v = r.p(m[0]);
            if (v != null) u.addProperty(m[1], v);
        }
        if (r.p("sex") != null) u.addProperty("Sex", r.i(0, "sex"));
        return ok(userBean(u));
    }

    /** Profile save (multipart): fields and an avatar file; answers under the keys "Reslut" and "message". */
    Object saveUser(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return obj("Reslut", "fail", "Result", "fail", "message", "login required");
        if (!r.files.isEmpty()) u.addProperty("UserPic", "https://ai.newsapp.example/upload/avatar-" + gs(u, "UserId") + "-" + now() + ".png");
        String name = r.p("username", "usernickname", "nickname");
        if (name != null && !name.isEmpty()) u.addProperty("UserName", name);
        String sign = r.p("sign", "usersign", "userintroduction");
        if (sign != null) u.addProperty("userIntroduction", sign);
        String birthday = r.p("birthday");
        if (birthday != null && !birthday.isEmpty()) u.addProperty("Birthday", birthday);
        if (r.p("usersex") != null && !r.s("", "usersex").isEmpty()) u.addProperty("Sex", r.i(0, "usersex"));
        return obj("Reslut", "success", "Result", "success", "message", userBean(u));
    }

    /** Another user's profile page (PersonHomeBean), with follow counts and whether the caller follows. */
    Object getUser(Req r) {
        JsonObject u = st.find("users", "UserId", r.s("", "userid", "touserid", "uid"));
        if (u == null) u = user(r);
        if (u == null) return failure("user not found");
        String id = gs(u, "UserId");
        int followers = 0;
        for (String m : st.marks) if (m.endsWith("|user|" + id)) followers++;
        JsonObject o = success("OK");
        JsonObject home = userBean(u);
        home.addProperty("UserId", gi(u, "UserId"));
        home.addProperty("Follow", st.marked(id, "user").size());
        home.addProperty("ToFollow", followers);
        home.addProperty("IsFollow", st.mark(who(r), "user", id) ? 1 : 0);
        home.addProperty("BgPicUrl", gs(u, "bgImageUrl"));
        // ApiRepository2.getUserInfo takes the profile under "result" when "Ok" is 200.
        o.addProperty("Ok", 200);
        o.add("result", home);
        for (Map.Entry<String, JsonElement> e : home.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** A user's activity: comments and posts, newest first, under "UserDynamics", by publishtime cursor (isupquery 1: newer). */
    Object userDynamics(Req r) {
        JsonObject u = st.find("users", "UserId", r.s("", "touserid", "userid", "uid"));
        if (u == null) u = user(r);
        if (u == null) return failure("user not found");
        int uid = gi(u, "UserId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : st.table("comments")) {
            if (gi(c, "CommentUserId") != uid) continue;
            JsonObject a = article(gi(c, "NewsId"));
            items.add(obj("Id", gi(c, "CommentId"), "CommentId", gi(c, "CommentId"), "Type", gi(c, "ArticleType"), "UserId", uid,
                    "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"), "Contents", gs(c, "Comment"),
                    "PublishTime", String.valueOf(gl(c, "CommentTime")), "NewsTitle", gs(a, "NewsTitle"),
                    "TopicTypeDetailId", gi(c, "NewsId"), "UpCount", gi(c, "UpCount"), "CommentCount", gi(c, "ReCommentCount"),
                    "UserLevel", gi(u, "UserLevel"), "UserHonor", gs(u, "UserHonor"), "Source", gs(a, "NewsSource")));
        }
        for (JsonObject p : st.table("posts")) {
            if (gi(p, "UserId") != uid) continue;
            JsonObject t = st.find("topics", "TopicId", gi(p, "TopicId"));
            JsonObject item = obj("Id", gi(p, "PostingId"), "Type", 2048, "UserId", uid, "UserName", gs(u, "UserName"),
                    "UserPic", gs(u, "UserPic"), "Contents", gs(p, "Content"), "PublishTime", String.valueOf(gl(p, "PublishTime")),
                    "TopicTypeDetailTitle", gs(t, "TopicTitle"), "TopicTypeDetailId", gi(p, "TopicId"), "UpCount", gi(p, "UpCount"),
                    "CommentCount", gi(p, "CommentCount"), "UserLevel", gi(u, "UserLevel"), "UserHonor", gs(u, "UserHonor"));
            JsonArray pics = p.getAsJsonArray("Pics");
            for (int i = 0; i < 9; i++) item.addProperty("Pic" + (i + 1), i < pics.size() ? pics.get(i).getAsString() : "");
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(gs(o, "PublishTime"))).reversed());
        long from = r.l(0, "publishtime");
        boolean newer = r.i(0, "isupquery") == 1;
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            long t = Long.parseLong(gs(o, "PublishTime"));
            if (from > 0 && (newer ? t <= from : t >= from)) continue;
            if (list.size() >= r.i(20, "pagesize", "count")) break;
            list.add(o);
        }
        JsonObject o = success("OK");
        o.add("UserDynamics", list);
        return o;
    }


    /** Who a user follows (type 0) or who follows the user (type 1), as {"Result": {"UserRelation": [...]}}, paged by pageindex. */
    Object relations(Req r) {
        String uid = r.s(who(r), "touserid", "userid");
        boolean followers = r.i(0, "type", "relationtype") == 1;
        String caller = who(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : st.table("users")) {
            String id = gs(u, "UserId");
            boolean in = followers ? st.mark(id, "user", uid) : st.mark(uid, "user", id);
            if (in) rows.add(obj("UserId", gi(u, "UserId"), "UserName", gs(u, "UserName"), "UserSign", gs(u, "userIntroduction"),
                    "UserPic", gs(u, "UserPic"), "IsFollow", st.mark(caller, "user", id), "UserLevel", gi(u, "UserLevel")));
        }
        JsonObject o = new JsonObject();
        o.add("Result", obj("UserRelation", arr(page(rows, r.i(1, "pageindex"), r.i(20, "pagesize")))));
        return o;
    }


    Object followUser(Req r, boolean on) {
        JsonObject me = needUser(r);
        JsonObject to = st.find("users", "UserId", r.s("", "touserid", "userid", "to_user", "followuserid"));
        if (me == null) return failure("login required");
        if (to == null || to == me) return failure("user not found");
        st.setMark(gs(me, "UserId"), "user", gs(to, "UserId"), on);
        return success(on ? "followed" : "unfollowed");
    }

    Object v2FollowUser(Req r) {
        JsonObject me = needUser(r);
        JsonObject to = st.find("users", "UserId", r.s("", "to_user", "uid", "userId"));
        if (me == null) return fail(401, "login required");
        if (to == null || to == me) return fail(404, "user not found");
        st.setMark(gs(me, "UserId"), "user", gs(to, "UserId"), r.b(true, "status"));
        return ok(obj("is_follow", st.mark(gs(me, "UserId"), "user", gs(to, "UserId"))));
    }

    Object followList(Req r) {
        String who = who(r);
        // A user center asks for that user's follows (status 1) or fans (status 2).
        String of = r.i(0, "userId") > 0 ? String.valueOf(r.i(0, "userId")) : who;
        boolean fans = r.i(1, "status") == 2;
        JsonArray list = new JsonArray();
        for (JsonObject m : st.table("media")) {
            if (!fans && st.mark(of, "media", gs(m, "id"))) list.add(mediaBean(m, who));
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : st.table("users")) {
            if (fans ? st.mark(gs(u, "UserId"), "user", of) : st.mark(of, "user", gs(u, "UserId"))) users.add(hotUser(u, who));
        }
        return ok(obj("list", list, "users", users, "HotUserlist", new JsonArray()));
    }

    /** A user's page ({pageNo, userId, type}): the user (userHome) and the posts (type 0) or the comments (type 1) of the user (dynamics). */
    Object userCenter(Req r) {
        JsonObject u = st.find("users", "UserId", r.s("", "userId"));
        if (u == null) return fail(404, "user not found");
        String id = gs(u, "UserId");
        int fans = 0, follows = 0;
        for (JsonObject o : st.table("users")) {
            if (st.mark(gs(o, "UserId"), "user", id)) fans++;
            if (st.mark(id, "user", gs(o, "UserId"))) follows++;
        }
        JsonObject home = obj("name", gs(u, "UserName"), "avatar", gs(u, "UserPic"), "honor", gs(u, "UserHonor"), "level", gi(u, "UserLevel"),
                "fansCount", fans, "followCount", follows, "isAttention", st.mark(who(r), "user", id));
        // A row as DynamicsBean reads it: the writer, then the post (in a topic) or the comment (under an article).
        List<JsonObject> rows = new ArrayList<>();
        boolean posts = r.i(0, "type") == 0;
        for (JsonObject c : st.table(posts ? "posts" : "comments")) {
            if (!gs(c, posts ? "UserId" : "CommentUserId").equals(id)) continue;
            JsonArray pics = c.getAsJsonArray(posts ? "Pics" : "pics");
            JsonObject row = obj("type", "2", "operationType", posts ? 1 : 0, "name", gs(u, "UserName"), "avatar", gs(u, "UserPic"), "level", gi(u, "UserLevel"),
                    "honor", gs(u, "UserHonor"), "articleType", gi(c, "ArticleType"), "newsId", gi(c, posts ? "TopicId" : "NewsId"),
                    "pic", pics.size() > 0 ? pics.get(0).getAsString() : "", "operateTime", gl(c, posts ? "PublishTime" : "CommentTime"));
            if (posts) {
                // A video post names its video: the row opens that video (newsId) and shows its title.
                if (c.has("VideoId")) {
                    row.addProperty("newsId", gi(c, "VideoId"));
                    row.addProperty("title", gs(article(gi(c, "VideoId")), "NewsTitle"));
                }
                row.addProperty("id", gi(c, "PostingId"));
                row.addProperty("content", gs(c, "Content"));
                row.addProperty("upCount", gi(c, "UpCount"));
                row.addProperty("commentCount", gi(c, "CommentCount"));
            } else {
                row.addProperty("id", gi(c, "CommentId"));
                row.addProperty("title", gs(article(gi(c, "NewsId")), "NewsTitle"));
                row.add("commentRecord", obj("CommentId", gi(c, "CommentId"), "Comment", gs(c, "Comment"), "CommentUserId", gi(c, "CommentUserId"),
                        "CommentUserName", gs(u, "UserName"), "CommentUserPic", gs(u, "UserPic"), "CommentTime", gl(c, "CommentTime"),
                        "UpCount", gi(c, "UpCount"), "ReCommentCount", gi(c, "ReCommentCount"), "NewsId", gi(c, "NewsId"), "UserLevel", gi(u, "UserLevel")));
            }
            rows.add(row);
        }
        return ok(obj("userHome", home, "dynamics", arr(page(rows, r.i(1, "pageNo"), 20))));
    }

    JsonObject mediaBean(JsonObject m, String who) {
        int count = 0;
        for (JsonObject a : st.table("articles")) if (gi(a, "NewsSourceId") == gi(m, "id")) count++;
        return obj("id", gi(m, "id"), "name", gs(m, "nickName"), "avatar", gs(m, "avatar"), "intro", gs(m, "intro"),
                "background", "", "link", "", "article_count", count, "article_type", "1", "attention_count", gi(m, "followers"),
                "is_follow", st.mark(who, "media", gs(m, "id")), "tag_type", 0);
    }

    JsonObject hotUser(JsonObject u, String who) {
        return obj("uid", gi(u, "UserId"), "nickName", gs(u, "UserName"), "avatar", gs(u, "UserPic"), "honor", gs(u, "UserHonor"),
                "level", gi(u, "UserLevel"), "medals", gs(u, "userMedal"), "type", 2, "state", st.mark(who, "user", gs(u, "UserId")) ? 1 : 0, "article_type", "2048",
                "isAttention", st.mark(who, "user", gs(u, "UserId")), "is_follow", st.mark(who, "user", gs(u, "UserId")));
    }

    /** Follow or unfollow a media source: status when sent, else a toggle (the app sends uid and media_id only). */
    Object mediaFollow(Req r) {
        String who = who(r);
        JsonObject m = st.find("media", "id", r.s("", "media_id", "mediaId", "id", "to_media"));
        if (m == null) return fail(404, "media not found");
        boolean on = r.p("status") != null ? r.b(true, "status") : !st.mark(who, "media", gs(m, "id"));
        if (st.setMark(who, "media", gs(m, "id"), on)) inc(m, "followers", on ? 1 : -1);
        return ok(obj("is_follow", on, "attention_count", gi(m, "followers")));
    }


    Object mediaInfo(Req r) {
        String who = who(r);
        String source = r.s("", "source", "mediaId", "media_id", "id");
        JsonObject m = st.find("media", "id", source);
        if (m == null) m = st.find("media", "nickName", source);
        if (m == null) return fail(404, "media not found");
        JsonArray news = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articlesSorted()) if (gi(a, "NewsSourceId") == gi(m, "id")) rows.add(a);
        for (JsonObject a : page(rows, r.i(1, "pageNo", "page"), r.i(10, "pageSize"))) {
            JsonArray imgs = new JsonArray();
            for (String k : new String[]{"Pic1", "Pic2", "Pic3"}) if (!gs(a, k).isEmpty()) imgs.add(gs(a, k));
            news.add(obj("id", gi(a, "NewsId"), "articleType", gi(a, "ArticleType"), "title", gs(a, "NewsTitle"),
                    "description", gs(a, "NewsTitle"), "source", gs(a, "NewsSource"), "newsContent", gs(a, "NewsContent"),
                    "commentCount", gi(a, "CommentCount"), "viewCount", gi(a, "BrowseCount"), "UpCount", gi(a, "UpCount"),
                    "isLargePic", a.has("IsLargePic") && a.get("IsLargePic").getAsBoolean(), "SlotId", null, "images", imgs));
        }
        return ok(obj("info", mediaBean(m, who), "newsList", news));
    }

    Object mediaList(Req r) {
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject m : page(st.table("media"), r.i(1, "pageNo", "page"), r.i(20, "pageSize"))) list.add(mediaBean(m, who));
        JsonArray hot = new JsonArray();
        for (JsonObject u : st.table("users")) if (!gs(u, "visitor").equals("true")) hot.add(hotUser(u, who));
        return ok(obj("list", list, "HotUserlist", hot, "users", hot));
    }

    Object pushSetting(Req r) {
        JsonObject u = user(r);
        if (u == null) return failure("login required");
        u.addProperty("IsPush", r.b(true, "pushstate", "ispush", "open_push"));
        if (r.p("showpicstate") != null) u.addProperty("img_load_config", r.i(0, "showpicstate"));
        return success("OK");
    }

    /** Device registration (the encrypted device report): kept as sent; answers the start-up data (channels, config). */
    Object device(Req r) {
        st.devices.add(obj("time", now(), "bytes", r.body.length, "cookie", r.header("cookie")));
        JsonArray news = new JsonArray(), video = new JsonArray();
        for (JsonObject c : st.table("channels")) (gi(c, "ChannelType") == 512 ? video : news).add(c);
        JsonObject data = obj("slotId", "", "splashlist", new JsonArray(), "configlist", configBean(),
                "newsChannelList", news, "videochannellist", video, "newschannellist", news);
        return ok(data);
    }

    Object fcmToken(Req r) {
        String id = r.s("", "deviceregid", "registrationid");
        boolean add = r.key.contains("add");
        if (add) st.devices.add(obj("regid", id, "cookie", r.header("cookie")));
        else st.devices.removeIf(d -> gs(d, "regid").equals(id));
        return obj("code", 0, "message", "OK", "data", id, "Result", "success");
    }

    // ------------------------------------------------------------------ points, tasks, store

    Object coinTask(Req r) {
        JsonObject u = user(r);
        String uid = u == null ? "" : gs(u, "UserId");
        JsonArray tasks = new JsonArray();
        for (JsonObject t : st.table("tasks")) {
            int done = st.taskTimes.getOrDefault(uid + "|" + gs(t, "key") + "|" + today(), 0);
            tasks.add(obj("id", gi(t, "id"), "key", gs(t, "key"), "title", gs(t, "title"), "detail", gs(t, "detail"),
                    "actionCoin", gi(t, "actionCoin"), "actionTimes", done, "actionMaxTimes", gi(t, "actionMaxTimes"),
                    "deepLink", gs(t, "deepLink"), "icon", gs(t, "icon")));
        }
        return ok(obj("coin", u == null ? 0 : gi(u, "UserScore"), "money", u == null || !u.has("money") ? 0.0 : u.get("money").getAsDouble(),
                "taskComment", "Kumpulkan poin setiap hari", "categoryUserTasks", tasks));
    }

    Object rules(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : st.table("tasks")) {
            list.add(obj("id", gi(t, "id"), "type", gi(t, "type"), "key", gs(t, "key"), "comment", gs(t, "comment"),
                    "action_coin", gi(t, "actionCoin"), "action_max_times", gi(t, "actionMaxTimes"), "random_coin", "10-30",
                    "sign_in_coin", "10,15,20,25,30,35,40", "invite_coin", gi(st.config, "inviteCoin"),
                    "invite_active_min_coin", gi(st.config, "activeCoin"), "invite_give_coin_daily", 0,
                    "random_min_interval_time", 3600, "random_max_times", 6, "is_showing_mobile", 1,
                    "detail", gs(t, "detail"), "title", gs(t, "title"), "daily_str", ""));
        }
        return ok(obj("list", list));
    }

    Object functions(Req r) {
        JsonObject u = user(r);
        JsonArray list = new JsonArray();
        String[][] rows = {{"Poin saya", "norvano://?type=3001"}, {"Pusat tugas", "norvano://?type=3002"}, {"Tukar kode", "norvano://?type=3003"},
                {"Toko", "norvano://?type=3004"}, {"Favorit", "norvano://?type=3005"}, {"Pengaturan", "norvano://?type=3006"},
                {"Pesan", "norvano://?type=3007"}, {"Bantuan", "norvano://?type=3008"}, {"Undang teman", "norvano://?type=3009"},
                {"Mode malam", ""}, {"Acara", "norvano://?type=3010"}};
        int i = 0;
        for (String[] row : rows) {
            // NotificationRouter opens a row's screen only when its link carries an id; the row of id 10 is the
            // menu adapter's night-mode switch (no link).
            String link = row[1].isEmpty() ? "" : row[1] + "&id=0";
            list.add(obj("id", ++i, "title", row[0], "name", row[0], "subtitle", "", "link", link, "deepLink", link,
                    "icon", "https://ai2.newsapp.example/img/icon/f" + i + ".png"));
        }
        JsonObject data = obj("list", list, "coin", u == null ? 0 : gi(u, "UserScore"),
                "money", u == null || !u.has("money") ? 0.0 : u.get("money").getAsDouble());
        JsonObject o = ok(data);
        o.add("list", list);
        return o;
    }

    /** Daily sign-in: once a day; the run grows on consecutive days and the reward with it (10, 15, ... 40). */
    Object signIn(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        String uid = gs(u, "UserId");
        long[] s = st.signIns.get(uid);
        long day = today();
        if (s != null && s[0] == day) return fail(1010, "Sudah absen hari ini");
        long run = s != null && s[0] == day - 1 ? s[1] + 1 : 1;
        st.signIns.put(uid, new long[]{day, run});
        int coins = (int) Math.min(40, 10 + 5 * (run - 1));
        st.addPoints(u, coins, "sign", "Absen hari ke-" + run);
        st.taskTimes.merge(uid + "|sign|" + day, 1, Integer::sum);
        long next = (day + 1) * 86400;
        return ok(obj("get_coin", coins, "total_coin", gi(u, "UserScore"), "continue_count", run, "next_timestamp", next));
    }

    /** The hourly chest: at most the task's daily times, an hour apart; 10 to 30 points. */
    Object openBox(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        String uid = gs(u, "UserId");
        long last = st.signIns.containsKey(uid + "|box") ? st.signIns.get(uid + "|box")[0] : 0;
        long now = now();
        if (now - last < 3600) return fail(1011, "Belum waktunya");
        String k = uid + "|open_chests|" + today();
        int done = st.taskTimes.getOrDefault(k, 0);
        JsonObject task = st.find("tasks", "key", "open_chests");
        if (task != null && done >= gi(task, "actionMaxTimes")) return fail(1012, "Batas harian tercapai");
        st.taskTimes.put(k, done + 1);
        st.signIns.put(uid + "|box", new long[]{now, done + 1});
        int coins = 10 + (int) (now % 21);
        st.addPoints(u, coins, "open_chests", "Kotak hadiah");
        return ok(obj("get_coin", coins, "total_coin", gi(u, "UserScore"), "continue_count", done + 1, "next_timestamp", now + 3600));
    }

    Object remind(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        if (r.p("signRemind") != null) u.addProperty("signRemind", r.b(false, "signRemind"));
        if (r.p("randomRemind") != null) u.addProperty("randomRemind", r.b(false, "randomRemind"));
        if (r.p("status") != null) u.addProperty("signRemind", r.b(false, "status"));
        return ok(null);
    }

    Object pointDetail(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        long[] s = st.signIns.get(gs(u, "UserId"));
        return ok(obj("coin", gi(u, "UserScore"), "money", u.has("money") ? u.get("money").getAsDouble() : 0.0,
                "continue_count", s == null ? 0 : s[1], "is_sign", s != null && s[0] == today(), "invite_code", gs(u, "inviteCode"),
                "level", gi(u, "UserLevel"), "honor", gs(u, "UserHonor")));
    }

    /** Activates the points account once: the first call gives the start bonus. */
    Object activeCcsp(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        if (u.has("active") && u.get("active").getAsBoolean()) return fail(1013, "already active");
        u.addProperty("active", true);
        st.addPoints(u, gi(st.config, "activeCoin"), "active", "Aktivasi akun");
        return ok(obj("coin", gi(u, "UserScore")));
    }

    Object coinHistory(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        List<JsonObject> all = st.pointHistory.getOrDefault(gs(u, "UserId"), new ArrayList<>());
        int offset = Math.max(0, r.i(0, "offset"));
        int limit = r.i(20, "limit");
        List<JsonObject> rows = offset >= all.size() ? new ArrayList<>() : all.subList(offset, Math.min(all.size(), offset + limit));
        return ok(obj("list", arr(rows)));
    }

    Object moneyHistory(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        JsonArray list = new JsonArray();
        for (JsonObject o : st.table("orders")) {
            if (gs(o, "uid").equals(gs(u, "UserId"))) {
                // HistoryMoneyAdapter signs the amount by history_type and reads the time as
                // DateUtils.formatDateTimeShort parses it; the order keeps epoch seconds.
                list.add(obj("content", gs(o, "product_name"), "history_type", 2, "money", String.valueOf(gi(o, "price")),
                        "timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(gl(o, "timestamp") * 1000)),
                        "title", "Tukar poin"));
            }
        }
        return ok(obj("list", list));
    }

    Object rank(Req r) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : st.table("users")) if (!gs(u, "visitor").equals("true")) users.add(u);
        users.sort(Comparator.comparingInt((JsonObject u) -> gi(u, "UserScore")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            list.add(obj("uid", gl(u, "UserId"), "nick_name", gs(u, "UserName"), "user_image", gs(u, "UserPic"),
                    "money", r.i(0, "type") == 1 ? (u.has("money") ? u.get("money").getAsDouble() : 0.0) : gi(u, "UserScore")));
        }
        return ok(obj("list", list));
    }

    /** The friends who signed up with the caller's invite code. */
    Object invite(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        JsonArray list = new JsonArray();
        for (JsonObject x : st.table("users")) {
            if (gs(x, "invitedBy").equals(gs(u, "UserId"))) list.add(obj("nick_name", gs(x, "UserName"), "user_image", gs(x, "UserPic")));
        }
        return ok(obj("list", list, "invite_code", gs(u, "inviteCode"), "count", list.size()));
    }

    /**
     * An invite code or CD-key: another user's invite code pays both once; a CD-key pays its points
     * once per user (or once at all when marked so).
     */
    Object verifyInvite(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        String code = r.path.substring(r.path.lastIndexOf('/') + 1).trim();
        JsonObject key = st.find("cdkeys", "code", code);
        if (key != null) {
            JsonArray used = key.getAsJsonArray("usedBy");
            boolean once = key.has("once") && key.get("once").getAsBoolean();
            if ((once && used.size() > 0) || used.contains(new JsonPrimitive(gs(u, "UserId")))) return fail(1020, "Kode sudah dipakai");
            used.add(gs(u, "UserId"));
            st.addPoints(u, gi(key, "coins"), "cdkey", "Kode " + code);
            return ok(obj("get_coin", gi(key, "coins"), "total_coin", gi(u, "UserScore"), "continue_count", 0, "next_timestamp", 0));
        }
        JsonObject inviter = st.find("users", "inviteCode", code);
        if (inviter == null) return fail(1021, "Kode tidak valid");
        if (inviter == u) return fail(1022, "Tidak bisa memakai kode sendiri");
        if (!gs(u, "invitedBy").isEmpty()) return fail(1023, "Sudah diundang");
        u.addProperty("invitedBy", gs(inviter, "UserId"));
        int coins = gi(st.config, "inviteCoin");
        st.addPoints(u, coins, "invited", "Kode undangan");
        doTask(inviter, "invite_friend");
        return ok(obj("get_coin", coins, "total_coin", gi(u, "UserScore"), "continue_count", 0, "next_timestamp", 0));
    }

    /** Share and push-click rewards: the share task, counted against its daily limit. */
    Object shareEvent(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        int coins = doTask(u, "share_content");
        return ok(obj("get_coin", coins, "total_coin", gi(u, "UserScore")));
    }

    /** Read and watch reports: points per reported article or video, within the task's daily limit. */
    Object readReport(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        int coins = 0;
        JsonArray reports = r.object().has("reports") ? r.object().getAsJsonArray("reports") : new JsonArray();
        for (JsonElement e : reports) {
            JsonObject rep = e.getAsJsonObject();
            String action = gs(rep, "action");
            if (rep.has("list")) {
                for (JsonElement n : rep.getAsJsonArray("list")) {
                    JsonObject item = n.getAsJsonObject();
                    int id = item.has("newsId") ? gi(item, "newsId") : gi(item, "NewsId");
                    if (article(id) != null && st.setMark(gs(u, "UserId"), "reported-" + action, id, true)) coins += doTask(u, action);
                }
            }
        }
        return ok(obj("get_coin", coins, "total_coin", gi(u, "UserScore")));
    }

    JsonObject productView(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("hot");
        return o;
    }

    Object products(Req r) {
        JsonArray list = new JsonArray(), hot = new JsonArray(), real = new JsonArray(), virtual = new JsonArray();
        for (JsonObject p : st.table("products")) {
            JsonObject v = productView(p);
            list.add(v);
            if (p.has("hot") && p.get("hot").getAsBoolean()) hot.add(v);
            // Category 2 is a real (physical) product, 1 a virtual one (call charge or voucher).
            (gi(p, "product_category") == 2 ? real : virtual).add(v);
        }
        return ok(obj("list", list, "hotList", hot, "realList", real, "virtualList", virtual));
    }

    Object orders(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : st.table("orders")) if (gs(o, "uid").equals(gs(u, "UserId"))) mine.add(0, o);
        int offset = Math.max(0, r.i(0, "offset"));
        int limit = Math.max(0, r.i(20, "limit"));
        List<JsonObject> rows = offset >= mine.size() ? new ArrayList<>()
                : mine.subList(offset, (int) Math.min(mine.size(), (long) offset + limit));
        return ok(obj("list", arr(rows)));
    }


    /** An order: the product must be in stock and the user's wallet (money, in Rp as the prices) must cover it; both move. */
    Object createOrder(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        JsonObject p = st.find("products", "id", r.i(0, "product_id", "productId", "id"));
        if (p == null) return fail(404, "product not found");
        if (gi(p, "current") <= 0) return fail(1030, "Stok habis");
        int price = gi(p, "current_price");
        double before = u.has("money") ? u.get("money").getAsDouble() : 0.0;
        if (before < price) return fail(1031, "Saldo tidak cukup");
        u.addProperty("money", before - price);
        inc(p, "current", -1);
        JsonObject o = obj("id", st.nextId("orders", "id"), "product_id", gi(p, "id"), "before_money", before, "after_money", before - price,
                "color", r.s("", "color"), "size", r.s("", "size"), "uid", gl(u, "UserId"), "timestamp", String.valueOf(now()),
                "mobile", r.s(gs(u, "mobile"), "mobile"), "email", r.s("", "email"), "product_type", gi(p, "product_type"), "product_category", gi(p, "product_category"),
                "product_name", gs(p, "name"), "product_image", gs(p, "image"), "short_intro", gs(p, "short_intro"),
                "full_intro", gs(p, "full_intro"), "terms_conditions", gs(p, "terms_conditions"), "price", price, "state", 0,
                "delivery_state", gi(p, "product_category") == 2 ? "Diproses" : "Selesai", "address", r.s("", "address"),
                "source_web", gs(p, "source_web"), "coupon_code", gi(p, "product_category") == 1 && gi(p, "product_type") == 2 ? "KUPON" + now() : "",
                "coupon_state", "0", "end_time", gs(p, "end_time"), "user_name", r.s(gs(u, "UserName"), "userName", "user_name", "name"));
        o.addProperty("uid", gl(u, "UserId"));
        st.table("orders").add(o);
        return ok(o);
    }

    /** An event prize, once per user and event. */
    Object acceptPrize(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return fail(401, "login required");
        JsonObject e = st.find("events", "EventsId", r.i(0, "lotteryId", "eventId", "event_id", "id"));
        if (e == null) return fail(404, "event not found");
        if (!st.setMark(gs(u, "UserId"), "prize", gi(e, "EventsId"), true)) return fail(1040, "Hadiah sudah diambil");
        JsonObject o = obj("id", st.nextId("orders", "id"), "product_id", 0, "uid", gl(u, "UserId"), "timestamp", String.valueOf(now()),
                "product_name", gs(e, "prize"), "product_image", gs(e, "ThumbnailPic"), "price", 0, "state", 0,
                "mobile", r.s(gs(u, "mobile"), "winPhone", "mobile"), "address", r.s("", "winAddress", "address"),
                "user_name", r.s(gs(u, "UserName"), "winNickName", "name"));
        st.table("orders").add(o);
        return ok(o);
    }

    Object medals(Req r) {
        JsonObject u = user(r);
        int comments = 0;
        if (u != null) for (JsonObject c : st.table("comments")) if (gi(c, "CommentUserId") == gi(u, "UserId")) comments++;
        long run = u == null || !st.signIns.containsKey(gs(u, "UserId")) ? 0 : st.signIns.get(gs(u, "UserId"))[1];
        JsonArray list = new JsonArray();
        for (JsonObject m : st.table("medals")) {
            JsonObject o = m.deepCopy();
            long have = gi(m, "type") == 1 ? run : comments;
            o.addProperty("progress", have);
            o.addProperty("owned", have >= gi(m, "need"));
            list.add(o);
        }
        return ok(obj("list", list));
    }

    // ------------------------------------------------------------------ events, messages, feedback, config

    /** An event as the current screens read it (EventBean: id, title, content, h5_url, counts), with the older names too. */
    JsonObject eventBean(JsonObject e, String who) {
        JsonObject o = e.deepCopy();
        int comments = 0;
        for (JsonObject c : st.table("comments")) if (gi(c, "NewsId") == gi(e, "EventsId") && (gi(c, "ArticleType") == 32 || gi(c, "ArticleType") == 32778)) comments++;
        o.addProperty("id", gi(e, "EventsId"));
        o.addProperty("title", gs(e, "EventsTitle"));
        o.addProperty("content", gs(e, "EventsTitle") + " - " + gs(e, "prize"));
        o.addProperty("image", gs(e, "ThumbnailPic"));
        o.addProperty("h5_url", gs(e, "EventsUrl"));
        o.addProperty("comment_count", comments);
        o.addProperty("IsCollection", st.mark(who, "event", gi(e, "EventsId")));
        return o;
    }

    /** Events: type 1 answers the running event (one EventBean), otherwise the list of events (EventsBean), paged by pageNum. */
    Object events(Req r) {
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>(st.table("events"));
        rows.sort(Comparator.comparingInt((JsonObject e) -> gi(e, "EventsId")).reversed());
        if (r.i(2, "type") == 1) {
            for (JsonObject e : rows) if (gi(e, "state") == 1) return ok(eventBean(e, who));
            return fail(404, "no running event");
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : page(rows, r.i(1, "pageNum", "pageNo"), r.i(10, "pageSize"))) list.add(eventBean(e, who));
        return ok(obj("list", list, "total", rows.size()));
    }


    /** An event's page: EventEntity rows under "EventPageList". */
    Object eventDetail(Req r) {
        JsonObject e = st.find("events", "EventsId", r.i(0, "eventpageid", "eventsid", "eventid", "id"));
        JsonObject o = success("OK");
        JsonArray list = new JsonArray();
        if (e != null) list.add(eventEntity(e, who(r)));
        o.add("EventPageList", list);
        return o;
    }


    /** Message Type of a reply by the article type of the comment it answers. */
    static final Map<Integer, Integer> REPLY_TYPES = Map.of(1, 1, 8, 4, 16, 5, 4, 6, 512, 9);

    /** The caller's messages, newest first; isupquery 1 gives those newer than messageid, else older ones. */
    Object messages(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        int uid = gi(u, "UserId");
        int from = r.i(0, "messageid");
        boolean newer = r.i(0, "isupquery") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.table("messages")) {
            if (gi(m, "UserId") != uid) continue;
            int id = gi(m, "MessageId");
            if (from > 0 && (newer ? id <= from : id >= from)) continue;
            rows.add(m);
        }
        rows.sort(Comparator.comparingInt((JsonObject m) -> gi(m, "MessageId")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : page(rows, 1, r.i(20, "count"))) {
            JsonObject f = st.find("users", "UserId", gi(m, "FromUserId"));
            JsonObject a = article(gi(m, "ArticleId"));
            // A reply on the caller's comment: Type tells the kind of the commented item as the app does (news 1,
            // humor 4, picture 5, topic 6, video 9), OperationType 2 a reply, OperationId the comment (news: the article).
            // Another message keeps its own OperationType (16 an event, Type 7), else takes its article's type.
            JsonObject c = m.has("CommentId") ? st.find("comments", "CommentId", gi(m, "CommentId")) : null;
            int type = c == null ? gi(m, "Type") : REPLY_TYPES.getOrDefault(gi(c, "ArticleType"), 1);
            list.add(obj("MessageId", gi(m, "MessageId"), "UserId", gi(m, "FromUserId"), "ToUserId", uid, "UserName", gs(f, "UserName"),
                    "UserPic", gs(f, "UserPic"), "UserLevel", f == null ? 0 : gi(f, "UserLevel"), "Type", type, "Content", gs(m, "Content"), "ReContent", gs(m, "Content"),
                    "CommentContent", c == null ? "" : gs(c, "Comment"), "CreateTime", gl(m, "CreateTime"),
                    "OperationId", c == null || type == 1 ? gi(m, "ArticleId") : gi(c, "CommentId"),
                    "OperationType", c == null ? gi(m, m.has("OperationType") ? "OperationType" : "ArticleType") : 2, "Pic1", gs(a, "Pic1"), "title", gs(a, "NewsTitle"),
                    "IsFollow", f != null && st.mark(String.valueOf(uid), "user", gs(f, "UserId")) ? 1 : 0));
            m.addProperty("IsRead", true);
        }
        JsonObject o = success("OK");
        o.add("MessageList", list);
        o.add("UserdynamicItems", list);
        return o;
    }

    Object notifications(Req r) {
        List<JsonObject> rows = channelArticles(1, 0);
        JsonArray list = new JsonArray();
        for (JsonObject a : page(rows, r.i(1, "pageNo"), 10)) {
            list.add(obj("id", gi(a, "NewsId"), "title", gs(a, "NewsTitle"), "category", gs(a, "ChannelName"),
                    "source", gs(a, "NewsSource"), "image", gs(a, "Pic1"), "time", gl(a, "PublishTime")));
        }
        return ok(obj("list", list));
    }

    Object feedbackList(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        JsonArray list = new JsonArray();
        for (JsonObject f : st.table("feedback")) {
            if (gi(f, "UserId") != gi(u, "UserId")) continue;
            JsonArray pics = f.getAsJsonArray("pics");
            list.add(obj("MessageId", gi(f, "FeedbackId"), "UserId", gi(u, "UserId"), "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"),
                    "Content", gs(f, "Content"), "CreateTime", gl(f, "CreateTime"), "Type", 1,
                    "Pic1", pics.size() > 0 ? pics.get(0).getAsString() : "", "Pic2", pics.size() > 1 ? pics.get(1).getAsString() : "",
                    "Pic3", pics.size() > 2 ? pics.get(2).getAsString() : ""));
            // The team's reply is a message of its own in the conversation (Type 2), after the one it answers.
            if (!gs(f, "Reply").isEmpty()) list.add(obj("MessageId", gi(f, "FeedbackId"), "UserId", 0, "UserName", "Support Team",
                    "Content", gs(f, "Reply"), "CreateTime", gl(f, "CreateTime"), "Type", 2));
        }
        JsonObject o = success("OK");
        o.add("UserFeedBacks", list);
        return o;
    }

    Object feedbackAdd(Req r) {
        JsonObject u = user(r);
        String text = r.s("", "content", "feedbackcontent", "message").trim();
        if (text.isEmpty() && r.files.isEmpty()) return failure("empty feedback");
        JsonArray pics = new JsonArray();
        for (String f : r.files.keySet()) pics.add("https://ai.newsapp.example/upload/feedback-" + now() + "-" + f.replaceAll("[^A-Za-z0-9._-]", "") + ".png");
        st.table("feedback").add(obj("FeedbackId", st.nextId("feedback", "FeedbackId"), "UserId", u == null ? 0 : gi(u, "UserId"),
                "Content", text, "Reply", "", "CreateTime", now(), "pics", pics, "contact", r.s("", "useremail", "contact", "email")));
        return success("OK");
    }

    JsonObject configBean() {
        JsonObject c = st.config.deepCopy();
        JsonObject o = c.deepCopy();
        o.add("configs", c);
        return o;
    }

    Object appConfig(Req r) {
        return ok(configBean());
    }

    Reply page(Req r) {
        String title = r.key.contains("privacy") ? "Kebijakan Privasi" : r.key.contains("about") ? "Tentang" : "Halaman";
        if (r.key.startsWith("/news/") && r.key.endsWith(".html")) {
            JsonObject a = article(parseIntOr(r.key.replaceAll("[^0-9]", ""), 0));
            if (a != null) return Reply.html("<html><head><title>" + gs(a, "NewsTitle") + "</title></head><body><h1>"
                    + gs(a, "NewsTitle") + "</h1>" + gs(a, "NewsContent") + "</body></html>");
        }
        return Reply.html("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ------------------------------------------------------------------ topics and posts

    JsonObject topicBean(JsonObject t, String who) {
        return obj("TopicTypeDetailId", gi(t, "TopicId"), "TopicTitle", gs(t, "TopicTitle"), "Contents", gs(t, "TopicContent"),
                "BackgroundPic", gs(t, "TopicPic"), "ThumbnailPic", gs(t, "TopicPic"), "FontColor", "#FFFFFF",
                "ConcernCount", gi(t, "ConcernCount"), "PostingCount", gi(t, "PostingCount"), "BrowseCount", gi(t, "BrowseCount"),
                "ReplyCount", 0, "UnReadCount", 0, "HtmlUrl", "", "ShareUrl", "https://m.newsapp.example/topic/" + gi(t, "TopicId"),
                "IsConcern", st.mark(who, "topic", gi(t, "TopicId")));
    }

    JsonObject postView(JsonObject p, String who) {
        JsonObject u = st.find("users", "UserId", gi(p, "UserId"));
        int id = gi(p, "PostingId");
        JsonObject o = obj("TopicPostingId", id, "UserID", gi(p, "UserId"), "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"),
                "PublicTime", String.valueOf(gl(p, "PublishTime")), "Contents", gs(p, "Content"), "IsUp", st.mark(who, "postup", id) ? 1 : 0,
                "CommentCount", gi(p, "CommentCount"), "UpCount", gi(p, "UpCount"), "ForwardCount", 0,
                "IsFollow", st.mark(who, "user", gs(u, "UserId")) ? 1 : 0, "IsTop", 0, "UserLevel", u == null ? 0 : gi(u, "UserLevel"),
                "UserHonor", gs(u, "UserHonor"), "ShareUrl", "https://m.newsapp.example/post/" + id, "FristCommentCount", gi(p, "CommentCount"));
        JsonArray pics = p.has("Pics") ? p.getAsJsonArray("Pics") : new JsonArray();
        for (int i = 0; i < 9; i++) o.addProperty("Pic" + (i + 1), i < pics.size() ? pics.get(i).getAsString() : "");
        JsonArray rc = new JsonArray();
        for (JsonObject c : st.table("postComments")) if (gi(c, "PostingId") == id) rc.add(postCommentView(c));
        o.add("ResultComment", rc);
        return o;
    }

    JsonObject postCommentView(JsonObject c) {
        JsonObject u = st.find("users", "UserId", gi(c, "UserId"));
        JsonObject to = st.find("users", "UserId", gi(c, "ToUserId"));
        return obj("CommentId", gi(c, "CommentId"), "TopicPostingReplyId", gi(c, "CommentId"), "ReCommentId", gi(c, "CommentId"),
                "UserId", gi(c, "UserId"), "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"), "UserImage", gs(u, "UserPic"),
                "ToUserId", gi(c, "ToUserId"), "ToUserName", gs(to, "UserName"), "Contents", gs(c, "Content"),
                "PublishTime", gl(c, "CreateTime"), "ReCommentDate", gl(c, "CreateTime"), "TwoCommentCount", 0,
                "ReCommentList", new JsonArray(), "UserLevel", u == null ? 0 : gi(u, "UserLevel"), "UserHonor", gs(u, "UserHonor"));
    }

    Object topicDetail(Req r) {
        JsonObject t = st.find("topics", "TopicId", r.i(0, "topictypedetailid", "topicid", "ngobrolid", "id"));
        if (t == null) return failure("topic not found");
        inc(t, "BrowseCount", 1);
        JsonObject o = success("OK");
        o.add("Result", topicBean(t, who(r)));
        // Videos of the topic's subject (as VideoBean rows, which the app reads): the videos whose keywords share a word with its title.
        JsonArray videos = new JsonArray();
        for (JsonObject a : channelArticles(512, 0)) {
            for (String w : gs(t, "TopicTitle").toLowerCase(Locale.ROOT).split("\\s+")) {
                if (w.length() > 3 && gs(a, "keywords").contains(w)) {
                    videos.add(videoBean(a, who(r)));
                    break;
                }
            }
        }
        o.add("RelevantResult", videos);
        return o;
    }

    /**
     * A topic's posts, newest first: paged by pageindex, or by cursor (topicpostingid: those older,
     * or newer with isupquery 1). Without a topic id, every post. Pinned posts go under TopTopicPostings.
     */
    Object topicPosts(Req r) {
        int tid = r.i(0, "topictypedetailid", "topicid", "ngobrolid");
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.table("posts")) if (tid == 0 || gi(p, "TopicId") == tid) rows.add(p);
        // An Ngobrol's posts include what the app's writer sends as its comments (article type 2048 on that id), in a post's fields.
        for (JsonObject c : st.table("comments")) {
            if (tid != 0 && r.key.startsWith("/ngobrol/") && gi(c, "NewsId") == tid && gi(c, "ArticleType") == 2048) {
                rows.add(obj("PostingId", gi(c, "CommentId"), "TopicId", tid, "UserId", gi(c, "CommentUserId"), "Content", gs(c, "Comment"),
                        "Pics", c.get("pics"), "PublishTime", gl(c, "CommentTime"), "UpCount", gi(c, "UpCount"), "CommentCount", gi(c, "ReCommentCount")));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject p) -> gl(p, "PublishTime")).reversed());
        int size = r.i(10, "pagesize", "count");
        List<JsonObject> pageRows = r.p("topicpostingid") != null && r.p("pageindex") == null
                ? page(after(rows, "PostingId", r.i(0, "topicpostingid"), r.i(0, "isupquery") == 1), 1, size)
                : page(rows, r.i(1, "pageindex", "pageNo", "page"), size);
        JsonArray list = new JsonArray();
        JsonArray top = new JsonArray();
        for (JsonObject p : pageRows) list.add(postView(p, who));
        for (JsonObject p : rows) if (p.has("IsTop") && p.get("IsTop").getAsBoolean()) top.add(postView(p, who));
        JsonObject o = new JsonObject();
        o.add("Result", list);
        o.add("TopTopicPostings", top);
        return o;
    }


    Object concern(Req r, boolean on) {
        JsonObject u = needUser(r);
        JsonObject t = st.find("topics", "TopicId", r.i(0, "topictypedetailid", "topicid", "id"));
        if (u == null) return failure("login required");
        if (t == null) return failure("topic not found");
        if (st.setMark(gs(u, "UserId"), "topic", gi(t, "TopicId"), on)) inc(t, "ConcernCount", on ? 1 : -1);
        JsonObject o = success("OK");
        o.addProperty("ConcernCount", gi(t, "ConcernCount"));
        return o;
    }

    Object upPost(Req r) {
        String who = who(r);
        JsonObject p = st.find("posts", "PostingId", r.i(0, "topicpostingid", "postingid", "id"));
        if (p == null) return failure("post not found");
        // operationtype 1 likes; 2 (the app's cancel) or 0 takes the like back.
        boolean on = r.i(1, "operationtype", "type", "status") == 1;
        if (st.setMark(who, "postup", gi(p, "PostingId"), on)) inc(p, "UpCount", on ? 1 : -1);
        JsonObject o = levelResult(user(r));
        o.addProperty("UpCount", gi(p, "UpCount"));
        return o;
    }

    Object addPost(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        String text = r.s("", "contents", "content").trim();
        if (text.isEmpty() && r.files.isEmpty()) return failure("empty post");
        int tid = r.i(0, "topictypedetailid", "topicid");
        JsonArray pics = new JsonArray();
        for (String f : r.files.keySet()) pics.add("https://ai.newsapp.example/upload/post-" + now() + "-" + f.replaceAll("[^A-Za-z0-9._-]", "") + ".png");
        for (String p : r.s("", "pics", "pic").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
        JsonObject p = obj("PostingId", st.nextId("posts", "PostingId"), "TopicId", tid, "UserId", gi(u, "UserId"), "Content", text,
                "Pics", pics, "PublishTime", now(), "UpCount", 0, "CommentCount", 0, "ArticleType", 2048);
        st.table("posts").add(p);
        JsonObject t = st.find("topics", "TopicId", tid);
        if (t != null) inc(t, "PostingCount", 1);
        JsonObject o = levelResult(u);
        JsonObject view = postView(p, gs(u, "UserId"));
        o.add("Posting", view);
        // The friends-circle card (TopicCardBean) of the same post.
        JsonObject card = obj("FriendsCircleId", gi(p, "PostingId"), "TopicPostingId", gi(p, "PostingId"), "Content", text,
                "TopicContent", text, "UserName", gs(u, "UserName"), "UserPic", gs(u, "UserPic"), "PublicTime", gl(p, "PublishTime"),
                "TopicTime", gl(p, "PublishTime"), "ShareUrl", gs(view, "ShareUrl"), "title", "", "url", "", "Type", 32);
        for (int i = 1; i <= 9; i++) card.add("Pic" + i, view.get("Pic" + i));
        o.add("FriendsCircle", card);
        // The old topic writer (its only caller) reads that card under "Result".
        if (r.key.equals("/topic/addtopicposting")) o.add("Result", card);
        return o;
    }

    Object deletePost(Req r) {
        JsonObject u = needUser(r);
        JsonObject p = st.find("posts", "PostingId", r.i(0, "topicpostingid", "friendscircleid", "postingid", "id"));
        if (u == null || p == null || gi(p, "UserId") != gi(u, "UserId")) return failure("not allowed");
        st.table("posts").remove(p);
        st.table("postComments").removeIf(c -> gi(c, "PostingId") == gi(p, "PostingId"));
        JsonObject t = st.find("topics", "TopicId", gi(p, "TopicId"));
        if (t != null) inc(t, "PostingCount", -1);
        return success("deleted");
    }

    /** A post's replies, oldest first, under "result": paged by pageindex, or after the reply id topicpostingreplyid (before it with isupquery 1). */
    Object postComments(Req r) {
        int pid = r.i(0, "topicpostingid", "postingid", "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.table("postComments")) if (gi(c, "PostingId") == pid) rows.add(c);
        rows.sort(Comparator.comparingInt((JsonObject c) -> gi(c, "CommentId")));
        int size = r.i(20, "pagesize", "count");
        JsonArray list = new JsonArray();
        if (r.p("pageindex") != null) {
            for (JsonObject c : page(rows, r.i(1, "pageindex"), size)) list.add(postCommentView(c));
        } else {
            int from = r.i(0, "topicpostingreplyid");
            boolean before = r.i(0, "isupquery") == 1;
            for (JsonObject c : rows) {
                int id = gi(c, "CommentId");
                if (from > 0 && (before ? id >= from : id <= from)) continue;
                if (list.size() >= size) break;
                list.add(postCommentView(c));
            }
        }
        JsonObject o = success("OK");
        o.add("result", list);
        return o;
    }


    Object addPostComment(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        JsonObject p = st.find("posts", "PostingId", r.i(0, "topicpostingid", "postingid", "id"));
        String text = r.s("", "contents", "content").trim();
        if (p == null) return failure("post not found");
        if (text.isEmpty()) return failure("empty comment");
        JsonObject c = obj("CommentId", st.nextId("postComments", "CommentId"), "PostingId", gi(p, "PostingId"), "UserId", gi(u, "UserId"),
                "ToUserId", r.i(0, "touserid", "toUid"), "Content", text, "CreateTime", now(), "UpCount", 0);
        st.table("postComments").add(c);
        inc(p, "CommentCount", 1);
        JsonObject o = levelResult(u);
        o.add("Comment", postCommentView(c));
        o.addProperty("TopicPostingReplyId", gi(c, "CommentId"));
        return o;
    }

    Object deletePostComment(Req r) {
        JsonObject u = needUser(r);
        JsonObject c = st.find("postComments", "CommentId", r.i(0, "topicpostingreplyid", "commentid", "id"));
        if (u == null || c == null || gi(c, "UserId") != gi(u, "UserId")) return failure("not allowed");
        st.table("postComments").remove(c);
        JsonObject p = st.find("posts", "PostingId", gi(c, "PostingId"));
        if (p != null) inc(p, "CommentCount", -1);
        return success("deleted");
    }

    Object searchTopic(Req r) {
        String q = r.s("", "keywords", "keyword", "topictitle", "title").toLowerCase(Locale.ROOT).trim();
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : st.table("topics")) {
            if (q.isEmpty() || gs(t, "TopicTitle").toLowerCase(Locale.ROOT).contains(q)) list.add(topicBean(t, who));
        }
        JsonObject o = success("OK");
        o.add("result", list);
        return o;
    }

    // ------------------------------------------------------------------ the old version's endpoints (com.me.topnews)

    private void oldRoutes() {
        on(this::oldLogin, "/User/userlogin");
        on(this::oldSendCode, "/User/getverificationcode");
        on(this::oldCheckCode, "/User/checkcode");
        on(this::oldResetPassword, "/User/resetpassword");
        on(r -> oldPhoneBind(r, true), "/User/updateuserphonebind");
        on(r -> oldPhoneBind(r, false), "/User/deleteuserphonebind");
        on(this::oldCheckThirdLogin, "/User/checkthirdlogin");
        on(this::oldBindThird, "/User/bindorunbindthirdlogin");
        on(this::oldUserSearch, "/User/usersearch", "/User/gethotsearchuser");
        on(r -> obj("result", "success", "Result", "success"), "/User/updateusersafechannel", "/User/updateusersafehub");
        on(this::exposure, "/User/commentuserdynamic", "/Misc/pushnews");
        on(r -> {
            exposure(r);
            return obj("Result", "success", "message", "OK");
        }, "/User/usercollapselog");
        on(this::oldNewsList, "/News/getnewslist", "/News/getindex32", "/News/getindexrecommend", "/Trending/removetrendingdetalilist");
        on(this::oldTopNews, "/News/gettopnews");
        on(this::oldNewsDetail, "/News/getnewsdetil");
        on(this::oldComments, "/News/getcomments");
        on(this::oldHotComments, "/News/gethotcomment");
        on(this::oldMyNews, "/News/getmynews");
        on(this::newsUp, "/News/upnews");
        on(this::oldDownNews, "/News/downNews");
        on(r -> voteComment(r, "down", false), "/News/downcomment", "/Record/adddowncommentrecord");
        on(this::oldAddComment, "/Record/addcommentrecord", "/News/addcomment");
        on(this::oldAddReComment, "/Record/addrecommentrecord");
        on(this::oldKeywords, "/News/getsystemkeywords");
        on(this::oldChannels, "/Channel/getmychannels");
        on(this::oldSaveChannels, "/Channel/adduserchannels");
        on(this::oldJokes, "/Jokes/getjokeslist", "/Jokes/getjokesdetail");
        on(this::oldImageList, "/ImageList/getimagelist");
        on(this::oldVideos, "/Video/getvideolist", "/Video/getvideodetail");
        on(this::oldVideoChannels, "/Video/getallvideochannel");
        on(this::oldTrending, "/Trending/gettrendinglistv1");
        on(this::oldTrendingDetail, "/Trending/gettrendingdetaillist");
        on(this::oldEventList, "/Eventpage/geteventpagelist");
        on(this::oldFriendsCircle, "/FriendsCircle/getfriendscircle");
        on(this::oldNotifications, "/Message/getnotification");
        on(this::oldTopicTypes, "/Topic/getalltopictype");
        on(this::oldMyTopics, "/Topic/getmytopic");
        on(this::oldNgobrolList, "/Ngobrol/getngobrollist");
        on(this::oldForwardPost, "/Topic/forwardtopic");
        on(this::oldStartPic, "/Start/getstartpic");
        on(this::oldUpdateSoft, "/Misc/updatesoft");
        on(this::pushClientId, "/Upush/getnewclientid");
        on(this::pushPassword, "/withoutauth/client/getpassword");
    }

    /** Old login: username (mobile, name or e-mail) and password; the user JSON comes under Message, with ShowPassWord 1 (a password account). */
    Object oldLogin(Req r) {
        JsonObject res = (JsonObject) passwordLogin(r);
        if (gi(res, "code") != 0) return failure(gs(res, "message"));
        res.getAsJsonObject("data").addProperty("ShowPassWord", 1);
        JsonObject o = success("OK");
        o.add("Message", res.get("data"));
        return o;
    }

    Object oldSendCode(Req r) {
        JsonObject res = (JsonObject) smsSend(new ParamReq(r, "mobile", r.s("", "telphone", "mobile")));
        return gi(res, "code") == 0 ? success("sent") : failure(gs(res, "message"));
    }

    /** Checks (and uses up) the code sent to telphone. */
    Object oldCheckCode(Req r) {
        String mobile = r.s("", "telphone", "mobile");
        return checkSms(mobile, r.p("codevalue", "code")) ? success("OK") : failure("Kode verifikasi salah");
    }

    Object oldResetPassword(Req r) {
        String mobile = r.s("", "telphone", "mobile");
        JsonObject u = userByMobile(mobile);
        if (u == null) return failure("Akun tidak terdaftar");
        if (!checkSms(mobile, r.p("codevalue", "code"))) return failure("Kode verifikasi salah");
        String pw = r.s("", "newpassword");
        if (pw.length() < 6) return failure("password too short");
        u.addProperty("password", pw);
        return success("OK");
    }

    Object oldPhoneBind(Req r, boolean bind) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        if (!bind) {
            u.addProperty("mobile", "");
            return success("OK");
        }
        String mobile = r.s("", "telphone");
        if (!checkSms(mobile, r.p("codevalue"))) return failure("Kode verifikasi salah");
        JsonObject other = userByMobile(mobile);
        if (other != null && other != u) return failure("mobile already bound");
        u.addProperty("mobile", mobile.replaceAll("[^0-9]", ""));
        return success("OK");
    }

    private static String thirdKey(int loginType) {
        return loginType == 2 ? "TwitterLoginId" : loginType == 3 ? "GoogleLoginId" : "FaceBookLoginId";
    }

    /** A third-party id seen before signs in (user under "Message"); an unknown one is "notfound". */
    Object oldCheckThirdLogin(Req r) {
        String id = r.s("", "loginid");
        String key = thirdKey(r.i(1, "logintype"));
        JsonObject u = id.isEmpty() ? null : st.find("users", key, id);
        if (u == null) return obj("Result", "notfound", "Message", "notfound");
        JsonObject bean = userBean(u);
        bean.addProperty("token", gs(sessionFor(u), "token"));
        JsonObject o = success("OK");
        o.add("Message", bean);
        return o;
    }

    Object oldBindThird(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        String key = thirdKey(r.i(1, "Logintype", "logintype"));
        boolean bind = r.i(1, "userthirdstate") == 1;
        String id = r.s("", "loginid");
        JsonObject other = id.isEmpty() ? null : st.find("users", key, id);
        if (bind && other != null && other != u) return failure("already bound to another user");
        u.addProperty(key, bind ? id : "");
        u.addProperty(key.replace("LoginId", "Name"), bind ? r.s("", "thirdname") : "");
        u.addProperty(key.replace("LoginId", "State"), bind ? 1 : 0);
        return success("OK");
    }

    /** Users by name (keywords), or the most followed when no keyword is given. */
    Object oldUserSearch(Req r) {
        String q = r.s("", "keywords").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : st.table("users")) {
            if (gs(u, "visitor").equals("true")) continue;
            if (q.isEmpty() || gs(u, "UserName").toLowerCase(Locale.ROOT).contains(q)) rows.add(userBean(u));
        }
        JsonArray list = arr(page(rows, r.i(1, "pageindex"), r.i(20, "pagesize")));
        JsonObject o = obj("result", "success", "Result", "success", "keyWords", r.s("", "keywords"));
        o.add("UserList", list);
        o.add("HotSearchUserList", list);
        return o;
    }

    /** NewsEntity rows of a channel, newest first, older than publishdate (newer with isUpQuery 1). */
    Object oldNewsList(Req r) {
        List<JsonObject> all = channelArticles(r.i(1, "channelId", "channelid"), 0);
        long from = r.l(0, "publishdate", "publishtime");
        boolean newer = r.i(0, "isUpQuery", "isupquery") == 1;
        int count = r.i(20, "count");
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject a : all) {
            long t = gl(a, "PublishTime");
            if (from > 0 && (newer ? t <= from : t >= from)) continue;
            if (list.size() >= count) break;
            list.add(news(a, who));
        }
        JsonObject o = success("OK");
        o.add("NewsListItems", list);
        o.add("IndexListItems", list);
        o.add("RecommendMessage", list);
        return o;
    }

    Object oldTopNews(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : channelArticles(r.i(1, "channelid"), 0)) {
            if (!a.has("Selected") || !a.get("Selected").getAsBoolean() || list.size() >= 5) continue;
            list.add(obj("NewsId", gi(a, "NewsId"), "NewsTitle", gs(a, "NewsTitle"), "NewsUrl", gs(a, "NewsUrl"),
                    "ImageUrl", gs(a, "Pic1"), "NewsSource", gs(a, "NewsSource"), "PublishTime", gl(a, "PublishTime"),
                    "ChannelId", gi(a, "ChannelId")));
        }
        JsonObject o = success("OK");
        o.add("NewsTopItems", list);
        return o;
    }

    Object oldNewsDetail(Req r) {
        JsonObject a = article(r.i(0, "newsid", "newsId"));
        if (a == null) return failure("news not found");
        inc(a, "BrowseCount", 1);
        st.setMark(who(r), "read", gi(a, "NewsId"), true);
        JsonObject o = news(a, who(r));
        o.addProperty("Result", "success");
        return o;
    }

    /** An article's comments by cursor: commentId 0 or -1 is the start, then older ones (newer with isUpQuery 1). */
    Object oldComments(Req r) {
        int id = r.i(0, "newsId", "newsid");
        List<JsonObject> rows = after(commentsOf(id, false), "CommentId", r.i(-1, "commentId"), r.i(0, "isUpQuery") == 1);
        JsonObject o = success("OK");
        o.add("CommentItems", commentArray(page(rows, 1, r.i(20, "count")), who(r)));
        return o;
    }

    Object oldHotComments(Req r) {
        int id = r.i(0, "newsid", "newsId");
        String who = who(r);
        List<JsonObject> hot = commentsOf(id, true);
        hot.removeIf(c -> gi(c, "UpCount") < 2);
        JsonArray rcm = new JsonArray();
        JsonObject a = article(id);
        for (JsonObject x : articlesSorted()) {
            if (a != null && gi(x, "NewsId") != id && gi(x, "ChannelId") == gi(a, "ChannelId") && rcm.size() < 5) {
                rcm.add(obj("NewsId", gi(x, "NewsId"), "NewsTitle", gs(x, "NewsTitle"), "ChannelName", gs(x, "ChannelName"),
                        "Pic1", gs(x, "Pic1"), "BackgroundPic", gs(x, "Pic1")));
            }
        }
        JsonObject o = success("OK");
        o.add("ltComments", commentArray(page(hot, r.i(1, "pageindex"), r.i(3, "pagesize")), who));
        o.add("RcmNews", rcm);
        o.add("RecommendTopic", new JsonArray());
        return o;
    }

    /** "My news": the articles the caller has read, newest first (MyNewsEntity rows). */
    Object oldMyNews(Req r) {
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articlesSorted()) {
            if (!st.mark(who, "read", gi(a, "NewsId"))) continue;
            JsonObject n = news(a, who);
            n.addProperty("my_user_id", who);
            n.addProperty("ChannelId", String.valueOf(gi(a, "ChannelId")));
            n.addProperty("PublishTime", String.valueOf(gl(a, "PublishTime")));
            n.addProperty("NewsType", String.valueOf(gi(a, "NewsType")));
            n.addProperty("ReadCount", gi(a, "BrowseCount"));
            rows.add(n);
        }
        JsonObject o = success("OK");
        o.add("NewsListItems", arr(page(rows, r.i(1, "pageindex"), r.i(20, "pagesize"))));
        return o;
    }

    Object oldDownNews(Req r) {
        String who = who(r);
        int id = r.i(0, "newsId", "newsid");
        JsonObject a = article(id);
        if (a == null) return failure("news not found");
        boolean on = r.i(1, "operationtype") != 0;
        if (st.setMark(who, "down", id, on)) inc(a, "DownCount", on ? 1 : -1);
        return success("OK");
    }

    /** Old comment: becommentid + commentcontent (News/addcomment: newsId + comment); the new comment comes back under "info". */
    Object oldAddComment(Req r) {
        Object res = addComment(new ParamReq(r, "content", r.s("", "commentcontent", "comment"), "newsId", r.s("0", "becommentid", "newsId")));
        JsonObject o = (JsonObject) res;
        if (o.has("Comment")) o.add("info", o.get("Comment"));
        return o;
    }

    Object oldAddReComment(Req r) {
        JsonObject o = (JsonObject) addReComment(new ParamReq(r, "content", r.s("", "recommentcontent", "content")));
        if (o.has("ReComment")) o.add("ReCommentId", o.getAsJsonObject("ReComment").get("ReCommentId"));
        return o;
    }

    Object oldKeywords(Req r) {
        JsonArray words = new JsonArray();
        for (JsonObject w : st.table("hotwords")) if (words.size() < r.i(10, "count")) words.add(gs(w, "content"));
        JsonObject o = obj("Result", "success", "keyWords", words);
        JsonArray users = new JsonArray();
        for (JsonObject u : st.table("users")) if (!gs(u, "visitor").equals("true")) users.add(userBean(u));
        o.add("HotSearchUserList", users);
        return o;
    }

    /**
     * The caller's channels (ChannelBean rows): the saved choice, else every news channel with its default selection.
     * Typed as the old client reads them (its type 8 is trending, as here): the humor and the galleries, which have
     * no channel of their own, are its type-5 and type-6 channels.
     */
    Object oldChannels(Req r) {
        JsonObject u = user(r);
        List<String> mine = u == null || !u.has("channels") ? null : List.of(gs(u, "channels").split(","));
        JsonArray list = new JsonArray();
        List<JsonObject> channels = new ArrayList<>(st.table("channels"));
        channels.add(obj("ChannelId", 5, "ChannelName", "Humor", "ChannelType", 5, "OnlineState", 1, "OrderId", 5, "Selected", 1, "Sort", 5));
        channels.add(obj("ChannelId", 16, "ChannelName", "Galeri", "ChannelType", 6, "OnlineState", 1, "OrderId", 6, "Selected", 1, "Sort", 6));
        for (JsonObject c : channels) {
            if (gi(c, "ChannelType") == 512) continue;
            JsonObject b = obj("ChannelId", String.valueOf(gi(c, "ChannelId")), "ChannelName", gs(c, "ChannelName"), "ImageUrl", "",
                    "ChannelType", gi(c, "ChannelType"), "OnlineState", gi(c, "OnlineState"), "UserId", u == null ? "" : gs(u, "UserId"),
                    "OrderId", gi(c, "OrderId"), "Selected", mine == null ? gi(c, "Selected") : (mine.contains(String.valueOf(gi(c, "ChannelId"))) ? 1 : 0),
                    "Sort", gi(c, "Sort"), "IsNewChannel", false);
            list.add(b);
        }
        JsonObject o = success("OK");
        o.add("UserChannelItems", list);
        return o;
    }

    Object oldSaveChannels(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        u.addProperty("channels", r.s("", "channelids"));
        return success("OK");
    }

    /** Humor (HumorEntity rows under JokesList), newest first, by jokeslistid cursor; getjokesdetail answers the one: to the old client
     *  (api.topnews.example) as the JokesList object, to the current one as a list of one. */
    Object oldJokes(Req r) {
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articlesSorted()) if (gi(a, "ArticleType") == 8) rows.add(a);
        int id = r.i(0, "jokeslistid");
        if (r.key.endsWith("getjokesdetail")) rows.removeIf(a -> gi(a, "NewsId") != id);
        else rows = page(after(rows, "NewsId", id, r.i(0, "isUpQuery") == 1), 1, r.i(20, "count"));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            int nid = gi(a, "NewsId");
            list.add(obj("JokesListId", nid, "Title", gs(a, "NewsTitle"), "Content", gs(a, "NewsContent"), "ShareUrl", gs(a, "NewsShareUrl"),
                    "UpCount", gi(a, "UpCount"), "DownCount", gi(a, "DownCount"), "CommentCount", gi(a, "CommentCount"),
                    "IsRead", st.mark(who, "read", nid), "IsUp", st.mark(who, "up", nid), "IsDown", st.mark(who, "down", nid),
                    "IsCollected", st.mark(who, "collect", nid), "Extra", gs(a, "Pic1")));
        }
        JsonObject o = success("OK");
        boolean one = r.key.endsWith("getjokesdetail") && r.host.equals("api.topnews.example");
        o.add("JokesList", !one ? list : list.isEmpty() ? null : list.get(0));
        return o;
    }

    /** Galleries (GalleryEntity rows under JokesList), by imagenewsid cursor; RecommendMessage holds the top ones. */
    Object oldImageList(Req r) {
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : articlesSorted()) if (gi(a, "ArticleType") == 16) rows.add(a);
        JsonArray list = new JsonArray();
        for (JsonObject a : page(after(rows, "NewsId", r.i(0, "imagenewsid"), r.i(0, "isUpQuery") == 1), 1, r.i(20, "count"))) {
            list.add(galleryEntity(a, gs(a, "Pic1"), gs(a, "NewsTitle"), who));
        }
        JsonObject o = success("OK");
        o.add("JokesList", list);
        o.add("RecommendMessage", new JsonArray());
        return o;
    }

    JsonObject videoBean(JsonObject a, String who) {
        int id = gi(a, "NewsId");
        return obj("VideoListId", id, "Title", gs(a, "NewsTitle"), "Source", gs(a, "NewsSource"), "VideoUrl", gs(a, "NewsUrl"),
                "VideoPic", gs(a, "Pic1"), "PublishTime", gl(a, "PublishTime"), "VideoTime", gi(a, "VideoTime"), "VideoType", gi(a, "VideoType"),
                "UpCount", gi(a, "UpCount"), "DownCount", gi(a, "DownCount"), "BrowseCount", gi(a, "BrowseCount"),
                "CommentCount", gi(a, "CommentCount"), "ShareUrl", gs(a, "NewsShareUrl"), "IsUp", st.mark(who, "up", id),
                "IsDown", st.mark(who, "down", id), "IsCollected", st.mark(who, "collect", id), "IsRead", st.mark(who, "read", id),
                "ChannelId", gi(a, "ChannelId"), "videoChannelId", gi(a, "ChannelId"));
    }

    /** Videos (VideoBean rows under VideoList) of a video channel, older than publishtime; getvideodetail answers the one as the VideoList object. */
    Object oldVideos(Req r) {
        String who = who(r);
        JsonArray list = new JsonArray();
        if (r.key.endsWith("getvideodetail")) {
            JsonObject a = article(r.i(0, "videolistid"));
            if (a != null && gi(a, "ArticleType") == 512) {
                inc(a, "BrowseCount", 1);
                list.add(videoBean(a, who));
            }
        } else {
            int channel = r.i(512, "channelid");
            long from = r.l(0, "publishtime");
            boolean newer = r.i(0, "isupquery") == 1;
            for (JsonObject a : channelArticles(channel <= 0 ? 512 : channel, 0)) {
                if (gi(a, "ArticleType") != 512) continue;
                long t = gl(a, "PublishTime");
                if (from > 0 && (newer ? t <= from : t >= from)) continue;
                if (list.size() >= r.i(20, "count")) break;
                list.add(videoBean(a, who));
            }
        }
        JsonObject o = success("OK");
        o.add("VideoList", !r.key.endsWith("getvideodetail") ? list : list.isEmpty() ? null : list.get(0));
        o.add("EventPageList", new JsonArray());
        return o;
    }

    Object oldVideoChannels(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : st.table("channels")) if (gi(c, "ChannelType") == 512) list.add(c);
        JsonObject o = success("OK");
        o.add("VedioChannelList", list);
        o.add("result", list);
        return o;
    }

    /** Trending: one entry per channel with its newest article (TrendingNewsEntity); the newest is current. */
    Object oldTrending(Req r) {
        JsonArray now = new JsonArray(), old = new JsonArray();
        for (JsonObject c : st.table("channels")) {
            List<JsonObject> rows = channelArticles(gi(c, "ChannelId"), 0);
            if (rows.isEmpty() || gi(c, "ChannelId") == 1 || gi(c, "ChannelType") == 512) continue;
            JsonObject a = rows.get(0);
            JsonObject t = obj("TrendingId", gi(c, "ChannelId"), "Title", gs(c, "ChannelName"), "Description", gs(a, "NewsTitle"),
                    "Pic1", gs(a, "Pic1"), "Pic2", gs(a, "Pic2"), "CretaTime", gl(a, "PublishTime"), "UserId", 0, "Sort", gi(c, "Sort"),
                    "UnReadCount", rows.size(), "IsCurrent", now.size() == 0);
            (now.size() == 0 ? now : old).add(t);
        }
        JsonObject o = success("OK");
        o.add("NowTrendingList", now);
        o.add("OldTrendingList", old);
        return o;
    }

    Object oldTrendingDetail(Req r) {
        List<JsonObject> rows = after(channelArticles(r.i(1, "trendingid"), 0), "NewsId", r.i(0, "newsid"), r.i(0, "isUpQuery") == 1);
        JsonObject o = success("OK");
        o.add("NewsListItems", newsArray(page(rows, 1, r.i(20, "count")), who(r)));
        return o;
    }

    JsonObject eventEntity(JsonObject e, String who) {
        return obj("EventPageId", gi(e, "EventsId"), "EventConfig", gi(e, "state"), "Title", gs(e, "EventsTitle"),
                "Content", gs(e, "EventsTitle") + " - " + gs(e, "prize"), "Pic1", gs(e, "ThumbnailPic"), "Pic2", "", "Pic3", "",
                "CretaTime", 0, "Url", gs(e, "EventsUrl"), "Address", gs(e, "EventsLocal"), "CommentCount", 0,
                "EventDate", gs(e, "EventsTime"), "EventStartDate", gs(e, "EventsTime").split(" - ")[0],
                "EventEndDate", gs(e, "EventsTime").contains(" - ") ? gs(e, "EventsTime").split(" - ")[1] : "",
                "IsCollected", st.mark(who, "event", gi(e, "EventsId")), "ShareUrl", gs(e, "EventsUrl"), "imageType", 0);
    }

    Object oldEventList(Req r) {
        String who = who(r);
        List<JsonObject> rows = new ArrayList<>(st.table("events"));
        rows.sort(Comparator.comparingInt((JsonObject e) -> gi(e, "EventsId")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : page(after(rows, "EventsId", r.i(0, "eventpageid"), r.i(0, "isupquery") == 1), 1, r.i(20, "count"))) {
            list.add(eventEntity(e, who));
        }
        JsonObject o = success("OK");
        o.add("EventPageList", list);
        return o;
    }

    /** The friends circle: posts of the caller and of the users the caller follows (PersonHomeItemBean under UserDynamics). */
    Object oldFriendsCircle(Req r) {
        JsonObject u = needUser(r);
        if (u == null) return failure("login required");
        String me = gs(u, "UserId");
        List<String> follows = st.marked(me, "user");
        long from = r.l(0, "publishtime");
        boolean newer = r.i(0, "isupquery") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.table("posts")) {
            String uid = String.valueOf(gi(p, "UserId"));
            if (uid.equals(me) || follows.contains(uid)) rows.add(p);
        }
        rows.sort(Comparator.comparingLong((JsonObject p) -> gl(p, "PublishTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) {
            long t = gl(p, "PublishTime");
            if (from > 0 && (newer ? t <= from : t >= from)) continue;
            if (list.size() >= r.i(20, "pagesize")) break;
            JsonObject pu = st.find("users", "UserId", gi(p, "UserId"));
            JsonObject item = obj("Id", gi(p, "PostingId"), "Type", 32, "UserId", gi(p, "UserId"), "UserName", gs(pu, "UserName"),
                    "UserPic", gs(pu, "UserPic"), "Contents", gs(p, "Content"), "PublishTime", String.valueOf(t),
                    "UpCount", gi(p, "UpCount"), "CommentCount", gi(p, "CommentCount"), "IsUp", st.mark(me, "postup", gi(p, "PostingId")) ? 1 : 0);
            JsonArray pics = p.getAsJsonArray("Pics");
            for (int i = 0; i < 9; i++) item.addProperty("Pic" + (i + 1), i < pics.size() ? pics.get(i).getAsString() : "");
            list.add(item);
        }
        JsonObject o = success("OK");
        o.add("UserDynamics", list);
        return o;
    }

    /**
     * The caller's messages as the old notification list (MessageNotifyCustomListViewAdapter) types them: OperationType 4
     * a follow, 16 an event, 2 with Type 7 a message row (sender, ReContent, Content); it shows anything else as a follow.
     */
    Object oldNotifications(Req r) {
        JsonObject res = (JsonObject) messages(r);
        JsonArray list = res.has("MessageList") ? res.getAsJsonArray("MessageList") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            if (gi(m, "OperationType") != 4 && gi(m, "OperationType") != 16) {
                m.addProperty("OperationType", 2);
                m.addProperty("Type", 7);
            }
        }
        JsonObject o = success("OK");
        o.add("UserdynamicItems", list);
        return o;
    }

    Object oldTopicTypes(Req r) {
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : st.table("topics")) {
            list.add(obj("TopicType", "1", "TopicTypeId", 1, "TopicTitle", gs(t, "TopicTitle"), "TopicSort", String.valueOf(gi(t, "TopicId")),
                    "ThumbnailPic", gs(t, "TopicPic"), "BackgroundPic", gs(t, "TopicPic"), "ConcernCount", gi(t, "ConcernCount"),
                    "PostingCount", gi(t, "PostingCount"), "TopicTypeDetailId", gi(t, "TopicId"),
                    "IsConcern", st.mark(who, "topic", gi(t, "TopicId")), "Contents", gs(t, "TopicContent")));
        }
        JsonObject o = new JsonObject();
        o.add("Result", list);
        o.add("result", list);
        return o;
    }

    JsonObject topicBeanOld(JsonObject t, String who) {
        return obj("TopicTypeDetailId", gi(t, "TopicId"), "TopicTitle", gs(t, "TopicTitle"), "ThumbnailPic", gs(t, "TopicPic"),
                "BackgroundPic", gs(t, "TopicPic"), "UnReadCount", 0, "PostingCount", gi(t, "PostingCount"),
                "ConcernCount", gi(t, "ConcernCount"), "IsConcern", st.mark(who, "topic", gi(t, "TopicId")), "TopicType", 1,
                "IsTopicRecommend", 0);
    }

    /** The topics the caller follows (MyTopic) and the others (RecommentTopic). */
    Object oldMyTopics(Req r) {
        String who = who(r);
        JsonArray mine = new JsonArray(), others = new JsonArray();
        for (JsonObject t : st.table("topics")) (st.mark(who, "topic", gi(t, "TopicId")) ? mine : others).add(topicBeanOld(t, who));
        JsonObject o = success("OK");
        o.add("MyTopic", mine);
        o.add("RecommentTopic", others);
        return o;
    }

    Object oldNgobrolList(Req r) {
        String who = who(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : page(st.table("topics"), r.i(1, "pageindex"), r.i(20, "count"))) list.add(topicBean(t, who));
        JsonObject o = success("OK");
        o.add("MyTopic", list);
        o.add("result", list);
        return o;
    }

    Object oldForwardPost(Req r) {
        JsonObject p = st.find("posts", "PostingId", r.i(0, "topicpostingid"));
        if (p == null) return failure("post not found");
        inc(p, "ForwardCount", 1);
        JsonObject o = success("OK");
        o.add("TopicPosting", postView(p, who(r)));
        return o;
    }

    /** The splash picture and version data (AdPicResponse), with the caller's counts when signed in. */
    Object oldStartPic(Req r) {
        JsonObject u = user(r);
        JsonObject o = u == null ? new JsonObject() : loginBean(u, r.token());
        o.addProperty("pic_url", gs(st.config, "splashImg"));
        o.addProperty("path", gs(st.config, "splashUrl"));
        o.addProperty("min_version", gs(st.config, "minVersionCode"));
        o.addProperty("latest_version", gs(st.config, "versionCode"));
        o.addProperty("min_version_name", gs(st.config, "minVersionName"));
        o.addProperty("latest_version_name", gs(st.config, "versionName"));
        o.addProperty("description", gs(st.config, "versionDetail"));
        // AdPicResponse's names, as MyWelcome parses this answer.
        JsonObject a = obj("PicUrl", gs(st.config, "splashImg"), "Path", gs(st.config, "splashUrl"), "ActivityUrl", gs(st.config, "eventUrl"),
                "LatestVersion", gi(st.config, "versionCode"), "LatestVersionName", gs(st.config, "versionName"),
                "MinVersion", gi(st.config, "minVersionCode"), "MinVersionName", gs(st.config, "minVersionName"),
                "Description", gs(st.config, "versionDetail"), "UserId", u == null ? 0 : gi(u, "UserId"),
                "UserName", u == null ? "" : gs(u, "UserName"), "UserPic", u == null ? "" : gs(u, "UserPic"),
                "NotificationCount", gi(o, "notification_count"), "ReplyCount", 0, "TrendingCount", 0, "IsTopicAdd", false);
        a.add("ListItems", new JsonArray());
        for (Map.Entry<String, JsonElement> e : a.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    Object oldUpdateSoft(Req r) {
        return obj("Result", "success", "versionCode", gs(st.config, "versionCode"), "versionName", gs(st.config, "versionName"),
                "minVersionCode", gs(st.config, "minVersionCode"), "versionDetail", gs(st.config, "versionDetail"));
    }

    /** The push relay's client id for this device (one per Cookie device id), with its authorisation code. */
    Object pushClientId(Req r) {
        String dev = r.header("cookie").replaceAll(".*n=([^;]*).*", "$1");
        JsonObject d = null;
        for (JsonObject x : st.devices) if (gs(x, "pushDevice").equals(dev)) d = x;
        if (d == null) {
            d = obj("pushDevice", dev, "clientid", "c" + st.newToken().substring(0, 12), "authorization_code", st.newToken(),
                    "password", st.newToken().substring(0, 16));
            st.devices.add(d);
        }
        return obj("r", "0", "d", obj("clientid", gs(d, "clientid"), "authorization_code", gs(d, "authorization_code")));
    }

    /** The push relay's password, only for a client id with its own authorisation code. */
    Object pushPassword(Req r) {
        for (JsonObject x : st.devices) {
            if (gs(x, "clientid").equals(r.s("", "clientid")) && gs(x, "authorization_code").equals(r.s("", "authorization_code"))) {
                return obj("r", "0", "d", obj("password", gs(x, "password")));
            }
        }
        return obj("r", "1", "d", new JsonObject());
    }

    /** A request with some parameters given other values (to answer an old endpoint with a current one). */
    static final class ParamReq extends Req {
        ParamReq(Req base, String... kv) {
            super(base);
            for (int i = 0; i < kv.length; i += 2) params.put(kv[i].toLowerCase(Locale.ROOT), kv[i + 1]);
        }
    }
}
