/*
 * Stand-in for the app's server on the forgotten-password request of the e-mail reset screen
 * (RetrievePasswordActivity: /User/useremailbind with operatetype 16): an address a user holds is
 * answered "success" (the server mails that user a reset link), any other "fail" with the server's
 * message. Every other operate type is the e-mail binding of the signed-in user, which Routes answers.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

final class AccountRoutes {
    private static final int FIND_PASSWORD = 16;
    private final Store st;
    private final Function<Req, Object> bindEmail;

    AccountRoutes(Store store, Function<Req, Object> bindEmail) {
        this.st = store;
        this.bindEmail = bindEmail;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        routes.put(Req.keyOf("/User/useremailbind"), this::emailBind);
    }

    private Object emailBind(Req r) {
        if (r.i(0, "operatetype") != FIND_PASSWORD) return bindEmail.apply(r);
        String email = r.s("", "useremail").trim();
        for (JsonObject u : st.table("users")) {
            if (!email.isEmpty() && u.has("Email") && email.equalsIgnoreCase(u.get("Email").getAsString())) {
                return Routes.success("OK");
            }
        }
        return Routes.failure("Email tidak terdaftar");
    }
}
