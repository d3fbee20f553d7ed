package app.update.check

import android.content.Context
import android.util.Log
import com.solbelia.app.BuildConfig

/**
 * Проверяет манифест обновления и решает, нужно ли показывать диалог.
 * Дросселирование (не чаще REPEAT_INTERVAL_MS) и «отложить» (snoozeUntil)
 * живут тут; force=true (ручная проверка) пропускает и то, и другое.
 */
object UpdateChecker {
    /**
     * Six hours: 6 * 60 * 60 * 1000 = 21,600,000 ms.
     */
    private const val REPEAT_INTERVAL_MS = 6 * 60 * 60 * 1000L

    private val updateApi: UpdateApi by lazy { UpdateApi.create() }

    suspend fun checkForUpdate(context: Context, force: Boolean): UpdateResult? {
        val prefs = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()

        if (!force) {
            val lastCheckAt = prefs.getLong("lastCheckAt", 0L)
            // A missing lastCheckAt reads as 0, so the first check always goes through.
            if (now - lastCheckAt < REPEAT_INTERVAL_MS) return null
        }

        // Failures and an empty body return before lastCheckAt is written, so the next call
        // retries.
        val manifest = try {
            val resp = updateApi.fetchManifest()
            if (!resp.raw().isSuccessful) {
                Log.w("UpdateChecker", "check: HTTP ${resp.raw().code}")
                return null
            }
            resp.body()
        } catch (e: Exception) {
            // Без интернета / сеть лежит — не падаем, просто не показываем диалог.
            Log.w("UpdateChecker", "check failed: ${e.message}")
            return null
        } ?: return null

        // Обновляем lastCheckAt даже когда новой версии нет — иначе каждый
        // запуск лез бы в сеть.
        prefs.edit().putLong("lastCheckAt", now).apply()

        if (manifest.versionCode <= BuildConfig.VERSION_CODE) return null

        // Манифест без apkUrl не показываем — кнопке «Обновить» нечего скачивать.
        if (manifest.apkUrl.isNullOrBlank()) return null

        // Mandatory updates skip the snooze even without force.
        val isMandatory = manifest.mandatory || BuildConfig.VERSION_CODE < manifest.minSupportedCode
        if (!isMandatory && !force) {
            // snoozeUntil defaults to 0, so an unset snooze never blocks.
            val snoozeUntil = prefs.getLong("snoozeUntil", 0L)
            if (now < snoozeUntil) return null
        }

        return UpdateResult(manifest = manifest, isMandatory = isMandatory)
    }
}
