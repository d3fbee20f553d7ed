package Q1;

/** kotlin.ResultKt members under this shortened name: only the ones that are called. */
public final class H_2 {
    private H_2() {
    }

    /** throwOnFailure */
    public static void R(Object result) {
        if (result instanceof Z6.k) sneaky(((Z6.k) result).a);
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** createFailure */
    public static Object s(Throwable exception) {
        return new Z6.k(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
