package A3;

import android.content.Context;
import android.content.Intent;

import com.solbelia.app.projects.ProjectRoute;

/** A class R8 merged; {@code E} is the app's ProjectRoute.intentFor (MainWebViewClient). */
public final class f_2 {
    private f_2() {}

    public static Intent E(Context context, String url) {
        return ProjectRoute.INSTANCE.intentFor(context, url);
    }
}
