/*
 * Downloads the APK named in the update manifest, shows its progress in a status label and
 * progress bar, then opens the system package installer. When the suspend download returns, the
 * dialog is closed and the Result is handled. On success, on Android O and later without install
 * permission, it opens the unknown-sources settings screen and shows a hint instead of installing.
 * Otherwise it exposes the file through FileProvider and launches an ACTION_VIEW intent. On
 * failure it shows the error, with an action that calls startDownload again.
 */
package app.update.check

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider

/**
 * Скачивает APK через [UpdateDownloader] и открывает системный установщик.
 */
class InstallUpdateAction(
    private val activity: Activity,
    private val update: UpdateResult,
    private val dialog: i.f_2,
    private val statusView: TextView,
    private val progressBar: ProgressBar,
) {
    suspend operator fun invoke() {
        val result = UpdateDownloader.downloadApk(
            context = activity,
            manifest = update.manifest,
            progress = { downloaded, total ->
                // Прогресс приходит из фонового потока — вьюхи трогаем только на UI-потоке.
                activity.runOnUiThread {
                    // Integer division gives whole megabytes, so 5_500_000 bytes shows as 5.
                    val mb = downloaded / (1024 * 1024)
                    if (total > 0) {
                        val totalMb = total / (1024 * 1024)
                        // Multiplying before dividing keeps the percentage in 0..100; 3 MB of 12
                        // MB gives 25. The total > 0 guard avoids dividing by zero when the size
                        // is unknown.
                        val pct = (downloaded * 100 / total).toInt()
                        statusView.text = "Загрузка $mb/$totalMb МБ ($pct%)"
                        progressBar.progress = pct
                    } else {
                        // With an unknown total, only megabytes are shown and the progress bar
                        // keeps its last value.
                        statusView.text = "Загрузка $mb МБ"
                    }
                }
            },
        )
        // This runs before both branches, and only while the activity is not finishing.
        if (!activity.isFinishing) dialog.dismiss()
        result.onSuccess { apkFile ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !activity.packageManager.canRequestPackageInstalls()
            ) {
                // Экрана настроек может не быть — тогда просто показываем подсказку.
                runCatching {
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:${activity.packageName}"),
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                if (!activity.isFinishing) {
                    val builder = T4.b_2(activity)
                    val params = builder.s as i.b_2
                    params.d = "Разрешите установку"
                    params.f = "Включите «Установка неизвестных приложений» для Демософт в открывшихся настройках, затем нажмите «Обновить» ещё раз."
                    builder.l("Понятно", null)
                    builder.f().show()
                }
                // The downloaded file is not installed in this call; the user has to start the
                // flow again after granting permission.
                return@onSuccess
            }
            // The authority must match a provider declared as packageName + ".fileprovider".
            // getUriForFile throws IllegalArgumentException if the file lies outside that
            // provider's configured paths.
            val uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                apkFile,
            )
            activity.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    // Read permission lets the installer open the content URI, which it could not
                    // read otherwise.
                    addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                }
            )
        }
        result.onFailure { e ->
            if (!activity.isFinishing) {
                val builder = T4.b_2(activity)
                val params = builder.s as i.b_2
                params.d = "Не удалось обновить"
                // Used when the exception carries no message.
                params.f = e.message ?: "Ошибка загрузки"
                builder.l("Повторить") { _, _ ->
                    startDownload(activity, update)
                }
                builder.k("Отмена", null)
                builder.f().show()
            }
        }
    }
}
