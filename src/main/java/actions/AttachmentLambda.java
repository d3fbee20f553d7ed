/*
 * Captures a one-argument callback and one item; each invoke passes that same item to the
 * callback, so an instance belongs to exactly one row and needs no argument.
 */
package actions;

/**
 * Row clicks that R8 merged into one class: each kind hands its row's item to the list's callback
 * (kind 17: a message search result).
 */
public final class AttachmentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final l7.Function1 callback;
    public final int kind;
    public final Object item;

    public AttachmentLambda(l7.Function1 callback, int kind, Object item) {
        super(0);
        this.callback = callback;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        callback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
