/*
 * Session token record compared and hashed by value. equals requires the same userId, token,
 * refreshToken and expiresAt. hashCode mixes the same four fields, so equal payloads hash alike.
 * The constructor passes both strings to m7.k.f before storing them. toString prints every field.
 */
package app.chat.repository;

import strings.StringHashing;

public final class TokenPayload {
    public final long expiresAt;
    public final String refreshToken;
    public final String token;
    public final int userId;

    public TokenPayload(int userId, long expiresAt, String token, String refreshToken) {
        m7.k.f(token, "token");
        m7.k.f(refreshToken, "refreshToken");
        this.userId = userId;
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenPayload)) {
            return false;
        }
        TokenPayload tokenPayload = (TokenPayload) obj;
        // The int comparison runs first, and the string and long comparisons follow only when the
        // ids match.
        if (this.userId != tokenPayload.userId) {
            return false;
        }
        if (!m7.k.a(this.token, tokenPayload.token) || !m7.k.a(this.refreshToken, tokenPayload.refreshToken)) {
            return false;
        }
        // expiresAt is compared last, as a primitive long.
        return this.expiresAt == tokenPayload.expiresAt;
    }

    public final int hashCode() {
        // The userId hash times 31 is folded with token and then refreshToken, each step using
        // multiplier 31.
        int hash = StringHashing.combine(StringHashing.combine(Integer.hashCode(this.userId) * 31, 31, this.token), 31, this.refreshToken);
        // The expiry's Long.hashCode is added last, so two payloads that differ only in expiry
        // usually hash differently.
        return Long.hashCode(this.expiresAt) + hash;
    }

    public final String toString() {
        return "TokenPayload(userId=" + this.userId + ", token=" + this.token + ", refreshToken=" + this.refreshToken + ", expiresAt=" + this.expiresAt + ")";
    }
}
