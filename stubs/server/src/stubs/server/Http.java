// Stand-in backend for tests and tries: request parsing (query, JSON, form, multipart) and response helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An error answer: status plus the app's error envelope {"error":{"code","message"}}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A response: JSON body (json != null), raw bytes (raw != null) or nothing (204). */
    record Resp(int status, Object json, byte[] raw, String type) {
        static Resp json(int status, Object body) { return new Resp(status, body, null, null); }
        static Resp ok(Object body) { return json(200, body); }
        static Resp none() { return new Resp(204, null, null, null); }
        static Resp bytes(byte[] data, String type) { return new Resp(200, null, data, type); }
    }

    /** One form field or file of a multipart or url-encoded body. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;               // below the API prefix, e.g. "chats/1_2/messages"
        final List<String> seg;          // path split on '/'
        final Map<String, String> query;
        final byte[] body;
        int user;                        // authenticated user id, 0 = none

        Req(HttpExchange ex, String path, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            this.seg = path.isEmpty() ? List.of() : Arrays.asList(path.split("/"));
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() ? null : v; }

        int qi(String k, int def) {
            try { return q(k) == null ? def : Integer.parseInt(q(k)); }
            catch (NumberFormatException e) { throw new Fail(400, "VALIDATION_FAILED", "bad " + k); }
        }

        boolean qb(String k) { return "true".equalsIgnoreCase(q(k)) || "1".equals(q(k)); }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw new Fail(400, "VALIDATION_FAILED", "JSON object expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Fail f) throw f;
                throw new Fail(400, "VALIDATION_FAILED", "invalid JSON");
            }
        }

        /** Fields of a multipart or url-encoded body (query fields included), in arrival order. */
        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            query.forEach((k, v) -> out.add(new Part(k, null, null, v.getBytes(StandardCharsets.UTF_8))));
            String type = header("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                out.addAll(multipart(body, boundary(type)));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8))
                        .forEach((k, v) -> out.add(new Part(k, null, null, v.getBytes(StandardCharsets.UTF_8))));
            }
            return out;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new Fail(400, "VALIDATION_FAILED", "multipart boundary missing");
    }

    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return parts;
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int start = pos + 2;                         // skip CRLF after the delimiter
            int h = indexOf(body, headEnd, start);
            int end = indexOf(body, next, start);
            if (h < 0 || end < 0) break;
            String name = null, filename = null, ctype = null;
            for (String line : new String(body, start, h - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, ctype, Arrays.copyOfRange(body, h + 4, end)));
            pos = end + next.length;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v.replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON helpers ----

    /** An ordered map from key/value pairs; null values are left out of the JSON by Gson. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> error(String code, String message) {
        return map("error", map("code", code, "message", message));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Number num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsNumber();
        } catch (RuntimeException x) {
            throw new Fail(400, "VALIDATION_FAILED", "number expected: " + k);
        }
    }

    static Boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    static List<JsonElement> list(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return List.of();
        if (!e.isJsonArray()) throw new Fail(400, "VALIDATION_FAILED", "array expected: " + k);
        List<JsonElement> out = new ArrayList<>();
        e.getAsJsonArray().forEach(out::add);
        return out;
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    /** UTC time as the app writes it: 2024-05-01T10:00:00Z. */
    static String iso(long millis) { return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString(); }

    static String now() { return iso(System.currentTimeMillis()); }
}
