/*
 * Runs one of several actions for dialog buttons, chosen by an integer code fixed at construction.
 * Codes 0 to 8 cast the stored activity to MainActivity and use its permission launchers,
 * permission arrays, location updates, finish or web view, so those codes require a MainActivity.
 * Any other code only writes a snooze time to preferences and works with any Activity.
 * PermissionResultCallback creates instances with codes 1 to 6 when it builds its permission
 * dialogs.
 */
package ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.solbelia.app.ui.main.MainActivity;

import result.ResultLauncher;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener
{

    /**
     * Selects the branch in onClick; the same code applies to every button this listener is
     * attached to, and the which argument is never read.
     */
    public final int action;
    public final Activity activity;

    public PermissionDialogClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (action) {
            case 0:
            	final MainActivity context0 = (MainActivity)this.activity;
                dialog.dismiss();
                final ResultLauncher foregroundLauncher = context0.foregroundPermissionLauncher;
                // On Android 10, background location may be requested together with the foreground
                // permissions, so the combined legacy set goes through the foreground launcher;
                // every other version requests only the foreground set.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    foregroundLauncher.launch(context0.legacyBackgroundLocationPermissions);
                }
                else {
                    foregroundLauncher.launch(context0.foregroundLocationPermissions);
                }
                return;
            case 1:
            	final MainActivity context1 = (MainActivity)this.activity;
                final int sdkInt = Build.VERSION.SDK_INT;
                // Unlike code 0, this path does not dismiss the dialog. Android 10 requests the
                // combined set, Android 11 and later request background location through its own
                // launcher, and below Android 10 nothing is launched.
                if (sdkInt == Build.VERSION_CODES.Q) {
                    context1.foregroundPermissionLauncher.launch(context1.legacyBackgroundLocationPermissions);
                }
                else if (sdkInt >= Build.VERSION_CODES.R) {
                    context1.backgroundPermissionLauncher.launch(context1.backgroundLocationPermissions);
                }
                return;
            case 2:
            	final MainActivity context2 = (MainActivity)this.activity;
                // Starts location updates with whatever permissions are already held, without
                // asking again.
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
                // Codes 4 and 6 both close the activity; they exist as separate codes for
                // different dialogs.
                context4.finish();
                return;
            case 5:
                final MainActivity context5 = (MainActivity)this.activity;
                // Asks again for the foreground location permissions on every Android version.
                context5.foregroundPermissionLauncher.launch(context5.foregroundLocationPermissions);
                return;
            case 6:
            	final MainActivity context6 = (MainActivity)this.activity;
                context6.finish();
                return;
            case 7:
            	final MainActivity context7 = (MainActivity)this.activity;
                // Requests the runtime notification permission, which Android 13 introduced,
                // through the activity's dedicated launcher.
                context7.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 8:
            	final MainActivity context8 = (MainActivity)this.activity;
                // Reloads the web view at the activity's current URL, then dismisses the dialog.
                context8.getBinding().webView.loadUrl(context8.currentUrl);
                dialog.dismiss();
                return;
            default:
            	// Postpones the update prompt by one day.
                final SharedPreferences sharedPreferences = this.activity.getSharedPreferences("update_prefs", Context.MODE_PRIVATE);
                // Stores an absolute wall-clock time: 86400000 ms is 24 × 60 × 60 × 1000, so a
                // click at time T writes T plus 86,400,000. apply() writes in the background.
                sharedPreferences.edit().putLong("snoozeUntil", System.currentTimeMillis() + 86400000L).apply();
                return;
        }
       
    }
}
