/*
 * Immutable pair of a message id and its original text, with value-based equals, hashCode and
 * toString; the constructor checks both fields for null.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EditTarget {
    public final String messageId;
    public final String originalText;

    public EditTarget(String messageId, String originalText) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        this.messageId = messageId;
        this.originalText = originalText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditTarget)) {
            return false;
        }
        EditTarget other = (EditTarget) obj;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalText, other.originalText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes messageId.hashCode() * 31 + originalText.hashCode() with int wrap-around; for
        // id "a" and text "b" that is 97 * 31 + 98 = 3105. Equal objects always hash alike because
        // equals compares the same two fields.
        return this.originalText.hashCode() + (this.messageId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EditTarget(messageId=" + this.messageId + ", originalText=" + this.originalText + ")";
    }
}
