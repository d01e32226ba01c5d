/*
 * Stand-in for the app's own servers (not an outside library): the in-memory state of the stand-in
 * server, seeded from stubs/server/data.json. Each table is a list of JSON objects whose field names
 * are the ones the app's beans read (NewsId, NewsTitle, CommentId, UserId, ...), so an answer is
 * built from the stored objects with the caller's own flags (IsUp, IsCollected, Follow) added.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    private final String seed;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    JsonObject config;
    /** token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** mobile -> issued SMS code */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Sets of "user|kind|id" marks: up, down, collect, follow, vote, history, ... */
    final Set<String> marks = new HashSet<>();
    /** user id -> last sign-in day (epoch day) and run of consecutive days */
    final Map<String, long[]> signIns = new HashMap<>();
    /** "user|task key|epoch day" -> times done */
    final Map<String, Integer> taskTimes = new HashMap<>();
    /** user id -> point history entries */
    final Map<String, List<JsonObject>> pointHistory = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, Long> nextIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(String seed) {
        this.seed = seed;
        reset();
    }

    static Store load(File dataFile) throws IOException {
        return new Store(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    /** Drops all state and reads the seed again. */
    synchronized void reset() {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        marks.clear();
        signIns.clear();
        taskTimes.clear();
        pointHistory.clear();
        devices.clear();
        reports.clear();
        nextIds.clear();
        JsonObject root = JsonParser.parseString(seed).getAsJsonObject();
        config = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        for (JsonObject up : table("commentUps")) marks.add(up.get("UserId").getAsString() + "|cup|" + up.get("CommentId").getAsString());
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String idField, Object id) {
        if (id == null) return null;
        String want = String.valueOf(id);
        for (JsonObject o : table(table)) {
            if (o.has(idField) && !o.get(idField).isJsonNull() && o.get(idField).getAsString().equals(want)) return o;
        }
        return null;
    }

    /** A new id for the table's id field: one more than the largest stored. */
    long nextId(String table, String idField) {
        long max = nextIds.getOrDefault(table, 0L);
        for (JsonObject o : table(table)) {
            if (o.has(idField)) {
                try {
                    max = Math.max(max, o.get(idField).getAsLong());
                } catch (RuntimeException ignored) {
                    // non-numeric id
                }
            }
        }
        nextIds.put(table, max + 1);
        return max + 1;
    }

    boolean mark(String user, String kind, Object id) {
        return marks.contains(user + "|" + kind + "|" + id);
    }

    /** Sets or clears a mark; true when that changed anything. */
    boolean setMark(String user, String kind, Object id, boolean on) {
        String k = user + "|" + kind + "|" + id;
        return on ? marks.add(k) : marks.remove(k);
    }

    List<String> marked(String user, String kind) {
        List<String> ids = new ArrayList<>();
        String prefix = user + "|" + kind + "|";
        for (String m : marks) if (m.startsWith(prefix)) ids.add(m.substring(prefix.length()));
        return ids;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String newSmsCode() {
        return String.format("%04d", random.nextInt(10_000));
    }

    /** Adds points to a user and writes the history line. */
    void addPoints(JsonObject user, int coins, String event, String content) {
        int now = user.has("UserScore") ? user.get("UserScore").getAsInt() : 0;
        user.addProperty("UserScore", now + coins);
        JsonObject h = new JsonObject();
        // HistoryPointAdapter puts the sign by history_type: 0 a gain, 1 a deduction.
        h.addProperty("addCoin", String.valueOf(Math.abs(coins)));
        h.addProperty("content", content);
        h.addProperty("eventName", event);
        h.addProperty("history_type", coins >= 0 ? 0 : 1);
        // HistoryPointAdapter shows the time through DateUtils.formatDateTimeShort, which parses this form.
        h.addProperty("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        pointHistory.computeIfAbsent(user.get("UserId").getAsString(), k -> new ArrayList<>()).add(0, h);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }
}
