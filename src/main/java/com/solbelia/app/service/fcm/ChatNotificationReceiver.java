/*
 * Handles actions from chat notifications. onReceive requires extra_chat_id, reads extra_notif_id,
 * and passes the intent, application context, this receiver, the id and a goAsync PendingResult to
 * ChatNotificationActionJob through D_2.s. showChatNotification posts a short-lived notification
 * with the given text under a given id.
 */
package com.solbelia.app.service.fcm;

import fcm.ChatNotificationActionJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.solbelia.app.R;

import w7.D_2;
import w7.L;

public final class ChatNotificationReceiver extends BroadcastReceiver {
    public static final String KEY_REPLY = "key_reply_text";

    public static final void showChatNotification(ChatNotificationReceiver r, Context context, int notifId,
            String text) {
        NotificationManagerCompat nm =
                NotificationManagerCompat.from(context);
        // Does nothing when the user has turned off notifications for the app.
        if (nm.areNotificationsEnabled()) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fbDefault");
            builder.setSmallIcon(R.mipmap.ic_notification);
            builder.setContentText("Вы: " + text);
            builder.setAutoCancel(true);
            // The notification is removed automatically after 4000 ms.
            builder.setTimeoutAfter(4000L);
            try {
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                // Posting under notifId replaces any notification already shown with that id.
                manager.notify(notifId, builder.build());
            } catch (SecurityException e) {
                // Notification permission missing; nothing is shown.
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String chatId = intent.getStringExtra("extra_chat_id");
        // Without a chat id the broadcast is dropped before goAsync, so nothing is left pending.
        if (chatId == null) {
            return;
        }
        // A missing extra defaults to id 0.
        int notifId = intent.getIntExtra("extra_notif_id", 0);
        Context appCtx = context.getApplicationContext();
        PendingResult result = this.goAsync();
        D_2.s(
                D_2.a(L.b),
                null,
                null,
                new ChatNotificationActionJob(intent, appCtx, chatId, this, notifId, result, null),
                3);
    }
}
