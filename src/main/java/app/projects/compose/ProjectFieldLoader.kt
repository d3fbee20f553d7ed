/*
 * Fills the edit form's states from the stored project row, which is read directly through the
 * database's project DAO rather than the repository's load methods. With no id, or with no stored
 * row, it returns early and leaves every state as it was. The title is copied unchanged into its
 * nullable state, and each other nullable column is turned into empty text.
 */
package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository

suspend fun projectFieldLoader(projectId: String?, repository: ProjectRepository, titleState: MutableState<String?>, descriptionState: MutableState<String>, statusState: MutableState<String>, serviceTypeState: MutableState<String>, addressState: MutableState<String>, startDateState: MutableState<String>, endDateState: MutableState<String>, contactNameState: MutableState<String>, contactPhoneState: MutableState<String>, objectTypeState: MutableState<String>, referrerState: MutableState<String>, companyState: MutableState<String>) {
    // A null id means the form is creating a project, so there is nothing to prefill.
    if (projectId == null) return
    val existing = repository.database.projectDao().getById(projectId) ?: return
    titleState.value = existing.title
    // orEmpty turns a null column into empty text for the String-typed states.
    descriptionState.value = existing.description.orEmpty()
    statusState.value = existing.status.orEmpty()
    serviceTypeState.value = existing.serviceType.orEmpty()
    addressState.value = existing.address.orEmpty()
    startDateState.value = existing.startDate.orEmpty()
    endDateState.value = existing.endDate.orEmpty()
    contactNameState.value = existing.contactName.orEmpty()
    contactPhoneState.value = existing.contactPhone.orEmpty()
    objectTypeState.value = existing.objectType.orEmpty()
    referrerState.value = existing.referrer.orEmpty()
    companyState.value = existing.company.orEmpty()
}
