package com.solbelia.app.utils

/**
 * Конфигурация offline-кэша WebView.
 */
object OfflineCacheConfig {
    /** Макс. размер кэша (байты), 100 MB */
    const val MAX_CACHE_SIZE_BYTES = 100L * 1024 * 1024

    /** Макс. возраст записи при онлайне (секунды) */
    const val MAX_AGE_ONLINE_SEC = 0

    /** Макс. возраст записи при отсутствии интернета (секунды), 30 дней */
    const val MAX_STALE_OFFLINE_SEC = 30 * 24 * 60 * 60

    /** Имя каталога кэша */
    const val CACHE_DIR_NAME = "webview"

    /** URL-заглушка при отсутствии интернета и пустом кэше */
    const val OFFLINE_FALLBACK_URL = "file:///android_asset/offline.html"
}
