/*
 * Static helpers in a holder that is never instantiated: one hands a URL to the chat route's
 * intent builder, and two pass filled Material icons to r0.e_2 for the Compose screens.
 */
package u0;

import android.content.Context;
import android.content.Intent;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.PersonKt;

import com.solbelia.app.chat.ChatRoute;

/**
 * A class R8 merged; {@code L} is the app's ChatRoute.intentFor (MainWebViewClient). The library
 * members (icons) are only the ones that are used.
 */
public final class d_2 {
    /**
     * The private constructor means only the static methods are reachable.
     */
    private d_2() {}

    public static Intent L(Context context, String url) {
        return ChatRoute.INSTANCE.intentFor(context, url);
    }

    /** Icons.Filled.Person (the form's "Контактное лицо" section, contact and member rows) */
    public static r0.e_2 G() {
        // Each call constructs a new r0.e_2 from the library's shared Filled icon.
        return new r0.e_2(PersonKt.getPerson(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Add ("Новый чат", the "created" timeline entry) */
    public static r0.e_2 z() {
        return new r0.e_2(AddKt.getAdd(Icons.Filled.INSTANCE));
    }
}
