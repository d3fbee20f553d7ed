/*
 * Keeps session values and a database passphrase in SharedPreferences, fetched through
 * prefs.getValue() on each access. clearSession removes the four session keys and leaves the
 * passphrase. getOrCreatePassphrase returns the stored 32-byte key or generates, saves and returns
 * a new one. getToken and getUserId turn absent or out-of-range values into null.
 */
package app.chat.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import providers.ContextValueProvider;
import session.SessionStore;

import java.security.SecureRandom;

public final class TokenStore {
    public static final SessionStore mutex = new SessionStore(4);
    public static volatile TokenStore instance;
    public final Z6.m_2 prefs;

    public TokenStore(Context context) {
        this.prefs = A3.f_2.M(new ContextValueProvider(9, context));
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final void clearSession() {
        // dbPassphraseB64 is not removed, so the same passphrase is returned after the session is
        // cleared.
        getPrefs().edit().remove("userId").remove("token").remove("refreshToken").remove("expiresAt").apply();
        Log.d("TokenStore", "cleared (passphrase kept)");
    }

    public final byte[] getOrCreatePassphrase() {
        String string = getPrefs().getString("dbPassphraseB64", null);
        // A missing value, or one for which u7.g.y returns true, falls through to generating a new
        // key.
        if (string != null && !u7.g.y(string)) {
            // Flag 2 is Base64.NO_WRAP, the same flag used when the key is stored.
            byte[] decode = Base64.decode(string, 2);
            m7.k.e(decode, "decode(...)");
            return decode;
        }
        // A new key is 32 bytes from SecureRandom.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        // apply writes in the background, so the bytes are returned without waiting for the save
        // to finish.
        getPrefs().edit().putString("dbPassphraseB64", Base64.encodeToString(bytes, 2)).apply();
        Log.d("TokenStore", "DB passphrase generated");
        return bytes;
    }

    public final String getToken() {
        String string = getPrefs().getString("token", null);
        // A stored empty token is treated the same as no token.
        if (string == null || string.length() == 0) {
            return null;
        }
        return string;
    }

    public final Integer getUserId() {
        // -1 is the default when the key is absent; any value at or below 0, such as 0 or -1, is
        // reported as no user.
        Integer valueOf = Integer.valueOf(getPrefs().getInt("userId", -1));
        if (valueOf.intValue() <= 0) {
            return null;
        }
        return valueOf;
    }
}
