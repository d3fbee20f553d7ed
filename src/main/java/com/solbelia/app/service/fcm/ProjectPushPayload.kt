package com.solbelia.app.service.fcm

import android.content.Context
import fcm.resolveProjectTitle

/**
 * Applies a project push to the project cache and returns the project's cached title; the body is
 * [resolveProjectTitle] of the service that received the push ([context]).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun applyPushPayload(
    context: Context,
    projectId: String,
    event: String,
    title: String?,
    status: String?,
    updatedAt: String?,
): String? = (context as MessagingService).resolveProjectTitle(event, projectId, title, null, status)
