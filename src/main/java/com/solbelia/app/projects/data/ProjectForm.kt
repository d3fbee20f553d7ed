package com.solbelia.app.projects.data

/**
 * Only title is required. The list fields default to empty, so callers with no members or
 * attachments may omit them.
 */
data class ProjectForm(
    val title: String,
    val description: String?,
    val status: String?,
    val serviceType: String?,
    val address: String?,
    val startDate: String?,
    val endDate: String?,
    val contactName: String?,
    val contactPhone: String?,
    val objectType: String?,
    val referrer: String?,
    val company: String? = null,
    // Participants picked in the form.
    val memberIds: List<Int> = emptyList(),
    /** Ids of attachments that are already uploaded. */
    val uploadedAttachmentIds: List<String> = emptyList(),
    /** Attachment URIs picked on the device and not yet uploaded. */
    val localAttachmentUris: List<String> = emptyList(),
)
