package com.solbelia.app.chat.ui

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity

/** Placeholder: the chat screen comes from another branch. */
class ChatActivity : ComponentActivity() {
    companion object {
        const val EXTRA_CHAT_ID = "extra.chatId"
        const val EXTRA_MESSAGE_ID = "extra.messageId"

        @JvmStatic
        fun intent(context: Context, chatId: String): Intent =
            Intent(context, ChatActivity::class.java).putExtra(EXTRA_CHAT_ID, chatId)
    }
}
