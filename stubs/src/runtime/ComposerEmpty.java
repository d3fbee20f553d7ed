package runtime;

/** Composer.Companion under the name some compiled files use: Composer.Empty as {@link GroupComposer#rememberedValue()} reports it. */
public final class ComposerEmpty {
    public static final CompositionKey EMPTY = new CompositionKey();

    private ComposerEmpty() {
    }
}
