package app.projects.repository

/**
 * Form values of a project to create or update. Only title is required; [attachmentUris] are
 * device URIs not yet uploaded.
 */
data class ProjectDraft(
    val title: String,
    val description: String? = null,
    val status: String? = null,
    val serviceType: String? = null,
    val address: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val objectType: String? = null,
    val referrer: String? = null,
    val company: String? = null,
    val attachmentUris: List<String> = emptyList(),
)
