// Stand-in backend for tests and tries: projects, their timeline, check-ins and the project long poll, in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Http.Fail;
import stubs.server.Http.Req;
import stubs.server.Http.Resp;
import stubs.server.StubServer.Ev;
import stubs.server.StubServer.Upload;
import stubs.server.StubServer.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static stubs.server.Http.blank;
import static stubs.server.Http.map;
import static stubs.server.Http.num;
import static stubs.server.Http.str;

/** Project endpoints (paths below the API prefix). All projects are visible to every signed-in user. */
final class ProjectBackend {
    static final List<String> TEXT = List.of("title", "description", "status", "serviceType", "address", "startDate",
            "endDate", "contactName", "contactPhone", "objectType", "referrer", "company");
    private static final String SCOPE = "projects";

    private final StubServer s;
    private final Map<String, Project> byId = new LinkedHashMap<>();
    private int nextId = 1;

    static final class Project {
        String id, clientProjectId, createdAt, updatedAt, chatId;
        int ownerId;
        final Map<String, Object> f = new LinkedHashMap<>();   // TEXT fields, lat, lng
        List<Integer> members;
        List<String> attachmentIds;
        long changed;                                          // seq of the last change
        final List<Map<String, Object>> timeline = new ArrayList<>();
    }

    ProjectBackend(StubServer s) { this.s = s; }

    Resp handle(Req r, String key) {
        return switch (key) {
            case "GET projects" -> list(r);
            case "GET projects/search" -> list(r);
            case "POST projects" -> createApi(r);
            case "GET projects/poll" -> poll(r);
            case "GET projects/*" -> Resp.ok(map("project", dto(find(r))));
            case "PATCH projects/*" -> patch(r);
            case "DELETE projects/*" -> delete(r);
            case "GET projects/*/timeline" -> timeline(r);
            case "POST projects/*/checkin" -> checkIn(r);
            default -> null;
        };
    }

