/*
 * Handles the result of a location permission request and decides what the user sees next. For
 * kind 0 it reads fine, coarse and background grants from the result map and reduces them to one
 * of four states. It then either starts location updates on MainActivity or shows a dialog whose
 * buttons are PermissionDialogClickListener instances with codes 1 to 6. Any other kind only
 * checks whether every entry in the map was granted. If so it starts updates; otherwise it sends
 * the user to the app's settings page and finishes the activity.
 */
package ui.permission;

import alert.DialogParams;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.solbelia.app.R;
import com.solbelia.app.ui.main.MainActivity;

import androidx.core.content.ContextCompat;

import dialog.DialogBuilder;

import java.util.Map;

import location.LocationGrants;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {

	/**
	 * Zero selects the full foreground and background classification; every other value selects
	 * the all-or-nothing check in the default branch.
	 */
	public final int kind;
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result)
    {
        // The raw callback delivers the result as Object; it is read as a map from permission name
        // to a Boolean grant flag.
        final Map permissions = (Map)result;
        switch (this.kind) {
            case 0: {
                final MainActivity context = this.activity;
                final int sdkInt = Build.VERSION.SDK_INT;
                final LocationGrants locationGrants;
                // A key missing from the map counts as denied, so a request that did not include
                // background location reports it as false here.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    final Boolean b3 = (Boolean)permissions.get("android.permission.ACCESS_FINE_LOCATION");
                    boolean booleanValue;
                    if (b3 != null) {
                        booleanValue = b3;
                    }
                    else {
                        booleanValue = false;
                    }
                    final Boolean b4 = (Boolean)permissions.get("android.permission.ACCESS_COARSE_LOCATION");
                    boolean booleanValue2;
                    if (b4 != null) {
                        booleanValue2 = b4;
                    }
                    else {
                        booleanValue2 = false;
                    }
                    final Boolean b5 = (Boolean)permissions.get("android.permission.ACCESS_BACKGROUND_LOCATION");
                    boolean booleanValue3;
                    if (b5 != null) {
                        booleanValue3 = b5;
                    }
                    else {
                        booleanValue3 = false;
                    }
                    locationGrants = new LocationGrants(booleanValue, booleanValue2, booleanValue3);
                }
                else {
                    final Boolean foregroundFine = (Boolean)permissions.get("android.permission.ACCESS_FINE_LOCATION");
                    boolean booleanValue4;
                    if (foregroundFine != null) {
                        booleanValue4 = foregroundFine;
                    }
                    else {
                        booleanValue4 = false;
                    }
                    final Boolean foregroundCoarse = (Boolean)permissions.get("android.permission.ACCESS_COARSE_LOCATION");
                    boolean booleanValue5;
                    if (foregroundCoarse != null) {
                        booleanValue5 = foregroundCoarse;
                    }
                    else {
                        booleanValue5 = false;
                    }
                    // Background location is not a separate permission before Android 10, so it is
                    // recorded as granted and only fine and coarse decide the state.
                    locationGrants = new LocationGrants(booleanValue4, booleanValue5, true);
                }
                final boolean coarseGranted = locationGrants.coarseLocation;
                final boolean fineGranted = locationGrants.fineLocation;
                // 0: everything granted, 1: only coarse location, 2: background location missing, 3: anything else
                int state = 3;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Example on Android 11: fine, coarse and background all true gives 0; fine
                    // and coarse true with background false gives 2; coarse true with fine and
                    // background false gives 1.
                    if (fineGranted && coarseGranted && locationGrants.backgroundLocation) {
                        state = 0;
                    }
                    else {
                        final boolean backgroundGranted = locationGrants.backgroundLocation;
                        // Only these two partial patterns get their own state; any other mix, such
                        // as fine without coarse or background without fine, stays at 3.
                        if (!backgroundGranted && !fineGranted && coarseGranted) {
                            state = 1;
                        }
                        else if (!backgroundGranted && fineGranted && coarseGranted) {
                            state = 2;
                        }
                    }
                }
                else if (fineGranted && coarseGranted) {
                    state = 0;
                }
                else if (!fineGranted && coarseGranted) {
                    state = 1;
                }
                switch (state) {
                    case 0:
                        // State 0 starts location updates directly with no dialog.
                        context.requestLocationUpdates();
                        break;
                    case 1: {
                    	// Coarse-only case: a non-cancelable dialog where Allow (code 5) asks
                    	// again for the foreground permissions and Cancel (code 6) finishes the
                    	// activity.
                    	final DialogBuilder dialog = new DialogBuilder(context);
                    	final DialogParams params_alert = (DialogParams)dialog.params;

                        params_alert.title = params_alert.context.getText(R.string.allow_location_permissions);
                        params_alert.cancelable = false;
                        params_alert.message = context.getString(R.string.location_coarse_dialog_message);
                        dialog.setPositiveButton(context.getString(R.string.allow), new PermissionDialogClickListener(context, 5));
                        PermissionDialogClickListener listener0 = new PermissionDialogClickListener(context, 6);
                        params_alert.negativeButtonText = params_alert.context.getText(android.R.string.cancel);
                        params_alert.negativeButtonListener = listener0;
                        dialog.create().show();
                        break;
                    }
                    case 2: {
                    	final SharedPreferences fromPrefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
                    	// Background location is only asked for once.
                    	final boolean isFirstBackground = fromPrefs.getBoolean("p_b_l", true);
                        // The flag defaults to true when absent; once it is false, the prompt is
                        // skipped and updates start with the foreground grants alone.
                        if (!isFirstBackground) {
                        	context.requestLocationUpdates();
                        }
                        else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                            context.requestLocationUpdates();
                        }
                        else {
                            final SharedPreferences.Editor edit = fromPrefs.edit();
                            // The flag is cleared before the dialog is shown, so later results
                            // skip this dialog whichever button is pressed or if the dialog is
                            // dismissed.
                            edit.putBoolean("p_b_l", false).apply();
                            final DialogBuilder dialog = new DialogBuilder(context);
                            final DialogParams params_alert = (DialogParams)dialog.params;

                            params_alert.title = params_alert.context.getText(R.string.allow_location_permissions_background);
                            params_alert.message = params_alert.context.getText(R.string.background_location_permission_message);
                            // Allow (code 1) requests background location in the way the running
                            // Android version needs; Cancel (code 2) starts updates without it.
                            // This dialog does not set cancelable, unlike the other two.
                            final PermissionDialogClickListener listener = new PermissionDialogClickListener(context, 1);
                            params_alert.positiveButtonText = params_alert.context.getText(R.string.allow);
                            params_alert.positiveButtonListener = listener;
                            final PermissionDialogClickListener listener2 = new PermissionDialogClickListener(context, 2);
                            params_alert.negativeButtonText = params_alert.context.getText(android.R.string.cancel);
                            params_alert.negativeButtonListener = listener2;
                            dialog.create().show();
                        }
                        break;
                    }
                    default: {
                    	// Reached for state 3, for example when fine and coarse were both denied.
                    	final DialogBuilder dialog = new DialogBuilder(context);
                    	final DialogParams params_alert = (DialogParams)dialog.params;

                        params_alert.title = params_alert.context.getText(R.string.allow_location_permissions);
                        params_alert.cancelable = false;
                        params_alert.message = context.getString(R.string.location_dialog_message);
                        // OK (code 3) opens this app's system settings page and Cancel (code 4)
                        // finishes the activity; the dialog is not cancelable, so one of them must
                        // be chosen.
                        final PermissionDialogClickListener listener = new PermissionDialogClickListener(context, 3);
                        params_alert.positiveButtonText = params_alert.context.getText(android.R.string.ok);
                        params_alert.positiveButtonListener = listener;
                    	PermissionDialogClickListener cancelListener = new PermissionDialogClickListener(context, 4);
                        params_alert.negativeButtonText = params_alert.context.getText(android.R.string.cancel);
                        params_alert.negativeButtonListener = cancelListener;
                        dialog.create().show();
                        break;
                    }
                }
                return;
            }
            default: {
                final MainActivity context = this.activity;
                Log.d("BlePermActivity", "akkPermCalled: " + permissions);
                // Holds the first entry whose value is false; it stays null when every entry is
                // granted or the map is empty.
                Map.Entry deniedEntry = null;
                for (final Object item : permissions.entrySet()) {
                    final Map.Entry permissionEntry = (Map.Entry)item;
                    if (!(Boolean)permissionEntry.getValue()) {
                        deniedEntry = permissionEntry;
                        break;
                    }
                }
                // An empty map therefore counts as fully granted and starts location updates.
                if (deniedEntry == null) {
                    Log.d("BlePermActivity", "background perm location granted");
                    context.requestLocationUpdates();
                }
                else {
                    Log.d("BlePermActivity", "akkCalled: dined");
                    // Any denial sends the user to this app's details page in system settings,
                    // then finishes the activity right after starting that screen.
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                    context.finish();
                }
                return;
            }
        }
    }
}
