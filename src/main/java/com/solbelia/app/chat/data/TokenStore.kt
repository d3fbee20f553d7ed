/*
 * Keeps the chat user id, access token, refresh token and expiry in an encrypted preferences file,
 * together with a random 32-byte database passphrase that clear leaves in place. Callers share one
 * instance obtained through get. The encrypted file and its master key are built lazily on first
 * access to prefs. Writes use apply, and the readers map stored defaults back to null or zero so
 * that absent values can be told apart.
 */
package com.solbelia.app.chat.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.SecureRandom

/**
 * Защищённое хранение токенов чата в EncryptedSharedPreferences.
 *
 * Пассфраза БД (32 байта из SecureRandom) хранится под `dbPassphraseB64`
 * и не удаляется при [clear].
 *
 * Синглтон: создаём один TokenStore на приложение через [get].
 */
class TokenStore private constructor(context: Context) {

    companion object {
        private const val TAG = "TokenStore"
        private const val FILE_NAME = "chat_tokens"
        private const val KEY_USER_ID = "userId"
        private const val KEY_TOKEN = "token"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_EXPIRES_AT = "expiresAt"
        private const val KEY_DB_PASSPHRASE_B64 = "dbPassphraseB64"

        @Volatile
        private var instance: TokenStore? = null

        fun get(context: Context): TokenStore =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a store.
                instance ?: TokenStore(context.applicationContext).also { instance = it }
            }
    }

    private val prefs: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(context.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context.applicationContext,
            FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * All four fields go into one editor and one apply, so they become visible together.
     */
    fun save(payload: TokenPayload) {
        prefs.edit()
            .putInt(KEY_USER_ID, payload.userId)
            .putString(KEY_TOKEN, payload.token)
            .putString(KEY_REFRESH_TOKEN, payload.refreshToken)
            .putLong(KEY_EXPIRES_AT, payload.expiresAt)
            .apply()
        Log.d(TAG, "saved: userId=${payload.userId}, expiresAt=${payload.expiresAt}")
    }

    /**
     * Очищает только userId/token/refreshToken/expiresAt.
     * Пассфраза БД сохраняется.
     */
    fun clear() {
        prefs.edit()
            .remove(KEY_USER_ID)
            .remove(KEY_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_EXPIRES_AT)
            .apply()
        Log.d(TAG, "cleared (passphrase kept)")
    }

    /**
     * The -1 default, or any non-positive stored id, reads as null.
     */
    fun userId(): Int? = prefs.getInt(KEY_USER_ID, -1).takeIf { it > 0 }

    fun token(): String? = prefs.getString(KEY_TOKEN, null)?.takeIf { it.isNotEmpty() }

    fun refreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)?.takeIf { it.isNotEmpty() }

    fun expiresAt(): Long = prefs.getLong(KEY_EXPIRES_AT, 0L)

    fun isTokenExpired(skewSeconds: Long = 30L): Boolean {
        val exp = expiresAt()
        // A missing or zero expiry always counts as expired.
        if (exp <= 0L) return true
        val nowSec = System.currentTimeMillis() / 1_000L
        // The comparison is in epoch seconds. With exp=1000 and the default skew of 30, the token
        // counts as expired from nowSec 970 onward.
        return nowSec + skewSeconds >= exp
    }

    fun hasAnyToken(): Boolean = token() != null

    /**
     * Возвращает 32-байтный passphrase БД из защищённого хранилища.
     * Если он ещё не сохранён, генерирует новый и сохраняет.
     */
    fun dbPassphraseOrInit(): ByteArray {
        val existing = prefs.getString(KEY_DB_PASSPHRASE_B64, null)
        if (!existing.isNullOrBlank()) {
            // The stored bytes are returned, so every call after the first yields the same
            // passphrase, even after clear.
            return Base64.decode(existing, Base64.NO_WRAP)
        }
        val raw = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val encoded = Base64.encodeToString(raw, Base64.NO_WRAP)
        // apply persists in the background, and the new bytes are returned immediately.
        prefs.edit().putString(KEY_DB_PASSPHRASE_B64, encoded).apply()
        Log.d(TAG, "DB passphrase generated")
        return raw
    }
}
