/*
 * Puts a chat notification on screen by handing MessagingService a message push for user 2, then
 * fires its two actions through their PendingIntents, the way the system would. Mark-read must add
 * user 2 to the message's readBy on the server and remove the notification. Reply must post the
 * trimmed text and post the notification again with that reply as its content.
 */
package com.solbelia.app.service.fcm

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.solbelia.app.chat.data.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat notification's Mark-read and Reply actions, fired as the system fires them. */
@RunWith(RobolectricTestRunner::class)
class ChatNotificationReceiverTest {
    @Test
    fun markReadAndReplyReachTheServer() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.server
        val nm = app.getSystemService(NotificationManager::class.java)!!
        // Signs in as user 2 and syncs chats so chat 1_2 exists locally before the push arrives.
        TestBackend.signIn(app, 2).syncChats().getOrThrow()
        val msg = server.sendAs(1, "1_2", "Когда приедете?")
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("type" to "message", "chatId" to "1_2",
                "messageId" to msg["id"].toString(), "senderId" to "1", "preview" to "Когда приедете?")).build())
        // The notification id is the chat id's hashCode, so the test looks it up the same way the
        // service posts it.
        val id = "1_2".hashCode()
        // Destructured in order: reply is the first action and mark-read the second.
        val (reply, markRead) = shadowOf(nm).getNotification(id).actions

        markRead.actionIntent.send()
        // waitFor repeats its block until it yields a non-null value; idling the main looper on
        // each pass lets the receiver's posted work run.
        TestBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            // Yields the message once readBy contains user 2; each id goes through Number.toInt
            // because the parsed JSON may hold any numeric type.
            server.messages("1_2").first { it["id"] == msg["id"] }.takeIf { 2 in (it["readBy"] as List<*>).map { u -> (u as Number).toInt() } }
        }
        TestBackend.waitFor { if (shadowOf(nm).getNotification(id) == null) true else null }

        // The system writes the typed text into the reply intent.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence("key_reply_text", " Уже еду ") }) }
        // The fill-in intent carrying the typed text is merged into the action's intent when it is
        // sent, as the system does for inline replies.
        reply.actionIntent.send(app, 0, typed)
        // The server's text has no surrounding spaces, so the typed reply is trimmed before it is
        // sent.
        TestBackend.waitFor { shadowOf(Looper.getMainLooper()).idle(); server.messages("1_2").lastOrNull()?.takeIf { it["text"] == "Уже еду" } }
        val shown = TestBackend.waitFor { shadowOf(nm).getNotification(id) }
        assertEquals("Вы: Уже еду", shadowOf(shown).contentText)
    }
}
