package com.solbelia.app.chat

import java.util.concurrent.atomic.AtomicReference

/**
 * Простой in-process реестр «сейчас открыт чат X» (null — ни один чат не открыт).
 */
object CurrentChatTracker {
    /**
     * The atomic reference makes a value set on one thread visible to readers on others.
     */
    private val current = AtomicReference<String?>(null)
    fun setActive(chatId: String?) = current.set(chatId)
    fun activeChatId(): String? = current.get()
}
