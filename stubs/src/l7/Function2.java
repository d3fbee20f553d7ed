package l7;

/**
 * kotlin.jvm.functions.Function2 under the name some compiled files use (the others say
 * {@link e_2}); seen as an e_2, so composable blocks get the composer under its shortened name.
 */
public interface Function2 extends e_2 {
    @Override
    Object invoke(Object first, Object second);

    @Override
    default Object g(Object first, Object second) {
        return invoke(first, second);
    }
}
