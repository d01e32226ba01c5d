/*
 * Stand-in for the push server's token endpoint (/v2/fcm/register, the app's bindDeviceToken step): it
 * keeps the device's token and answers with the topics that device should hear, computed from the
 * caller: every device hears "all", a guest "visitor", a signed-in user "user" and "user_<id>".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class PushRoutes {
    private final Store st;
    private final Function<Req, JsonObject> user;

    PushRoutes(Store store, Function<Req, JsonObject> user) {
        this.st = store;
        this.user = user;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put(Req.keyOf("/v2/fcm/register"), this::register);
    }

    private Object register(Req r) {
        String token = r.s("", "deviceregid");
        JsonObject out = new JsonObject();
        if (token.isEmpty()) {
            out.addProperty("code", 400);
            out.addProperty("message", "deviceregid required");
            return out;
        }
        JsonObject u = user.apply(r);
        String uid = u == null ? "" : u.get("UserId").getAsString();
        st.devices.removeIf(d -> d.has("fcmToken") && d.get("fcmToken").getAsString().equals(token));
        JsonObject device = new JsonObject();
        device.addProperty("fcmToken", token);
        device.addProperty("userId", uid);
        st.devices.add(device);
        String topics = "all" + (uid.isEmpty() ? ",visitor" : ",user,user_" + uid);
        out.addProperty("code", 0);
        out.addProperty("message", "OK");
        out.addProperty("data", topics);
        return out;
    }
}
