package app.update.check

import com.solbelia.app.update.UpdateManifest

/**
 * Результат проверки обновления: актуальный манифест + признак обязательности.
 */
data class UpdateResult(
    val manifest: UpdateManifest,
    val isMandatory: Boolean,
)
