/*
 * Holds one snapshot of the chat screen in 22 final fields and gives it value semantics plus a
 * masked copy. A snapshot is never changed; a new one is built through copy, where each field has
 * its own bit in the mask and a set bit keeps the source's value. equals, hashCode and toString
 * all walk the fields in declaration order, and equals and hashCode cover the same 22 fields.
 */
package app.chat.ui;

import java.util.List;

public final class ChatUiState {

    /**
     * Mask bit 1 in copy; hashCode calls its hashCode with no null test, so the constructor and
     * copy both pass it to m7.k.f.
     */
    public final List messages;
    /**
     * Bit 2; like messages it is dereferenced by hashCode with no null test.
     */
    public final String input;
    public final boolean sending;
    /**
     * Bit 8; also dereferenced directly by hashCode.
     */
    public final List pendingAttachments;
    public final boolean uploading;
    /**
     * Bit 32; while null, ChatStateCollector ignores every presence event.
     */
    public final Integer partnerId;
    public final String partnerName;
    public final String partnerAvatar;
    /**
     * Bit 256; presence updates in ChatStateCollector replace it together with partnerLastSeenAt.
     */
    public final boolean partnerOnline;
    /**
     * Bit 512; while null, typing events are not filtered by sender.
     */
    public final Integer myUserId;
    public final String error;
    public final boolean historyLoaded;
    /**
     * Bits 4096 and 8192: true in either loadingOlder or noMoreOlder stops ChatStateCollector from
     * requesting older messages.
     */
    public final boolean loadingOlder;
    public final boolean noMoreOlder;
    /**
     * Bit 16384; contributes 0 to hashCode when null.
     */
    public final ReplyTarget replyTo;
    public final EditTarget editing;
    /**
     * Bit 65536, set to the inverse of each connectivity value the collector receives.
     */
    public final boolean offline;
    /**
     * Bit 131072, taken from typing payloads for this chat.
     */
    public final boolean partnerTyping;
    /**
     * Bit 262144; a presence payload with no lastSeenAt leaves it unchanged.
     */
    public final String partnerLastSeenAt;
    /**
     * Bit 524288; dereferenced by hashCode with no null test, like pendingAttachments.
     */
    public final List pendingLocalUris;
    public final boolean recording;
    /**
     * Bit 2097152, the highest of the 22 mask bits; a mask of 4194303 (all 22 set) copies every
     * field from the source.
     */
    public final int recordingSeconds;

