package l7;

/** kotlin.jvm.functions.Function4 under the name some compiled files use. */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
