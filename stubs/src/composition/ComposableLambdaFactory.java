package composition;

/** ComposableLambdaKt under the name some compiled files use: rememberComposableLambda, as {@link a0.f_2#b}. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static a0.a_2 create(int key, Object block, runtime.GroupComposer composer) {
        return a0.f_2.b(key, block, composer);
    }
}
