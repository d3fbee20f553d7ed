/*
 * Emits the action items of a message sheet as a three-argument lambda. It is called with the
 * ModalBottomSheet receiver scope, the composer and an int change mask. Each item is one A1_2.a
 * call that gets a MessageActionSlots label and icon, plus a modifier from
 * androidx.compose.foundation.a_2.e that carries the item's own click lambda. Which items appear
 * depends on allowRetry, the message's send state and its text. Every click lambda captures
 * selectedState, and some also take the view model, the context or linkState.
 */
package app.chat.ui;

import O.A1_2;

import android.content.Context;

import com.solbelia.app.chat.data.db.MessageWithAttachments;

public final class MessageActionsSheet extends kotlin.jvm.internal.Lambda<Object> implements l7.Function3 {
    public final boolean allowRetry;
    public final MessageWithAttachments message;
    public final ChatViewModel viewModel;
    public final S.Y_2 selectedState;
    public final Context context;
    public final S.Y_2 linkState;

    /**
     * super(3) fixes the arity that invoke unpacks. The selectedMessageId and showLinkDialog
     * arguments are kept as selectedState and linkState.
     */
    public MessageActionsSheet(boolean allowRetry, MessageWithAttachments message, ChatViewModel viewModel, S.Y_2 selectedMessageId, Context context, S.Y_2 showLinkDialog) {
        super(3);
        this.allowRetry = allowRetry;
        this.message = message;
        this.viewModel = viewModel;
        this.selectedState = selectedMessageId;
        this.context = context;
        this.linkState = showLinkDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.v_2 sheetScope = (z.v_2) obj;
        S.ComposerImpl composer = (S.ComposerImpl) obj2;
        // Worked example for the mask test below: intValue 16 gives 16 & 0x51 = 16, so
        // composer.z() decides whether to skip. intValue 17 gives 17, so the items are emitted.
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
        // Inputs unchanged: let the composer skip this group
        if ((intValue & 0x51) == 16 && composer.z()) {
            composer.N();
            return kotlin.Unit.INSTANCE;
        }
        // This S call and the q(false) after the if enclose the optional item, so the pair runs
        // whether or not the item is shown. The next two optional items are enclosed the same way.
        composer.S(-1616564383);
        // Retry is offered only for the user's own messages that are still pending
        if (allowRetry && kotlin.jvm.internal.Intrinsics.areEqual(message.getMessage().getSendState(), "pending")) {
            flow.share.Modifier retryModifier = androidx.compose.foundation.a_2.e(e0.l_2.q, NoOpLambda.ZERO, new callbacks.ClickCallback(this.viewModel, 11, this.selectedState));
            A1_2.a(MessageActionSlots.pendingLabel, retryModifier, null, null, MessageActionSlots.pendingIcon, null, null, 0.0f, 0.0f, composer, 24582);
        }
        composer.q(false);
        flow.share.Modifier primaryModifier = androidx.compose.foundation.a_2.e(e0.l_2.q, NoOpLambda.ONE, new ReplyActionLambda(this.viewModel, this.message, this.selectedState, 0));
        A1_2.a(MessageActionSlots.primaryLabel, primaryModifier, null, null, MessageActionSlots.primaryIcon, null, null, 0.0f, 0.0f, composer, 24582);
        composer.S(-1616519194);
        String string = message.getMessage().getText();
        if (string != null && !u7.StringsKt.y(string)) {
            flow.share.Modifier textModifier = androidx.compose.foundation.a_2.e(e0.l_2.q, NoOpLambda.TWO, new app.chat.action.ActionLambda(this.context, this.message, this.selectedState, 9));
            A1_2.a(MessageActionSlots.textLabel, textModifier, null, null, MessageActionSlots.textIcon, null, null, 0.0f, 0.0f, composer, 24582);
        }
        composer.q(false);
        composer.S(-1616498888);
        // The text is read again here, and this item also needs allowRetry. With allowRetry false,
        // only the primary item appears, plus the text item when u7.StringsKt.y(text) is false.
        if (allowRetry && ((string = message.getMessage().getText()) != null) && !u7.StringsKt.y(string)) {
            flow.share.Modifier ownTextModifier = androidx.compose.foundation.a_2.e(e0.l_2.q, NoOpLambda.THREE, new ReplyActionLambda(this.viewModel, this.message, this.selectedState, 1));
            A1_2.a(MessageActionSlots.ownTextLabel, ownTextModifier, null, null, MessageActionSlots.ownTextIcon, null, null, 0.0f, 0.0f, composer, 24582);
        }
        composer.q(false);
        // The last item depends on allowRetry alone and gets linkState instead of the view model.
        // Both paths return Unit.
        if (allowRetry) {
            flow.share.Modifier ownModifier = androidx.compose.foundation.a_2.e(e0.l_2.q, NoOpLambda.FOUR, new app.chat.action.ActionLambda(this.message, this.linkState, this.selectedState, 8));
            A1_2.a(MessageActionSlots.ownLabel, ownModifier, null, null, MessageActionSlots.ownIcon, null, null, 0.0f, 0.0f, composer, 24582);
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
