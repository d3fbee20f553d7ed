/*
 * Checks MainActivity's offline behaviour: requests for the shop host pass through
 * WebCacheClient's HTTP cache, so a copy fetched while online is served again when the network is
 * down. Connectivity changes are simulated by network(), which moves the offline banner and the
 * WebView cache mode. A load error shows offline.html while offline and, once back online, a
 * dialog whose positive button reloads the failed URL. shopHostOnStandIn must run after start()
 * and before the first intercepted request.
 */
package com.solbelia.app.ui.main

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import com.solbelia.app.ui.main.Shell.dialog
import com.solbelia.app.data.cache.WebCacheClient
import com.solbelia.app.ui.main.Shell.request
import com.solbelia.app.ui.main.Shell.start
import com.solbelia.app.ui.main.Shell.waitFor
import com.solbelia.app.ui.main.Shell.web
import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import testing.TestServer
import java.net.InetAddress

/**
 * The shop host's pages go through the app's HTTP cache (a cached copy offline); the offline banner
 * follows connectivity; a failed load shows offline.html or a retry dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityOfflineTest {
    private val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * Covers both ways the app may learn about connectivity: it sets the active NetworkInfo and
     * calls onAvailable or onLost on every registered network callback.
     */
    private fun network(online: Boolean) {
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val net = ShadowNetwork.newInstance(1)
        shadowOf(cm).networkCallbacks.forEach { if (online) it.onAvailable(net) else it.onLost(net) }
    }

    /** The app's web client, its cache kept, with the shop host resolved to the stand-in server. */
    private fun shopHostOnStandIn() {
        // Reuses the cache WebCacheClient already holds, so anything fetched through the new
        // client stays in the cache the activity reads.
        val cache = WebCacheClient.get(RuntimeEnvironment.getApplication()).cache
        // Hosts ending in shop.example resolve to loopback, so requests for the shop host reach
        // the local test server; every other host uses system DNS.
        val client = G7.C_2().also { it.real.cache(cache).dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname.endsWith("shop.example")) listOf(InetAddress.getLoopbackAddress()) else Dns.SYSTEM.lookup(hostname)
        }) }
        // Written into WebCacheClient's static client field by reflection, so the activity's later
        // interceptions use this resolver.
        WebCacheClient::class.java.getDeclaredField("client").apply { isAccessible = true }.set(null, G7.D_2(client))
    }

    /**
     * Reads the whole response body as UTF-8; a null response fails the test.
     */
    private fun body(r: WebResourceResponse?) = r!!.data.readBytes().toString(Charsets.UTF_8)

    @Test
    fun offlineBannerCachedShopPagesOfflinePageAndRetry() {
        val a = start()
        val view = a.getBinding().webView
        val banner = a.getBinding().offlineBanner
        shopHostOnStandIn()
        // The test server's URL with its address replaced by the shop host, which the resolver
        // above maps back to loopback.
        val page = TestServer.get().url().replace("127.0.0.1", "www.shop.example") + "update/manifest.json"
        // Intercepted while online: the response comes from the server and is stored in the cache.
        val online = web(a).webViewClient.shouldInterceptRequest(view, request(page))
        assertEquals(200, online!!.statusCode)
        assertEquals("application/json" to "utf-8", online.mimeType to online.encoding)
        assertTrue(body(online).contains("\"versionCode\":48"))
        network(false)
        waitFor("banner shown") { banner.visibility == View.VISIBLE }
        // While offline the WebView prefers its cache over the network.
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, view.settings.cacheMode)
        // The server now advertises version 49, so a body still showing 48 can only have come from
        // the cache.
        TestServer.get().setUpdate(49, false, ByteArray(1), null)
        assertTrue("the cached copy", body(web(a).webViewClient.shouldInterceptRequest(view, request(page))).contains("\"versionCode\":48"))
        // With the device offline, a host-lookup error (WebViewClient.ERROR_HOST_LOOKUP) replaces
        // the page with the bundled offline.html.
        web(a).webViewClient.onReceivedError(view, -2, "net::ERR_INTERNET_DISCONNECTED", "https://app.example/")
        assertEquals("file:///android_asset/offline.html", web(a).lastLoadedUrl)

        network(true)
        waitFor("banner hidden") { banner.visibility == View.GONE }
        assertEquals(WebSettings.LOAD_DEFAULT, view.settings.cacheMode)
        // Once back online, a connect error (WebViewClient.ERROR_CONNECT) shows a dialog carrying
        // the error description instead of the offline page.
        web(a).webViewClient.onReceivedError(view, -6, "Сервер недоступен", "https://app.example/")
        dialog("Сервер недоступен")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles so the reload posted by the dialog button runs before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The retry reloads the URL that failed.
        assertEquals("https://app.example/", web(a).lastLoadedUrl)
    }
}
