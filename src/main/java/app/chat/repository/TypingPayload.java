/*
 * Chat event telling whether a user is typing in a chat, compared and hashed by value. equals
 * checks chatId, userId and isTyping. hashCode mixes the same fields. The constructor passes
 * chatId to m7.k.f, and hashCode calls chatId.hashCode() directly, so chatId must not be null.
 */
package app.chat.repository;

import numbers.IntHashing;

public final class TypingPayload extends ChatEvent {
    public final String chatId;
    public final boolean isTyping;
    public final int userId;

    public TypingPayload(int userId, String chatId, boolean isTyping) {
        super();
        m7.k.f(chatId, "chatId");
        this.chatId = chatId;
        this.userId = userId;
        this.isTyping = isTyping;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingPayload)) {
            return false;
        }
        TypingPayload typingPayload = (TypingPayload) obj;
        // chatId is compared first, and the int and boolean checks follow only when it matches.
        if (!m7.k.a(this.chatId, typingPayload.chatId)) {
            return false;
        }
        if (this.userId != typingPayload.userId) {
            return false;
        }
        return this.isTyping == typingPayload.isTyping;
    }

    public final int hashCode() {
        // chatId's hash times 31 is combined with userId by IntHashing.combine before the isTyping
        // hash is added.
        int hash = this.chatId.hashCode() * 31;
        int combined = IntHashing.combine(this.userId, hash, 31);
        return Boolean.hashCode(this.isTyping) + combined;
    }

    public final String toString() {
        return "Typing(chatId=" + this.chatId + ", userId=" + this.userId + ", isTyping=" + this.isTyping + ")";
    }
}
