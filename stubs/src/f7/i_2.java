package f7;

import coroutine.context.d_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's {@code SuspendLambda} under its shortened name. The subclasses take and return
 * continuations as {@code d_2}; the real entry points ({@code create} from the coroutine builders,
 * {@code invoke} from a flow's collector) hand theirs on under that name.
 */
public abstract class i_2 extends SuspendLambda implements d_2 {
    protected i_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 create(Object value, d_2 completion);

    /** Function2.invoke, implemented by the subclasses as {@code l7.e_2}. */
    public abstract Object g(Object first, Object second);

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, d_2.of(completion));
    }

    public Object invoke(Object first, Object second) {
        return g(first, d_2.of((Continuation<?>) second));
    }
}
