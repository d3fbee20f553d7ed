package f7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's {@code SuspendLambda} under its shortened name. The subclasses take and return
 * continuations under one of two names, {@code coroutine.context.d_2} or {@code d7.d_2} (a
 * subtype), and override the {@code create} of their name; the real entry points ({@code create}
 * from the coroutine builders, {@code invoke} from a flow's collector) hand theirs on under those
 * names. adapter.Suspend starts them with the scope under its shortened name as well.
 */
public abstract class i_2 extends SuspendLambda implements d7.d_2 {
    protected i_2(int arity, coroutine.context.d_2 completion) {
        super(arity, completion);
    }

    /** create, for the subclasses that name the continuation {@code coroutine.context.d_2}. */
    public coroutine.context.d_2 create(Object value, coroutine.context.d_2 completion) {
        throw new IllegalStateException("create(Object, d_2) has not been overridden");
    }

    /** create, for the subclasses that name the continuation {@code d7.d_2}; the others are reached through it. */
    public d7.d_2 create(Object value, d7.d_2 completion) {
        return (d7.d_2) create(value, (coroutine.context.d_2) completion);
    }

    /** Function2.invoke, implemented by the subclasses as {@code l7.e_2}. */
    public abstract Object g(Object first, Object second);

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, d7.d_2.of(completion));
    }

    public Object invoke(Object first, Object second) {
        return g(first, d7.d_2.of((Continuation<?>) second));
    }
}
