/*
 * Two composable contents, chosen by which constructor is used. The (onClick, enabled) constructor
 * sets kind 0, which calls I1_2.j with onClick, the negation of enabled and
 * ChatTextStyles.headlineStyle. The (enabled, onClick) constructor sets kind 1, which calls t_2.b
 * with a ToolbarActionContent built from enabled and a ChatContentLambda wrapping onClick. Both
 * skip through composer.N() when changedArg masked by 11 equals 2 and composer.z() returns true.
 */
package app.chat.ui;

import O.I1_2;
import O.t_2;
import S.p_2;
import kotlin.Unit;
import a0.f_2;
import kotlin.jvm.functions.Function0;
import l7.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToggleIconLambda extends Lambda<Object> implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * Argument order alone decides the kind. Swapping onClick and enabled at a call site selects
     * the other layout.
     */
    public ToggleIconLambda(Function0 onClick, boolean enabled) {
        super(2);
        this.kind = 0;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override // l7.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // enabled is inverted before it is passed, so the third argument is true
                    // exactly when enabled is false.
                    I1_2.j(this.onClick, null, !this.enabled, null, null, null, null, null, null, ChatTextStyles.headlineStyle, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Both content lambdas are wrapped with f_2.b under fixed keys and rebuilt
                    // from the current enabled and onClick on each run.
                    t_2.b(f_2.b(-462319181, new ToolbarActionContent(2, this.enabled), composer), null, f_2.b(-442778059, new ChatContentLambda(this.onClick, 4), composer), null, 0.0f, null, null, composer, 390, 250);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same two fields as the first constructor but with kind 1, so invoke takes the
     * toolbar path.
     */
    public ToggleIconLambda(boolean enabled, Function0 onClick) {
        super(2);
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
