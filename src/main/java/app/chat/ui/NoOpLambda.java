/*
 * Provides six shared zero-argument functions, ZERO through FIVE. Invoking any of them does
 * nothing and returns Unit. They differ only in kind, and every branch of invoke returns
 * Unit.INSTANCE, so any of them can be passed where a callback is required.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    /**
     * The constants are built with arity 0 to match Function0. Callers reuse them instead of
     * allocating a new function each time.
     */
    public static final NoOpLambda ZERO = new NoOpLambda(0, 0);
    public static final NoOpLambda ONE = new NoOpLambda(0, 1);
    public static final NoOpLambda TWO = new NoOpLambda(0, 2);
    public static final NoOpLambda THREE = new NoOpLambda(0, 3);
    public static final NoOpLambda FOUR = new NoOpLambda(0, 4);
    public static final NoOpLambda FIVE = new NoOpLambda(0, 5);
    public final int kind;

    public NoOpLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind never changes the result. The value 5 and any value outside 0 to 4 fall to default.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
