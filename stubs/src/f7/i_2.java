package f7;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its shortened name: the continuation of a
 * compiled suspend lambda. Compiled suspend lambdas override {@code create(Object, d7.d_2)}; the
 * real machinery's create hands on to it. It extends the real ContinuationImpl (SuspendLambda less
 * its function-object side, which these classes take from l7.e_2) and is only started through
 * adapter.Suspend.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements d7.d_2 {
    /** The arity of the lambda (2 for a block with receiver and continuation). */
    public final int arity;

    public i_2(int arity, d7.d_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract d7.d_2 create(Object value, d7.d_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, d7.d_2.of(completion));
    }
}
