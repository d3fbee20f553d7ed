/*
 * Turns geofence broadcasts from Google Play services location into project notifications.
 * onReceive reads the error code, the transition, a list of serialized geofences and the
 * triggering location from the intent extras, rebuilds the list and wraps everything in an a_2.
 * Only a result with -1 in b and ENTER in c goes further, and only if at least one entry exists.
 * Each entry's q, a UTC timestamp, the location, this receiver and a goAsync PendingResult then go
 * to ProjectGeofenceNotifier through D_2.s. showGeofenceNotification posts a notification that
 * opens ProjectDetailActivity for one project.
 */
package com.solbelia.app.projects.geofence;

import A4.s_2;

import D4.a_2;

import a7.o_2;

import com.solbelia.app.R;
import com.solbelia.app.projects.ui.ProjectDetailActivity;

import com.google.android.gms.location.Geofence;

import geofence.ProjectGeofenceNotifier;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import w7.D_2;
import w7.L;

public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Posts only when POST_NOTIFICATIONS is granted or the OS is below Android 13, which has no
     * such runtime permission; otherwise it returns without showing anything.
     */
    public static final void showGeofenceNotification(
            GeofenceBroadcastReceiver r, Context context, String projectId, String title) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Intent tapIntent = new Intent(context, ProjectDetailActivity.class).putExtra("extra.projectId", projectId);
            // FLAG_IMMUTABLE is added from Android 12 on, where a PendingIntent must state its
            // mutability; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing intent.
            int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            // The request code is projectId.hashCode(), so different projects get separate
            // PendingIntents, while repeats for one project share one.
            PendingIntent piContent = PendingIntent.getActivity(context, projectId.hashCode(), tapIntent, piFlags);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fbDefault");
            builder.setSmallIcon(R.mipmap.ic_notification);
            builder.setContentTitle("Вы на объекте");
            builder.setContentText(title.concat(" — отметить прибытие?"));
            builder.setContentIntent(piContent);
            builder.setAutoCancel(true);
            builder.setCategory("event");
            Notification notification = builder.build();
            try {
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                // The id is the hash of "geo" plus the project id, so re-entering project "42"
                // always uses "geo42".hashCode() and replaces its earlier notification instead of
                // stacking.
                manager.notify("geo".concat(projectId).hashCode(), notification);
            } catch (SecurityException e) {
                // Notification permission missing; nothing is shown.
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // -1 is used both here and for the transition to mean the extra was absent.
        int errorCode =
                intent.getIntExtra("gms_error_code", -1);
        int transitionRaw =
                intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
        // ENTER, EXIT and DWELL pass through unchanged; any other value, including a missing
        // extra, becomes -1.
        int transition =
                transitionRaw != Geofence.GEOFENCE_TRANSITION_ENTER && transitionRaw != Geofence.GEOFENCE_TRANSITION_EXIT
                        ? (transitionRaw == Geofence.GEOFENCE_TRANSITION_DWELL ? Geofence.GEOFENCE_TRANSITION_DWELL : -1)
                        : transitionRaw;

        // Each element is one geofence marshalled into a Parcel's raw bytes.
        ArrayList<byte[]> bytesList =
                (ArrayList<byte[]>)
                        intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
        ArrayList geofences = null;
        if (bytesList != null) {
            geofences = new ArrayList<>(bytesList.size());
            int index = 0;

            for (int count = bytesList.size(); index < count; ++index) {
                byte[] bytes = bytesList.get(index);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the position at the end of the data, so it is rewound to 0
                // before createFromParcel reads; the parcel is recycled right after.
                parcel.setDataPosition(0);
                s_2 geofence = s_2.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                geofences.add(geofence);
            }
        }

        Location triggerLocation =
                intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
        // When neither a list nor an error code is present, no result is built and onReceive
        // returns.
        a_2 result = geofences == null && errorCode == -1
                ? null
                : new a_2(errorCode, transition, geofences, triggerLocation);
        if (result == null) {
            return;
        }

        // A b other than -1 is only logged; EXIT and DWELL fall into the empty branch and are
        // ignored.
        if (result.b != -1) {
            Log.w("GeofenceReceiver", "geofence error " + result.b);
        } else if (result.c != Geofence.GEOFENCE_TRANSITION_ENTER) {
        } else {
            Iterable events = (ArrayList) result.d;
            if (events != null) {
                ArrayList ids = new ArrayList<>(o_2.o0(events));
                Iterator iterator = events.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ids.add(((s_2) item).q);
                }

                // An ENTER with an empty list does no work and never calls goAsync.
                if (!ids.isEmpty()) {
                    long nowMs = System.currentTimeMillis();
                    // Locale.US keeps the digits ASCII whatever the device locale, and the UTC
                    // zone matches the literal Z.
                    SimpleDateFormat isoFmt =
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    isoFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String happenedAt = isoFmt.format(new Date(nowMs));
                    Context appCtx = context.getApplicationContext();
                    // goAsync is called only on this path, just before the job starts, and its
                    // PendingResult travels with the job.
                    PendingResult pending = this.goAsync();
                    Location loc = (Location) result.e;
                    D_2.s(
                            D_2.a(L.b),
                            null,
                            null,
                            new ProjectGeofenceNotifier(appCtx, ids, this, pending, loc, happenedAt, null),
                            3);
                }
            }
        }
    }
}
