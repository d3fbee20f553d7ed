package com.solbelia.app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.ui.ChatActivity
import com.solbelia.app.chat.ui.ChatListActivity

/**
 * Маппинг ссылок на чаты (`/a/m/...`) на нативные Activity:
 *   - `/a/m/`           → [ChatListActivity] (chat-list);
 *   - `/a/m/<otherId>`  → вычисляет chatId `"min_max"` из своего id и otherId
 *     и открывает [ChatActivity];
 *   - `/a/m/<a>_<b>`    → прямой DM chatId — открывает [ChatActivity] напрямую.
 */
object ChatRoute {

    private val HOSTS = setOf("messenger.example", "www.messenger.example")
    private val LIST_RE = Regex("^/a/m/?$")
    private val PARTNER_RE = Regex("^/a/m/(\\d+)/?$")
    private val DIRECT_CHAT_RE = Regex("^/a/m/(\\d+_\\d+)/?$")

    /**
     * Возвращает Intent для открытия соответствующего экрана, либо null, если URL
     * не относится к чату.
     */
    @JvmStatic
    fun intentFor(context: Context, url: String?): Intent? {
        if (url.isNullOrBlank()) return null
        // Сравниваются только хост и путь; query/fragment игнорируются.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        // A URL with no host, such as a relative path, has a null host and is rejected here. Hosts
        // must match exactly.
        if (uri.host !in HOSTS) return null
        val path = uri.path ?: return null

        if (LIST_RE.matches(path)) {
            return ChatListActivity.intent(context)
        }

        // The two patterns never overlap, since one needs an underscore. A direct chat id is
        // passed on unchanged and is not checked against the user's own id.
        DIRECT_CHAT_RE.matchEntire(path)?.let { m ->
            val chatId = m.groupValues[1]
            return ChatActivity.intent(context, chatId)
        }

        PARTNER_RE.matchEntire(path)?.let { m ->
            val partnerId = m.groupValues[1].toIntOrNull() ?: return null
            // The chat id can't be built without the stored own id.
            val myId = TokenStore.get(context).userId() ?: return null
            if (partnerId == myId) return null  // не открываем DM с самим собой
            // Putting the smaller id first gives both sides the same id: myId 42 and partner 7
            // give "7_42".
            val chatId = "${minOf(myId, partnerId)}_${maxOf(myId, partnerId)}"
            return ChatActivity.intent(context, chatId)
        }

        return null
    }
}
