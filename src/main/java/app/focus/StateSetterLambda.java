/*
 * Wraps one S.Y_2 state in a one-argument function that writes a String into it. Each handled kind
 * casts the argument to String, rejects null with a check naming it "it", stores the value and
 * returns Unit, and no case reads the previous value. Any kind outside 3 to 11 and 13 to 22 throws
 * IllegalStateException when invoked, not when constructed.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One function object whose behaviour depends on kind, fixed at construction. Every case reads or
 * writes the single held state. Kinds 3 to 11 and 13 to 22 behave identically. Kinds 2 and 12
 * (chat) are ChatStateSetters; the library kinds R8 merged in (0, 1 and the default) are left out.
 */
public final class StateSetterLambda extends Lambda implements Function1 {
    /**
     * Checked only inside invoke, so a kind that no case handles goes unnoticed until the first
     * call.
     */
    public final int kind;
    /**
     * The same object the constructor received, so every write lands in state the caller also
     * holds.
     */
    public final S.Y_2 state;

    /**
     * super(1) matches the single argument of Function1. Neither parameter is checked here.
     */
    public StateSetterLambda(S.Y_2 mutableState, int kind) {
        super(1);
        this.kind = kind;
        this.state = mutableState;
    }

    /**
     * A non-String argument fails the cast with ClassCastException. A null passes the cast and
     * then fails checkNotNullParameter, so setValue never sees null.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        S.Y_2 mutableState = this.state;
        switch (this.kind) {
            // Every case has this same body. For example, kind 3 invoked with "abc" sets the state
            // to "abc" and returns Unit.
            case 3: {
                String text = (String) obj;
                // Must run before setValue, since the state would otherwise hold a null.
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 4: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 5: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 7: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 8: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 9: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 10: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            // Last case before the gap at 12.
            case 11: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            // Kind 12 has no case, so it reaches default and throws.
            case 13: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 14: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 15: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 16: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 17: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 18: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 19: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 20: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 21: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            // Highest handled kind, so 23 and above reach default.
            case 22: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            default:
                // The message carries the kind, so kind 12 yields "kind 12".
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
