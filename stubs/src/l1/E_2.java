// Adapter: AndroidX NotificationManagerCompat under its shortened name; b = the platform
// NotificationManager it wraps.
package l1;

import android.app.NotificationManager;
import android.content.Context;

public final class E_2 {
    public final NotificationManager b;

    public E_2(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
