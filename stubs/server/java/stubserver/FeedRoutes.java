/*
 * Stand-in for the app's own servers (not an outside library): the polls of the feed. A poll (data.json
 * "polls": pollId, the NewsId of its article or the TopicId of its Ngobrol, title, options) rides in its
 * news or Ngobrol as "Vote", shaped as the app's VoteBean reads it, with the caller's choice; a vote
 * (/v2/Record/addpollrecord, {pollId, optionId}, the pollId being VoteBean's VoteId and the optionId a
 * VoteDetailsId) counts once per caller and is kept as a row of the table pollVotes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class FeedRoutes {
    private final Store st;
    private final Function<Req, String> who;

    FeedRoutes(Store store, Function<Req, String> who) {
        this.st = store;
        this.who = who;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put(Req.keyOf("/v2/Record/addpollrecord"), this::vote);
    }

    /** The option the caller chose in the poll, 0 when none yet. */
    private int choice(JsonObject poll, String who) {
        for (JsonObject v : st.table("pollVotes")) {
            if (Routes.gi(v, "pollId") == Routes.gi(poll, "pollId") && Routes.gs(v, "who").equals(who)) return Routes.gi(v, "optionId");
        }
        return 0;
    }

    /** The poll as VoteBean reads it: two to four options (VoteType), each with its count (Num). */
    JsonObject voteBean(JsonObject poll, String who) {
        JsonArray details = new JsonArray();
        int sort = 0;
        for (JsonElement e : poll.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            details.add(Routes.obj("VoteDetailsId", Routes.gi(opt, "optionId"), "VoteId", Routes.gi(poll, "pollId"),
                    "Contents", Routes.gs(opt, "content"), "UnContents", Routes.gs(opt, "content"), "Num", Routes.gi(opt, "count"),
                    "Sort", ++sort, "BgImg", "", "BgColor", "", "UnBgColor", ""));
        }
        return Routes.obj("VoteId", Routes.gi(poll, "pollId"), "Title", Routes.gs(poll, "title"), "Intro", "", "VoteType", details.size(),
                "VoteEnabled", true, "IsDisplayOption", true, "IsLaunchOption", false, "ChooseVoteDetailId", choice(poll, who),
                "Label", "", "LabelColor", "", "Votedetails", details, "NgobrolComments", new JsonArray());
    }

    /** A vote: the option's count goes up by one; the answer (VoteResultBean) holds the total and each option's count. */
    private Object vote(Req r) {
        JsonObject poll = st.find("polls", "pollId", r.i(0, "pollId"));
        if (poll == null) return Routes.fail(404, "poll not found");
        String caller = who.apply(r);
        if (choice(poll, caller) != 0) return Routes.fail(409, "already voted");
        JsonObject chosen = null;
        for (JsonElement e : poll.getAsJsonArray("options")) {
            if (Routes.gi(e.getAsJsonObject(), "optionId") == r.i(-1, "optionId")) chosen = e.getAsJsonObject();
        }
        if (chosen == null) return Routes.fail(400, "no such option");
        Routes.inc(chosen, "count", 1);
        st.table("pollVotes").add(Routes.obj("pollId", Routes.gi(poll, "pollId"), "who", caller, "optionId", Routes.gi(chosen, "optionId")));
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonElement e : poll.getAsJsonArray("options")) {
            items.add(Routes.obj("optionId", Routes.gi(e.getAsJsonObject(), "optionId"), "count", Routes.gi(e.getAsJsonObject(), "count")));
            total += Routes.gi(e.getAsJsonObject(), "count");
        }
        return Routes.ok(Routes.obj("total", total, "items", items));
    }
}
