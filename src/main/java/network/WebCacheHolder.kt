/*
 * Forwards get(context) to WebCacheClient.get and holds nothing itself.
 */
package network

import android.content.Context
import com.solbelia.app.data.cache.WebCacheClient

/** [WebCacheClient] under the name WebJsInterface uses. */
object WebCacheHolder {
    fun get(context: Context) = WebCacheClient.get(context)
}
