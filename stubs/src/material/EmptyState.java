package material;

import androidx.compose.ui.Modifier;

/** material3 CircularProgressIndicator under the name some compiled files use: {@link O.E2_2#a} with the real composer. */
public final class EmptyState {
    private EmptyState() {
    }

    public static void show(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            runtime.GroupComposer composer, int changed, int defaults) {
        O.E2_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer.real, changed, defaults);
    }
}
