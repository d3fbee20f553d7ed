/*
 * Chat event for a user's presence, compared and hashed by value. equals checks userId, isOnline
 * and lastSeenAt. hashCode mixes the same three fields, so equal events hash alike. toString
 * renders them in the form Presence(userId=…, isOnline=…, lastSeenAt=…). lastSeenAt may be null:
 * hashCode counts a null as 0, and the constructor does not check it.
 */
package app.chat.repository;

import hashing.BooleanHashing;
import text.StringBuilding;

public final class PresencePayload extends ChatEvent {
    public final boolean isOnline;
    public final String lastSeenAt;
    public final int userId;

    public PresencePayload(int userId, String lastSeenAt, boolean isOnline) {
        super();
        this.userId = userId;
        this.isOnline = isOnline;
        this.lastSeenAt = lastSeenAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresencePayload)) {
            return false;
        }
        PresencePayload presencePayload = (PresencePayload) obj;
        // The cheap int and boolean comparisons run before the string comparison.
        if (this.userId != presencePayload.userId) {
            return false;
        }
        if (this.isOnline != presencePayload.isOnline) {
            return false;
        }
        return m7.k.a(this.lastSeenAt, presencePayload.lastSeenAt);
    }

    public final int hashCode() {
        // The userId hash times 31 is combined with isOnline by BooleanHashing.combine before the
        // timestamp's hash is added.
        int hash = BooleanHashing.combine(Integer.hashCode(this.userId) * 31, 31, this.isOnline);
        String lastSeen = this.lastSeenAt;
        // A null timestamp adds 0, so presence events without a lastSeenAt still hash without
        // throwing.
        return hash + (lastSeen == null ? 0 : lastSeen.hashCode());
    }

    public final String toString() {
        int id = this.userId;
        boolean online = this.isOnline;
        String lastSeen = this.lastSeenAt;
        StringBuilder sb = new StringBuilder("Presence(userId=");
        sb.append(id);
        sb.append(", isOnline=");
        sb.append(online);
        sb.append(", lastSeenAt=");
        // The timestamp and the closing parenthesis are appended by StringBuilding.appendAndBuild,
        // which returns the finished string.
        return StringBuilding.appendAndBuild(sb, lastSeen, ")");
    }
}
