package u0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.PersonKt;

/**
 * The library members of an R8-merged class: only the ones that are used. Its app member (a route
 * join) is src/main/java/u0/d_2.java, which waits for its route class to build; when that file joins the
 * build, these members move into it and this file goes.
 */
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
