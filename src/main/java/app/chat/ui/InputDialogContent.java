/*
 * Holds every argument of one ChatDialogs.InputDialog call so that call can be repeated with a
 * composer supplied at that time. The constructor only stores the values, and each invoke reuses
 * them unchanged, including the CreateChatHandler, then returns Unit.
 */
package app.chat.ui;

import app.chat.dialogs.ChatDialogs;
import app.chat.repository.ChatRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the input dialog again with the arguments captured when it was created.
 */
public final class InputDialogContent extends Lambda implements Function2 {
    public final ChatRepository chat;
    public final boolean showInput;
    public final String text;
    public final Function0 onAction;
    public final CreateChatHandler inputCallbacks;
    public final int changedFlags;

    public InputDialogContent(ChatRepository chat, boolean showInput, String text, Function0 onAction, CreateChatHandler inputCallbacks, int changedFlags) {
        // Arity two matches the invoke below, which takes the composer and an int.
        super(2);
        this.chat = chat;
        this.showInput = showInput;
        this.text = text;
        this.onAction = onAction;
        this.inputCallbacks = inputCallbacks;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        S.p_2 composer = (S.p_2) p1;
        ((Number) p2).intValue();
        // The stored flags have bit 1 set and are passed on in place of the int given to invoke.
        ChatDialogs.InputDialog(this.chat, this.showInput, this.text, this.onAction, this.inputCallbacks, composer, S.d_2.V(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
