package com.solbelia.app.chat.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** TEMP placeholder (ChatListActivity is written in ChatListActivity.kt elsewhere). */
class ChatListActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, ChatListActivity::class.java)
    }
}
