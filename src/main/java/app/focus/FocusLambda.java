/*
 * Provides five shared single-argument functions, each a static instance whose classId selects the
 * body of invoke. One ignores a Configuration and returns Unit, and two return a fixed Boolean
 * whatever the argument. Another tests whether a FocusOwner has focus with the focus key set, and
 * the last forwards to FocusDefaults.apply.
 */
package app.focus;

import android.content.res.Configuration;

import node.FocusOwner;
import semantics.FocusPropertiesKeys;
import semantics.FocusState;
import kotlin.Unit;
import focus.FocusTargetNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import input.KeyEventNode;

public final class FocusLambda extends Lambda implements Function1 {
    public static final FocusLambda ALWAYS_FALSE;
    public static final FocusLambda ALWAYS_TRUE;
    public static final FocusLambda CONFIGURATION_CHANGED;
    public static final FocusLambda DEFAULT_FOCUS;
    public static final FocusLambda HAS_FOCUS_PROPERTY;
    public final int classId;

    static {
        // The constants take classId 0 to 4 in this order, and invoke depends on exactly these
        // values.
        FocusLambda focusLambda = new FocusLambda(1, 0);
        CONFIGURATION_CHANGED = focusLambda;
        FocusLambda focusLambda2 = new FocusLambda(1, 1);
        ALWAYS_TRUE = focusLambda2;
        FocusLambda focusLambda3 = new FocusLambda(1, 2);
        ALWAYS_FALSE = focusLambda3;
        FocusLambda focusLambda4 = new FocusLambda(1, 3);
        HAS_FOCUS_PROPERTY = focusLambda4;
        FocusLambda focusLambda5 = new FocusLambda(1, 4);
        DEFAULT_FOCUS = focusLambda5;
    }

    public FocusLambda(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Configuration configuration = (Configuration) obj;
                break;
            case 1:
                FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
                return Boolean.TRUE;
            case 2:
                KeyEventNode keyEventNode = (KeyEventNode) obj;
                return Boolean.FALSE;
            case 3:
                // Returns true only when a focus state exists, has focus and its properties
                // contain FOCUS_KEY; a null state gives false.
                FocusState focusState = ((FocusOwner) obj).getFocusState();
                if (focusState != null) {
                    return Boolean.valueOf(focusState.hasFocus && focusState.properties.containsKey(FocusPropertiesKeys.FOCUS_KEY));
                }
                return Boolean.FALSE;
            default:
                return FocusDefaults.apply(obj);
        }
        return Unit.INSTANCE;
    }
}
