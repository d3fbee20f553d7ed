// Stand-in backend for tests and tries: chats, messages, long-poll events and users, kept in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Http.Fail;
import stubs.server.Http.Req;
import stubs.server.Http.Resp;
import stubs.server.StubServer.Ev;
import stubs.server.StubServer.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static stubs.server.Http.blank;
import static stubs.server.Http.bool;
import static stubs.server.Http.map;
import static stubs.server.Http.str;

/** Chat endpoints (paths below the API prefix). All methods run under the server lock. */
final class ChatBackend {
    private static final Pattern LOGIN = Pattern.compile("[A-Za-z0-9._-]{3,32}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final StubServer s;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Msg> msgs = new LinkedHashMap<>();

    static final class Room {
        String id, type, title, createdAt;
        List<Integer> members;
        long activity;                                     // seq of the last message, for the list order
        final List<Msg> list = new ArrayList<>();
        final Map<Integer, Long> lastRead = new HashMap<>();
    }

    static final class Msg {
        long seq;
        String id, chatId, clientMessageId, type, text, replyToId, createdAt, editedAt;
        int senderId;
        boolean edited, deleted;
        List<String> attachmentIds;
        final Set<Integer> deliveredTo = new LinkedHashSet<>(), readBy = new LinkedHashSet<>(), hiddenFor = new HashSet<>();
        final Map<Integer, String> reactions = new LinkedHashMap<>();
    }

    ChatBackend(StubServer s) { this.s = s; }

    Resp handle(Req r, String key) {
        return switch (key) {
            case "GET chats" -> listChats(r);
            case "POST chats" -> createChat(r);
            case "GET chats/*/messages" -> history(r);
            case "POST chats/*/messages" -> send(r);
            case "POST chats/*/read" -> read(r);
            case "POST chats/*/typing" -> typing(r);
            case "GET chats/*/poll" -> poll(r);
            case "PATCH messages/*" -> edit(r);
            case "DELETE messages/*" -> delete(r);
            case "POST messages/*/reactions" -> react(r);
            case "GET messages/search" -> search(r);
            case "GET users/search" -> searchUsers(r);
            case "GET users/*" -> user(r);
            case "POST users/workers" -> createWorker(r);
            default -> null;
        };
    }

    // ───────────── chats ─────────────

    /** GET chats?limit&cursor → {chats:[ChatDto], nextCursor}; newest activity first, cursor = offset. */
    private Resp listChats(Req r) {
        List<Map<String, Object>> all = chatsOf(r.user);
        int limit = clamp(r.qi("limit", 30), 1, 100), from = offset(r.q("cursor"));
        List<Map<String, Object>> page = all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
        return Resp.ok(map("chats", new ArrayList<>(page),
                "nextCursor", from + limit < all.size() ? String.valueOf(from + limit) : null));
    }

    List<Map<String, Object>> chatsOf(int userId) {
        List<Room> mine = new ArrayList<>();
        for (Room room : rooms.values()) if (room.members.contains(userId)) mine.add(room);
        mine.sort((a, b) -> Long.compare(b.activity, a.activity));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Room room : mine) out.add(chatDto(room, userId));
        return out;
    }

