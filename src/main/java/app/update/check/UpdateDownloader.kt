/*
 * Downloads update APKs and computes SHA-256 digests of files. downloadApk hands the manifest,
 * context and progress callback to DownloadLambda on Dispatchers.IO and returns its Result.
 */
package app.update.check

import G7.C_2
import G7.D_2
import android.content.Context
import com.solbelia.app.update.UpdateManifest
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateDownloader {
    val client = D_2(
        C_2().apply {
            a(15, TimeUnit.SECONDS)
            b(60, TimeUnit.SECONDS)
        }
    )

    suspend fun downloadApk(
        context: Context,
        manifest: UpdateManifest,
        progress: (Long, Long) -> Unit,
    ): Result<File> = withContext(Dispatchers.IO, DownloadLambda(manifest, context, progress))

    @JvmStatic
    fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { input ->
            val buf = ByteArray(65536)
            while (true) {
                // Only the n bytes actually read go into the digest.
                val n = input.read(buf)
                if (n == -1) break
                digest.update(buf, 0, n)
            }
        }
        // Each byte becomes two lowercase hex digits, so 0x0a gives "0a" and the 32-byte digest
        // gives 64 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
