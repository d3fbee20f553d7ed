/*
 * Builds a ChatViewModel for one fixed chat id, taking the Application from the CreationExtras the
 * ViewModel provider passes in.
 */
package com.solbelia.app.chat.ui

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ChatViewModelInitializer(private val chatId: String) :
    Function1<CreationExtras, ChatViewModel> {
    override fun invoke(extras: CreationExtras): ChatViewModel {
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
        return ChatViewModel(app, chatId)
    }
}
