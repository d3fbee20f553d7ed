package app.focus;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.chat.ui.ChatMessageViewsKt;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * One function object whose behaviour depends on kind, fixed at construction. Every case reads or
 * writes the single held state. Kinds 3 to 11 and 13 to 22 behave identically.
 */
public final class StateSetterLambda extends Lambda implements Function1 {
    public final int kind;
    public final S.Y_2 state;

    public StateSetterLambda(S.Y_2 mutableState, int kind) {
        super(1);
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        S.Y_2 mutableState = this.state;
        switch (this.kind) {
            case 0: {
                // Copies the incoming Configuration before storing it, so later changes the caller
                // makes to its own object do not alter the stored value.
                Configuration configuration = new Configuration((Configuration) obj);
                S.y_2 compositionLocalKey = AndroidCompositionLocals_androidKt.a;
                mutableState.setValue(configuration);
                return unit;
            }
            case 1: {
                // The state holds a function, and it is read at each call. Replacing the stored
                // function therefore affects the next invocation, not earlier ones. The packed
                // long is rewrapped in a new k0.c_2 before it is passed on.
                long packedValue = ((k0.c_2) obj).a;
                ((Function1) mutableState.getValue()).invoke(new k0.c_2(packedValue));
                return unit;
            }
            case 2: {
                // A null model throws before the state is written, so the state never receives
                // null here.
                Intrinsics.checkNotNullParameter(obj, "model");
                TimeZone timeZone = ChatMessageViewsKt.timeZone;
                mutableState.setValue(obj);
                return unit;
            }
            case 3: {
                String text = (String) obj;
                // The argument must be a non-null String. A null throws through
                // checkNotNullParameter, and any other type throws ClassCastException before the
                // state is written.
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
            case 11: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 12: {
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
            case 22: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            default:
                // Default covers every kind not listed above, including negative values and values
                // over 22. The argument must be a Number and is passed on as a float. A result
                // that is not a Float throws ClassCastException.
                return (Float) ((Function1) mutableState.getValue()).invoke(Float.valueOf(((Number) obj).floatValue()));
        }
    }
}