    public ChatUiState(List messages, String input, boolean sending, List pendingAttachments, boolean uploading, Integer partnerId, String partnerName, String partnerAvatar, boolean partnerOnline, Integer myUserId, String error, boolean historyLoaded, boolean loadingOlder, boolean noMoreOlder, ReplyTarget replyTo, EditTarget editing, boolean offline, boolean partnerTyping, String partnerLastSeenAt, List pendingLocalUris, boolean recording, int recordingSeconds) {
        // The four fields that hashCode dereferences without a null test are the ones passed to
        // m7.k.f here; the other references are null-tested in hashCode.
        m7.k.f(messages, "messages");
        m7.k.f(input, "input");
        m7.k.f(pendingAttachments, "pendingAttachments");
        m7.k.f(pendingLocalUris, "pendingLocalUris");
        this.messages = messages;
        this.input = input;
        this.sending = sending;
        this.pendingAttachments = pendingAttachments;
        this.uploading = uploading;
        this.partnerId = partnerId;
        this.partnerName = partnerName;
        this.partnerAvatar = partnerAvatar;
        this.partnerOnline = partnerOnline;
        this.myUserId = myUserId;
        this.error = error;
        this.historyLoaded = historyLoaded;
        this.loadingOlder = loadingOlder;
        this.noMoreOlder = noMoreOlder;
        this.replyTo = replyTo;
        this.editing = editing;
        this.offline = offline;
        this.partnerTyping = partnerTyping;
        this.partnerLastSeenAt = partnerLastSeenAt;
        this.pendingLocalUris = pendingLocalUris;
        this.recording = recording;
        this.recordingSeconds = recordingSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once, with no field checks.
        if (this == obj) return true;
        // Null or any other type is never equal, since instanceof is false for null.
        if (!(obj instanceof ChatUiState)) return false;

        ChatUiState other = (ChatUiState) obj;
        // Fields are compared in declaration order, references through m7.k.a and primitives with
        // ==; the first mismatch drops to return false, and only a match on all 22 reaches return
        // true.
        if (m7.k.a(this.messages, other.messages)) {
            if (m7.k.a(this.input, other.input)) {
                if (this.sending == other.sending) {
                    if (m7.k.a(this.pendingAttachments, other.pendingAttachments)) {
                        if (this.uploading == other.uploading) {
                            if (m7.k.a(this.partnerId, other.partnerId)) {
                                if (m7.k.a(this.partnerName, other.partnerName)) {
                                    if (m7.k.a(this.partnerAvatar, other.partnerAvatar)) {
                                        if (this.partnerOnline == other.partnerOnline) {
                                            if (m7.k.a(this.myUserId, other.myUserId)) {
                                                if (m7.k.a(this.error, other.error)) {
                                                    if (this.historyLoaded == other.historyLoaded) {
                                                        if (this.loadingOlder == other.loadingOlder) {
                                                            if (this.noMoreOlder == other.noMoreOlder) {
                                                                if (m7.k.a(this.replyTo, other.replyTo)) {
                                                                    if (m7.k.a(this.editing, other.editing)) {
                                                                        if (this.offline == other.offline) {
                                                                            if (this.partnerTyping == other.partnerTyping) {
                                                                                if (m7.k.a(this.partnerLastSeenAt, other.partnerLastSeenAt)) {
                                                                                    if (m7.k.a(this.pendingLocalUris, other.pendingLocalUris)) {
                                                                                        if (this.recording == other.recording) {
                                                                                            if (this.recordingSeconds == other.recordingSeconds) {
                                                                                                return true;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step is h = (h + field) * 31, seeded with messages; for example hashes 1 and 2 for
        // messages and input give (1 * 31 + 2) * 31 = 1023 before sending is added. Overflow wraps
        // silently in int arithmetic.
        int result = (this.messages.hashCode() * 31 + this.input.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result2 = (result + Boolean.hashCode(this.sending)) * 31;
        int result3 = (result2 + this.pendingAttachments.hashCode()) * 31;
        int result4 = (result3 + Boolean.hashCode(this.uploading)) * 31;
        Integer num = this.partnerId;
        // Nullable fields contribute 0 when null, so a null partnerId and a partnerId of 0 hash
        // alike.
        int tempResult = (result4 + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.partnerName;
        int result5 = (tempResult + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.partnerAvatar;
        int result6 = (result5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int result7 = (result6 + Boolean.hashCode(this.partnerOnline)) * 31;
        Integer num2 = this.myUserId;
        int tempResult2 = (result7 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.error;
        int result8 = (tempResult2 + (str == null ? 0 : str.hashCode())) * 31;
        int result9 = (result8 + Boolean.hashCode(this.historyLoaded)) * 31;
        int result10 = (result9 + Boolean.hashCode(this.loadingOlder)) * 31;
        int result11 = (result10 + Boolean.hashCode(this.noMoreOlder)) * 31;
        ReplyTarget replyTarget = this.replyTo;
        int tempResult3 = (result11 + (replyTarget == null ? 0 : replyTarget.hashCode())) * 31;
        EditTarget editTarget = this.editing;
        int tempResult4 = (tempResult3 + (editTarget == null ? 0 : editTarget.hashCode())) * 31;
        int result12 = (tempResult4 + Boolean.hashCode(this.offline)) * 31;
        int result13 = (result12 + Boolean.hashCode(this.partnerTyping)) * 31;
        String str4 = this.partnerLastSeenAt;
        int result14 = (result13 + (str4 == null ? 0 : str4.hashCode())) * 31;
        int result15 = (result14 + this.pendingLocalUris.hashCode()) * 31;
        int result16 = (result15 + Boolean.hashCode(this.recording)) * 31;
        // The last field is added after the final multiply, so recordingSeconds enters with weight
        // 1.
        return Integer.hashCode(this.recordingSeconds) + result16;
    }

    @Override
    public final String toString() {
        // Prints Name(field=value, ...) for all 22 fields in declaration order, with null
        // references printed as null by StringBuilder.append.
        return new StringBuilder("ChatUiState(messages=").append(this.messages).append(", input=").append(this.input)
                .append(", sending=").append(this.sending).append(", pendingAttachments=").append(this.pendingAttachments)
                .append(", uploading=").append(this.uploading).append(", partnerId=").append(this.partnerId)
                .append(", partnerName=").append(this.partnerName).append(", partnerAvatar=").append(this.partnerAvatar)
                .append(", partnerOnline=").append(this.partnerOnline).append(", myUserId=").append(this.myUserId)
                .append(", error=").append(this.error).append(", historyLoaded=").append(this.historyLoaded)
                .append(", loadingOlder=").append(this.loadingOlder).append(", noMoreOlder=").append(this.noMoreOlder)
                .append(", replyTo=").append(this.replyTo).append(", editing=").append(this.editing)
                .append(", offline=").append(this.offline).append(", partnerTyping=").append(this.partnerTyping)
                .append(", partnerLastSeenAt=").append(this.partnerLastSeenAt).append(", pendingLocalUris=")
                .append(this.pendingLocalUris).append(", recording=").append(this.recording)
                .append(", recordingSeconds=").append(this.recordingSeconds).append(")").toString();
    }

    /**
     * Returns a new snapshot: for each field, a set mask bit takes the source's value and a clear
     * bit takes the argument, so arguments under set bits are ignored. Example: mask 4194302
     * clears only bit 1, so the result has the given messages and every other field of source.
     */
    public static ChatUiState copy(ChatUiState source, List messages, String input, boolean sending, List pendingAttachments, boolean uploading, Integer partnerId, String partnerName, String partnerAvatar, boolean partnerOnline, Integer myUserId, String error, boolean historyLoaded, boolean loadingOlder, boolean noMoreOlder, ReplyTarget replyTo, EditTarget editing, boolean offline, boolean partnerTyping, String partnerLastSeenAt, List pendingLocalUris, boolean recording, int recordingSeconds, int mask) {
        // Bits run from 1 for messages up to 2097152 for recordingSeconds, in the constructor's
        // parameter order.
        List localMessages = (mask & 1) != 0 ? source.messages : messages;
        String localInput = (mask & 2) != 0 ? source.input : input;
        boolean localSending = (mask & 4) != 0 ? source.sending : sending;
        List localPendingAttach = (mask & 8) != 0 ? source.pendingAttachments : pendingAttachments;
        boolean localUploading = (mask & 16) != 0 ? source.uploading : uploading;
        Integer localPartnerId = (mask & 32) != 0 ? source.partnerId : partnerId;
        String localPartnerName = (mask & 64) != 0 ? source.partnerName : partnerName;
        String localPartnerAvatar = (mask & 128) != 0 ? source.partnerAvatar : partnerAvatar;
        boolean localPartnerOnline = (mask & 256) != 0 ? source.partnerOnline : partnerOnline;
        Integer localMyUserId = (mask & 512) != 0 ? source.myUserId : myUserId;
        String localError = (mask & 1024) != 0 ? source.error : error;
        boolean localHistoryLoaded = (mask & 2048) != 0 ? source.historyLoaded : historyLoaded;
        boolean localLoadingOlder = (mask & 4096) != 0 ? source.loadingOlder : loadingOlder;
        boolean localNoMoreOlder = (mask & 8192) != 0 ? source.noMoreOlder : noMoreOlder;
        ReplyTarget localReplyTo = (mask & 16384) != 0 ? source.replyTo : replyTo;
        EditTarget localEditing = (mask & 32768) != 0 ? source.editing : editing;
        boolean localOffline = (mask & 65536) != 0 ? source.offline : offline;
        boolean localPartnerTyping = (mask & 131072) != 0 ? source.partnerTyping : partnerTyping;
        String localPartnerLastSeenAt = (mask & 262144) != 0 ? source.partnerLastSeenAt : partnerLastSeenAt;
        List localPendingLocalUris = (mask & 524288) != 0 ? source.pendingLocalUris : pendingLocalUris;
        boolean localRecording = (mask & 1048576) != 0 ? source.recording : recording;
        int localRecordingSeconds = (mask & 2097152) != 0 ? source.recordingSeconds : recordingSeconds;

        // The resolved values, not the raw arguments, go to m7.k.f, so a null argument under a set
        // bit never reaches m7.k.f.
        m7.k.f(localMessages, "messages");
        m7.k.f(localInput, "input");
        m7.k.f(localPendingAttach, "pendingAttachments");
        m7.k.f(localPendingLocalUris, "pendingLocalUris");

        return new ChatUiState(
            localMessages, localInput, localSending, localPendingAttach, localUploading,
            localPartnerId, localPartnerName, localPartnerAvatar, localPartnerOnline, localMyUserId,
            localError, localHistoryLoaded, localLoadingOlder, localNoMoreOlder, localReplyTo, localEditing,
            localOffline, localPartnerTyping, localPartnerLastSeenAt, localPendingLocalUris, localRecording, localRecordingSeconds
        );
    }
}
