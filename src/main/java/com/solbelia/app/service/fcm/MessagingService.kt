/*
 * Receives Firebase Cloud Messaging pushes, turns them into system notifications, and stores and
 * uploads refreshed messaging tokens. onMessageReceived routes data payloads by their "type"
 * field. Chat messages and project updates go to dedicated handlers. Each handler first applies
 * the payload through applyPushPayload, then skips the alert when CurrentChatTracker or
 * CurrentProjectHolder shows the user is already on that chat or project, and otherwise posts a
 * notification with its own id and tap intent. Other data payloads and notification-only messages
 * fall through to showNotification, which always reuses notification id 0, and token uploads run
 * on a coroutine scope owned by the service instance.
 */
package com.solbelia.app.service.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.solbelia.app.chat.CurrentChatTracker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solbelia.app.R
import com.solbelia.app.data.network.ApiClient
import com.solbelia.app.data.network.ApiService
import com.solbelia.app.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import prefs.AppPrefs
import state.CurrentProjectHolder
import com.solbelia.app.utils.NotificationUrlHelper
import fcm.sendFcmTokenJob

class MessagingService : FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failed token upload from cancelling other uploads launched in the
     * same scope.
     */
    private val job = SupervisorJob()
    /**
     * Uploads run on the IO dispatcher rather than on the thread that delivers messaging
     * callbacks.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    internal val apiService: ApiService = ApiClient.apiService

    /**
     * Order matters: a chat push needs type "message" and a non-blank chatId, and a project push
     * needs type "project" and a non-blank projectId. Both branches return after their handler, so
     * they never also produce the generic notification. A "message" push without a chatId falls
     * through to the generic path.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("MessagingService", "onMessageReceived")

        val msgData = message.data
        if (msgData.isNotEmpty()) {
            Log.d("MessagingService", "onMessageReceived: $msgData")

            // ---- Native chat message push path -------------------------
            if (msgData["type"] == "message" &&
                !msgData["chatId"].isNullOrBlank()
            ) {
                handleNativeChatPush(msgData, this)
                return
            }

            // ---- Native project-update push path -----------------------
            if (msgData["type"] == "project" &&
                !msgData["projectId"].isNullOrBlank()
            ) {
                handleNativeProjectPush(msgData, this)
                return
            }

            // Выведем все ключи и значения
            for ((key, value) in msgData) {
                // Every data key and value is logged, including any message text the payload
                // carries.
                Log.d("MessagingService", "key = $key")
                Log.d("MessagingService", "value = $value")
            }

            // title
            val title = msgData["title"]
                ?: msgData["notification_title"]
                ?: msgData["subject"]
                ?: msgData["heading"]
                ?: "Уведомление"

            // body
            val body = msgData["body"]
                ?: msgData["message"]
                ?: msgData["text"]
                ?: msgData["content"]
                ?: msgData["description"]
                ?: "Новое уведомление"

            // ищем первый валидный URL среди известных ключей
            val possibleUrlKeys = listOf(
                "action_url", "deep_link", "url", "link", "target_url",
                "click_action", "redirect_url", "web_url", "page_url", "site_url"
            )

            // Title and body take the first key present in the chains above, so
            // {"subject":"Hi","text":"Yo"} gives title "Hi" and body "Yo". An empty string counts
            // as present because the elvis chain skips only null. URL keys are tried in list order
            // and the first non-empty value that NotificationUrlHelper.isValidUrl accepts wins, so
            // a valid "url" beats a valid "link".
            var notificationUrl: String? = null
            for (key in possibleUrlKeys) {
                val url = msgData[key]
                if (!url.isNullOrEmpty() && NotificationUrlHelper.isValidUrl(url)) {
                    notificationUrl = url
                    Log.d("NotificationUrlHelper", "extractUrlFromData: found URL in field '$key': $notificationUrl")
                    break
                }
            }

            if (notificationUrl == null) {
                Log.d("NotificationUrlHelper", "extractUrlFromData: no valid URL found in data")
            }

            // Выведем собранные данные
            Log.d("MessagingService", "executeNotificationData: title = ${title}")
            Log.d("MessagingService", "executeNotificationData: body = ${body}")
            Log.d("MessagingService", "executeNotificationData: url = ${notificationUrl}")

            // Body is passed before title, matching showNotification's parameter order.
            showNotification(this, body, title, notificationUrl)

        } else {
            // Reached only when the data map is empty. The notification part may also be null, and
            // then showNotification falls back to the default title and an empty body.
            val notif = message.notification
            showNotification(this, notif?.body, notif?.title, null)

            Log.d("MessagingService", "From: ${message.from}")
            Log.d("MessagingService", "Notification Message Body: ${message.notification}")
        }
    }

    /**
     * Renders a push notification for a native chat message.
     *
     * Applies the push payload synchronously first. If the message is for the
     * currently active chat, no notification is posted. Otherwise, it posts a
     * system notification with reply and mark-as-read actions.
     */
    private fun handleNativeChatPush(
        msgData: Map<String, String>,
        context: Context,
    ) {
        // Missing keys become empty strings, so one blank check covers both absent and blank
        // values.
        val chatId = msgData["chatId"].orEmpty()
        val messageId = msgData["messageId"].orEmpty()
        // A chat push without a messageId posts nothing at all, not even the generic notification,
        // because onMessageReceived has already returned.
        if (chatId.isBlank() || messageId.isBlank()) {
            Log.w("MessagingService", "handleNativeChatPush: missing chatId/messageId, ignoring")
            return
        }
        val senderIdStr = msgData["senderId"]
        // A missing or non-numeric senderId becomes 0, while unreadCount below stays null in the
        // same case.
        val senderId = senderIdStr?.toIntOrNull() ?: 0
        val senderName = msgData["senderName"]
        // With no chatTitle and senderName "Team" the title is "Team"; with neither, the fixed
        // label is used.
        val chatTitle = msgData["chatTitle"] ?: senderName ?: "Сообщение"
        val preview = msgData["preview"].orEmpty()
        val sentAt = msgData["createdAt"]
        val unreadCount = msgData["unreadCount"]?.toIntOrNull()

        // Apply the payload locally. Errors are logged but never crash the
        // service — the notification should still be posted.
        try {
            // runBlocking waits for the suspending applyPushPayload to finish before the
            // active-chat check and the notification, so the local update always comes first. Any
            // Exception is logged and posting continues.
            runBlocking { applyPushPayload(
                context = context,
                chatId = chatId,
                messageId = messageId,
                senderId = senderId,
                senderName = senderName,
                preview = preview,
                sentAt = sentAt,
                unreadCount = unreadCount,
            ) }
        } catch (e: Exception) {
            Log.e("MessagingService", "applyPushPayload failed", e)
        }

        // If the user is currently looking at this chat,
        // DO NOT render a system notification.
        if (CurrentChatTracker.activeChatId() == chatId) {
            // The tracker is read after the payload is applied, so the open chat still receives
            // the data, just without an alert.
            Log.d("MessagingService", "push for active chat → no notification")
            return
        }

        // Each chat has one notification: a new message in the same chat replaces the previous one
        // because the id is the chat id's hash. The request code equals this id too, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent.
        val notifId = chatId.hashCode()
        // CLEAR_TOP together with NEW_TASK brings MainActivity forward and hands it the chat id to
        // open.
        val openIntent = Intent(applicationContext, com.solbelia.app.ui.main.MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("open_native_chat_id", chatId)
        }
        // On Android 12 (S) and later a PendingIntent must declare mutability; this one needs no
        // fill-in, so it is immutable.
        val pi = PendingIntent.getActivity(
            context,
            notifId,
            openIntent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Direct-reply action: RemoteInput lets the user type a reply inline
        // from the notification shade.
        val replyInput = androidx.core.app.RemoteInput.Builder(
            ChatNotificationReceiver.KEY_REPLY,
        ).setLabel("Ответить").build()
        // The chat id and notification id travel with the reply, so ChatNotificationReceiver can
        // tell which chat and which notification the reply came from.
        val replyIntent = Intent(context, ChatNotificationReceiver::class.java).apply {
            action = "com.solbelia.app.action.CHAT_REPLY"
            putExtra("extra_chat_id", chatId)
            putExtra("extra_notif_id", notifId)
        }
        // Mutable on S and later because the system must add the typed RemoteInput text to this
        // intent when the reply is sent.
        val replyPi = PendingIntent.getBroadcast(
            context, notifId, replyIntent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // setAllowGeneratedReplies lets the system offer suggested replies alongside typed input.
        val replyAction = androidx.core.app.NotificationCompat.Action.Builder(
            R.drawable.app_icon,
            "Ответить",
            replyPi,
        ).addRemoteInput(replyInput).setAllowGeneratedReplies(true).build()

        // Unlike the reply intent, this one also carries the message id.
        val markReadIntent = Intent(context, ChatNotificationReceiver::class.java).apply {
            action = "com.solbelia.app.action.CHAT_MARK_READ"
            putExtra("extra_chat_id", chatId)
            putExtra("extra_message_id", messageId)
            putExtra("extra_notif_id", notifId)
        }
        // The request code notifId + 1 differs from the reply's notifId. Int arithmetic wraps, so
        // at Int.MAX_VALUE it becomes Int.MIN_VALUE.
        val markReadPi = PendingIntent.getBroadcast(
            context, notifId + 1, markReadIntent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // All three notification paths in this class share the "fbDefault" channel. On Android 8
        // and later the channel's own importance governs, and PRIORITY_HIGH applies only to older
        // versions.
        val builder = androidx.core.app.NotificationCompat.Builder(context, "fbDefault")
            .setSmallIcon(R.drawable.app_icon)
            .setChannelId("fbDefault")
            .setContentTitle(chatTitle)
            .setContentText(preview)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setContentIntent(pi)
            .setCategory(androidx.core.app.NotificationCompat.CATEGORY_MESSAGE)
            .addAction(replyAction)
            .addAction(
                androidx.core.app.NotificationCompat.Action.Builder(
                    R.drawable.app_icon, "Прочитано", markReadPi,
                ).build()
            )

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(notifId, builder.build())
    }

    /**
     * The token is saved locally before any upload, so it is kept even when the upload is skipped
     * or fails.
     */
    override fun onNewToken(token: String) {
        Log.d("MessagingService", "onNewToken")
        val editor = getSharedPreferences("conf", MODE_PRIVATE).edit()
        // An empty token removes the stored key instead of saving an empty string.
        if (token.isEmpty()) editor.remove("p_fb_t")
        else editor.putString("p_fb_t", token)
        // apply() writes asynchronously. The upload does not read this preference; it receives the
        // token directly.
        editor.apply()

        val uid = AppPrefs.getUserId(this)
        // A stored user id of -1 skips the upload; any other id launches sendFcmTokenJob on the IO
        // scope.
        if (uid != -1) {
            scope.launch {
                sendFcmTokenJob(uid, token)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing the job lets a token upload still running finish after the service is
        // destroyed.
        job.complete()
    }

    /**
     * Native project-update push handler.
     *
     * Applies the push payload synchronously and checks whether the user is
     * currently viewing this project. If so, it suppresses the system
     * notification to avoid redundant alerts during active use.
     *
     * Otherwise, it posts a system notification with project title,
     * event status, and actor name from the push payload.
     */
    private fun handleNativeProjectPush(
        msgData: Map<String, String>,
        context: Context,
    ) {
        // This is checked again here, although onMessageReceived only dispatches non-blank
        // projectIds.
        val projectId = msgData["projectId"].orEmpty()
        if (projectId.isBlank()) {
            Log.w("MessagingService", "handleNativeProjectPush: missing projectId, ignoring")
            return
        }
        // A missing or blank event defaults to "updated", which maps to the generic heading below.
        val event = msgData["event"].orEmpty().ifBlank { "updated" }
        // Blank title, status and actorName become null, so the fallbacks and optional segments
        // below treat them as absent.
        val title = msgData["title"]?.takeIf { it.isNotBlank() }
        val status = msgData["status"]?.takeIf { it.isNotBlank() }
        val actorName = msgData["actorName"]?.takeIf { it.isNotBlank() }
        val updatedAt = msgData["updatedAt"]

        // Apply the payload locally. Errors don’t crash the service —
        // notification should still post.
        val cachedTitle: String? = try {
            // This applyPushPayload call yields a nullable title that is used below when the
            // payload has none. On an exception the title is null and posting continues.
            runBlocking {
                applyPushPayload(
                    context = context,
                    projectId = projectId,
                    event = event,
                    title = title,
                    status = status,
                    updatedAt = updatedAt,
                )
            }
        } catch (e: Exception) {
            Log.e("MessagingService", "project applyPushPayload failed", e)
            null
        }

        // Skip notification when the user is actively on this project —
        // they already see the change in-app.
        val activeProjectId = CurrentProjectHolder.current.get()
        // An exact match with the project the user has open suppresses the alert.
        if (activeProjectId != null && (activeProjectId == projectId)) {
            Log.d("MessagingService", "push for active project → no notification")
            return
        }
        if (activeProjectId != null) {
            // lastMapping is a pair. When its first item is the open project and its second is
            // this push's projectId, the push counts as belonging to the open screen and no alert
            // is posted.
            val ctx = CurrentProjectHolder.lastMapping.get()
            if (ctx != null && ctx.first == activeProjectId && ctx.second == projectId) {
                Log.d("MessagingService", "push for active project → no notification")
                return
            }
        }

        // The payload title wins over the title returned from applying the payload; the fixed
        // label is used only when both are null.
        val displayTitle = title ?: cachedTitle ?: "Проект"
        // Matching is case-insensitive, so "Created" and "created" both give the new-project
        // heading, and any unknown event gets the generic heading.
        val humanStatus = when (event.lowercase()) {
            "created" -> "Новый проект"
            "status_changed" -> "Статус изменён"
            "deleted" -> "Проект удалён"
            else -> "Проект обновлён"
        }
        // For example, title "Roof", event "status_changed", status "Done" and actorName "Team"
        // give "Roof — Done · Team". For event "updated" the status is left out, giving "Roof ·
        // Team".
        val body = buildString {
            append(displayTitle)
            if (event.equals("status_changed", ignoreCase = true) && status != null) {
                append(" — ").append(status)
            }
            if (actorName != null) {
                append(" · ").append(actorName)
            }
        }

        val isDeleted = event.equals("deleted", ignoreCase = true)
        // The "project_" prefix means a project and a chat with the same id string hash different
        // text. Later pushes for the same project replace the earlier notification.
        val notifId = ("project_$projectId").hashCode()
        val openIntent = Intent(applicationContext, com.solbelia.app.ui.main.MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Open the project detail screen only if it still exists.
            if (!isDeleted) putExtra("open_native_project_id", projectId)
        }
        // The request code equals the notification id, so each project has its own PendingIntent
        // whose extras FLAG_UPDATE_CURRENT refreshes.
        val pi = PendingIntent.getActivity(
            context, notifId, openIntent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // BigTextStyle lets the expanded notification show the whole body when it runs past one
        // line.
        val builder = androidx.core.app.NotificationCompat.Builder(context, "fbDefault")
            .setSmallIcon(R.drawable.app_icon)
            .setChannelId("fbDefault")
            .setContentTitle(humanStatus)
            .setContentText(body)
            .setStyle(
                androidx.core.app.NotificationCompat.BigTextStyle()
                    .bigText(body),
            )
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setContentIntent(pi)
            .setCategory(androidx.core.app.NotificationCompat.CATEGORY_EVENT)

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(notifId, builder.build())
    }

    companion object {
        /**
         * Generic fallback for pushes that are neither chat nor project updates. Tap extras and
         * the intent's data URI are set only when url is non-empty; without a url, a tap simply
         * opens MainActivity.
         */
        fun showNotification(
            messagingService: MessagingService,
            body: String?,
            title: String?,
            url: String? = null
        ) {
            val intent = Intent(messagingService.applicationContext, MainActivity::class.java).apply {
                if (!url.isNullOrEmpty()) {
                    putExtra("notification_title", title)
                    putExtra("notification_body", body)
                    putExtra("notification_url", url)
                    data = if (url.isNotEmpty()) Uri.parse(url) else null
                }
            }
            val pendingFlags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 and notification id 0 are fixed, so each generic notification
            // replaces the previous one. FLAG_UPDATE_CURRENT also overwrites the single shared
            // PendingIntent's extras with the latest title, body and url.
            val pendingIntent = PendingIntent.getActivity(messagingService, 0, intent, pendingFlags)

            val builder = NotificationCompat.Builder(messagingService, "fbDefault").apply {
                setSmallIcon(R.drawable.app_icon)
                setChannelId("fbDefault")
                setPriority(NotificationCompat.PRIORITY_HIGH)
                // A null title, such as from a notification-only message without one, falls back
                // to the default_notification_channel_name string resource.
                setContentTitle(
                    title ?: messagingService.getString(R.string.default_notification_channel_name)
                )
                setContentText(body ?: "")
                setAutoCancel(true)
                // Unlike the chat and project notifications, this one shows no timestamp.
                setShowWhen(false)
                setContentIntent(pendingIntent)
            }
            val notificationManager =
                messagingService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0, builder.build())
        }
    }
}
