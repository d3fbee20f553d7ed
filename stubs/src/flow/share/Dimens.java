package flow.share;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the name some compiled files use. */
public final class Dimens {
    public static final Modifier BASE_MODIFIER = Modifier.Companion;

    private Dimens() {
    }
}
