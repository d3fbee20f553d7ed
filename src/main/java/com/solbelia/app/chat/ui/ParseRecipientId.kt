/*
 * Parses recipient ids the same way: " 7 " gives 7, and "abc" gives null.
 */
package com.solbelia.app.chat.ui

internal object ParseRecipientId : (String) -> Int? {
    override fun invoke(it: String): Int? = it.trim().toIntOrNull()
}
