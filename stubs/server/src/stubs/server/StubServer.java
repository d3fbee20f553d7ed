// Stand-in backend for tests and tries: the app's servers (chat, projects, web host, geo, update) in memory on 127.0.0.1.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.server.Http.Fail;
import stubs.server.Http.Part;
import stubs.server.Http.Req;
import stubs.server.Http.Resp;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.server.Http.blank;
import static stubs.server.Http.map;
import static stubs.server.Http.num;
import static stubs.server.Http.str;

/**
 * The app's backends as one small in-memory HTTP server: chat + projects under {@code wp-json/app/v1/} and
 * {@code wp-json/chat/v1/}, the web host's {@code wp-admin/admin-ajax.php}, {@code update/*}, and uploaded files
 * under {@code files/}. State is seeded from {@code seed.json}. See README.md for the endpoint list.
 */
public final class StubServer {
    /**
     * Only these two namespaces are routed, so any other wp-json path, including the index at
     * wp-json/ itself that a WordPress site answers, gets this stub's 404 NOT_FOUND.
     */
    static final List<String> API_PREFIXES = List.of("/wp-json/app/v1/", "/wp-json/chat/v1/");
    private static final Set<String> PATH_WORDS = Set.of("search", "poll", "workers", "refresh", "positions");
    private static final long PRESENCE_TTL_MS = 70_000;
    private static final long TOKEN_TTL_S = 3600;

    /** One lock guards all state; long polls wait on it. */
    final Object lock = new Object();
    private long seq;                                   // message ids, event ids and cursors
    private final List<Ev> events = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byToken = new LinkedHashMap<>();
    private final Map<String, Session> byRefresh = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    private int uploadCounter;
    private final Map<String, List<Map<String, Object>>> recorded = new LinkedHashMap<>();
    final ChatBackend chat = new ChatBackend(this);
    final ProjectBackend projects = new ProjectBackend(this);
    private int updVersion = 48;
    private boolean updMandatory;
    private int updMinSupported;
    private byte[] apk = "stand-in apk of the app, version 48".getBytes(StandardCharsets.UTF_8);
    private String apkSha;

    private HttpServer http;
    private ExecutorService pool;
    private ScheduledExecutorService timer;
    private int port;
    private volatile boolean running;

    static final class User {
        int id;
        String login, name, position, avatarUrl, email, phone, company, password, role;
        boolean online;
        String lastSeenAt;
        long lastActive;
        int polling;
    }

    record Session(int userId, String token, String refreshToken, long expiresAt) {}

    static final class Upload {
        String id, type, filename, mime;
        byte[] data;
        Integer width, height;
        int ownerId;
    }

    /** An event in the one log; scope is "chat:<id>" or "projects"; ref a message or project id. */
    record Ev(long seq, String scope, String type, String ref, Map<String, Object> extra, int onlyFor, int notFor) {}

    private StubServer() {
        apkSha = sha256(apk);
        seed(JsonParser.parseString(seedText()).getAsJsonObject());
    }

    // ───────────────────────── public API ─────────────────────────

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() { return start(0); }

