/*
 * A one-argument callback whose invoke acts on the single state field according to kind, and
 * always returns Unit. Kind 2 stores the argument in state. Kind 12 casts the argument to J0.k
 * and, through j, copies the state's text into it under J0.s_2.D. Any other kind throws
 * IllegalStateException.
 */
package app.focus;

import app.chat.ui.ChatMessageViewsKt;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Kinds 2 (a message attachment's retry model) and 12 (a semantics value from a non-blank text) of
 * the R8-merged StateSetterLambda, moved here unchanged; their chat callers are not in the build yet.
 */
public final class ChatStateSetters extends Lambda implements Function1 {
    public final int kind;
    public final S.Y_2 state;

    public ChatStateSetters(S.Y_2 mutableState, int kind) {
        super(1);
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        S.Y_2 mutableState = this.state;
        switch (this.kind) {
            case 2: {
                // A null model throws before the state is written, so the state never receives
                // null here.
                Intrinsics.checkNotNullParameter(obj, "model");
                TimeZone timeZone = ChatMessageViewsKt.timeZone;
                mutableState.setValue(obj);
                return unit;
            }
            case 12: {
                // The argument is cast to J0.k before the state is checked, so a non-J0.k argument
                // throws ClassCastException even when the text would be skipped.
                J0.k properties = (J0.k) obj;
                // Writes the stored text into properties only when it is not blank. An empty or
                // whitespace-only value, such as "  ", leaves properties untouched.
                if (!StringsKt.isBlank((CharSequence) mutableState.getValue())) {
                    String value = (String) mutableState.getValue();
                    KProperty[] delegatedProperties = J0.u_2.a;
                    properties.j(J0.s_2.D, value);
                }
                return unit;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
