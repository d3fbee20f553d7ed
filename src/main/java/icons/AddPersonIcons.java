package icons;

import com.solbelia.app.utils.NotificationUrlHelper;

/** NotificationUrlHelper under the name MainActivity uses. */
public final class AddPersonIcons {
    private AddPersonIcons() {}

    public static boolean isValidUrl(String url) {
        return NotificationUrlHelper.INSTANCE.isValidUrl(url);
    }
}
