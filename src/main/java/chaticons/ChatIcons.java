package chaticons;

import android.content.Context;
import android.content.Intent;

import com.solbelia.app.chat.ChatRoute;

/** ChatRoute under the name MainActivity uses. */
public final class ChatIcons {
    private ChatIcons() {}

    public static Intent chatIntentFromUrl(Context context, String url) {
        return ChatRoute.INSTANCE.intentFor(context, url);
    }
}
