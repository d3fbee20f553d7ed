/*
 * Carries resumption state for MultiStepLambda.c: invokeSuspend stores the result, sets the sign
 * bit of label and re-enters owner.c(null, this) with this object.
 */
package app.chat.ui;

public final class RepositoryContinuation extends f7.c_2 {

    public final MultiStepLambda owner;
    public int label;
    public Object result;

    public RepositoryContinuation(MultiStepLambda multiStepLambda, d7.d_2 coroutineJob) {
        super(coroutineJob);
        this.owner = multiStepLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