    /** GET projects?limit&cursor&status&q&since → {projects:[ProjectDto] newest first, nextCursor}. */
    private Resp list(Req r) {
        String status = r.q("status"), q = r.q("q");
        Long since = s.known(r.q("since"));
        List<Project> hits = new ArrayList<>();
        for (Project p : newestFirst()) {
            if (status != null && !status.equals(p.f.get("status"))) continue;
            if (since != null && p.changed <= since) continue;
            if (q != null && !matches(p, q.toLowerCase(Locale.ROOT))) continue;
            hits.add(p);
        }
        int limit = ChatBackend.clamp(r.qi("limit", 30), 1, 100), from = ChatBackend.offset(r.q("cursor"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Project p : hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size()))) out.add(dto(p));
        return Resp.ok(map("projects", out, "nextCursor", from + limit < hits.size() ? String.valueOf(from + limit) : null));
    }

    private static boolean matches(Project p, String q) {
        for (String k : List.of("title", "description", "address", "contactName", "company", "objectType")) {
            Object v = p.f.get(k);
            if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private List<Project> newestFirst() {
        List<Project> all = new ArrayList<>(byId.values());
        all.sort((a, b) -> Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
        return all;
    }

    List<Map<String, Object>> all() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Project p : newestFirst()) out.add(dto(p));
        return out;
    }

    Map<String, Object> get(String id) {
        Project p = byId.get(id);
        return p == null ? null : dto(p);
    }

    private Project find(Req r) {
        Project p = byId.get(r.seg.get(1));
        if (p == null) throw new Fail(404, "NOT_FOUND", "no project " + r.seg.get(1));
        return p;
    }

    /** POST projects (CreateProjectRequest) → 201 {project}; the same clientProjectId again → 200 the same project. */
    private Resp createApi(Req r) {
        JsonObject b = r.json();
        if (blank(str(b, "title"))) throw new Fail(400, "VALIDATION_FAILED", "title required");
        String cpid = str(b, "clientProjectId");
        for (Project p : byId.values()) {
            if (cpid != null && cpid.equals(p.clientProjectId) && p.ownerId == r.user) return Resp.ok(map("project", dto(p)));
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String k : TEXT) fields.put(k, str(b, k));
        List<Integer> members = new ArrayList<>();
        for (JsonElement e : Http.list(b, "memberIds")) members.add(e.getAsInt());
        List<String> att = new ArrayList<>();
        for (JsonElement e : Http.list(b, "attachmentIds")) {
            if (!s.uploads.containsKey(e.getAsString())) throw new Fail(400, "VALIDATION_FAILED", "unknown attachment " + e.getAsString());
            att.add(e.getAsString());
        }
        return Resp.json(201, map("project", dto(create(r.user, fields, members, att, cpid))));
    }

    /** Creates a project (API, web host publish, seed): timeline "created", the project chat, event "created". */
    Project create(int owner, Map<String, Object> fields, List<Integer> memberIds, List<String> att, String cpid) {
        Project p = new Project();
        p.id = String.valueOf(nextId++);
        p.ownerId = owner;
        p.clientProjectId = cpid;
        fields.forEach((k, v) -> {
            if (v instanceof Number || (v != null && !v.toString().isBlank())) p.f.put(k, v instanceof String t ? t.trim() : v);
        });
        p.f.putIfAbsent("status", "new");
        Set<Integer> members = new LinkedHashSet<>();
        for (int id : memberIds) if (id != owner && s.users.containsKey(id)) members.add(id);
        p.members = new ArrayList<>(members);
        p.attachmentIds = new ArrayList<>(att);
        p.createdAt = p.updatedAt = Http.now();
        List<Integer> chatMembers = new ArrayList<>();
        if (s.users.containsKey(owner)) chatMembers.add(owner);
        chatMembers.addAll(p.members);
        p.chatId = s.chat.projectRoom(p.id, (String) p.f.get("title"), chatMembers);
        p.timeline.add(map("type", "created", "at", p.createdAt, "actorId", owner, "actorName", s.nameOf(owner),
                "title", p.f.get("title"), "status", p.f.get("status"), "fileIds", new ArrayList<>(p.attachmentIds)));
        byId.put(p.id, p);
        p.changed = s.emit(SCOPE, "created", p.id, map("at", p.createdAt), 0, 0);
        return p;
    }

    void seed(JsonObject o) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String k : TEXT) fields.put(k, str(o, k));
        fields.put("lat", num(o, "lat") == null ? null : num(o, "lat").doubleValue());
        fields.put("lng", num(o, "lng") == null ? null : num(o, "lng").doubleValue());
        List<Integer> members = new ArrayList<>();
        for (JsonElement e : Http.list(o, "memberIds")) members.add(e.getAsInt());
        create(num(o, "ownerId").intValue(), fields, members, List.of(), null);
    }

    private void mayChange(Project p, int user) {
        if (p.ownerId != user && !p.members.contains(user) && !s.isAdmin(user)) {
            throw new Fail(403, "FORBIDDEN", "not the owner, a member or an admin");
        }
    }

    /** PATCH projects/{id} {any of TEXT, lat, lng} → {project}; event "status_changed" or "updated". */
    private Resp patch(Req r) {
        Project p = find(r);
        mayChange(p, r.user);
        JsonObject b = r.json();
        if (b.has("title") && blank(str(b, "title"))) throw new Fail(400, "VALIDATION_FAILED", "title required");
        Object oldStatus = p.f.get("status");
        for (String k : TEXT) {
            if (!b.has(k)) continue;
            String v = str(b, k);
            if (blank(v)) p.f.remove(k);
            else p.f.put(k, v.trim());
        }
        for (String k : List.of("lat", "lng")) {
            if (b.has(k)) p.f.put(k, num(b, k) == null ? null : num(b, k).doubleValue());
        }
        p.updatedAt = Http.now();
        if (b.has("title")) s.chat.retitle(p.chatId, (String) p.f.get("title"));
        Object newStatus = p.f.get("status");
        if (!Objects.equals(oldStatus, newStatus)) {
            p.timeline.add(map("type", "status", "at", p.updatedAt, "actorId", r.user, "actorName", s.nameOf(r.user),
                    "status", newStatus, "fileIds", List.of()));
            p.changed = s.emit(SCOPE, "status_changed", p.id,
                    map("oldStatus", oldStatus, "newStatus", newStatus, "at", p.updatedAt), 0, 0);
        } else {
            p.changed = s.emit(SCOPE, "updated", p.id, map("at", p.updatedAt), 0, 0);
        }
        return Resp.ok(map("project", dto(p)));
    }

    /** DELETE projects/{id} → 204; owner or admin; event "delete". */
    private Resp delete(Req r) {
        Project p = find(r);
        if (p.ownerId != r.user && !s.isAdmin(r.user)) throw new Fail(403, "FORBIDDEN", "not the owner or an admin");
        byId.remove(p.id);
        s.emit(SCOPE, "delete", p.id, map("at", Http.now()), 0, 0);
        return Resp.none();
    }

    /** GET projects/{id}/timeline → {events:[TimelineEventDto] oldest first}. */
    private Resp timeline(Req r) {
        Project p = find(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : p.timeline) {
            Map<String, Object> dto = new LinkedHashMap<>(e);
            List<Map<String, Object>> files = new ArrayList<>();
            for (Object id : (List<?>) dto.remove("fileIds")) {
                Upload u = s.uploads.get(id.toString());
                if (u != null) files.add(map("url", s.fileUrl(u), "thumbnailUrl", "image".equals(u.type) ? s.fileUrl(u) : null));
            }
            dto.put("files", files);
            out.add(dto);
        }
        return Resp.ok(map("events", out));
    }

    /** POST projects/{id}/checkin {lat?, lng?, at?} → 204; recorded "checkin", timeline "checkin", event "updated". */
    private Resp checkIn(Req r) {
        Project p = find(r);
        JsonObject b = r.json();
        Double lat = num(b, "lat") == null ? null : num(b, "lat").doubleValue();
        Double lng = num(b, "lng") == null ? null : num(b, "lng").doubleValue();
        String at = blank(str(b, "at")) ? Http.now() : str(b, "at");
        s.record("checkin", map("userId", r.user, "projectId", p.id, "lat", lat, "lng", lng, "at", at));
        p.timeline.add(map("type", "checkin", "at", at, "actorId", r.user, "actorName", s.nameOf(r.user),
                "lat", lat, "lng", lng, "fileIds", List.of()));
        p.updatedAt = Http.now();
        p.changed = s.emit(SCOPE, "updated", p.id, map("at", p.updatedAt), 0, 0);
        return Resp.none();
    }

    /** GET projects/poll?after&timeout → {events:[{type, project?, projectId, oldStatus?, newStatus?, at}], lastId}. */
    private Resp poll(Req r) {
        long after = s.after(r.q("after"));
        User me = s.users.get(r.user);
        me.polling++;
        List<Ev> evs;
        try {
            evs = s.awaitEvents(SCOPE, after, ChatBackend.clamp(r.qi("timeout", 20), 0, 60), r.user);
        } finally {
            me.polling--;
            s.touch(r.user);
        }
        long lastId = Math.max(after, s.seq());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Ev e : evs) {
            Map<String, Object> dto = map("type", e.type(), "projectId", e.ref());
            dto.putAll(e.extra());
            Project p = byId.get(e.ref());
            if (!e.type().equals("delete")) {
                if (p == null) continue;       // deleted since; its "delete" event follows
                dto.put("project", dto(p));
            }
            out.add(dto);
        }
        return Resp.ok(map("events", out, "lastId", String.valueOf(lastId)));
    }

    /** ProjectDto. */
    private Map<String, Object> dto(Project p) {
        List<Map<String, Object>> att = new ArrayList<>();
        String thumb = null;
        for (String id : p.attachmentIds) {
            Upload u = s.uploads.get(id);
            String url = s.fileUrl(u);
            if (thumb == null && "image".equals(u.type)) thumb = url;
            att.add(map("id", u.id, "url", url, "thumbnailUrl", "image".equals(u.type) ? url : null, "filename", u.filename,
                    "sizeBytes", (long) u.data.length, "mimeType", u.mime, "type", u.type));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (int id : p.members) {
            User u = s.users.get(id);
            if (u != null) members.add(map("userId", u.id, "name", u.name, "avatarUrl", u.avatarUrl));
        }
        Map<String, Object> m = map("id", p.id, "slug", "project-" + p.id);
        for (String k : TEXT) m.put(k, p.f.get(k));
        m.putAll(map("lat", p.f.get("lat"), "lng", p.f.get("lng"), "ownerId", p.ownerId, "ownerName", s.nameOf(p.ownerId),
                "thumbnailUrl", thumb, "createdAt", p.createdAt, "updatedAt", p.updatedAt, "chatId", p.chatId,
                "attachments", att, "members", members));
        return m;
    }
}
