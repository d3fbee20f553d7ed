package v4;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhoneKt;

/** Material icon getters R8 merged under this name: only the ones that are called. */
public final class a_2 {
    private a_2() {
    }

    /** Icons.Filled.Phone */
    public static r0.e_2 D() {
        return new r0.e_2(PhoneKt.getPhone(Icons.Filled.INSTANCE));
    }
}
