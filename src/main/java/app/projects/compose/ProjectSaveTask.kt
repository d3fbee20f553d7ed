/*
 * Builds a ProjectDraft from the form states and either creates or updates a project, then reports
 * through a snackbar. Blank optional fields become null. A failed create still finishes after
 * scheduling draft sync and announcing a saved draft, while a failed update keeps the form open.
 * ProjectSaveTask stores the fourteen states in a fixed-order list and casts them back by index,
 * so that order is what ties the two together.
 */
package app.projects.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectDraft
import app.projects.repository.ProjectRepository
import sync.scheduleDraftSync
import android.content.Context
import android.net.Uri

suspend fun projectSaveTask(isEditing: Boolean, existingId: String?, repository: ProjectRepository, messenger: SnackbarHostState, finishCallback: () -> Unit, context: Context, titleState: MutableState<String>, descriptionState: MutableState<String>, statusState: MutableState<String>, serviceTypeState: MutableState<String>, addressState: MutableState<String>, startDateState: MutableState<String>, endDateState: MutableState<String>, contactNameState: MutableState<String>, contactPhoneState: MutableState<String>, objectTypeState: MutableState<String>, referrerState: MutableState<String>, companyState: MutableState<String>, photosState: MutableState<List<Uri>>, savingFlag: MutableState<Boolean>) {
    // The title is passed as typed, blank or not. Only the other text fields below are mapped to
    // null.
    val title = titleState.value
    // ifBlank maps whitespace-only input to null as well, for example "  " becomes null.
    val description = descriptionState.value.ifBlank { null }
    val status = statusState.value.ifBlank { null }
    val serviceType = serviceTypeState.value.ifBlank { null }
    val address = addressState.value.ifBlank { null }
    val startDate = startDateState.value.ifBlank { null }
    val endDate = endDateState.value.ifBlank { null }
    val contactName = contactNameState.value.ifBlank { null }
    val contactPhone = contactPhoneState.value.ifBlank { null }
    val objectType = objectTypeState.value.ifBlank { null }
    val referrer = referrerState.value.ifBlank { null }
    val company = companyState.value.ifBlank { null }
    // Photos are sent only when creating. An edit sends an empty attachment list and ignores
    // photosState. Uris are stored as their string form.
    val photos = if (isEditing) emptyList() else photosState.value.map { it.toString() }
    val draft = ProjectDraft(
        title = title,
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        attachmentUris = photos
    )
    // The create path is also taken when editing without an id. For example, isEditing=true with
    // existingId=null calls createProject.
    if (!isEditing || existingId == null) {
        val result = repository.createProject(draft)
        // Reset right after the repository call returns, before showSnackbar suspends until the
        // snackbar is dismissed. Because of that wait, finishCallback runs only after the message
        // is gone.
        savingFlag.value = false
        if (result.isFailure) {
            // The draft sync is scheduled on the application context, not on the passed context.
            // The user is then told a draft was saved and the screen finishes as on success.
            context.applicationContext.scheduleDraftSync()
            messenger.showSnackbar("Черновик сохранён")
            finishCallback()
        } else {
            messenger.showSnackbar("Проект создан")
            finishCallback()
        }
    } else {
        // The update reuses the same draft, so blank fields are sent as null and no attachments
        // are sent.
        val result = repository.updateProject(existingId, draft)
        savingFlag.value = false
        if (result.isFailure) {
            // finishCallback is not called here, so the form stays open with its values for
            // another try.
            messenger.showSnackbar("Не удалось сохранить: ${result.exceptionOrNull()?.message ?: "ошибка"}")
        } else {
            messenger.showSnackbar("Изменения сохранены")
            finishCallback()
        }
    }
}

/** [projectSaveTask] as the coroutine body that SaveProjectAction constructs (the last argument is unused). */
@Suppress("UNCHECKED_CAST")
class ProjectSaveTask(
    private val isEditing: Boolean,
    private val existingId: String?,
    private val repository: ProjectRepository,
    private val messenger: material.ChatFetcher,
    private val finishCallback: Function0<*>,
    private val context: Context,
    private val states: List<MutableState<*>>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Packs the states in parameter order: indexes 0–11 are the text fields from title to company,
     * 12 is photos and 13 is the saving flag. invoke reads them back by exactly these indexes.
     */
    constructor(
        isEditing: Boolean, existingId: String?, repository: ProjectRepository, messenger: material.ChatFetcher,
        finishCallback: Function0<*>, context: Context, title: MutableState<*>, description: MutableState<*>,
        status: MutableState<*>, serviceType: MutableState<*>, address: MutableState<*>, startDate: MutableState<*>,
        endDate: MutableState<*>, contactName: MutableState<*>, contactPhone: MutableState<*>, objectType: MutableState<*>,
        referrer: MutableState<*>, company: MutableState<*>, photos: MutableState<*>, savingFlag: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") continuation: Any?,
    ) : this(isEditing, existingId, repository, messenger, finishCallback, context, listOf(title, description, status,
        serviceType, address, startDate, endDate, contactName, contactPhone, objectType, referrer, company, photos, savingFlag))

    /**
     * The cast is unchecked, so a state of the wrong type is not caught at this point.
     */
    private fun text(i: Int) = states[i] as MutableState<String>

    /**
     * The scope is ignored. messenger.real is cast to SnackbarHostState, and the lambda discards
     * the finishCallback result.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = projectSaveTask(
        isEditing, existingId, repository, messenger.real as SnackbarHostState, { finishCallback() }, context,
        text(0), text(1), text(2), text(3), text(4), text(5), text(6), text(7), text(8), text(9), text(10), text(11),
        states[12] as MutableState<List<Uri>>, states[13] as MutableState<Boolean>,
    )
}
