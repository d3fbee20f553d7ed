package com.solbelia.app.chat.data.db

// проекция reaction-полей сообщения
data class ReactionRow(val reactUp: Int, val reactDown: Int, val reactMy: String?)