    /** Starts on the given port of 127.0.0.1 (0 = any free port). */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.listen(port);
        return s;
    }

    /** "http://127.0.0.1:PORT/"; the APIs are below it at wp-json/app/v1/ and wp-json/chat/v1/. */
    public String url() { return "http://127.0.0.1:" + port + "/"; }

    public int port() { return port; }

    /** Stops listening; held long polls end at once. State is kept, so {@link #restart()} brings it back. */
    public void stop() {
        running = false;
        synchronized (lock) { lock.notifyAll(); }
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (timer != null) timer.shutdownNow();
        http = null;
    }

    /** Listens again on the same port with the same state (a backend that was offline for a while). */
    public void restart() {
        if (http == null) listen(port);
    }

    /** What the server recorded: "fcmToken" {userId, token}, "position" {userId, lat, lon, ts, accuracy},
     *  "checkin" {userId, projectId, lat, lng, at}, "upload" {userId, filename}. Copies. */
    public List<Map<String, Object>> recorded(String kind) {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : recorded.getOrDefault(kind, List.of())) out.add(new LinkedHashMap<>(m));
            return out;
        }
    }

    /** All projects, newest first, as the API sends them (ProjectDto maps). */
    public List<Map<String, Object>> projects() {
        synchronized (lock) { return projects.all(); }
    }

    /** One project as the API sends it, or null. */
    public Map<String, Object> project(String id) {
        synchronized (lock) { return projects.get(id); }
    }

    /** The chats of a user as GET chats shows them to that user (ChatDto maps). */
    public List<Map<String, Object>> chats(int userId) {
        synchronized (lock) { return chat.chatsOf(userId); }
    }

    /** The messages of a chat, oldest first, not deleted (MessageDto maps, seen by nobody in particular). */
    public List<Map<String, Object>> messages(String chatId) {
        synchronized (lock) { return chat.messagesOf(chatId); }
    }

    /** The users (UserDto maps plus email/phone/company). */
    public List<Map<String, Object>> users() {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (User u : users.values()) {
                Map<String, Object> m = chat.userDto(u);
                m.put("email", u.email);
                m.put("phone", u.phone);
                m.put("company", u.company);
                out.add(m);
            }
            return out;
        }
    }

    /** A currently valid bearer token of the user, or null. */
    public String tokenOf(int userId) {
        synchronized (lock) {
            for (Session s : byToken.values()) if (s.userId == userId) return s.token;
            return null;
        }
    }

    /** Makes a bearer token invalid (its refresh token stays valid), so the next call gets 401. */
    public void revokeToken(String token) {
        synchronized (lock) { byToken.remove(token); }
    }

    /** Sends a text message as a user, as POST chats/{id}/messages would (a direct chat "a_b" is created). */
    public Map<String, Object> sendAs(int userId, String chatId, String text) {
        synchronized (lock) { return chat.sendAs(userId, chatId, text); }
    }

    /** Changes the served update: manifest versionCode/mandatory and the apk bytes; sha256 null = the real one. */
    public void setUpdate(int versionCode, boolean mandatory, byte[] apkBytes, String sha256OrNullForReal) {
        synchronized (lock) {
            updVersion = versionCode;
            updMandatory = mandatory;
            apk = apkBytes.clone();
            apkSha = sha256OrNullForReal != null ? sha256OrNullForReal : sha256(apk);
        }
    }

    /** Sets the manifest's minSupportedCode (0 at start). */
    public void setMinSupportedCode(int code) {
        synchronized (lock) { updMinSupported = code; }
    }

    /** Runs the server from the command line: {@code java -cp gson.jar:classes stubs.server.StubServer [port]}. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.url() + "  (API: " + s.url() + "wp-json/app/v1/)");
        for (User u : s.users.values()) {
            System.out.println("  user " + u.id + " " + u.login + " (" + u.position + ")  Bearer " + s.tokenOf(u.id));
        }
    }

    // ───────────────────────── lifecycle, seed ─────────────────────────

    private void listen(int p) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + p, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-presence");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        running = true;
        http.start();
        port = http.getAddress().getPort();
        timer.scheduleWithFixedDelay(this::sweepPresence, 5, 5, TimeUnit.SECONDS);
    }

    /** The seed: system property stub.seed (a path) if set, else stubs/server/seed.json below the working
     *  directory, else /seed.json or /stubs/server/seed.json on the class path. */
    private static String seedText() {
        try {
            String prop = System.getProperty("stub.seed");
            if (prop != null && !prop.isBlank()) return Files.readString(Path.of(prop));
            Path file = Path.of("stubs/server/seed.json");
            if (Files.isRegularFile(file)) return Files.readString(file);
            for (String res : List.of("/seed.json", "/stubs/server/seed.json")) {
                try (InputStream in = StubServer.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("seed.json not found (stub.seed, stubs/server/seed.json, class path)");
    }

    private void seed(JsonObject seed) {
        for (JsonElement e : Http.list(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = num(o, "id").intValue();
            u.login = str(o, "login");
            u.name = str(o, "name");
            u.position = str(o, "position");
            u.avatarUrl = str(o, "avatarUrl");
            u.email = str(o, "email");
            u.phone = str(o, "phone");
            u.company = str(o, "company");
            u.password = str(o, "password");
            u.role = "Админ".equals(u.position) ? "administrator" : "worker";
            u.lastSeenAt = Http.now();
            users.put(u.id, u);
            Number exp = num(o, "expiresAt");
            addSession(new Session(u.id, str(o, "token"), str(o, "refreshToken"),
                    exp != null ? exp.longValue() : 4102444800L));
        }
        for (JsonElement e : Http.list(seed, "projects")) projects.seed(e.getAsJsonObject());
        for (JsonElement e : Http.list(seed, "messages")) {
            JsonObject o = e.getAsJsonObject();
            int from = num(o, "from").intValue(), to = num(o, "to").intValue();
            chat.sendAs(from, Math.min(from, to) + "_" + Math.max(from, to), str(o, "text"));
        }
    }

    // ───────────────────────── events, cursors, presence ─────────────────────────

    long nextSeq() {
        synchronized (lock) { return ++seq; }
    }

    long seq() {
        synchronized (lock) { return seq; }
    }

    /** A cursor the server handed out (a numeric id not above the sequence), else null. */
    Long known(String cursor) {
        if (cursor == null) return null;
        try {
            long v = Long.parseLong(cursor.trim());
            synchronized (lock) { return v >= 0 && v <= seq ? v : null; }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Cursor for "after": unknown ones (local_…, ids of another run) mean "now". */
    long after(String cursor) {
        Long k = known(cursor);
        return k != null ? k : seq();
    }

    long emit(String scope, String type, String ref, Map<String, Object> extra, int onlyFor, int notFor) {
        synchronized (lock) { return emitAt(++seq, scope, type, ref, extra, onlyFor, notFor); }
    }

    long emitAt(long at, String scope, String type, String ref, Map<String, Object> extra, int onlyFor, int notFor) {
        synchronized (lock) {
            events.add(new Ev(at, scope, type, ref, extra == null ? Map.of() : extra, onlyFor, notFor));
            lock.notifyAll();
            return at;
        }
    }

    /** Waits up to timeoutSec until the scope has an event after the cursor that the viewer may see. */
    List<Ev> awaitEvents(String scope, long after, int timeoutSec, int viewer) {
        long deadline = System.currentTimeMillis() + timeoutSec * 1000L;
        synchronized (lock) {
            while (true) {
                List<Ev> out = new ArrayList<>();
                for (int i = events.size() - 1; i >= 0 && events.get(i).seq > after; i--) {
                    Ev e = events.get(i);
                    if (e.scope.equals(scope) && (e.onlyFor == 0 || e.onlyFor == viewer) && e.notFor != viewer) {
                        out.add(0, e);
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0 || !running) return out;
                try {
                    lock.wait(left);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    return out;
                }
            }
        }
    }

    /** A request of the user: online now (user.presence event on the change). */
    void touch(int userId) {
        synchronized (lock) {
            User u = users.get(userId);
            if (u == null) return;
            u.lastActive = System.currentTimeMillis();
            if (!u.online) {
                u.online = true;
                chat.presence(u);
            }
        }
    }

    private void sweepPresence() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            for (User u : users.values()) {
                if (u.online && u.polling == 0 && now - u.lastActive > PRESENCE_TTL_MS) {
                    u.online = false;
                    u.lastSeenAt = Http.iso(u.lastActive);
                    chat.presence(u);
                }
            }
        }
    }

    void record(String kind, Map<String, Object> entry) {
        synchronized (lock) { recorded.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry); }
    }

    boolean isAdmin(int userId) {
        User u = users.get(userId);
        return u != null && "Админ".equals(u.position);
    }

    String nameOf(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.name;
    }

    // ───────────────────────── tokens ─────────────────────────

    private void addSession(Session s) {
        byToken.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
    }

    Session newSession(int userId) {
        synchronized (lock) {
            Session s = new Session(userId, "tok-" + userId + "-" + randomHex(12), "ref-" + userId + "-" + randomHex(12),
                    System.currentTimeMillis() / 1000 + TOKEN_TTL_S);
            addSession(s);
            return s;
        }
    }

    private int authenticate(Req r) {
        String h = r.header("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            Session s = byToken.get(h.substring(7).trim());
            if (s != null && s.expiresAt > System.currentTimeMillis() / 1000 && users.containsKey(s.userId)) {
                return s.userId;
            }
        }
        throw new Fail(401, "UNAUTHORIZED", "missing, unknown or expired bearer token");
    }

    /** POST auth/refresh {refreshToken} → {token, refreshToken, expiresAt}; both old tokens stop working. */
    private Resp refresh(Req r) {
        Session old = byRefresh.remove(String.valueOf(str(r.json(), "refreshToken")));
        if (old == null) throw new Fail(401, "INVALID_REFRESH_TOKEN", "unknown refresh token");
        byToken.remove(old.token);
        Session s = newSession(old.userId);
        return Resp.ok(map("token", s.token, "refreshToken", s.refreshToken, "expiresAt", s.expiresAt));
    }

    // ───────────────────────── uploads ─────────────────────────

    Upload storeUpload(int ownerId, Part p, String typeHint) {
        Upload u = new Upload();
        u.id = "u" + (++uploadCounter);
        u.ownerId = ownerId;
        u.filename = blank(p.filename()) ? "file" : p.filename();
        String mime = p.contentType();
        if (blank(mime) || mime.startsWith("application/octet-stream")) {
            String guess = URLConnection.guessContentTypeFromName(u.filename);
            mime = guess != null ? guess : "application/octet-stream";
        }
        u.mime = mime;
        u.data = p.data();
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(u.data));
            if (img != null) {
                u.width = img.getWidth();
                u.height = img.getHeight();
            }
        } catch (IOException | RuntimeException ignored) {
            // not an image ImageIO knows
        }
        u.type = !blank(typeHint) ? typeHint
                : mime.startsWith("image/") || u.width != null ? "image"
                : mime.startsWith("audio/") ? "audio" : "file";
        uploads.put(u.id, u);
        record("upload", map("userId", ownerId, "filename", u.filename));
        return u;
    }

    String fileUrl(Upload u) {
        return url() + "files/" + u.id + "/" + URLEncoder.encode(u.filename, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** AttachmentDto of an upload. */
    Map<String, Object> uploadDto(Upload u) {
        String url = fileUrl(u);
        return map("id", u.id, "type", u.type, "url", url, "thumbnailUrl", "image".equals(u.type) ? url : null,
                "filename", u.filename, "sizeBytes", (long) u.data.length, "mimeType", u.mime,
                "width", u.width, "height", u.height, "durationMs", null);
    }

    /** POST uploads (multipart: file, type) → bare AttachmentDto. */
    private Resp upload(Req r) {
        Part file = null;
        String type = null;
        for (Part p : r.parts()) {
            if ("file".equals(p.name()) && file == null) file = p;
            else if ("type".equals(p.name())) type = p.text().trim();
        }
        if (file == null) throw new Fail(400, "VALIDATION_FAILED", "multipart part 'file' missing");
        if (file.data().length == 0) throw new Fail(400, "VALIDATION_FAILED", "empty file");
        return Resp.json(201, uploadDto(storeUpload(r.user, file, type)));
    }

    // ───────────────────────── routing ─────────────────────────

    private void handle(HttpExchange ex) {
        Resp resp;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (lock) { resp = route(ex, body); }
        } catch (Fail f) {
            resp = Resp.json(f.status, Http.error(f.code, f.getMessage()));
        } catch (Exception e) {
            resp = Resp.json(500, Http.error("SERVER_ERROR", String.valueOf(e)));
        }
        try {
            byte[] out = resp.raw() != null ? resp.raw()
                    : resp.json() != null ? Http.GSON.toJson(resp.json()).getBytes(StandardCharsets.UTF_8) : null;
            if (out == null) {
                ex.sendResponseHeaders(resp.status(), -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", resp.raw() != null ? resp.type() : "application/json; charset=utf-8");
                ex.sendResponseHeaders(resp.status(), out.length);
                ex.getResponseBody().write(out);
            }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Resp route(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath();
        for (String prefix : API_PREFIXES) {
            if (path.startsWith(prefix)) return api(new Req(ex, trimSlashes(path.substring(prefix.length())), body));
        }
        Req r = new Req(ex, trimSlashes(path), body);
        if (r.path.equals("wp-admin/admin-ajax.php") && r.method.equals("POST")) return ajax(r);
        if (r.method.equals("GET") && r.path.equals("update/manifest.json")) return Resp.ok(manifest());
        if (r.method.equals("GET") && r.path.equals("update/app.apk")) return Resp.bytes(apk, "application/vnd.android.package-archive");
        if (r.method.equals("GET") && r.seg.size() >= 2 && r.seg.get(0).equals("files")) {
            Upload u = uploads.get(r.seg.get(1));
            if (u != null) return Resp.bytes(u.data, u.mime);
        }
        throw new Fail(404, "NOT_FOUND", "no route " + r.method + " /" + r.path);
    }

    private static String trimSlashes(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Resp api(Req r) {
        StringBuilder key = new StringBuilder(r.method).append(' ');
        for (int i = 0; i < r.seg.size(); i++) {
            String s = r.seg.get(i);
            key.append(i > 0 ? "/" : "").append(i == 1 && !PATH_WORDS.contains(s) ? "*" : s);
        }
        String k = key.toString();
        if (k.equals("POST auth/refresh")) return refresh(r);
        r.user = authenticate(r);
        touch(r.user);
        Resp resp = chat.handle(r, k);
        if (resp == null) resp = projects.handle(r, k);
        if (resp == null && k.equals("POST uploads")) resp = upload(r);
        if (resp == null && k.equals("POST geo/positions")) resp = positions(r);
        if (resp == null) throw new Fail(404, "NOT_FOUND", "no route " + k);
        return resp;
    }

    // ───────────────────────── geo, web host, update ─────────────────────────

    /** POST geo/positions {userId, positions:[{lat, lon|lng, ts|time, accuracy?}]} → {accepted}. */
    private Resp positions(Req r) {
        JsonObject b = r.json();
        Number uid = num(b, "userId");
        int userId = uid != null ? uid.intValue() : r.user;
        if (userId != r.user && !isAdmin(r.user)) throw new Fail(403, "FORBIDDEN", "positions of another user");
        List<Map<String, Object>> accepted = new ArrayList<>();
        for (JsonElement e : Http.list(b, "positions")) {
            JsonObject p = e.getAsJsonObject();
            Number lat = num(p, "lat"), lon = num(p, p.has("lon") ? "lon" : "lng");
            Number ts = num(p, p.has("ts") ? "ts" : "time");
            if (lat == null || lon == null) throw new Fail(400, "VALIDATION_FAILED", "lat and lon required");
            accepted.add(map("userId", userId, "lat", lat.doubleValue(), "lon", lon.doubleValue(),
                    "ts", ts != null ? ts.longValue() : System.currentTimeMillis(), "accuracy", num(p, "accuracy")));
        }
        accepted.forEach(m -> record("position", m));
        return Resp.ok(map("accepted", accepted.size()));
    }

    /** The web host's admin-ajax.php: save_fcm_token, publish_project (alias create_new_project). */
    private Resp ajax(Req r) {
        List<Part> parts = r.parts();
        Map<String, String> f = new LinkedHashMap<>();
        List<Part> files = new ArrayList<>();
        for (Part p : parts) {
            if (p.filename() != null) files.add(p);
            else f.putIfAbsent(p.name(), p.text());
        }
        String action = String.valueOf(f.get("action"));
        switch (action) {
            case "save_fcm_token" -> {
                Integer uid = intOrNull(f.get("user_id"));
                if (uid == null || blank(f.get("token"))) return ajaxFail("user_id and token required");
                record("fcmToken", map("userId", uid, "token", f.get("token")));
                return Resp.ok(map("success", true));
            }
            case "publish_project", "create_new_project" -> {
                if (blank(f.get("projectTitle"))) return ajaxFail("projectTitle required");
                int owner = 0;
                try {
                    owner = authenticate(r);
                } catch (Fail notSignedIn) {
                    Integer uid = intOrNull(f.get("user_id"));
                    if (uid != null) owner = uid;
                }
                List<String> att = new ArrayList<>();
                for (Part p : files) if (p.data().length > 0) att.add(storeUpload(owner, p, null).id);
                Map<String, Object> fields = map("title", f.get("projectTitle"), "company", f.get("projectInitiate"),
                        "contactName", f.get("projectContact"), "contactPhone", f.get("projectPhone"),
                        "objectType", f.get("projectObjectType"), "serviceType", f.get("serviceSelect"),
                        "description", f.get("projectContent"), "address", f.get("projectAddress"),
                        "startDate", f.get("projectDate"));
                String id = projects.create(owner, fields, List.of(), att, null).id;
                return Resp.ok(map("success", true, "data", map("id", id)));
            }
            default -> {
                return new Resp(400, null, "0".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            }
        }
    }

    private static Resp ajaxFail(String message) {
        return Resp.json(400, map("success", false, "data", message));
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** UpdateManifest shape. */
    private Map<String, Object> manifest() {
        return map("versionCode", updVersion, "versionName", "1." + updVersion, "apkUrl", url() + "update/app.apk",
                "apkSha256", apkSha, "sizeBytes", (long) apk.length,
                "changelog", "Версия 1." + updVersion + ": исправления и улучшения.",
                "mandatory", updMandatory, "minSupportedCode", updMinSupported);
    }

    // ───────────────────────── small helpers ─────────────────────────

    private static final SecureRandom RANDOM = new SecureRandom();

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha256(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
