/*
 * Stand-in for Facebook's Graph API (graph.<facebook domain>, reached when the host sets the SDK's
 * domain with FacebookSdk.setFacebookDomain("facebook.example")): the profile request /me that the
 * Facebook SDK 5.15.3 sends under its default API version (GraphRequest.newMeRequest). The user is
 * found by the access token in the Store table facebookUsers (token, id, name, email, from data.json)
 * and answered with the fields asked for; an unknown token gets Graph's OAuthException error.
 */
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;

final class FacebookRoutes {
    private final Store st;

    FacebookRoutes(Store store) {
        this.st = store;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put(Req.keyOf("/v5.0/me"), this::me);
    }

    private Object me(Req r) {
        JsonObject user = st.find("facebookUsers", "token", r.s("", "access_token"));
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            JsonObject out = new JsonObject();
            out.add("error", error);
            return new Reply(400, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject out = new JsonObject();
        out.add("id", user.get("id"));
        for (String field : r.s("id,name", "fields").split(",")) {
            String f = field.trim();
            if (!f.equals("token") && user.has(f)) out.add(f, user.get(f));
        }
        return out;
    }
}
