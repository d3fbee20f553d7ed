package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

/** Members R8 merged under this name (material icon getters, closeFinally): only the ones that are called. */
public final class a_2 {
    private a_2() {
    }

    /** rememberSaveable(inputs, saver, key, init) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object I(Object[] inputs, A3.r_2 saver, String key, l7.a_2 init, S.p_2 composer, int changed, int defaults) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs,
                (androidx.compose.runtime.saveable.Saver) ((adapter.SaverBox) saver).real, key, init, composer.real, changed, defaults);
    }

    /** kotlin.io.CloseableKt.closeFinally: closes, adding a close failure to the pending one */
    public static void m(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Icons.Filled.LocationOn (the form's "Объект" section and the address row) */
    public static r0.e_2 z() {
        return new r0.e_2(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE));
    }
}
