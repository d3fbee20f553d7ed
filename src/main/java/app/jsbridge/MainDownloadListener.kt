/*
 * Hands each WebView download to the system DownloadManager and shows a short toast naming the
 * file. The file name is guessed once from the URL, Content-Disposition and MIME type. It is used
 * both as the notification title and as the file name in the public Downloads directory.
 */
package app.jsbridge

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast

/**
 * A download started in the WebView goes to the system DownloadManager, with the page's cookies
 * and user agent, into Downloads; a notification shows when it is done.
 */
class MainDownloadListener(private val activity: Activity) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            .addRequestHeader("User-Agent", userAgent)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // Shown right after enqueue returns, so it reports that the download started, not that it
        // finished.
        Toast.makeText(activity, "Загрузка файла: $fileName", Toast.LENGTH_SHORT).show()
    }
}
