/*
 * Exercises MainActivity's web shell through Robolectric the way the page and Android would drive
 * it: start intents, the JavaScript bridge reached through mobile(), link routing in
 * shouldOverrideUrlLoading, intents built from notifications, the file chooser with a camera
 * option, geolocation prompts, downloads, the update check and the unread count pushed back into
 * the page. The Shell helpers start the activity and expose its WebView shadow, its bridge, the
 * next started intent and the visible dialogs. All tests share one TestServer, and the fake key
 * store is installed per test instance so the bridge can save tokens.
 */
package com.solbelia.app.ui.main

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.data.db.ChatEntity
import com.solbelia.app.chat.ui.ChatActivity
import com.solbelia.app.chat.ui.ChatListActivity
import com.solbelia.app.chat.ui.ColorSchemeStore
import com.solbelia.app.projects.ui.ProjectDetailActivity
import com.solbelia.app.projects.ui.ProjectListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.solbelia.app.ui.main.Shell.dialog
import com.solbelia.app.ui.main.Shell.mobile
import com.solbelia.app.ui.main.Shell.request
import com.solbelia.app.ui.main.Shell.start
import com.solbelia.app.ui.main.Shell.started
import com.solbelia.app.ui.main.Shell.waitFor
import com.solbelia.app.ui.main.Shell.web
import testing.TestServer

