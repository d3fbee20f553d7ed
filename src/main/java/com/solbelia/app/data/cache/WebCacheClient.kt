package com.solbelia.app.data.cache

import android.content.Context
import com.solbelia.app.utils.OfflineCacheConfig
import okhttp3.Cache
import java.io.File

/**
 * The app's one OkHttp client for the WebView's pages, with its disk cache (OfflineCacheConfig:
 * 100 MB under cacheDir/"webview"). Also known as `network.WebCacheHolder` and
 * `http.HttpClientProvider`.
 */
object WebCacheClient {
    @Volatile private var client: G7.D_2? = null

    fun get(context: Context): G7.D_2 =
        client ?: synchronized(this) {
            client ?: G7.D_2(G7.C_2().also {
                it.real.cache(Cache(File(context.applicationContext.cacheDir, OfflineCacheConfig.CACHE_DIR_NAME),
                    OfflineCacheConfig.MAX_CACHE_SIZE_BYTES))
            }).also { client = it }
        }

    fun evictAll(context: Context) {
        get(context).A?.b()
    }
}
