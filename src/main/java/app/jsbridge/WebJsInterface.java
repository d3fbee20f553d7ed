/*
 * Receives calls from page script in the web view and acts on the hosting MainActivity. It checks
 * for updates, wipes the cache, cookies and stored tokens, stores auth tokens, reports the user id
 * and saves the color scheme. Bridge calls arrive on a thread other than the UI thread, so view
 * work is posted through runOnUiThread as UpdateCheckRunnable or CacheReloadTask. When
 * sendAuthToken sees a different user than the one stored, it starts WipeDatabasesTask to clear
 * the local databases. Failures are logged or swallowed, never passed back to the script.
 */
package app.jsbridge;

import com.solbelia.app.chat.data.TokenPayload;
import com.solbelia.app.chat.data.TokenStore;

import com.solbelia.app.chat.ui.ColorSchemeStore;

import Q1.H_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import focus.UpdateCheckRunnable;

import com.solbelia.app.ui.main.MainActivity;

import java.util.Locale;

import org.json.JSONObject;

import w7.D_2;
import w7.L;

import G7.h_2;

import network.WebCacheHolder;

import u7.g;

public final class WebJsInterface {
    /**
     * Shared with CacheReloadTask, which reaches the activity through this field.
     */
    public final MainActivity activity;

    public WebJsInterface(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @JavascriptInterface
    public final void checkForUpdate() {
        Log.d("JsInterface", "checkForUpdate");
        Activity activity = this.activity;
        activity.runOnUiThread(new UpdateCheckRunnable(11, activity));
    }

    @JavascriptInterface
    public final void clearWebCache() {
        MainActivity mainActivity = this.activity;
        Log.d("JsInterface", "clearWebCache");
        try {
            WebCacheHolder webCacheHolder = WebCacheHolder.INSTANCE;
            Context applicationContext = mainActivity.getApplicationContext();
            try {
                // A null cache is skipped; any throwable from get() or b() goes to H_2.s and is
                // dropped, so cookies and tokens are still cleared.
                h_2 cache = webCacheHolder.get(applicationContext).A;
                if (cache != null) {
                    cache.b();
                }
            } catch (Throwable th) {
                H_2.s(th);
            }
            // No completion callback is passed, and the following flush() writes the cookie
            // removal to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            TokenStore.Companion storeCompanion = TokenStore.Companion;
            Context applicationContext2 = mainActivity.getApplicationContext();
            storeCompanion.get(applicationContext2).clear();
            // Mode 1 clears web data without reloading; an exception in any step above is logged
            // and skips the steps after it, including this one.
            mainActivity.runOnUiThread(new CacheReloadTask(this, 1));
        } catch (Exception e) {
            Log.e("JsInterface", "clearWebCache failed", e);
        }
    }

    @JavascriptInterface
    public final void clearWebCacheAndReload() {
        MainActivity mainActivity = this.activity;
        Log.d("JsInterface", "clearWebCacheAndReload");
        try {
            WebCacheHolder webCacheHolder = WebCacheHolder.INSTANCE;
            Context applicationContext = mainActivity.getApplicationContext();
            try {
                h_2 cache = webCacheHolder.get(applicationContext).A;
                if (cache != null) {
                    cache.b();
                }
            } catch (Throwable th) {
                H_2.s(th);
            }
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            TokenStore.Companion storeCompanion = TokenStore.Companion;
            Context applicationContext2 = mainActivity.getApplicationContext();
            storeCompanion.get(applicationContext2).clear();
            // Mode 0 clears web data and then reloads the page.
            mainActivity.runOnUiThread(new CacheReloadTask(this, 0));
        } catch (Exception e) {
            Log.e("JsInterface", "clearWebCacheAndReload failed", e);
        }
    }

    @JavascriptInterface
    public final void sendAuthToken(String str) {
        Context context = this.activity;
        // Only the length is logged, never the token text.
        Log.d("JsInterface", "sendAuthToken called (length=" + (str != null ? str.length() : 0) + ")");
        if (str == null || g.y(str)) {
            Log.w("JsInterface", "sendAuthToken: empty payload, ignoring");
            return;
        }
        TokenPayload payload;
        try {
            JSONObject object = new JSONObject(str);
            // A missing userId defaults to -1 and, like 0, fails the check below. A missing token
            // field reaches g.y as an empty string. expiresAt defaults to 0 and is never checked.
            int payloadUserId = object.optInt("userId", -1);
            String token = object.optString("token");
            String refreshToken = object.optString("refreshToken");
            long expiresAt = object.optLong("expiresAt", 0L);
            if (payloadUserId > 0 && !g.y(token) && !g.y(refreshToken)) {
                payload = new TokenPayload(payloadUserId, token, refreshToken, expiresAt);
            } else {
                // The payload carries tokens, so it is not written to the log.
                Log.w("TokenPayload", "invalid payload");
                payload = null;
            }
        } catch (Exception e) {
            // The exception message may quote the payload, so only its type is logged.
            Log.e("TokenPayload", "parse failed: " + e.getClass().getName());
            payload = null;
        }
        if (payload == null) {
            Log.w("JsInterface", "sendAuthToken: failed to parse payload");
            return;
        }
        TokenStore.Companion storeCompanion = TokenStore.Companion;
        Context applicationContext = context.getApplicationContext();
        TokenStore tokenStore = storeCompanion.get(applicationContext);
        // Read before save() replaces it, so the old and new user ids can be compared.
        Integer previousUserId = tokenStore.userId();
        int newUserId = payload.getUserId();
        tokenStore.save(payload);
        Log.d("JsInterface", "sendAuthToken: stored userId=" + newUserId);
        // No wipe happens when no user was stored or the id is unchanged. For example, stored 5
        // and new 7 keeps the new tokens and wipes both databases.
        if (previousUserId == null || previousUserId.intValue() == newUserId) {
            return;
        }
        Log.d("JsInterface", "sendAuthToken: user changed " + previousUserId + " → " + newUserId + ", wiping local DBs");
        Context applicationContext2 = context.getApplicationContext();
        // The wipe task gets the application context, not the activity.
        D_2.s(D_2.a(L.b), null, null, new WipeDatabasesTask(applicationContext2, null), 3);
    }

    @JavascriptInterface
    public final void sendUserId(String str) {
        Log.d("JsInterface", "show user id");
        // Null or non-numeric input, such as "abc", leaves userId null, while "42" gives 42; the
        // activity is called either way.
        Integer userId = null;
        if (str != null) {
            try {
                userId = Integer.valueOf(Integer.parseInt(str));
            } catch (Exception unused) {
            }
        }
        try {
            this.activity.sendUserId(userId);
        } catch (Exception e) {
            // Failures in the activity are printed and not returned to the script.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public final void setColorScheme(String str) {
        ColorSchemeStore store;
        String scheme;
        // A null input, or one that g.y rejects after g.R, becomes null, and nothing is stored.
        if (str == null || (str = g.R(str).toString()) == null || g.y(str)) {
            str = null;
        }
        if (str != null) {
            Log.d("JsInterface", "setColorScheme: " + str);
            ColorSchemeStore.Companion storeCompanion = ColorSchemeStore.Companion;
            Context applicationContext = this.activity.getApplicationContext();
            store = storeCompanion.get(applicationContext);
            String lowerCase = str.toLowerCase(Locale.ROOT);
            // The hash only picks a branch; equals() confirms the match because different strings
            // can share a hash. Example: "Dark" stores "dark", "blue" stores "system".
            int iHashCode = lowerCase.hashCode();
            // Anything other than system, dark or light falls back to "system".
            scheme = "system";
            if (iHashCode == -887328209) {
                if (lowerCase.equals("system")) {
                    // Stores the lower-cased input, the same text as lowerCase.
                    scheme = str.toLowerCase(Locale.ROOT);
                }
            } else if (iHashCode == 3075958) {
                if (lowerCase.equals("dark")) {
                    scheme = str.toLowerCase(Locale.ROOT);
                }
            } else if (iHashCode == 102970646 && lowerCase.equals("light")) {
                scheme = str.toLowerCase(Locale.ROOT);
            }
            store.set(scheme);
        }
    }
}
