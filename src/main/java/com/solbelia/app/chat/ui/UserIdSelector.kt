/*
 * Takes a search hit's id, used as its lazy-list item key.
 */
package com.solbelia.app.chat.ui

import com.solbelia.app.chat.data.dto.UserSearchHitDto

internal object UserIdSelector : Function1<UserSearchHitDto, Any> {
    override fun invoke(user: UserSearchHitDto): Any {
        return user.id
    }
}
