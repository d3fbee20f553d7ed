/*
 * Returns null for every item; used as a lazy-list content type.
 */
package com.solbelia.app.chat.ui

internal object NullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
