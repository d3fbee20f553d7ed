/*
 * Restores geofences after the device boots or the app is updated, but only when a token is
 * stored. onReceive accepts three actions and checks TokenStore for a token. It then calls goAsync
 * and passes the application context, the action and the PendingResult to a BootGeofenceRestore
 * job started through D_2.s.
 */
package com.solbelia.app.projects.geofence;

import geofence.BootGeofenceRestore;
import com.solbelia.app.chat.data.TokenStore;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import w7.D_2;
import w7.L;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action other than these three ends the call with no work.
        if (!Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED") &&
                !Intrinsics.areEqual(action, "android.intent.action.MY_PACKAGE_REPLACED") &&
                !Intrinsics.areEqual(action, "android.intent.action.QUICKBOOT_POWERON")) {
            return;
        }

        // Geofences are restored only when a token is stored.
        Context appContext = context.getApplicationContext();
        if (TokenStore.Companion.get(appContext).token() == null) {
            Log.d("BootReceiver", action + ": no token, skipping geofence restore");
            return;
        }

        // goAsync lets the broadcast outlive onReceive; the PendingResult is handed to the restore
        // job rather than finished here.
        BroadcastReceiver.PendingResult pending = goAsync();
        D_2.s(
                D_2.a(L.b),
                null,
                null,
                new BootGeofenceRestore(appContext, action, pending, null),
                3);
    }
}
