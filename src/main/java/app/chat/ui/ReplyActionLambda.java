/*
 * Zero-argument callback that puts a chat message into reply mode (kind 0) or edit mode (any other
 * kind) in the ChatViewModel's ui state, then clears targetState. It builds a ReplyTarget or an
 * EditTarget from the message's id and text, plus the sender name for replies. It writes that
 * target into uiStateFlow through a retry loop.
 */
package app.chat.ui;

import com.solbelia.app.chat.data.db.MessageWithAttachments;
import S.Y_2;
import kotlin.Unit;
import java.util.TimeZone;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import z7.N_2;

public final class ReplyActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final ChatViewModel uiState;
    public final MessageWithAttachments message;
    public final Y_2 targetState;

    public ReplyActionLambda(ChatViewModel chatViewModel, MessageWithAttachments messageWithAttachments, Y_2 targetState, int kind) {
        super(0);
        this.kind = kind;
        this.uiState = chatViewModel;
        this.message = messageWithAttachments;
        this.targetState = targetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Y_2 mutableState = this.targetState;
        ChatViewModel chatViewModel = this.uiState;
        MessageWithAttachments messageWithAttachments = this.message;
        switch (this.kind) {
            case 0: {
                ReplyTarget replyTarget = new ReplyTarget(messageWithAttachments.getMessage().getId(), messageWithAttachments.getMessage().getSenderName(), messageWithAttachments.getMessage().getText());
                N_2 stateFlow;
                Object value;
                // Each pass reads the current value and builds a copy carrying replyTarget. It
                // hands both to stateFlow.k and repeats while k returns false. The copy is rebuilt
                // from the latest value on every try, so other fields are taken from the state at
                // write time.
                do {
                    stateFlow = chatViewModel.uiStateFlow;
                } while (!stateFlow.k(value = stateFlow.getValue(), ChatUiState.copy((ChatUiState) value, null, null, false, null, false, null, null, null, false, null, null, false, false, false, replyTarget, null, false, false, null, null, false, 0, 4145151)));
                TimeZone timeZone = ChatMessageViewsKt.timeZone;
                // targetState is cleared only after the ui state update loop has finished.
                mutableState.setValue(null);
                return unit;
            }
            default: {
                // The edit branch also fills the second copy argument with
                // editTarget.originalText. It uses its own mask and puts editTarget in the slot
                // after the one replies use.
                EditTarget editTarget = new EditTarget(messageWithAttachments.getMessage().getId(), messageWithAttachments.getMessage().getText());
                N_2 stateFlow;
                Object value;
                do {
                    stateFlow = chatViewModel.uiStateFlow;
                } while (!stateFlow.k(value = stateFlow.getValue(), ChatUiState.copy((ChatUiState) value, null, editTarget.originalText, false, null, false, null, null, null, false, null, null, false, false, false, null, editTarget, false, false, null, null, false, 0, 4145149)));
                TimeZone timeZone = ChatMessageViewsKt.timeZone;
                // Both branches end the same way, clearing targetState and returning Unit.
                mutableState.setValue(null);
                return unit;
            }
        }
    }
}
