/*
 * Converts chat DTOs into database entities: the last message is flattened into columns of the
 * chat row, and participants become separate rows keyed by the chat id.
 */
package com.solbelia.app.chat.data

import com.solbelia.app.chat.data.db.ChatEntity
import com.solbelia.app.chat.data.db.ParticipantEntity
import com.solbelia.app.chat.data.dto.ChatDto
import com.solbelia.app.chat.data.dto.ParticipantDto

/**
 * A null lastMessage leaves all five lastMessage columns null.
 */
fun ChatDto.toEntity(): ChatEntity = ChatEntity(
    id = id,
    type = type,
    title = title,
    avatarUrl = avatarUrl,
    unreadCount = unreadCount,
    mutedUntil = mutedUntil,
    pinnedAt = pinnedAt,
    updatedAt = updatedAt,
    lastMessageId = lastMessage?.id,
    lastMessageText = lastMessage?.text,
    lastMessageSenderId = lastMessage?.senderId,
    lastMessageCreatedAt = lastMessage?.createdAt,
    lastMessageType = lastMessage?.type,
)

fun ChatDto.participantEntities(): List<ParticipantEntity> =
    participants.map { it.toEntity(chatId = id) }

fun ParticipantDto.toEntity(chatId: String): ParticipantEntity = ParticipantEntity(
    chatId = chatId,
    userId = userId,
    name = name,
    avatarUrl = avatarUrl,
    isOnline = isOnline,
)

/**
 * Participants of every chat are flattened into one list; an empty input gives two empty lists.
 */
fun List<ChatDto>.toEntities(): Pair<List<ChatEntity>, List<ParticipantEntity>> {
    val chats = map { it.toEntity() }
    val participants = flatMap { it.participantEntities() }
    return chats to participants
}
