package com.solbelia.app.ui.main

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import com.solbelia.app.ui.main.Shell.dialog
import com.solbelia.app.ui.main.Shell.start
import com.solbelia.app.ui.main.Shell.waitFor
import com.solbelia.app.ui.main.Shell.web
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** J9: the offline banner follows connectivity; a failed load shows offline.html or a retry dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityOfflineTest {
    private val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    private fun network(online: Boolean) {
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val net = ShadowNetwork.newInstance(1)
        shadowOf(cm).networkCallbacks.forEach { if (online) it.onAvailable(net) else it.onLost(net) }
    }

    @Test
    fun offlineBannerOfflinePageAndRetry() {
        val a = start()
        val view = a.getBinding().webView
        val banner = a.getBinding().offlineBanner
        network(false)
        waitFor("banner shown") { banner.visibility == View.VISIBLE }
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, view.settings.cacheMode)
        web(a).webViewClient.onReceivedError(view, -2, "net::ERR_INTERNET_DISCONNECTED", "https://app.example/")
        assertEquals("file:///android_asset/offline.html", web(a).lastLoadedUrl)

        network(true)
        waitFor("banner hidden") { banner.visibility == View.GONE }
        assertEquals(WebSettings.LOAD_DEFAULT, view.settings.cacheMode)
        web(a).webViewClient.onReceivedError(view, -6, "Сервер недоступен", "https://app.example/")
        dialog("Сервер недоступен")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://app.example/", web(a).lastLoadedUrl)
    }
}
