/*
 * Reacts to values from four ChatViewModel sources and writes the outcome into
 * viewModel.uiStateFlow; kind fixes which source an instance serves. Every branch builds the new
 * state with ChatUiState.copy from a freshly read value and loops until flow.k(old, new) returns
 * true. Branches 0 and 2 may also launch jobs in the view model's scope, calling d(null) on the
 * job they replace first. The type of value depends on kind: Number, Boolean, ChatEvent or List.
 */
package app.chat.ui;

import app.chat.repository.ChatEvent;
import app.chat.repository.PresencePayload;
import app.chat.repository.TypingPayload;
import com.solbelia.app.chat.data.db.MessageEntity;
import com.solbelia.app.chat.data.db.MessageWithAttachments;

import java.util.List;

/**
 * One collector serves four flows of ChatViewModel, and kind picks the branch. 0 loads older
 * messages, 1 handles connectivity, 2 handles chat events, and any other value replaces the
 * message list.
 */
public final class ChatStateCollector implements z7.g {

    /**
     * Fixed at construction; a kind that does not match the incoming values makes the casts in c
     * throw ClassCastException.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatStateCollector(ChatViewModel viewModel, int type) {
        this.kind = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object value, d7.d_2 continuation) {
        int typeIndex = this.kind;
        ChatViewModel viewModel = this.viewModel;

        if (typeIndex == 0) {
            ((Number) value).intValue();
            z7.N_2 flow = viewModel.uiStateFlow;
            // Nothing is requested while loadingOlder or noMoreOlder is true.
            if (!((ChatUiState) flow.getValue()).loadingOlder && !((ChatUiState) flow.getValue()).noMoreOlder) {
                // Any null along the chain (no result from a7.m_2.x0, no entity, no id) skips the
                // request silently.
                MessageWithAttachments firstMsg = (MessageWithAttachments) a7.m_2.x0(((ChatUiState) flow.getValue()).messages);
                if (firstMsg != null) {
                    MessageEntity entity = firstMsg.getMessage();
                    if (entity != null) {
                        String msgId = entity.getId();
                        if (msgId != null) {
                            w7.o0_2 oldJob = viewModel.attachmentJob;
                            if (oldJob != null) {
                                // The previous job in attachmentJob gets d(null) before the field
                                // is replaced by the LoadOlderMessagesTask launch.
                                oldJob.d(null);
                            }
                            viewModel.attachmentJob = w7.D_2.s(androidx.lifecycle.T_2.j(viewModel), null, null, new LoadOlderMessagesTask(viewModel, msgId, null), 3);
                        }
                    }
                }
            }
            return Z6.o_2.a;
        }

        if (typeIndex == 1) {
            boolean isOnline = ((Boolean) value).booleanValue();
            z7.N_2 flow = viewModel.uiStateFlow;
            while (true) {
                Object oldVal = flow.getValue();
                ChatUiState oldState = (ChatUiState) oldVal;
                // Mask 4128767 is all 22 bits minus 65536, so only offline is replaced, with the
                // inverse of isOnline.
                ChatUiState newState = ChatUiState.copy(oldState, null, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, !isOnline, false, null, null, false, 0, 4128767);
                if (flow.k(oldVal, newState)) break;
            }
            if (isOnline) {
                // Only a switch to online calls onReconnected; a COROUTINE_SUSPENDED result is
                // handed straight back so this collector suspends with it.
                Object result = viewModel.repository.onReconnected(continuation);
                if (result == e7.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            return Z6.o_2.a;
        }

        if (typeIndex == 2) {
            ChatEvent event = (ChatEvent) value;
            Z6.o_2 result = Z6.o_2.a;
            if (event instanceof TypingPayload) {
                TypingPayload typingPayload = (TypingPayload) event;
                if (m7.k.a(typingPayload.chatId, viewModel.chatId)) {
                    z7.N_2 flow = viewModel.uiStateFlow;
                    Integer myUserId = ((ChatUiState) flow.getValue()).myUserId;
                    // A null myUserId lets typing events from any user through; otherwise events
                    // carrying the user's own id are dropped.
                    if (myUserId == null || typingPayload.userId != myUserId.intValue()) {
                        while (true) {
                            Object oldVal = flow.getValue();
                            ChatUiState oldState = (ChatUiState) oldVal;
                            // Mask 4063231 leaves only bit 131072 clear, so partnerTyping is the
                            // one field taken from the payload.
                            ChatUiState newState = ChatUiState.copy(oldState, null, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, typingPayload.isTyping, null, null, false, 0, 4063231);
                            if (flow.k(oldVal, newState)) break;
                        }
                        w7.o0_2 currentJob = viewModel.loadJob;
                        if (currentJob != null) {
                            currentJob.d(null);
                        }
                        // A fresh ResetStatusTask starts only when typing begins; a stop event
                        // still calls d(null) on the old job, but loadJob keeps that reference.
                        if (typingPayload.isTyping) {
                            viewModel.loadJob = w7.D_2.s(androidx.lifecycle.T_2.j(viewModel), null, null, new ResetStatusTask(viewModel, null), 3);
                        }
                    }
                }
            } else if (event instanceof PresencePayload) {
                PresencePayload presencePayload = (PresencePayload) event;
                int userId = presencePayload.userId;
                Integer partnerId = ((ChatUiState) viewModel.uiStateFlow.getValue()).partnerId;
                // With no partnerId yet, every presence event is ignored.
                if (partnerId != null && userId == partnerId.intValue()) {
                    z7.N_2 flow = viewModel.uiStateFlow;
                    while (true) {
                        Object oldVal = flow.getValue();
                        ChatUiState oldState = (ChatUiState) oldVal;
                        String seenTime = presencePayload.lastSeenAt;
                        // A payload without lastSeenAt keeps the current value instead of clearing
                        // it.
                        if (seenTime == null) {
                            seenTime = oldState.partnerLastSeenAt;
                        }
                        // Mask 3931903 clears bits 256 and 262144, replacing partnerOnline and
                        // partnerLastSeenAt together.
                        ChatUiState newState = ChatUiState.copy(oldState, null, null, false, null, false, null, null, null, presencePayload.isOnline, null, null, false, false, false, null, null, false, false, seenTime, null, false, 0, 3931903);
                        if (flow.k(oldVal, newState)) break;
                    }
                }
            }
            // Events other than typing and presence fall through here with no state change.
            return result;
        }

        // Any other kind treats value as the full message list; mask 4194302 differs from all 22
        // bits only at bit 1, so messages is the only field replaced.
        List msgs = (List) value;
        z7.N_2 flow = viewModel.uiStateFlow;
        while (true) {
            Object oldVal = flow.getValue();
            ChatUiState oldState = (ChatUiState) oldVal;
            ChatUiState newState = ChatUiState.copy(oldState, msgs, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 4194302);
            if (flow.k(oldVal, newState)) break;
        }
        return Z6.o_2.a;
    }
}