    /** POST chats {type:"direct", participantIds:[int]} → {chat}; find-or-create, id "<min>_<max>". */
    private Resp createChat(Req r) {
        JsonObject b = r.json();
        String type = str(b, "type");
        if (type != null && !type.equals("direct")) throw new Fail(400, "VALIDATION_FAILED", "only direct chats");
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : Http.list(b, "participantIds")) ids.add(e.getAsInt());
        ids.remove(r.user);
        if (ids.size() != 1) throw new Fail(400, "VALIDATION_FAILED", "one partner expected");
        int partner = ids.iterator().next();
        if (!s.users.containsKey(partner)) throw new Fail(404, "NOT_FOUND", "no user " + partner);
        boolean exists = rooms.containsKey(directId(r.user, partner));
        Room room = direct(r.user, partner);
        return Resp.json(exists ? 200 : 201, map("chat", chatDto(room, r.user)));
    }

    private static String directId(int a, int b) { return Math.min(a, b) + "_" + Math.max(a, b); }

    private Room direct(int a, int b) {
        return rooms.computeIfAbsent(directId(a, b), id -> newRoom(id, "direct", null, List.of(Math.min(a, b), Math.max(a, b))));
    }

    private Room newRoom(String id, String type, String title, List<Integer> members) {
        Room room = new Room();
        room.id = id;
        room.type = type;
        room.title = title;
        room.members = new ArrayList<>(members);
        room.createdAt = Http.now();
        room.activity = s.seq();
        return room;
    }

    /** The chat of a project ("project_<id>", type "project"); created by the project store. */
    String projectRoom(String projectId, String title, List<Integer> members) {
        Room room = rooms.computeIfAbsent("project_" + projectId, id -> newRoom(id, "project", title, members));
        return room.id;
    }

    void retitle(String chatId, String title) {
        Room room = rooms.get(chatId);
        if (room != null) room.title = title;
    }

    private Map<String, Object> chatDto(Room room, int viewer) {
        User partner = null;
        if (room.type.equals("direct")) {
            for (int id : room.members) if (id != viewer) partner = s.users.get(id);
        }
        List<Map<String, Object>> participants = new ArrayList<>();
        for (int id : room.members) {
            User u = s.users.get(id);
            if (u != null) participants.add(map("userId", u.id, "name", u.name, "avatarUrl", u.avatarUrl, "isOnline", u.online));
        }
        Msg last = null;
        for (Msg m : room.list) if (visible(m, viewer)) last = m;
        return map("id", room.id, "type", room.type,
                "title", partner != null ? partner.name : room.title,
                "avatarUrl", partner != null ? partner.avatarUrl : null,
                "participants", participants,
                "lastMessage", last == null ? null
                        : map("id", last.id, "text", last.text, "senderId", last.senderId, "createdAt", last.createdAt, "type", last.type),
                "unreadCount", unread(room, viewer),
                "mutedUntil", null, "pinnedAt", null,
                "updatedAt", last != null ? last.createdAt : room.createdAt);
    }

    private Room member(Req r) {
        Room room = rooms.get(r.seg.get(1));
        if (room == null) throw new Fail(404, "NOT_FOUND", "no chat " + r.seg.get(1));
        if (!room.members.contains(r.user)) {
            // project chats are open to everyone, like the projects: the first visit joins
            if (!room.type.equals("project")) throw new Fail(403, "FORBIDDEN", "not a member of " + room.id);
            room.members.add(r.user);
        }
        return room;
    }

    private static boolean visible(Msg m, int viewer) { return !m.deleted && !m.hiddenFor.contains(viewer); }

    private int unread(Room room, int viewer) {
        long read = room.lastRead.getOrDefault(viewer, 0L);
        int n = 0;
        for (Msg m : room.list) if (m.seq > read && m.senderId != viewer && visible(m, viewer)) n++;
        return n;
    }

    // ───────────── messages ─────────────

    /** GET chats/{id}/messages?before|after&limit → {messages:[MessageDto] oldest first, hasMore}. */
    private Resp history(Req r) {
        Room room = member(r);
        int limit = clamp(r.qi("limit", 50), 1, 200);
        List<Msg> vis = new ArrayList<>();
        for (Msg m : room.list) if (visible(m, r.user)) vis.add(m);
        List<Msg> sel = new ArrayList<>();
        boolean more;
        if (r.q("after") != null) {
            long after = s.after(r.q("after"));
            for (Msg m : vis) if (m.seq > after) sel.add(m);
            more = sel.size() > limit;
            if (more) sel = sel.subList(0, limit);
        } else {
            Long before = s.known(r.q("before"));
            for (Msg m : vis) if (before == null || m.seq < before) sel.add(m);
            more = sel.size() > limit;
            if (more) sel = sel.subList(sel.size() - limit, sel.size());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : sel) out.add(messageDto(m, r.user));
        delivered(r.user, sel);
        return Resp.ok(map("messages", out, "hasMore", more));
    }

    /** POST chats/{id}/messages {clientMessageId, type, text, replyToMessageId, attachmentIds} → {message}. */
    private Resp send(Req r) {
        Room room = member(r);
        JsonObject b = r.json();
        String cmid = str(b, "clientMessageId");
        if (cmid != null) {
            for (Msg m : room.list) {
                if (m.senderId == r.user && cmid.equals(m.clientMessageId)) return Resp.ok(map("message", messageDto(m, r.user)));
            }
        }
        String text = str(b, "text") == null ? "" : str(b, "text");
        List<String> att = new ArrayList<>();
        for (JsonElement e : Http.list(b, "attachmentIds")) {
            String id = e.getAsString();
            if (!s.uploads.containsKey(id)) throw new Fail(400, "VALIDATION_FAILED", "unknown attachment " + id);
            att.add(id);
        }
        if (text.isBlank() && att.isEmpty()) throw new Fail(400, "VALIDATION_FAILED", "EMPTY_MESSAGE");
        String reply = str(b, "replyToMessageId");
        Msg target = reply == null ? null : msgs.get(reply);
        Msg m = post(room, r.user, blank(str(b, "type")) ? "text" : str(b, "type"), text,
                target != null && target.chatId.equals(room.id) ? reply : null, att, cmid);
        return Resp.json(201, map("message", messageDto(m, r.user)));
    }

    private Msg post(Room room, int sender, String type, String text, String replyTo, List<String> att, String cmid) {
        Msg m = new Msg();
        m.seq = s.nextSeq();
        m.id = String.valueOf(m.seq);
        m.chatId = room.id;
        m.senderId = sender;
        m.type = type;
        m.text = text;
        m.replyToId = replyTo;
        m.attachmentIds = att;
        m.clientMessageId = cmid;
        m.createdAt = Http.now();
        room.list.add(m);
        msgs.put(m.id, m);
        room.activity = m.seq;
        room.lastRead.merge(sender, m.seq, Math::max);
        s.emitAt(m.seq, scope(room.id), "message.new", m.id, null, 0, 0);   // event id = message id
        return m;
    }

    Map<String, Object> sendAs(int userId, String chatId, String text) {
        Room room = rooms.get(chatId);
        if (room == null) {
            String[] ab = chatId.split("_");
            if (ab.length != 2) throw new IllegalArgumentException("no chat " + chatId);
            room = direct(Integer.parseInt(ab[0]), Integer.parseInt(ab[1]));
        }
        if (!room.members.contains(userId)) throw new IllegalArgumentException(userId + " is not in " + chatId);
        return messageDto(post(room, userId, "text", text, null, List.of(), null), userId);
    }

    List<Map<String, Object>> messagesOf(String chatId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Room room = rooms.get(chatId);
        if (room != null) for (Msg m : room.list) if (!m.deleted) out.add(messageDto(m, 0));
        return out;
    }

    private Map<String, Object> messageDto(Msg m, int viewer) {
        Msg rt = m.replyToId == null ? null : msgs.get(m.replyToId);
        List<Map<String, Object>> att = new ArrayList<>();
        for (String id : m.attachmentIds) att.add(s.uploadDto(s.uploads.get(id)));
        return map("id", m.id, "chatId", m.chatId, "senderId", m.senderId, "senderName", s.nameOf(m.senderId),
                "type", m.type, "text", m.text,
                "replyTo", rt == null ? null : map("id", rt.id, "text", rt.deleted ? null : rt.text, "senderName", s.nameOf(rt.senderId)),
                "edited", m.edited, "createdAt", m.createdAt, "editedAt", m.editedAt,
                "deliveredTo", new ArrayList<>(m.deliveredTo), "readBy", new ArrayList<>(m.readBy),
                "attachments", att, "reactions", reactions(m, viewer), "clientMessageId", m.clientMessageId);
    }

    private static Map<String, Object> reactions(Msg m, int viewer) {
        int up = 0, down = 0;
        for (String t : m.reactions.values()) if (t.equals("up")) up++; else down++;
        return map("up", up, "down", down, "my", m.reactions.get(viewer));
    }

    /** Messages of others seen by the viewer become delivered to it (message.delivery "delivered"). */
    private void delivered(int viewer, List<Msg> seen) {
        for (Msg m : seen) {
            if (m.senderId != viewer && m.deliveredTo.add(viewer)) {
                s.emit(scope(m.chatId), "message.delivery", m.id, map("userId", viewer, "status", "delivered"), 0, viewer);
            }
        }
    }

    /** POST chats/{id}/read {lastReadMessageId} → {unreadCount}; each newly read message: message.delivery "read". */
    private Resp read(Req r) {
        Room room = member(r);
        Long upTo = s.known(str(r.json(), "lastReadMessageId"));
        long mark = upTo != null ? upTo : s.seq();
        room.lastRead.merge(r.user, mark, Math::max);
        for (Msg m : room.list) {
            if (m.seq <= mark && m.senderId != r.user && visible(m, r.user) && m.readBy.add(r.user)) {
                m.deliveredTo.add(r.user);
                s.emit(scope(room.id), "message.delivery", m.id, map("userId", r.user, "status", "read"), 0, r.user);
            }
        }
        return Resp.ok(map("unreadCount", unread(room, r.user)));
    }

    /** POST chats/{id}/typing {isTyping, ttlSeconds} → 204; chat.typing to the others. */
    private Resp typing(Req r) {
        Room room = member(r);
        Boolean on = bool(r.json(), "isTyping");
        s.emit(scope(room.id), "chat.typing", null, map("userId", r.user, "isTyping", on != null && on), 0, r.user);
        return Resp.none();
    }

    /** GET chats/{id}/poll?after&timeout → {events:[PollEventDto], lastId}; waits ≤ timeout s for an event. */
    private Resp poll(Req r) {
        Room room = member(r);
        long after = s.after(r.q("after"));
        User me = s.users.get(r.user);
        me.polling++;
        List<Ev> evs;
        try {
            evs = s.awaitEvents(scope(room.id), after, clamp(r.qi("timeout", 20), 0, 60), r.user);
        } finally {
            me.polling--;
            s.touch(r.user);
        }
        long lastId = Math.max(after, s.seq());
        List<Map<String, Object>> out = new ArrayList<>();
        List<Msg> seen = new ArrayList<>();
        for (Ev e : evs) {
            Map<String, Object> dto = map("type", e.type(), "messageId", e.ref());
            dto.putAll(e.extra());
            Msg m = e.ref() == null ? null : msgs.get(e.ref());
            if (e.type().equals("message.new") || e.type().equals("message.edited")) {
                if (m == null || !visible(m, r.user)) continue;
                dto.put("message", messageDto(m, r.user));
                seen.add(m);
            } else if (e.type().equals("message.reaction")) {
                if (m == null) continue;
                dto.put("reactions", reactions(m, r.user));
            }
            out.add(dto);
        }
        delivered(r.user, seen);
        return Resp.ok(map("events", out, "lastId", String.valueOf(lastId)));
    }

    private static String scope(String chatId) { return "chat:" + chatId; }

    private Msg ownMessage(Req r) {
        Msg m = msgs.get(r.seg.get(1));
        if (m == null || !visible(m, r.user)) throw new Fail(404, "NOT_FOUND", "no message " + r.seg.get(1));
        if (!rooms.get(m.chatId).members.contains(r.user)) throw new Fail(403, "FORBIDDEN", "not a member");
        return m;
    }

    /** PATCH messages/{id} {text} → {message}; sender only; message.edited. */
    private Resp edit(Req r) {
        Msg m = ownMessage(r);
        if (m.senderId != r.user) throw new Fail(403, "FORBIDDEN", "only the sender edits");
        String text = str(r.json(), "text");
        if (blank(text)) throw new Fail(400, "VALIDATION_FAILED", "EMPTY_MESSAGE");
        m.text = text;
        m.edited = true;
        m.editedAt = Http.now();
        s.emit(scope(m.chatId), "message.edited", m.id, null, 0, 0);
        return Resp.ok(map("message", messageDto(m, r.user)));
    }

    /** DELETE messages/{id}?forEveryone → 204; for everyone: sender or admin; otherwise hidden for the caller. */
    private Resp delete(Req r) {
        Msg m = ownMessage(r);
        if (r.qb("forEveryone")) {
            if (m.senderId != r.user && !s.isAdmin(r.user)) throw new Fail(403, "FORBIDDEN", "not your message");
            m.deleted = true;
            s.emit(scope(m.chatId), "message.deleted", m.id, null, 0, 0);
        } else {
            m.hiddenFor.add(r.user);
            s.emit(scope(m.chatId), "message.deleted", m.id, null, r.user, 0);
        }
        return Resp.none();
    }

    /** POST messages/{id}/reactions {type:"up"|"down"} → {message}; same type again removes; message.reaction. */
    private Resp react(Req r) {
        Msg m = ownMessage(r);
        String type = str(r.json(), "type");
        if (!"up".equals(type) && !"down".equals(type)) throw new Fail(400, "VALIDATION_FAILED", "type must be up or down");
        if (type.equals(m.reactions.get(r.user))) m.reactions.remove(r.user);
        else m.reactions.put(r.user, type);
        s.emit(scope(m.chatId), "message.reaction", m.id, null, 0, 0);
        return Resp.ok(map("message", messageDto(m, r.user)));
    }

    /** GET messages/search?q&chatId&limit&cursor → {results:[{message, chat:{id,title}, highlight}], nextCursor}. */
    private Resp search(Req r) {
        String q = r.q("q");
        String chatId = r.q("chatId");
        List<Msg> hits = new ArrayList<>();
        if (!blank(q)) {
            String ql = q.toLowerCase(Locale.ROOT);
            List<Msg> all = new ArrayList<>(msgs.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Msg m = all.get(i);
                if ((chatId == null || chatId.equals(m.chatId)) && rooms.get(m.chatId).members.contains(r.user)
                        && visible(m, r.user) && m.text != null && m.text.toLowerCase(Locale.ROOT).contains(ql)) {
                    hits.add(m);
                }
            }
        }
        int limit = clamp(r.qi("limit", 30), 1, 100), from = offset(r.q("cursor"));
        List<Map<String, Object>> results = new ArrayList<>();
        for (Msg m : hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size()))) {
            Room room = rooms.get(m.chatId);
            int at = m.text.toLowerCase(Locale.ROOT).indexOf(q.toLowerCase(Locale.ROOT));
            String highlight = m.text.substring(Math.max(0, at - 30), Math.min(m.text.length(), at + q.length() + 30));
            results.add(map("message", messageDto(m, r.user),
                    "chat", map("id", room.id, "title", chatDto(room, r.user).get("title")), "highlight", highlight));
        }
        return Resp.ok(map("results", results,
                "nextCursor", from + limit < hits.size() ? String.valueOf(from + limit) : null));
    }

    // ───────────── users, presence ─────────────

    Map<String, Object> userDto(User u) {
        return map("id", u.id, "login", u.login, "name", u.name, "avatarUrl", u.avatarUrl, "position", u.position,
                "isOnline", u.online, "lastSeenAt", u.lastSeenAt);
    }

    /** user.presence into every chat of the user. */
    void presence(User u) {
        for (Room room : rooms.values()) {
            if (room.members.contains(u.id)) {
                s.emit(scope(room.id), "user.presence", null,
                        map("userId", u.id, "isOnline", u.online, "lastSeenAt", u.lastSeenAt), 0, u.id);
            }
        }
    }

    /** GET users/search?q&limit → {users:[{id, name, login, avatarUrl, position}]}; name, login or email, not self. */
    private Resp searchUsers(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
        int limit = clamp(r.qi("limit", 20), 1, 100);
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (q.isEmpty() || u.id == r.user || out.size() >= limit) continue;
            if (contains(u.name, q) || contains(u.login, q) || contains(u.email, q)) {
                out.add(map("id", u.id, "name", u.name, "login", u.login, "avatarUrl", u.avatarUrl, "position", u.position));
            }
        }
        return Resp.ok(map("users", out));
    }

    private static boolean contains(String field, String q) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(q);
    }

    /** GET users/{id} → bare UserDto. */
    private Resp user(Req r) {
        User u;
        try {
            u = s.users.get(Integer.parseInt(r.seg.get(1)));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) throw new Fail(404, "NOT_FOUND", "no user " + r.seg.get(1));
        return Resp.ok(userDto(u));
    }

    /** POST users/workers {login, phone, email?, firstName?, lastName?, company?, password?} → 201 {user}; admins only. */
    private Resp createWorker(Req r) {
        if (!s.isAdmin(r.user)) throw new Fail(403, "FORBIDDEN", "admins only");
        JsonObject b = r.json();
        String login = trim(str(b, "login")), phone = trim(str(b, "phone")), email = trim(str(b, "email"));
        String first = trim(str(b, "firstName")), last = trim(str(b, "lastName")), company = trim(str(b, "company"));
        String password = str(b, "password");
        if (login == null || phone == null) throw new Fail(400, "VALIDATION_FAILED", "login and phone are required");
        if (!LOGIN.matcher(login).matches()) throw new Fail(400, "BAD_LOGIN", "3-32 of A-Z a-z 0-9 . _ -");
        if (email != null && !EMAIL.matcher(email).matches()) throw new Fail(400, "BAD_EMAIL", "not an email address");
        if (password != null && (password.length() < 8 || password.isBlank())) throw new Fail(400, "BAD_PASSWORD", "8 characters or more");
        for (User u : s.users.values()) {
            if (login.equalsIgnoreCase(u.login)) throw new Fail(409, "LOGIN_EXISTS", "login taken");
            if (email != null && email.equalsIgnoreCase(u.email)) throw new Fail(409, "EMAIL_EXISTS", "email taken");
        }
        User u = new User();
        u.id = s.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.login = login;
        u.phone = phone;
        u.email = email;
        u.company = company;
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        u.name = name.isEmpty() ? login : name;
        u.position = "Исполнитель";
        u.role = "worker";
        u.password = password != null ? password : StubServer.randomHex(5);
        u.lastSeenAt = Http.now();
        s.users.put(u.id, u);
        s.newSession(u.id);   // so tests can act as the new worker (tokenOf)
        return Resp.json(201, map("user", map("id", u.id, "login", u.login, "email", u.email, "phone", u.phone,
                "company", u.company, "firstName", first, "lastName", last, "role", u.role,
                "password", u.password, "avatarUrl", null)));
    }

    // ───────────── helpers ─────────────

    private static String trim(String v) { return blank(v) ? null : v.trim(); }

    static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

    /** Offset cursors ("30"); anything else starts at 0. */
    static int offset(String cursor) {
        try {
            return cursor == null ? 0 : Math.max(0, Integer.parseInt(cursor));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
