/*
 * Static helpers: r() builds an icon wrapper for attachments, and E() forwards a context and URL
 * to ProjectRoute to get an Intent.
 */
package A3;

import android.content.Context;
import android.content.Intent;

import com.solbelia.app.projects.ProjectRoute;

/**
 * A class R8 merged; {@code E} is the app's ProjectRoute.intentFor (MainWebViewClient). Of the
 * library members only the used one: the cached Filled.PhotoCamera icon, built where it is first used.
 */
public final class f_2 {
    public static r0.e_2 c;

    private f_2() {}

    /** Icons.Filled.AttachFile (the project form's "Вложения" section) */
    public static r0.e_2 r() {
        // Every call builds a fresh r0.e_2 around the AttachFile vector rather than reusing one.
        return new r0.e_2(androidx.compose.material.icons.filled.AttachFileKt.getAttachFile(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static Intent E(Context context, String url) {
        return ProjectRoute.INSTANCE.intentFor(context, url);
    }
}
