/*
 * Runs a fixed set of sample notification payloads through NotificationUrlHelper and writes the
 * results to the debug log. Each payload is a string map keyed like incoming notification data.
 * The helper's extract methods pull a title, body and URL from each map, and its validity,
 * internal-host and normalize checks are then applied to the extracted URL. The methods share no
 * state beyond the sample list and can be called in any order. Only validateTestNotifications
 * returns a value; the others only log.
 */
package com.solbelia.app.utils

import android.util.Log

/**
 * Вспомогательный класс для тестирования функциональности уведомлений
 */
object NotificationTestHelper {
    
    private const val TAG = "NotificationTestHelper"
    
    /**
     * Тестовые данные для различных типов уведомлений с URL
     */
    val testNotificationData: List<Map<String, String>>
        get() = listOf(
        // Уведомления с action_url
        mapOf(
            "title" to "Новое сообщение",
            "body" to "У вас есть новое сообщение",
            "action_url" to "https://company.example/messages"
        ),
        
        // Уведомления с deep_link
        mapOf(
            "title" to "Новый заказ",
            "body" to "Поступил новый заказ",
            "deep_link" to "https://company.example/orders/123"
        ),
        
        // Уведомления с url
        mapOf(
            "title" to "Обновление",
            "body" to "Доступно обновление приложения",
            "url" to "https://company.example/update"
        ),
        
        // Уведомления с link
        mapOf(
            "title" to "Акция",
            "body" to "Специальное предложение",
            "link" to "https://company.example/promo"
        ),
        
        // Уведомления с target_url
        mapOf(
            "title" to "Уведомление",
            "body" to "Важная информация",
            "target_url" to "https://company.example/notifications"
        ),
        
        // Уведомления с click_action
        mapOf(
            "title" to "Ссылка",
            "body" to "Перейти по ссылке",
            "click_action" to "https://company.example/link"
        ),
        
        // Уведомления с redirect_url
        mapOf(
            "title" to "Перенаправление",
            "body" to "Переход на другую страницу",
            "redirect_url" to "https://company.example/redirect"
        ),
        
        // Уведомления с web_url
        mapOf(
            "title" to "Веб-страница",
            "body" to "Открыть веб-страницу",
            "web_url" to "https://company.example/web"
        ),
        
        // Уведомления с page_url
        mapOf(
            "title" to "Страница",
            "body" to "Открыть страницу",
            "page_url" to "https://company.example/page"
        ),
        
        // Уведомления с site_url
        mapOf(
            "title" to "Сайт",
            "body" to "Перейти на сайт",
            "site_url" to "https://company.example/site"
        ),
        
        // Уведомления с относительными URL
        mapOf(
            "title" to "Относительная ссылка",
            "body" to "Тест относительной ссылки",
            "action_url" to "/relative/path"
        ),
        
        // Уведомления с URL без протокола
        mapOf(
            "title" to "Ссылка без схемы",
            "body" to "Тест ссылки без схемы",
            "action_url" to "www.company.example/test"
        ),
        
        // Уведомления без URL
        mapOf(
            "title" to "Простое уведомление",
            "body" to "Это уведомление без ссылки"
        ),
        
        // Уведомления с альтернативными полями для заголовка и текста
        mapOf(
            "subject" to "Альтернативный заголовок",
            "message" to "Сообщение с альтернативными полями",
            "action_url" to "https://company.example/alternative"
        ),
        
        // Уведомления с альтернативными полями
        mapOf(
            "title" to "Заголовок",
            "text" to "Текст с альтернативным полем",
            "action_url" to "https://company.example/text"
        )
    )
    
    /**
     * Логирует все тестовые уведомления и их извлеченные URL, заголовки и текст
     */
    fun logTestNotifications() {
        Log.d(TAG, "=== Тестовые уведомления ===")
        
        // withIndex supplies a zero-based position, which is printed as index + 1 so the tests are
        // numbered from 1.
        for ((index, data) in testNotificationData.withIndex()) {
            // extractUrlFromData scans its fixed field list in order and returns the first value
            // that passes isValidUrl, else null. The no-link sample therefore yields null, while
            // "/relative/path" is kept because isValidUrl accepts a leading slash.
            val url = NotificationUrlHelper.extractUrlFromData(data)
            val title = NotificationUrlHelper.extractTitleFromData(data)
            val body = NotificationUrlHelper.extractBodyFromData(data)
            
            Log.d(TAG, "Тест ${index + 1}:")
            Log.d(TAG, "  Title: $title")
            Log.d(TAG, "  Body: $body")
            Log.d(TAG, "  URL: $url")
            // extractUrlFromData has already filtered with isValidUrl, so this prints false only
            // when url is null.
            Log.d(TAG, "  Valid: ${NotificationUrlHelper.isValidUrl(url)}")
            Log.d(TAG, "  Internal: ${NotificationUrlHelper.isInternalUrl(url)}")
            
            // normalizeUrl takes a non-null String, so null and empty URLs are skipped here.
            if (url?.isNotEmpty() == true) {
                Log.d(TAG, "  Normalized: ${NotificationUrlHelper.normalizeUrl(url)}")
            }
            Log.d(TAG, "---")
        }
    }
    
    /**
     * Проверяет все тестовые URL на валидность
     */
    fun validateTestNotifications(): Boolean {
        var allValid = true
        
        for (data in testNotificationData) {
            val url = NotificationUrlHelper.extractUrlFromData(data)
            // Samples with no extracted URL, such as the plain notification, are skipped. A
            // failing URL clears the flag, but the loop keeps going so that every bad URL is
            // logged.
            if (url != null && !NotificationUrlHelper.isValidUrl(url)) {
                Log.e(TAG, "Invalid URL found: $url")
                allValid = false
            }
        }
        
        return allValid
    }
    
    /**
     * Тестирует извлечение заголовков и текста
     */
    fun testTitleAndBodyExtraction() {
        Log.d(TAG, "=== Тест извлечения заголовков и текста ===")
        
        for ((index, data) in testNotificationData.withIndex()) {
            val title = NotificationUrlHelper.extractTitleFromData(data)
            val body = NotificationUrlHelper.extractBodyFromData(data)
            
            Log.d(TAG, "Тест ${index + 1}:")
            // Raw keys are logged beside the extracted values to show the fallbacks. For the
            // subject/message sample both originals print null, while the extracted values come
            // from subject and message. The text sample gets its body from text.
            Log.d(TAG, "  Original title: ${data["title"]}")
            Log.d(TAG, "  Extracted title: $title")
            Log.d(TAG, "  Original body: ${data["body"]}")
            Log.d(TAG, "  Extracted body: $body")
            Log.d(TAG, "---")
        }
    }
    
    /**
     * Тестирует нормализацию URL
     */
    fun testUrlNormalization() {
        Log.d(TAG, "=== Тест нормализации URL ===")
        
        val testUrls = listOf(
            "https://company.example/test",
            "http://company.example/test",
            "www.company.example/test",
            "/relative/path",
            "company.example/test"
        )
        
        for (url in testUrls) {
            val normalized = NotificationUrlHelper.normalizeUrl(url)
            Log.d(TAG, "Original: $url -> Normalized: $normalized")
        }
    }
}
