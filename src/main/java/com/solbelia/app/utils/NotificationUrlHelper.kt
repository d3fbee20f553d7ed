package com.solbelia.app.utils

import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Вспомогательный класс для извлечения URL из данных уведомлений
 */
object NotificationUrlHelper {
    
    private const val TAG = "NotificationUrlHelper"
    
    /**
     * Извлекает URL из данных уведомления
     * @param data Данные уведомления
     * @return URL или null, если URL не найден
     */
    fun extractUrlFromData(data: Map<String, String>): String? {
        // Проверяем различные поля, где может содержаться URL
        val possibleUrlFields = listOf(
            "action_url",
            "deep_link",
            "url",
            "link",
            "target_url",
            "click_action",
            "redirect_url",
            "web_url",
            "page_url",
            "site_url"
        )
        
        // Ищем первый валидный URL в специфических полях
        for (field in possibleUrlFields) {
            val url = data[field]
            if (!url.isNullOrEmpty() && isValidUrl(url)) {
                Log.d(TAG, "extractUrlFromData: found URL in field '$field': $url")
                return url
            }
        }
        
        Log.d(TAG, "extractUrlFromData: no valid URL found in data")
        return null
    }
    
    /**
     * Извлекает URL из Intent
     * @param intent Intent с данными уведомления
     * @return URL или null, если URL не найден
     */
    fun extractUrlFromIntent(intent: Intent?): String? {
        if (intent == null) return null
        
        // Проверяем по порядку: специальный extra, deep link, другие поля
        val url = intent.getStringExtra("notification_url")
            ?: intent.data?.toString()
            ?: intent.getStringExtra("action_url")
            ?: intent.getStringExtra("deep_link")
            ?: intent.getStringExtra("url")
            ?: intent.getStringExtra("link")
            ?: intent.getStringExtra("target_url")
            ?: intent.getStringExtra("redirect_url")
        
        // Only null falls through the ?: chain above, so an empty extra stops it and an empty
        // string is returned. Values here are not checked with isValidUrl.
        if (!url.isNullOrEmpty()) {
            Log.d(TAG, "extractUrlFromIntent: found URL: $url")
        } else {
            Log.d(TAG, "extractUrlFromIntent: no URL found in intent")
        }
        return url
    }
    
    /**
     * Валидирует URL
     * @param url URL для валидации
     * @return true, если URL валиден
     */
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        
        return try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            
            // Проверяем, что схема поддерживается
            scheme == "http" || scheme == "https" || url.startsWith("/") || 
            (scheme == null && (url.startsWith("www.") || url.contains(".")))
        } catch (e: Exception) {
            Log.e(TAG, "Invalid URL: $url", e)
            false
        }
    }
    
    /**
     * Нормализует URL
     * @param url Исходный URL
     * @return Нормализованный URL
     */
    fun normalizeUrl(url: String): String {
        return when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.startsWith("www.") -> "https://$url"
            url.startsWith("/") -> "https://company.example$url"
            else -> "https://$url"
        }
    }
    
    /**
     * Создает Intent для открытия URL
     * @param url URL для открытия
     * @return Intent для открытия URL
     */
    fun createUrlIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
    
    /**
     * Добавляет данные уведомления в Intent
     * @param intent Intent для добавления данных
     * @param title Заголовок уведомления
     * @param body Тело уведомления
     * @param url URL для открытия
     */
    fun addNotificationDataToIntent(intent: Intent, title: String?, body: String?, url: String?) {
        // Null values are still stored as extras. extractUrlFromIntent reads "notification_url"
        // before intent.data.
        intent.putExtra("notification_title", title)
        intent.putExtra("notification_body", body)
        intent.putExtra("notification_url", url)
        
        // data is set only for a non-empty url, so a null or empty url leaves any existing data in
        // place.
        if (!url.isNullOrEmpty()) {
            intent.data = Uri.parse(url)
        }
    }
    
    /**
     * Извлекает заголовок из данных уведомления
     * @param data Данные уведомления
     * @return Заголовок или null
     */
    fun extractTitleFromData(data: Map<String, String>): String? {
        // The first non-null key wins. An empty "title" is returned as is and does not fall back
        // to "subject".
        return data["title"] ?: data["notification_title"] ?: data["subject"] ?: data["heading"]
    }
    
    /**
     * Извлекает текст сообщения из данных уведомления
     * @param data Данные уведомления
     * @return Текст сообщения или null
     */
    fun extractBodyFromData(data: Map<String, String>): String? {
        // Uses the same null-only fallback as titles, in the order body, message, text, content,
        // description.
        return data["body"] ?: data["message"] ?: data["text"] ?: data["content"] ?: data["description"]
    }
    
    /**
     * Проверяет, является ли URL внутренним для приложения
     * @param url URL для проверки
     * @return true, если URL внутренний
     */
    fun isInternalUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        
        val absoluteUrl = if (url.startsWith("//")) "https:$url" else normalizeUrl(url)
        val host = try {
            // Lowercased because hosts compare case-insensitively. A URL with no host, or one that
            // fails to parse, yields false.
            Uri.parse(absoluteUrl).host?.lowercase()
        } catch (e: Exception) {
            null
        } ?: return false
        
        return host == "company.example" || host.endsWith(".company.example")
    }
}
