package com.solbelia.app.chat.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** TEMP placeholder (the chat screen is written elsewhere): the interface MainActivity and ChatRoute use. */
class ChatActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_CHAT_ID = "extra.chatId"
        const val EXTRA_MESSAGE_ID = "extra.messageId"

        @JvmStatic
        fun intent(context: Context, chatId: String): Intent =
            Intent(context, ChatActivity::class.java).putExtra(EXTRA_CHAT_ID, chatId)
    }
}
