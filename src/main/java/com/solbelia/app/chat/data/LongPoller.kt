package com.solbelia.app.chat.data

import android.util.Log

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Бэкграунд-корутина long-poll'а для одного чата. Стартовый курсор —
 * [initialAfter] или, если он не задан, [ChatRepository.lastKnownMessageId].
 * На каждой итерации вызывает [ChatRepository.pollOnce] с текущим курсором,
 * запоминает новый `lastId` и повторяет сразу же. Бэкофф — только на ошибки
 * (2 s, удваивается до 30 s и держится на 30 s).
 *
 * Цикл завершается, когда job корутины перестаёт быть активной.
 */
class LongPoller(
    private val chatId: String,
    private val repository: ChatRepository,
    private val initialAfter: String? = null,
    private val timeoutSeconds: Int = 20,
) {
    suspend fun run() {
        var after = initialAfter ?: repository.lastKnownMessageId(chatId)
        Log.d(TAG, "starting chatId=$chatId after=$after")
        var backoff = INITIAL_BACKOFF_S
        // Cancellation is checked only between polls.
        while (coroutineContext.isActive) {
            val result = repository.pollOnce(chatId, after, timeoutSeconds)
            result
                .onSuccess { lastId ->
                    if (!lastId.isNullOrEmpty() && lastId != after) {
                        Log.d(TAG, "poll → lastId=$lastId")
                        after = lastId
                    }
                    // Any success resets the backoff, so the next failure waits 2 s again.
                    backoff = INITIAL_BACKOFF_S
                }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    Log.w(TAG, "poll failed, backoff ${backoff}s: ${e.message}")
                    delay(backoff * 1000L)
                    // Successive waits are 2, 4, 8, 16, 30, 30… seconds.
                    backoff = minOf(backoff * 2, MAX_BACKOFF_S)
                }
        }
    }

    companion object {
        private const val TAG = "LongPoller"
        private const val INITIAL_BACKOFF_S = 2
        private const val MAX_BACKOFF_S = 30
    }
}
