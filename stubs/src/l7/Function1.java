package l7;

/** kotlin.jvm.functions.Function1 under the name some compiled files use (the others say {@link c_2}). */
public interface Function1 extends c_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object a(Object p1) {
        return invoke(p1);
    }
}
