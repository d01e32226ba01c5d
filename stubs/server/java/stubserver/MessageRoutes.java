/*
 * Stand-in for the app's comment server, the part that answers a comment's replies
 * (/v2/comment/reComments, the replies screen's list): the comment's replies, oldest first, each shaped
 * as the app's reply bean reads it (the same view the reply the app posts is answered with).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class MessageRoutes {
    private final Store st;
    private final Routes base;

    MessageRoutes(Store store, Routes base) {
        this.st = store;
        this.base = base;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put(Req.keyOf("/v2/comment/reComments"), this::reComments);
    }

    private Object reComments(Req r) {
        int cid = r.i(0, "commentId", "commentid");
        if (st.find("comments", "CommentId", cid) == null) return Routes.fail(404, "comment not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rc : st.table("recomments")) if (Routes.gi(rc, "CommentId") == cid) rows.add(rc);
        rows.sort(Comparator.comparingLong(rc -> Routes.gl(rc, "ReCommentDate")));
        JsonArray list = new JsonArray();
        for (JsonObject rc : rows) list.add(base.reCommentView(rc, base.who(r)));
        return Routes.ok(list);
    }
}
