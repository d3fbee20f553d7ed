// Adapter: the default coroutine dispatcher.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
