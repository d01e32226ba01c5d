/*
 * Stand-in for the offer wall's server (the ad network behind net.youmi.overseas.offers; repository.SdkRepository reaches it at
 * https://api.example/v1/...), which is not rebuilt here: the endpoints SdkRepository calls,
 * answering {code, message, data}. The task list, exchange items and the app's ad app id come from
 * data.json (offers_apps, offers_config, offers_tasks, offers_spus, offers_skus); users, their
 * points, task records and point records live in the Store tables offers_users, offers_records and
 * offers_points.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class OffersRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Store st;

    OffersRoutes(Store store) {
        this.st = store;
    }

    void addTo(Map<String, Function<Req, Object>> routes) {
        put(routes, this::register, "/v1/sdk/register");
        put(routes, this::config, "/v1/sdk/config");
        put(routes, this::userPoint, "/v1/user/point");
        put(routes, this::taskList, "/v1/task/list");
        put(routes, this::taskDetail, "/v1/task/detail");
        put(routes, this::completeStep, "/v1/task/step/complete", "/v1/task/step/report");
        put(routes, this::adSuccess, "/v1/task/ad/success");
        put(routes, this::taskRecords, "/v1/task/record/list");
        put(routes, this::pointRecords, "/v1/point/record/list");
        put(routes, this::spuList, "/v1/exchange/spu/list");
        put(routes, this::skuList, "/v1/exchange/sku/list");
        put(routes, this::exchange, "/v1/exchange/user/info");
    }

    private static void put(Map<String, Function<Req, Object>> routes, Function<Req, Object> h, String... paths) {
        for (String p : paths) routes.put(Req.keyOf(p), h);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject app() {
        List<JsonObject> apps = st.table("offers_apps");
        return apps.isEmpty() ? new JsonObject() : apps.get(0);
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static long l(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    private static int intParam(Req r, String name, int def) {
        try {
            return Integer.parseInt(r.p(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The user the request's token belongs to, or null. */
    private JsonObject user(Req r) {
        String token = r.p("token");
        for (JsonObject u : st.table("offers_users")) if (s(u, "token").equals(token)) return u;
        return null;
    }

    private JsonObject task(long id) {
        for (JsonObject t : st.table("offers_tasks")) if (l(t, "id") == id) return t;
        return null;
    }

    /** The user's record of a task (status 1 ongoing, 2 rewarded), or null. */
    private JsonObject record(JsonObject user, long oid) {
        for (JsonObject rec : st.table("offers_records"))
            if (l(rec, "user_id") == l(user, "user_id") && l(rec, "oid") == oid) return rec;
        return null;
    }

    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray data = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < rows.size() && i < from + size; i++) data.add(rows.get(i));
        return Routes.obj("p", page, "n", size, "tot", rows.size(), "data", data);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The sign key as the app decrypts it (app.util2.AesDecryptor): AES under MD5(ad app id), Base64. */
    private static String encrypt(String plain, String adAppId) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(adAppId.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject addPoints(JsonObject user, long points, String title, String icon, int category, int step, int maxStep) {
        user.addProperty("point", l(user, "point") + points);
        JsonObject rec = Routes.obj("user_id", l(user, "user_id"), "category", category, "title", title,
                "point", points, "ct", now(), "step", step, "max_step", maxStep, "icon", icon,
                "arrival_description", "", "exchange_status", category == 2 ? 1 : 0, "reason", "");
        st.table("offers_points").add(0, rec);
        return rec;
    }

    // ------------------------------------------------------------------ endpoints

    private Object register(Req r) {
        String device = r.p("android_id") + "|" + r.p("third_uid");
        JsonObject user = null;
        for (JsonObject u : st.table("offers_users")) if (s(u, "device").equals(device)) user = u;
        boolean isNew = user == null;
        if (isNew) {
            long id = 100000 + st.table("offers_users").size() + 1;
            user = Routes.obj("user_id", id, "device", device, "token", "ot-" + id, "point", 0);
            st.table("offers_users").add(user);
        }
        JsonObject app = app();
        return Routes.ok(Routes.obj("token", s(user, "token"), "app_id", s(app, "app_id"),
                "sign_key", encrypt(s(app, "sign_key"), s(app, "ad_app_id")),
                "is_new_user", isNew ? 1 : 0, "user_id", l(user, "user_id")));
    }

    private Object config(Req r) {
        List<JsonObject> c = st.table("offers_config");
        return Routes.ok(c.isEmpty() ? new JsonObject() : c.get(0));
    }

    private Object userPoint(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        JsonObject app = app();
        long point = l(user, "point");
        double rate = app.has("point_rate") ? app.get("point_rate").getAsDouble() : 0.01;
        return Routes.ok(Routes.obj("point", point, "unit", s(app, "unit"), "amount", point * rate));
    }

    private Object taskList(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.table("offers_tasks")) {
            JsonObject row = Routes.obj("id", l(t, "id"), "icon", s(t, "icon"), "name", s(t, "name"),
                    "conversion_flow", s(t, "conversion_flow"), "tracking_link", s(t, "tracking_link"),
                    "payout", s(t, "payout"), "point", l(t, "point"));
            JsonObject rec = record(user, l(t, "id"));
            row.addProperty("record_status", rec == null ? 0 : l(rec, "status"));
            rows.add(row);
        }
        return Routes.ok(page(rows, intParam(r, "page", 1), intParam(r, "page_size", 50)));
    }

    private Object taskDetail(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        JsonObject t = task(intParam(r, "oid", 0));
        if (t == null) return Routes.fail(404, "no such task");
        JsonObject rec = record(user, l(t, "id"));
        int done = rec == null ? 0 : (int) l(rec, "step");
        JsonArray steps = new JsonArray();
        int totPoint = 0;
        for (JsonElement e : t.getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            step.addProperty("record_status", l(step, "step") <= done ? 2 : 0);
            totPoint += (int) l(step, "point");
            steps.add(step);
        }
        // current_step is the step to do now (1-based); once all are done it stays on the last.
        int current = Math.min(done + 1, steps.size());
        return Routes.ok(Routes.obj("oid", l(t, "id"), "name", s(t, "name"), "icon", s(t, "icon"),
                "package", s(t, "package"), "current_step", current, "clk_dt", rec == null ? "" : s(rec, "time"),
                "steps", steps, "tot_point", totPoint, "tot_payout", s(t, "payout")));
    }

    /** Marks one step of a task done for the user and credits its points (once). */
    private Object completeStep(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        JsonObject t = task(intParam(r, "oid", 0));
        if (t == null) return Routes.fail(404, "no such task");
        long stepId = intParam(r, "step_id", 0);
        JsonObject step = null;
        for (JsonElement e : t.getAsJsonArray("steps"))
            if (l(e.getAsJsonObject(), "id") == stepId) step = e.getAsJsonObject();
        if (step == null) return Routes.fail(404, "no such step");
        int maxStep = t.getAsJsonArray("steps").size();
        JsonObject rec = record(user, l(t, "id"));
        if (rec == null) {
            rec = Routes.obj("user_id", l(user, "user_id"), "oid", l(t, "id"), "name", s(t, "name"),
                    "icon", s(t, "icon"), "conversion_flow", s(t, "conversion_flow"), "step", 0, "points", 0);
            st.table("offers_records").add(0, rec);
        }
        if (l(step, "step") > l(rec, "step")) {
            long points = l(step, "point");
            rec.addProperty("step", l(step, "step"));
            rec.addProperty("title", s(step, "title"));
            rec.addProperty("points", l(rec, "points") + points);
            rec.addProperty("points_float", String.valueOf(l(rec, "points") + points));
            rec.addProperty("time", now());
            rec.addProperty("status", l(step, "step") >= maxStep ? 2 : 1);
            rec.addProperty("status_name", l(step, "step") >= maxStep ? "Rewarded" : "Ongoing");
            rec.addProperty("last_step_id", stepId);
            rec.addProperty("last_points", points);
            rec.addProperty("claimed", false);
            addPoints(user, points, s(t, "name"), s(t, "icon"), 1, (int) l(step, "step"), maxStep);
        }
        return Routes.ok(null);
    }

    /** The newest reward the user has not been shown yet. */
    private Object adSuccess(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        for (JsonObject rec : st.table("offers_records")) {
            if (l(rec, "user_id") != l(user, "user_id") || !rec.has("claimed") || rec.get("claimed").getAsBoolean()) continue;
            rec.addProperty("claimed", true);
            long points = l(rec, "last_points");
            return Routes.ok(Routes.obj("oid", l(rec, "oid"), "uid", l(user, "user_id"), "step_id", l(rec, "last_step_id"),
                    "points", points, "points_float_str", String.valueOf(points)));
        }
        return Routes.fail(1, "no new reward");
    }

    private Object taskRecords(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        int status = intParam(r, "status", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : st.table("offers_records"))
            if (l(rec, "user_id") == l(user, "user_id") && l(rec, "status") == status) rows.add(rec);
        return Routes.ok(page(rows, intParam(r, "page", 1), intParam(r, "page_size", 50)));
    }

    private Object pointRecords(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        int category = intParam(r, "category", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : st.table("offers_points"))
            if (l(rec, "user_id") == l(user, "user_id") && l(rec, "category") == category) rows.add(rec);
        return Routes.ok(page(rows, intParam(r, "page", 1), intParam(r, "page_size", 50)));
    }

    private Object spuList(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject spu : st.table("offers_spus")) items.add(spu);
        return Routes.ok(Routes.obj("items", items));
    }

    private Object skuList(Req r) {
        long spuId = intParam(r, "id", 0);
        JsonArray items = new JsonArray();
        String banner = "";
        for (JsonObject spu : st.table("offers_spus")) if (l(spu, "id") == spuId) banner = s(spu, "banner");
        for (JsonObject sku : st.table("offers_skus")) if (l(sku, "spu_id") == spuId) items.add(sku);
        return Routes.ok(Routes.obj("banner", banner, "items", items));
    }

    /** Redeems a SKU with the payment details sent as JSON in the body; the points are taken at once. */
    private Object exchange(Req r) {
        JsonObject user = user(r);
        if (user == null) return Routes.fail(401, "unknown token");
        JsonObject in;
        try {
            in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Routes.fail(400, "bad body");
        }
        JsonObject sku = null;
        for (JsonObject k : st.table("offers_skus")) if (l(k, "id") == l(in, "id")) sku = k;
        if (sku == null) return Routes.fail(404, "no such item");
        if (l(user, "point") < l(sku, "point")) return Routes.fail(2, "not enough points");
        JsonObject rec = addPoints(user, -l(sku, "point"), s(sku, "name"), "", 2, 0, 0);
        rec.add("payment", in);
        return Routes.ok(null);
    }
}
