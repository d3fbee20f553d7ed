/*
 * A suspend block that sends userId and token once through viewModel.apiService.sendFBToken. Any
 * Exception is caught and its stack trace printed, so the block completes normally on failure and
 * nothing here retries the call.
 */
package app.jsbridge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity.sendUserId's upload (as MainViewModel.sendFbToken does it): the stored FCM token
 * with the user id to the server; a failure is only printed.
 */
class SendUserIdBlock(
    private val viewModel: ApiViewModel,
    private val userId: Int,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.apiService.sendFBToken(userId = userId, token = token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
