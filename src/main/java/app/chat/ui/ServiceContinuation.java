/*
 * Carries resumption state for owner.c: invokeSuspend stores the result, sets the sign bit of
 * label and calls owner.c(null, this) again with this object.
 */
package app.chat.ui;

import G3.o_2;

public final class ServiceContinuation extends f7.c_2 {

    public final o_2 owner;
    public int label;
    public Object result;

    public ServiceContinuation(o_2 collector, d7.d_2 coroutineJob) {
        super(coroutineJob);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
