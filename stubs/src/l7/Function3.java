package l7;

/** kotlin.jvm.functions.Function3 under the name some compiled files use (the others say {@link f_2}). */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
