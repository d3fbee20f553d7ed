package m7;

/** kotlin.jvm.internal.Lambda under its shortened name. */
public abstract class l_2 extends kotlin.jvm.internal.Lambda {
    public l_2(int arity) {
        super(arity);
    }
}
