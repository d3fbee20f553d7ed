/*
 * Draws one chat message row of a lazy list. invoke takes the message at the given position from
 * messages and uses the ui state held in searchState to decide whether the current user sent it.
 * It then hands the message to ChatMessageViewsKt.messageBubble with a download action over
 * downloadState, a remembered retry setter over retryState and a message action over the
 * ChatViewModel. All rows therefore write back into state shared by the whole list.
 */
package app.chat.ui;

import S.N0_2;
import S.Y_2;
import S.l_2;
import S.p_2;
import kotlin.Unit;
import actions.AttachmentLambda;
import actions.MessageActionLambda;
import chatmodel.ChatModel;
import com.solbelia.app.chat.data.db.MessageWithAttachments;
import java.util.List;
import java.util.TimeZone;
import l7.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import app.focus.StateSetterLambda;

public final class MessageAttachmentsItemLambda extends Lambda implements Function4 {
    public final List messages;
    public final ChatModel attachmentLoader;
    public final Y_2 searchState;
    public final Y_2 downloadState;
    public final Y_2 retryState;
    public final ChatViewModel callbacks;

    public MessageAttachmentsItemLambda(List list, ChatModel chatModel, Y_2 searchState, Y_2 downloadState, Y_2 retryState, ChatViewModel chatViewModel) {
        super(4);
        this.messages = list;
        this.attachmentLoader = chatModel;
        this.searchState = searchState;
        this.downloadState = downloadState;
        this.retryState = retryState;
        this.callbacks = chatViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scope;
        int position = ((Number) index).intValue();
        p_2 composer = (p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        // When changed has neither bit 2 nor bit 4 set, one of them is filled in from
        // composer.f(itemScope): 4 if it returns true, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(itemScope) ? 4 : 2);
        }
        int dirtyWithIndex = dirty;
        // Bits 16 and 32 are filled in the same way from composer.d(position), and only when the
        // caller left both clear.
        if ((dirty & 48) == 0) {
            dirtyWithIndex = dirty | (composer.d(position) ? 32 : 16);
        }
        // The body is skipped in favour of composer.N() only when the masked flags equal exactly
        // 146 (bits 2, 16 and 128 set, bit 1 clear) and composer.z() returns true. For example,
        // changed 0 with both checks false gives 2 | 16 = 18, which is not 146, so the row is
        // drawn.
        if ((dirtyWithIndex & 147) != 146 || !composer.z()) {
            MessageWithAttachments messageWithAttachments = (MessageWithAttachments) this.messages.get(position);
            composer.S(282174250);
            int senderId = messageWithAttachments.getMessage().getSenderId();
            TimeZone timeZone = ChatMessageViewsKt.timeZone;
            N0_2 uiState = this.searchState;
            Integer myUserId = ((ChatUiState) uiState.getValue()).myUserId;
            // A null myUserId makes this false, so no message counts as the user's own until the
            // id is present.
            boolean z = myUserId != null && senderId == myUserId.intValue();
            Integer currentUserId = ((ChatUiState) uiState.getValue()).myUserId;
            // A null myUserId is passed on as -1.
            int userId = currentUserId != null ? currentUserId.intValue() : -1;
            AttachmentLambda attachmentLambda = new AttachmentLambda(messageWithAttachments, 10, this.downloadState);
            composer.S(2087322658);
            Object rememberedValue = composer.I();
            // The retry setter is built only when composer.I() returns l_2.a, and is then stored
            // with c0. Because it depends only on retryState, it is not rebuilt when other inputs
            // change.
            if (rememberedValue == l_2.a) {
                rememberedValue = new StateSetterLambda(this.retryState, 2);
                composer.c0(rememberedValue);
            }
            Function1 onRetry = (Function1) rememberedValue;
            composer.q(false);
            MessageActionLambda messageActionLambda = new MessageActionLambda(this.callbacks, 16, messageWithAttachments);
            // Worked value: MessageWithAttachments.$stable OR 0x6000, which sets bits 13 and 14 on
            // top of the stable flags.
            int stableBits = MessageWithAttachments.$stable | 0x6000;
            ChatMessageViewsKt.messageBubble(messageWithAttachments, z, userId, attachmentLambda, onRetry, messageActionLambda, this.attachmentLoader, composer, stableBits);
            composer.q(false);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
