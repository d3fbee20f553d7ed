/*
 * Keeps the chosen colour scheme and applies it as a night mode. The constructor reads "scheme"
 * from the private "chat_ui" preferences, falling back to "system". It wraps the value in z7.D_2.c
 * and z7.y_2, then applies the current value at once. applyNightMode is static, so the mode can be
 * re-applied without an instance.
 */
package app.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class ThemeManager {
    public static volatile ThemeManager instance;
    public static final e6.e_2 factory = new e6.e_2(5);
    public final SharedPreferences prefs;
    public final z7.N_2 themeMode;
    public final z7.y_2 themeModeState;

    public ThemeManager(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("chat_ui", context.MODE_PRIVATE);
        this.prefs = sharedPreferences;

        // Both the default argument and the null check yield "system". applyNightMode then maps
        // that to -1.
        String scheme = this.prefs.getString("scheme", "system");
        if (scheme == null) scheme = "system";
        this.themeMode = z7.D_2.c(scheme);
        this.themeModeState = new z7.y_2(this.themeMode);

        applyNightMode((String) this.themeMode.getValue());
    }

    // Maps the stored scheme to a night mode and re-applies it to every live delegate
    public static void applyNightMode(String scheme) {
        int mode;
        // "light" maps to 1 and "dark" maps to 2. Any other string, including "system", maps to
        // -1.
        switch (scheme) {
            case "light":
                mode = 1;
                break;
            case "dark":
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        B3.n_2 executor = i.l_2.q;
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (i.l_2.r != mode) {
            i.l_2.r = mode;
            // The registered entries are walked while holding the lock on i.l_2.x. Entries whose
            // WeakReference has been cleared are skipped.
            synchronized (i.l_2.x) {
                q.f_2 delegates = i.l_2.w;
                q.a_2 delegateIterator = new q.a_2(delegates);
                while (delegateIterator.hasNext()) {
                    i.l_2 delegate = (i.l_2) ((WeakReference) delegateIterator.next()).get();
                    if (delegate != null) {
                        ((i.y_2) delegate).l(true, true);
                    }
                }
            }
        }
    }
}
