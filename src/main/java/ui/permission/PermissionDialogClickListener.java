package ui.permission;

import app.update.check.UpdateChecker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.solbelia.app.ui.main.MainActivity;

import result.ResultLauncher;

/**
 * One listener serves every dialog button, and action picks the behavior; actions 0–8 cast the
 * activity to MainActivity and throw ClassCastException for any other activity.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener
{

    public final int action;
    public final Activity activity;

    public PermissionDialogClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        switch (action) {
            case 0:
            	final MainActivity context0 = (MainActivity)this.activity;
                dialog.dismiss();
                final int sdkInt = Build.VERSION.SDK_INT;
                final ResultLauncher android10Launcher = context0.foregroundPermissionLauncher;
                // On API 29 the legacy background-location set goes through the foreground
                // launcher, and every other level asks only for foreground location.
                if (sdkInt == 29) {
                    final String[] android10BackgroundLocationPermissions = context0.legacyBackgroundLocationPermissions;
                    android10Launcher.launch(android10BackgroundLocationPermissions);
                }
                else {
                    final String[] android10LocationPermissions = context0.foregroundLocationPermissions;
                    android10Launcher.launch(android10LocationPermissions);
                }
                return;
            case 1:
            	final MainActivity context1 = (MainActivity)this.activity;
                final int sdkInt2 = Build.VERSION.SDK_INT;
                if (sdkInt2 == 29) {
                    final String[] android10BackgroundLocationPermissions2 = context1.legacyBackgroundLocationPermissions;
                    final ResultLauncher android10Launcher2 = context1.foregroundPermissionLauncher;
                    android10Launcher2.launch(android10BackgroundLocationPermissions2);
                }
                else if (sdkInt2 >= 30) {
                    final String[] android11BackgroundLocationPermissions = context1.backgroundLocationPermissions;
                    final ResultLauncher android11Launcher = context1.backgroundPermissionLauncher;
                    android11Launcher.launch(android11BackgroundLocationPermissions);
                }
                return;
            case 2:
            	final MainActivity context2 = (MainActivity)this.activity;
                context2.requestLocationUpdates();
                return;
            case 3:
            	// Opens the system settings page of this app.
            	final MainActivity mainActivity = (MainActivity)this.activity;
        		dialog.dismiss();
        		final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        		intent.addCategory("android.intent.category.DEFAULT");
        		intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
        		mainActivity.startActivity(intent);
                break;
            case 4:
            	final MainActivity context4 = (MainActivity)this.activity;
                // Same as action 6: declining ends the flow by closing the activity.
                context4.finish();
                return;
            case 5:
                final MainActivity context5 = (MainActivity)this.activity;
                final String[] foregroundLocationPermissions = context5.foregroundLocationPermissions;
                final ResultLauncher foregroundPermissionLauncher = context5.foregroundPermissionLauncher;
                foregroundPermissionLauncher.launch(foregroundLocationPermissions);
                return;
            case 6:
            	final MainActivity context6 = (MainActivity)this.activity;
                context6.finish();
                return;
            case 7:
            	final MainActivity context7 = (MainActivity)this.activity;
                final ResultLauncher notificationPermissionLauncher = context7.notificationPermissionLauncher;
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 8:
            	final MainActivity context8 = (MainActivity)this.activity;
                context8.getBinding().webView.loadUrl(context8.currentUrl);
                dialog.dismiss();
                return;
            // Every action above 8 or below 0 lands here, and only this branch works with a plain
            // Activity.
            default:
            	// Postpones the update prompt by one day.
            	final Activity updateActivity = this.activity;
                final UpdateChecker instance = UpdateChecker.INSTANCE;
                final SharedPreferences sharedPreferences = updateActivity.getSharedPreferences("update_prefs", 0);
                // 86400000 ms = 24 × 60 × 60 × 1000, one day from now in wall-clock time; apply()
                // writes in the background.
                sharedPreferences.edit().putLong("snoozeUntil", System.currentTimeMillis() + 86400000L).apply();
                return;
        }
       
    }
}
