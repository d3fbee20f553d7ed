/*
 * Parses a JSON token response into a TokenPayload. It returns null, after logging, when the text
 * is not valid JSON or lacks a positive userId and non-blank tokens.
 */
package com.solbelia.app.chat.data

import android.util.Log
import org.json.JSONObject

data class TokenPayload(
    val userId: Int,
    val token: String,
    val refreshToken: String,
    val expiresAt: Long
) {
    companion object {
        /** Разбирает JSON с токенами; при ошибке или неполных данных возвращает null. */
        fun parse(json: String): TokenPayload? {
            return try {
                val obj = JSONObject(json)
                // A missing userId becomes -1 and a missing expiresAt becomes 0, so absent fields
                // fail the check below instead of throwing.
                val userId = obj.optInt("userId", -1)
                val token = obj.optString("token")
                val refreshToken = obj.optString("refreshToken")
                val expiresAt = obj.optLong("expiresAt", 0L)
                // expiresAt is not validated here, so a payload with expiresAt 0 is still
                // accepted.
                if (userId <= 0 || token.isNullOrBlank() || refreshToken.isNullOrBlank()) {
                    Log.w("TokenPayload", "invalid payload")
                    null
                } else {
                    TokenPayload(userId, token, refreshToken, expiresAt)
                }
            } catch (e: Exception) {
                // Malformed JSON throws inside the JSONObject constructor, and it ends here as a
                // logged null.
                Log.e("TokenPayload", "parse failed: ${e.message}", e)
                null
            }
        }
    }
}
