package f7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin's {@code SuspendLambda} under the name some compiled files use (the others say
 * {@link i_2}): their {@code create} takes the continuation as {@code coroutine.context.Continuation},
 * so the real {@code create} of the coroutine builders hands it on under that name.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements l7.Function2, coroutine.context.Continuation {
    protected SuspendLambda(int arity, coroutine.context.Continuation completion) {
        super(arity, completion);
    }

    public abstract coroutine.context.Continuation create(Object value, coroutine.context.Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, coroutine.context.Continuation.of(completion));
    }
}
