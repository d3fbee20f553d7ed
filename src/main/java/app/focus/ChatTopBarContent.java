/*
 * Emits a top bar by passing a keyed title lambda and a keyed ClickContentLambda to O.t_2.b. The
 * title is an A0.F_2 built from a String and an S.Y_2, and the click content wraps a Function0.
 * The switch has only the constant case 1, so invoke always takes that branch.
 */
package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import app.chat.ui.ClickContentLambda;

/**
 * The chat top bar (title and back action), kind 1 of the R8-merged ComposeContentLambda, which the
 * chat screen calls as D0.a0_2; moved here from ComposeContentLambda, unchanged, until the chat
 * screen's compiled form joins the build.
 */
public final class ChatTopBarContent extends Lambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * first becomes arg1 (the title text), second becomes arg2 (the state) and third becomes arg0
     * (the click action). The casts in invoke rely on this mapping.
     */
    public ChatTopBarContent(Object first, Object second, Object third) {
        super(2);
        this.arg1 = first;
        this.arg2 = second;
        this.arg0 = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object state2 = this.arg0;
        Object state1 = this.arg2;
        Object arg = this.arg1;
        switch (1) {
            case 1: {
                S.p_2 composer = (S.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.z()) {
                    composer.N();
                } else {
                    String text = (String) arg;
                    S.Y_2 state = (S.Y_2) state1;
                    a0.a_2 title = a0.f_2.b(-177914246, new A0.F_2(text, 5, state), composer);
                    Function0 onClick = (Function0) state2;
                    O.t_2.b(title, null, a0.f_2.b(-1902522568, new ClickContentLambda(onClick, 0), composer), null, 0.0F,
                            null, null, composer, 390, 250);
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
