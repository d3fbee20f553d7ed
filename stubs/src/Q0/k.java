package Q0;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion under its shortened name: only the members that are read. */
public final class k {
    /** SemiBold */
    public static final FontWeight u = FontWeight.Companion.getSemiBold();

    private k() {
    }
}
