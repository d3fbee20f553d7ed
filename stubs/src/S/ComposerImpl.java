package S;

import androidx.compose.runtime.Composer;

/**
 * The composer under the name some compiled files use (the others say {@link p_2}); the same
 * object serves both, so {@link p_2#of} makes instances of this class.
 */
public class ComposerImpl extends p_2 {
    public ComposerImpl(Composer real) {
        super(real);
    }
}
