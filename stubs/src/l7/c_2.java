package l7;

/** kotlin.jvm.functions.Function1 under its shortened name; {@code a(p)} is invoke. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
