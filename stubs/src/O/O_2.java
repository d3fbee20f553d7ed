package O;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** ColorSchemeKt under its shortened name: only the members that are read. */
public final class O_2 {
    /** LocalColorScheme; consumed values are seen as {@link M} */
    public static final S.O0_2 a = new S.O0_2(ColorSchemeKt.getLocalColorScheme(), v -> new M((ColorScheme) v));

    private O_2() {
    }
}
