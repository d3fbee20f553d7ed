/*
 * Hosts a single chat screen. It reads the chat id and an optional message id to scroll to from
 * the launching intent, builds a ChatViewModel for that chat and sets ChatScreen as its Compose
 * content. Polling follows the lifecycle: it resumes in onResume and pauses in onPause.
 */
package com.solbelia.app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider

/**
 * One chat (extra [EXTRA_CHAT_ID]), opened from the main screen, notifications, chat links, the
 * chat list, a project and the message search ([EXTRA_MESSAGE_ID] scrolls to that message).
 * While resumed the chat is the open one in CurrentChatTracker and the long poll runs.
 */
class ChatActivity : ComponentActivity() {

    private lateinit var vm: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
        // A missing or blank id closes the activity before vm is assigned, which is why onResume
        // and onPause check isInitialized.
        if (chatId.isNullOrBlank()) {
            finish()
            return
        }
        val targetMessageId = intent.getStringExtra(EXTRA_MESSAGE_ID)
        // The factory carries chatId, so the ViewModel kept across configuration changes stays
        // bound to this chat.
        vm = ViewModelProvider(this, ChatViewModel.factory(chatId))[ChatViewModel::class.java]
        setContent {
            AppMaterialTheme { ChatScreen(chatId, vm, targetMessageId, onBack = ::finish) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (::vm.isInitialized) vm.resumePolling()
    }

    override fun onPause() {
        if (::vm.isInitialized) vm.pausePolling()
        super.onPause()
    }

    companion object {
        const val EXTRA_CHAT_ID = "extra.chatId"
        const val EXTRA_MESSAGE_ID = "extra.messageId"

        @JvmStatic
        fun intent(context: Context, chatId: String): Intent =
            Intent(context, ChatActivity::class.java).putExtra(EXTRA_CHAT_ID, chatId)
    }
}
