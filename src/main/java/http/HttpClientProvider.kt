/*
 * Forwards getClient to WebCacheClient.get(context) and keeps no state of its own.
 */
package http

import android.content.Context
import com.solbelia.app.data.cache.WebCacheClient

/** [WebCacheClient] under the name MainWebViewClient uses. */
object HttpClientProvider {
    fun getClient(context: Context) = WebCacheClient.get(context)
}
