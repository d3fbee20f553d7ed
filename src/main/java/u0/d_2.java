package u0;

import android.content.Context;
import android.content.Intent;

import com.solbelia.app.chat.ChatRoute;

/** A class R8 merged; {@code L} is the app's ChatRoute.intentFor (MainWebViewClient). */
public final class d_2 {
    private d_2() {}

    public static Intent L(Context context, String url) {
        return ChatRoute.INSTANCE.intentFor(context, url);
    }
}
