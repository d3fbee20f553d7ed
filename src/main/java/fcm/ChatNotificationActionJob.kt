/*
 * Runs a chat notification action. Mark-read marks a message read and cancels the notification;
 * reply sends the typed text and shows the notification again. ChatNotificationActionJob wraps the
 * suspend function as a coroutine body, and every path finishes the PendingResult.
 */
package fcm

import a7.v_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.service.fcm.ChatNotificationReceiver
import kotlinx.coroutines.CoroutineScope
import l1.E_2
import l1.G_2
import notification.NotificationChannels
import u7.g

internal suspend fun ChatNotificationReceiver.chatNotificationActionJob(
    intent: Intent,
    appContext: Context,
    chatId: String,
    notificationId: Int,
    pendingResult: BroadcastReceiver.PendingResult
) {
    try {
        // Any other action string matches no branch, so only the finally block runs.
        when (intent.action) {
            "com.solbelia.app.action.CHAT_MARK_READ" -> {
                val messageId = intent.getStringExtra("extra_message_id")
                // An empty or missing message id skips markRead, but the notification below is
                // cancelled anyway.
                if (!messageId.isNullOrEmpty()) {
                    ChatRepository.get(appContext).markRead(chatId, messageId)
                }
                E_2(appContext).b.cancel(null, notificationId)
            }
            "com.solbelia.app.action.CHAT_REPLY" -> {
                // A null at any step leaves replyText null; g.R reworks the text before the
                // emptiness check.
                val replyText = G_2.b(intent)
                    ?.getCharSequence(ChatNotificationReceiver.KEY_REPLY)
                    ?.toString()
                    ?.let { g.R(it).toString() }
                if (!replyText.isNullOrEmpty()) {
                    ChatRepository.get(appContext).sendMessage(chatId, replyText, v_2.q, v_2.q, null)
                    NotificationChannels.ensure(appContext)
                    ChatNotificationReceiver.showChatNotification(this, appContext, notificationId, replyText)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("ChatNotifReceiver", "action ${intent.action} failed", e)
    } finally {
        // Because finish() is in finally, it runs after success, after an unmatched action and
        // after a logged exception alike.
        pendingResult.finish()
    }
}

/** [chatNotificationActionJob] as the coroutine body that the receiver constructs (the last argument is unused). */
class ChatNotificationActionJob(
    private val intent: Intent,
    private val appContext: Context,
    private val chatId: String,
    private val receiver: ChatNotificationReceiver,
    private val notificationId: Int,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call just delegates to the extension function on receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        receiver.chatNotificationActionJob(intent, appContext, chatId, notificationId, pendingResult)
}
