/*
 * Holds the arguments of one of two calls and replays it on invoke. The constructor decides which:
 * kind 0 for messageBubble and kind 1 for I1_2.g. The Object fields are shared between both forms
 * and hold different types in each. The casts in invoke therefore have to match the constructor
 * that set kind; a mismatch throws ClassCastException.
 */
package app.chat.ui;

import O.I1_2;
import O.q1_2;

import app.chat.model.ChatModel;

import com.solbelia.app.chat.data.db.MessageWithAttachments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RecomposeWrapper extends Lambda implements Function2 {
    public final int kind;
    public final Object attachments;
    public final boolean flag;
    public final int changed;
    public final Object modifier;
    public final Object onClick;
    public final Object onLongClick;
    public final Object mediaState;
    public final int flags;

    /**
     * Kind 0 form. The field modifier holds the B.i_2 state and mediaState holds the ChatModel,
     * despite their names.
     */
    public RecomposeWrapper(MessageWithAttachments messageWithAttachments, boolean flag, int changed, B.i_2 bubbleState, Function1 onClick, Function1 onLongClick, ChatModel chatModel, int flags) {
        super(2);
        this.kind = 0;
        this.attachments = messageWithAttachments;
        this.flag = flag;
        this.changed = changed;
        this.modifier = bubbleState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.mediaState = chatModel;
        this.flags = flags;
    }

    /**
     * Kind 1 form. attachments holds the click action, onClick holds the q1_2 state, onLongClick
     * holds the y.j value and mediaState holds the content function.
     */
    public RecomposeWrapper(Function0 onClickAction, e0.o_2 modifier, boolean flag, q1_2 buttonState, y.j interactionSource, Function2 content, int changed, int flags) {
        super(2);
        this.kind = 1;
        this.attachments = onClickAction;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = buttonState;
        this.onLongClick = interactionSource;
        this.mediaState = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        S.p_2 composer = (S.p_2) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Here flags feeds S.d_2.V and changed is passed through as a plain int argument.
                // Kind 1 does the reverse.
                int updateChangedFlags = S.d_2.V(this.flags | 1);
                ChatModel model = (ChatModel) this.mediaState;
                MessageWithAttachments item = (MessageWithAttachments) this.attachments;
                B.i_2 state = (B.i_2) this.modifier;
                Function1 clickHandler = (Function1) this.onClick;
                ChatMessageViewsKt.messageBubble(item, this.flag, this.changed, state, clickHandler, (Function1) this.onLongClick, model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Here changed, or-ed with 1, feeds S.d_2.V, and flags is passed unchanged as the
                // last argument of I1_2.g.
                int updateChangedFlags = S.d_2.V(this.changed | 1);
                q1_2 buttonState = (q1_2) this.onClick;
                int defaultFlags = this.flags;
                I1_2.g((Function0) this.attachments, (e0.o_2) this.modifier, this.flag, buttonState, (y.j) this.onLongClick, (Function2) this.mediaState, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
