/*
 * Builds a create-worker request from the form's text states and writes the result back into
 * shared state. Invoking it raises the submitting flag and clears any earlier error at once. A
 * coroutine in the given scope then calls the repository. When the call returns, the flag drops
 * and either the created worker is stored with the password wiped, or a user-facing error message
 * is set.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.dto.CreateWorkerRequest
import com.solbelia.app.chat.data.dto.CreatedWorkerDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateWorkerSubmit(
    private val scope: CoroutineScope,
    private val submittingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val repo: ChatRepository,
    private val loginState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val companyState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val createdState: MutableState<CreatedWorkerDto?>,
) : () -> Unit {
    override fun invoke() {
        submittingState.value = true
        errorState.value = null
        scope.launch {
            // Login and phone are always sent trimmed, even when empty. Optional fields become
            // null when blank after trimming, so an email of "  " is sent as null. The password is
            // never trimmed and is only nulled when blank.
            val result = repo.createWorker(
                CreateWorkerRequest(
                    login = loginState.value.trim(),
                    phone = phoneState.value.trim(),
                    email = emailState.value.trim().takeIf { it.isNotBlank() },
                    firstName = firstNameState.value.trim().takeIf { it.isNotBlank() },
                    lastName = lastNameState.value.trim().takeIf { it.isNotBlank() },
                    company = companyState.value.trim().takeIf { it.isNotBlank() },
                    password = passwordState.value.takeIf { it.isNotBlank() },
                ),
            )
            submittingState.value = false
            result.onSuccess {
                createdState.value = it
                passwordState.value = ""
            }.onFailure { errorState.value = friendlyErrorMessage(it) }
        }
    }
}
