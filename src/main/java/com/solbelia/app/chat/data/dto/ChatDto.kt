/*
 * Describes one chat as read from JSON, with participants and its last message nested as their own
 * DTOs.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * mutedUntil, pinnedAt and updatedAt stay raw strings with no parsing here; participants and
 * unreadCount declare empty and zero defaults.
 */
data class ChatDto(
    @b_2("id") val id: String,
    @b_2("type") val type: String,
    @b_2("title") val title: String?,
    @b_2("avatarUrl") val avatarUrl: String?,
    @b_2("participants") val participants: List<ParticipantDto> = emptyList(),
    @b_2("lastMessage") val lastMessage: LastMessageDto?,
    @b_2("unreadCount") val unreadCount: Int = 0,
    @b_2("mutedUntil") val mutedUntil: String?,
    @b_2("pinnedAt") val pinnedAt: String?,
    @b_2("updatedAt") val updatedAt: String?,
)
