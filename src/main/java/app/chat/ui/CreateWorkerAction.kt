/*
 * Builds a worker-creation request from the form states and sends it through the repository. It
 * then clears loadingState and writes either the created worker or a user-facing error message
 * into the result states.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository
import app.chat.repository.WorkerCreateException
import com.solbelia.app.chat.data.dto.CreateWorkerRequest
import com.solbelia.app.chat.data.dto.CreatedWorkerDto

internal suspend fun createWorker(
    repository: ChatRepository,
    nameState: MutableState<String>,
    surnameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    departmentState: MutableState<String>,
    commentState: MutableState<String>,
    passwordState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    createdWorkerState: MutableState<CreatedWorkerDto?>,
    errorState: MutableState<String?>
) {
    // Name and surname are always sent trimmed. Optional fields become null when they are blank
    // after trimming. The password is never trimmed and is only nulled when blank.
    val result = repository.createWorker(
        CreateWorkerRequest(
            nameState.value.trim(),
            surnameState.value.trim(),
            emailState.value.trim().ifBlank { null },
            phoneState.value.trim().ifBlank { null },
            departmentState.value.trim().ifBlank { null },
            commentState.value.trim().ifBlank { null },
            passwordState.value.ifBlank { null }
        )
    )
    // This is cleared before the result is handled, so both success and failure end the loading
    // state.
    loadingState.value = false
    result
        .onSuccess { created ->
            createdWorkerState.value = created
            // Only the password field is emptied after success; the other form fields keep their
            // values.
            passwordState.value = ""
        }
        .onFailure { error ->
            errorState.value = if (error is WorkerCreateException) {
                // Known error codes map to fixed messages. Any other code falls back to the HTTP
                // code, e.g. httpCode 500 with errorCode "X" gives "Ошибка 500 (X)", and with a
                // null code gives "Ошибка 500".
                when (error.errorCode) {
                    "VALIDATION_FAILED" -> "Проверьте заполненные поля."
                    "FORBIDDEN" -> "Только администратор может создавать исполнителей."
                    "LOGIN_EXISTS" -> "Такой логин уже существует."
                    "EMAIL_EXISTS" -> "Такой email уже используется."
                    "BAD_LOGIN" -> "Логин некорректен."
                    "BAD_EMAIL" -> "Email некорректен."
                    "BAD_PASSWORD" -> "Пароль не соответствует требованиям."
                    "RATE_LIMITED" -> "Слишком много запросов — подождите и попробуйте снова."
                    "SAVE_FAILED" -> "Не удалось сохранить — попробуйте ещё раз."
                    else -> "Ошибка ${error.httpCode}${error.errorCode?.let { " ($it)" } ?: ""}"
                }
            } else {
                // Other failures show the exception message, or a fixed text when that message is
                // null.
                error.message ?: "Не удалось создать исполнителя"
            }
        }
}
