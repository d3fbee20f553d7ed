package m7;

/** kotlin.jvm.internal.Lambda under the name some compiled files use (the others say {@link l_2}). */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
