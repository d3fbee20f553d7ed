/*
 * Gives a WebView page JavaScript methods to hand the app auth tokens, a color scheme and a user
 * id, and to wipe stored web data. These calls arrive off the UI thread, so WebView work is posted
 * to MainActivity with runOnUiThread. Each method logs or swallows its failures instead of passing
 * them to the page.
 */
package com.solbelia.app.ui.main

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.ui.ColorSchemeStore
import com.solbelia.app.data.cache.WebCacheClient

class ScanJsInterface(private val context: Context) {

    @JavascriptInterface
    fun sendAuthToken(json: String?) {
        Log.d(TAG, "sendAuthToken called (length=${json?.length ?: 0})")
        if (json.isNullOrBlank()) {
            Log.w(TAG, "sendAuthToken: empty payload, ignoring")
            return
        }
        // A payload that fails to parse is dropped, and any token already stored stays as it is.
        val payload = TokenPayload.parse(json) ?: run {
            Log.w(TAG, "sendAuthToken: failed to parse payload")
            return
        }
        TokenStore.get(context.applicationContext).save(payload)
        Log.d(TAG, "sendAuthToken: stored userId=${payload.userId}")
    }

    /** Stores the trimmed, non-blank color scheme passed from the web page. */
    @JavascriptInterface
    fun setColorScheme(scheme: String?) {
        // Null, empty or whitespace-only input returns early and keeps the stored scheme; for
        // example "  dark " is stored as "dark".
        val cleaned = scheme?.trim()?.takeIf { it.isNotBlank() } ?: return
        Log.d(TAG, "setColorScheme: $cleaned")
        ColorSchemeStore.get(context.applicationContext).set(cleaned)
    }


    @JavascriptInterface
    fun sendUserId(value: String?){
        Log.d(TAG, "show user id")
        // A missing or non-numeric value, such as "abc", becomes null instead of throwing, and
        // that null is still passed on.
        val userId = try {
            value?.toInt()
        }catch (e: Exception){
            null
        }
        // The cast throws if the context is not a MainActivity, and the catch turns that into a
        // printed stack trace.
        try {
            (context as MainActivity).sendUserId(userId)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Wipes cached HTTP responses, every cookie the WebView holds and the
     * saved tokens, then asks MainActivity to clear the WebView cache on
     * the UI thread.
     */
    @JavascriptInterface
    fun clearWebCache() {
        Log.d(TAG, "clearWebCache")
        try {
            WebCacheClient.evictAll(context.applicationContext)
            // Cookies are removed and then flushed, so the removal is written to persistent
            // storage.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            // The UI step runs only when the context is a MainActivity; otherwise only the caches,
            // cookies and tokens are cleared.
            TokenStore.get(context.applicationContext).clear()
            (context as? MainActivity)?.runOnUiThread {
                (context as MainActivity).clearWebData()
            }
        } catch (e: Exception) {
            Log.e(TAG, "clearWebCache failed", e)
        }
    }

    /**
     * Same as [clearWebCache] but finishes with MainActivity's
     * clear-and-reload of the WebView.
     */
    @JavascriptInterface
    fun clearWebCacheAndReload() {
        Log.d(TAG, "clearWebCacheAndReload")
        try {
            WebCacheClient.evictAll(context.applicationContext)
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            // The reload runs after clearWebData in the same UI-thread block, so the page reloads
            // with its data already cleared.
            TokenStore.get(context.applicationContext).clear()
            (context as? MainActivity)?.runOnUiThread {
                (context as MainActivity).run { clearWebData(); getBinding().webView.reload() }
            }
        } catch (e: Exception) {
            Log.e(TAG, "clearWebCacheAndReload failed", e)
        }
    }

    companion object {
        private const val TAG = "JsInterface"
    }
}
