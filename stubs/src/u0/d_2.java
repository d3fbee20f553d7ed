package u0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.PersonKt;

/** Material icon getters R8 merged under this name: only the ones that are called. */
public final class d_2 {
    private d_2() {
    }

    /** Icons.Filled.Person (the form's "Контактное лицо" section, contact and member rows) */
    public static r0.e_2 G() {
        return new r0.e_2(PersonKt.getPerson(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Add ("Новый чат", the "created" timeline entry) */
    public static r0.e_2 z() {
        return new r0.e_2(AddKt.getAdd(Icons.Filled.INSTANCE));
    }
}
