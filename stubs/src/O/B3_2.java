package O;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** TypographyKt under its shortened name: only the members that are read. */
public final class B3_2 {
    /** LocalTypography; consumed values are seen as {@link A3_2} */
    public static final S.O0_2 a = new S.O0_2(TypographyKt.getLocalTypography(), v -> new A3_2((Typography) v));

    private B3_2() {
    }
}