/** The web shell (start, bridge, links, notifications, uploads, unread count, update check) through MainActivity, as the page and Android drive it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = TestServer.get()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs for each test instance, before any activity is started or any token is saved.
     */
    init {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun start_channelsAndInitialPage() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        // Both channels already exist here, before this test starts any activity.
        assertTrue(nm.getNotificationChannel("LocationId") != null && nm.getNotificationChannel("fbDefault") != null)
        assertEquals("https://app.example/", web(start()).lastLoadedUrl)
        val data = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/orders/5"))
        // A VIEW intent on the app's own host is loaded as the start page.
        assertEquals("https://app.example/orders/5", web(start(data)).lastLoadedUrl)
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/x"))
        // A link to any other host falls back to the home page.
        assertEquals("https://app.example/", web(start(other)).lastLoadedUrl)
        val pushed = Intent().putExtra("notification_url", "https://app.example/news/7")
        // A notification_url extra overrides the home page.
        assertEquals("https://app.example/news/7", web(start(pushed)).lastLoadedUrl)
    }

    @Test
    fun sendAuthToken_storesTokens_newUserWipesDatabases() {
        val a = start()
        // The bridge takes the whole session as one JSON string, with userId, token, refreshToken
        // and expiresAt.
        mobile(a).sendAuthToken("""{"userId":1,"token":"tok-admin-1","refreshToken":"ref-admin-1","expiresAt":4102444800}""")
        val store = TokenStore.get(app)
        assertEquals(1, store.userId())
        assertEquals("tok-admin-1", store.token())
        val chats = ChatDatabase.get(app).chatDao()
        // Seeds one chat row so the test can see whether the next sign-in wipes it.
        runBlocking { chats.upsertChats(listOf(ChatEntity("1_2", "direct", "Иван", null, 2, null, null, null, null, null, null, null, null))) }
        mobile(a).sendAuthToken("""{"userId":1,"token":"tok-admin-1b","refreshToken":"ref-admin-1","expiresAt":4102444800}""")
        // Nothing is supposed to change for the same user, so there is no event to wait for and a
        // fixed real-time pause is used instead.
        Thread.sleep(300)
        assertTrue("same user keeps the cache", runBlocking { chats.getById("1_2") } != null)
        mobile(a).sendAuthToken("""{"userId":2,"token":"tok-user-2","refreshToken":"ref-user-2","expiresAt":4102444800}""")
        assertEquals(2, store.userId())
        // A different user id makes the chat cache be wiped, asynchronously, so the test polls for
        // it.
        waitFor("chat cache wiped") { runBlocking { chats.getById("1_2") } == null }
    }

    @Test
    fun bridge_userIdSendsFcmToken_colorScheme_cacheClear() {
        // commit writes synchronously, so the token is already stored when the activity starts.
        app.getSharedPreferences("conf", 0).edit().putString("p_fb_t", "fcm-token-abc").commit()
        val a = start()
        // The page passes the id as a string, and it is stored as an int under user_id in the conf
        // preferences.
        mobile(a).sendUserId("3")
        assertEquals(3, app.getSharedPreferences("conf", 0).getInt("user_id", -1))
        // Sending the user id also sends the stored FCM token; startsWith allows the id to be
        // recorded as 3 or 3.0.
        waitFor("token recorded") { server.recorded("fcmToken").any { it["token"] == "fcm-token-abc" && "${it["userId"]}".startsWith("3") } }

        // Leading and trailing spaces and upper case are tolerated: " Dark " still selects night
        // mode.
        mobile(a).setColorScheme(" Dark ")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // An unknown scheme name falls back to following the system setting.
        mobile(a).setColorScheme("blue")
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        mobile(a).setColorScheme("light")
        // Light is also saved in ColorSchemeStore for the native screens.
        assertEquals("light", ColorSchemeStore.get(app).scheme.value)

        mobile(a).sendAuthToken("""{"userId":3,"token":"tok-user-3","refreshToken":"ref-user-3","expiresAt":4102444800}""")
        mobile(a).clearWebCache()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the web cache also signs the native side out, so the stored user id is gone.
        assertNull(TokenStore.get(app).userId())
        assertTrue(web(a).wasClearCacheCalled() && web(a).wasClearHistoryCalled() && web(a).wasClearFormDataCalled())
        // clearWebCache clears cache, history and form data without reloading; only
        // clearWebCacheAndReload reloads the page.
        assertEquals(0, web(a).reloadInvocations)
        mobile(a).clearWebCacheAndReload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web(a).reloadInvocations)
    }

    @Test
    fun updateDialogOnStart_laterSnoozes_andMobileForcesACheck() {
        server.setUpdate(40, false, ByteArray(1), null) // newer than the app's 31
        val a = start()
        // Version code 40 appears in the dialog as version 1.40.
        waitFor("update dialog") { dialog("Доступна новая версия 1.40") != null }
        // The negative button is the "later" choice, which snoozes the check.
        dialog("Доступна новая версия")!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val prefs = app.getSharedPreferences("update_prefs", 0)
        // The snooze must end more than 86,000,000 ms (about 23.9 hours) from now, a margin just
        // under a full day.
        waitFor("snoozed a day") { prefs.getLong("snoozeUntil", 0) > System.currentTimeMillis() + 86_000_000L }
        // Throttled and snoozed: only the forced check from the page shows the dialog again.
        mobile(a).checkForUpdate()
        waitFor("forced update dialog") { dialog("Доступна новая версия") != null }
    }

    @Test
    fun linkRouting_nativeScreensAndOtherApps() {
        val a = start()
        val client = web(a).webViewClient
        val view = a.getBinding().webView
        // Every routed URL must be handled by the client (true); the helper returns the activity
        // that routing started, or null when the WebView keeps the URL.
        fun route(url: String): Intent? { assertTrue(client.shouldOverrideUrlLoading(view, request(url))); return started(a) }

        // A messenger URL of the form a/m/chatId opens the native chat with that id; without an id
        // it opens the chat list.
        val chat = route("https://messenger.example/a/m/1_2")!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("1_2", chat.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
        assertEquals(ChatListActivity::class.java.name, route("https://messenger.example/a/m/")!!.component!!.className)
        val project = route("https://projects.example/projects/1")!!
        assertEquals(ProjectDetailActivity::class.java.name, project.component!!.className)
        assertEquals("1", project.getStringExtra("extra.projectId"))
        assertEquals(ProjectListActivity::class.java.name, route("https://projects.example/projects")!!.component!!.className)
        // tel: links start the dialer.
        assertEquals(Intent.ACTION_DIAL, route("tel:+79990001122")!!.action)
        // Other shop subdomains are handed to another app through an intent whose data is the full
        // URL.
        assertEquals("https://msk.shop.example/a", route("https://msk.shop.example/a")!!.dataString)
        // App-host links stay in the WebView: nothing is started and the URL is loaded in place.
        assertNull(route("https://app.example/orders"))
        assertEquals("https://app.example/orders", web(a).lastLoadedUrl)
        // From here Robolectric throws when no activity resolves a started intent, so the next two
        // routes find no handler.
        shadowOf(app).checkActivities(true)
        // With no app to handle it, nothing is started and a toast is shown instead of a crash.
        assertNull(route("https://t.me/company"))
        assertNull(route("tel:+79990001122")) // no dialer, as on a wifi-only tablet
        assertEquals("Такого приложения нет на вашем телефоне", ShadowToast.getTextOfLatestToast())
        // Two toasts, one for each unresolved link.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun notificationIntents_nativeScreensBrowserOrPage() {
        val a = start(Intent().putExtra("open_native_chat_id", "1_2"))
        // An open_native_chat_id extra opens the native chat, passing the id as extra.chatId.
        assertEquals("1_2", started(a)!!.getStringExtra("extra.chatId"))
        a.onNewIntent(Intent().putExtra("open_native_project_id", "1"))
        assertEquals(ProjectDetailActivity::class.java.name, started(a)!!.component!!.className)
        a.onNewIntent(Intent().putExtra("deep_link", "https://messenger.example/a/m/"))
        assertEquals(ChatListActivity::class.java.name, started(a)!!.component!!.className)
        // A url extra on a foreign host goes to the browser as a browsable VIEW intent.
        a.onNewIntent(Intent().putExtra("url", "https://news.example/post"))
        val browser = started(a)!!
        assertTrue(browser.action == Intent.ACTION_VIEW && browser.hasCategory(Intent.CATEGORY_BROWSABLE))
        // A link extra on the app host is loaded in the WebView and starts nothing.
        a.onNewIntent(Intent().putExtra("link", "https://app.example/tasks/9"))
        assertEquals("https://app.example/tasks/9", web(a).lastLoadedUrl)
        assertNull(started(a))
    }

    @Test
    fun fileChooserWithCamera_geolocation_download() {
        val a = start()
        // Registers an activity that answers IMAGE_CAPTURE, so the chooser can offer a camera
        // entry.
        val camApp = ComponentName("cam", "cam.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(camApp, IntentFilter("android.media.action.IMAGE_CAPTURE").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val chrome = web(a).webChromeClient
        var chosen: Array<Uri>? = null
        // Image-only, single-file parameters, as a page's file input would send them.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true means the app has taken over the chooser and will answer the callback.
        assertTrue(chrome.onShowFileChooser(a.getBinding().webView, { chosen = it }, params))
        val chooser = shadowOf(a).nextStartedActivityForResult
        // The picker is wrapped in a chooser whose first extra initial intent is the camera
        // capture.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        @Suppress("DEPRECATION")
        val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.action)
        // A result with data hands the picked content Uri to the page's callback.
        a.onActivityResult(chooser.requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/photo.jpg")))
        assertEquals(listOf("content://docs/photo.jpg"), chosen!!.map { it.toString() })
        // The camera answers with no data: the photo file prepared for it is handed on.
        chrome.onShowFileChooser(a.getBinding().webView, { chosen = it }, params)
        // A null result intent is taken as the camera's answer, so the callback gets captureUri.
        a.onActivityResult(shadowOf(a).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, null)
        assertEquals(a.captureUri, chosen!!.single().toString())
        // The capture file is exposed through the app's FileProvider authority.
        assertTrue(a.captureUri.startsWith("content://com.solbelia.app.fileprovider/"))

        val answers = mutableListOf<Boolean>()
        val cb = GeolocationPermissions.Callback { _, allow, _ -> answers += allow }
        // Allowed for the shop host but refused for othershop.example, which ends with the same
        // letters, so a plain string suffix check would not give this pair of answers.
        chrome.onGeolocationPermissionsShowPrompt("https://www.shop.example", cb)
        chrome.onGeolocationPermissionsShowPrompt("https://othershop.example", cb)
        assertEquals(listOf(true, false), answers)

        // The download is enqueued with DownloadManager, and the toast names the file taken from
        // the URL's last path segment.
        web(a).downloadListener.onDownloadStart("https://shop.example/files/price.pdf", "UA", null, "application/pdf", 10)
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, dm.requestCount)
        assertEquals("Загрузка файла: price.pdf", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreadTotalSentToPage() {
        val a = start()
        runBlocking {
            // Two chats with 2 and 3 unread; the page must receive their sum.
            ChatDatabase.get(app).chatDao().upsertChats(listOf(
                ChatEntity("1_2", "direct", "Иван", null, 2, null, null, null, null, null, null, null, null),
                ChatEntity("project_1", "project", "Монтаж", null, 3, null, null, null, null, null, null, null, null)))
        }
        // The total reaches the page as a call to window.onNativeUnreadCount, run asynchronously,
        // so the test polls the last evaluated JavaScript.
        waitFor("unread 5 in page") { web(a).lastEvaluatedJavascript?.contains("window.onNativeUnreadCount(5)") == true }
    }

}
