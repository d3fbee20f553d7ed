package O;

/** material3 SnackbarHostState under its shortened name (also seen as {@link material.ChatFetcher}). */
public final class d3_2 extends material.ChatFetcher {
    public d3_2(androidx.compose.material3.SnackbarHostState real) {
        super(real);
    }
}
