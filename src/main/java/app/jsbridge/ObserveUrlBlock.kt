/*
 * A suspend block that collects observeTotalUnread from the activity's ChatDatabase chat DAO and
 * passes each count to an UnreadCountUpdater. With collectLatest, a newer count cancels the
 * updater still running for an older one.
 */
package app.jsbridge

import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Feeds the chat database's total unread count to [UnreadCountUpdater] (the page's badge). */
class ObserveUrlBlock(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        ChatDatabase.get(activity).chatDao().observeTotalUnread()
            .collectLatest(UnreadCountUpdater(activity, null) as suspend (Int) -> Unit)
    }
}
