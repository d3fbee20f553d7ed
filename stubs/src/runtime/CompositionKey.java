package runtime;

/** The type of the Composer.Empty marker under the name some compiled files use. */
public final class CompositionKey {
    CompositionKey() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
