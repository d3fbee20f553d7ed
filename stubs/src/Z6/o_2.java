package Z6;

/** kotlin.Unit under its shortened name: the value compiled lambdas return. */
public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
