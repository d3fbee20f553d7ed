package l7;

/** kotlin.jvm.functions.Function0 under the name some compiled files use (the others say {@link a_2}). */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
