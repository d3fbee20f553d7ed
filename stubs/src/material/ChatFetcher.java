package material;

/** material3 SnackbarHostState under the name some compiled files use (the others say {@link O.d3_2}). */
public class ChatFetcher extends adapter.W {
    public ChatFetcher(androidx.compose.material3.SnackbarHostState real) {
        super(real);
    }
}
