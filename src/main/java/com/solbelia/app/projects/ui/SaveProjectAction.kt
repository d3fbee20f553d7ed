/*
 * Builds a project form from the screen's field states and submits it through the repository on a
 * coroutine, after checking for a blank title and for repeat taps. The saving flag is set before
 * the launch and cleared once the repository returns, which drives the button spinner. A snackbar
 * is shown for either result, and then onSaved runs.
 */
package com.solbelia.app.projects.ui

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solbelia.app.projects.data.ProjectForm
import com.solbelia.app.projects.data.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveProjectAction(
    private val scope: CoroutineScope,
    private val titleState: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    private val repo: ProjectRepository,
    private val snackbarHost: SnackbarHostState,
    private val onSaved: () -> Unit,
    private val descriptionState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val serviceTypeState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val contactNameState: MutableState<String>,
    private val contactPhoneState: MutableState<String>,
    private val objectTypeState: MutableState<String>,
    private val referrerState: MutableState<String>,
    private val companyState: MutableState<String>,
    private val localUrisState: MutableState<List<Uri>>
) : () -> Unit {
    override fun invoke() {
        // A blank title or a save already in progress makes the call do nothing. Setting the flag
        // before the launch blocks a second tap even before the coroutine starts.
        if (titleState.value.isBlank() || savingState.value) return
        savingState.value = true
        // Fields are read when the coroutine runs, not at tap time. The title is sent untrimmed,
        // so "  Roof " keeps its spaces, and local URIs are sent as strings.
        scope.launch {
            // Blank optional fields are sent as null
            val form = ProjectForm(
                title = titleState.value,
                description = descriptionState.value.takeIf { it.isNotBlank() },
                status = statusState.value.takeIf { it.isNotBlank() },
                serviceType = serviceTypeState.value.takeIf { it.isNotBlank() },
                address = addressState.value.takeIf { it.isNotBlank() },
                startDate = startDateState.value.takeIf { it.isNotBlank() },
                endDate = endDateState.value.takeIf { it.isNotBlank() },
                contactName = contactNameState.value.takeIf { it.isNotBlank() },
                contactPhone = contactPhoneState.value.takeIf { it.isNotBlank() },
                objectType = objectTypeState.value.takeIf { it.isNotBlank() },
                referrer = referrerState.value.takeIf { it.isNotBlank() },
                company = companyState.value.takeIf { it.isNotBlank() },
                materialIds = emptyList(),
                existingAttachmentUrls = emptyList(),
                attachmentUris = localUrisState.value.map { it.toString() }
            )
            val result = repo.createProject(form)
            savingState.value = false
            // A failed create is reported as a saved draft rather than as an error.
            val msg = if (result.isSuccess) "Проект создан" else "Черновик сохранён"
            // showSnackbar suspends until the snackbar is dismissed or times out, so onSaved runs
            // only after that.
            snackbarHost.showSnackbar(msg)
            onSaved()
        }
    }
}
