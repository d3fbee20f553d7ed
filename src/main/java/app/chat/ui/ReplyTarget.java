/*
 * Value object naming the message being replied to: its id, its sender name and a text preview.
 * equals, hashCode and toString all cover the three fields, so two targets built from the same
 * values compare equal.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyTarget {
    public final String messageId;
    public final String senderName;
    public final String preview;

    public ReplyTarget(String messageId, String senderName, String preview) {
        // Only messageId is checked for null. senderName and preview may be null, and equals and
        // hashCode handle that case.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.messageId = messageId;
        this.senderName = senderName;
        this.preview = preview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyTarget)) {
            return false;
        }
        ReplyTarget replyTarget = (ReplyTarget) obj;
        // Intrinsics.areEqual treats two nulls as equal. Targets with null names or previews still
        // match when the other fields match.
        if (!Intrinsics.areEqual(this.messageId, replyTarget.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderName, replyTarget.senderName)) {
            return false;
        }
        return Intrinsics.areEqual(this.preview, replyTarget.preview);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with multiplier 31, and a null field counts as 0. For
        // example, with senderName and preview both null the result is messageId.hashCode() * 961.
        int hash = this.messageId.hashCode() * 31;
        String name = this.senderName;
        int hashWithName = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String text = this.preview;
        return hashWithName + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields are printed as the text null by StringBuilder.append.
        StringBuilder sb = new StringBuilder("ReplyTarget(messageId=");
        sb.append(this.messageId);
        sb.append(", senderName=");
        sb.append(this.senderName);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(")");
        return sb.toString();
    }
}
