package com.solbelia.app.chat.data

/**
 * Сигнал realtime-канала (presence / typing) от конкретного пользователя.
 *
 * Все поля простые (Int/Boolean/String?).
 */
sealed class RealtimeSignal {
    data class Presence(
        val userId: Int,
        val isOnline: Boolean,
        val lastSeenAt: String?,
    ) : RealtimeSignal()

    /**
     * Typing is scoped to a chatId, while Presence refers only to the user and names no chat.
     */
    data class Typing(
        val chatId: String,
        val userId: Int,
        val isTyping: Boolean,
    ) : RealtimeSignal()
}
