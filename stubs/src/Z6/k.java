package Z6;

/** kotlin.Result.Failure under its shortened name: holds the exception of a failed result. */
public final class k {
    /**
     * Unlike Result.Failure, which compares by exception, two instances are equal here only when
     * they are the same object.
     */
    public final Throwable a;

    public k(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
