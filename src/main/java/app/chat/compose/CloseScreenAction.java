/*
 * Kind 19 casts owner to an Activity and calls finish on it; any other owner type throws
 * ClassCastException, and other kinds throw IllegalStateException naming the kind.
 */
package app.chat.compose;

/**
 * No-argument callbacks that R8 merged into one class, chosen by {@code kind}. Kind 19: the
 * message search screen's back button closes it.
 */
public final class CloseScreenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public CloseScreenAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                ((android.app.Activity) owner).finish();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
