/*
 * Stand-in for the app's own servers (not an outside library): one parsed request of the stand-in
 * server (stubserver.StubServer). Parameters are looked up in the query, a form body, a multipart
 * body and a JSON object body alike, names compared without case, since the app sends the same
 * endpoint's fields in all of these forms.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Req {
    final String method;
    final String host;
    /** The path as sent, e.g. /v2/news/getNewsList2. */
    final String path;
    /** The path lower-cased with a trailing slash and spaces removed: the routing key. */
    final String key;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    /** Names of uploaded files in a multipart body. */
    final Map<String, Integer> files = new LinkedHashMap<>();
    final byte[] body;
    /** The body parsed as JSON, or null. */
    final JsonElement json;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
        String raw = ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(raw == null ? "/" : raw, StandardCharsets.UTF_8);
        key = keyOf(path);
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery());
        body = readAll(ex.getRequestBody());
        String type = header("content-type").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement parsed = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(type);
        } else if (text.startsWith("{") || text.startsWith("[") || text.startsWith("\"")) {
            try {
                parsed = JsonParser.parseString(text);
                // A JSON body sent as a JSON string (Retrofit @Body String) holds the object inside.
                if (parsed.isJsonPrimitive() && parsed.getAsJsonPrimitive().isString()) {
                    String inner = parsed.getAsString().trim();
                    if (inner.startsWith("{") || inner.startsWith("[")) parsed = JsonParser.parseString(inner);
                }
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (parsed != null && parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    params.putIfAbsent(e.getKey().toLowerCase(Locale.ROOT), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!text.isEmpty()) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        json = parsed;
    }

    /** A copy of another request (its parameters can then be changed). */
    Req(Req base) {
        method = base.method;
        host = base.host;
        path = base.path;
        key = base.key;
        headers.putAll(base.headers);
        params.putAll(base.params);
        files.putAll(base.files);
        body = base.body;
        json = base.json;
    }

    static String keyOf(String path) {
        String k = path.trim().replace(" ", "").toLowerCase(Locale.ROOT);
        while (k.length() > 1 && k.endsWith("/")) k = k.substring(0, k.length() - 1);
        return k;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + header("content-type").substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String name = m.group(1);
            if (head.contains("filename=")) {
                files.put(name, value.length());
            } else {
                params.putIfAbsent(name.toLowerCase(Locale.ROOT),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** The first parameter present among the names (any case), or null. */
    String p(String... names) {
        for (String n : names) {
            String v = params.get(n.toLowerCase(Locale.ROOT));
            if (v != null) return v;
        }
        return null;
    }

    String s(String def, String... names) {
        String v = p(names);
        return v == null ? def : v;
    }

    int i(int def, String... names) {
        String v = p(names);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return "true".equalsIgnoreCase(v) ? 1 : "false".equalsIgnoreCase(v) ? 0 : def;
        }
    }

    long l(long def, String... names) {
        String v = p(names);
        if (v == null || v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean b(boolean def, String... names) {
        String v = p(names);
        if (v == null || v.isEmpty()) return def;
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** The body as a JSON array (a list body), or an empty array. */
    JsonArray array() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    JsonObject object() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The session token of the caller: from "Authorization: BASIC base64(token:digest)" (the older client's "auth") or a "token" header. */
    String token() {
        String auth = (header("authorization").isEmpty() ? header("auth") : header("authorization")).trim();
        if (auth.length() > 6 && auth.toLowerCase(Locale.ROOT).startsWith("basic ")) {
            try {
                String dec = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                String t = dec.contains(":") ? dec.substring(0, dec.indexOf(':')) : dec;
                if (!t.isEmpty()) return t;
            } catch (IllegalArgumentException ignored) {
                // not Base64: fall through
            }
        }
        String t = header("token");
        return t.isEmpty() ? null : t;
    }

    /** The user id named in the "u=" part of the Cookie header, or null. */
    String cookieUser() {
        for (String part : header("cookie").split(";")) {
            String s = part.trim();
            if (s.startsWith("u=") && s.length() > 2) return s.substring(2);
        }
        return null;
    }
}
