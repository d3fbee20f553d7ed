/*
 * Emits one user row plus a divider per search hit, keyed by user id; tapping a row passes that id
 * to onPick.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.dto.UserSearchHitDto

internal class UserSearchItems(
    val users: MutableState<List<UserSearchHitDto>>,
    val onPick: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Reads the list once, so the count, the keys and the rows all index the same snapshot.
        val list = users.value
        lazyColumn.items(
            count = list.size,
            key = { i -> UserIdSelector(list[i]) },
            contentType = { i -> NullContentType(list[i]) },
        ) { i ->
            val u = list[i]
            UserSearchRow(u, { onPick(u.id) })
            Divider()
        }
    }
}
