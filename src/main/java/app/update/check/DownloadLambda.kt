/*
 * Downloads the update APK to a file named by version code and reports progress after every chunk.
 * It then checks the file's SHA-256 against the manifest, and every failure, whether thrown or
 * found by a check, ends up as a failed Result.
 */
package app.update.check

import android.content.Context
import android.os.Environment
import com.solbelia.app.update.UpdateManifest
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * The body of [UpdateDownloader.downloadApk]: downloads the APK into the app's download dir,
 * reporting (downloaded, total) bytes, and checks its SHA-256 against the manifest.
 */
class DownloadLambda(
    private val manifest: UpdateManifest,
    private val context: Context,
    private val progress: (Long, Long) -> Unit,
) : suspend (CoroutineScope) -> Result<File> {
    override suspend fun invoke(scope: CoroutineScope): Result<File> = runCatching {
        val url = manifest.apkUrl ?: throw IOException("Нет ссылки на APK")
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files dir is used in that case.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, "update-${manifest.versionCode}.apk")
        // execute is a blocking call; use closes the response on every exit path, including the
        // throws below.
        UpdateDownloader.client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
            val body = resp.body ?: throw IOException("Пустой ответ")
            // The total prefers the response's Content-Length, then the manifest size, then -1
            // when neither is known.
            val total = body.contentLength().takeIf { it > 0 } ?: manifest.sizeBytes ?: -1L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buf = ByteArray(65536)
                    var downloaded = 0L
                    while (true) {
                        val n = input.read(buf)
                        if (n == -1) break
                        output.write(buf, 0, n)
                        downloaded += n
                        // Example: a 1 MiB body read in 64 KiB chunks calls progress at least 16
                        // times, and the last call has downloaded equal to 1048576.
                        progress(downloaded, total)
                    }
                }
            }
        }
        val expected = manifest.apkSha256
        // A missing or blank hash skips the check, and hex case is ignored. A mismatch deletes the
        // file before failing.
        if (!expected.isNullOrBlank() && !UpdateDownloader.sha256Hex(file).equals(expected, ignoreCase = true)) {
            file.delete()
            throw IOException("Контрольная сумма файла не совпадает")
        }
        file
    }
}
