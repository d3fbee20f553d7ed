package flow.share

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import w7.D_2

class ShareCollector(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<PendingCollect?>,
    private val body: suspend (Any?) -> Any?,
) {

    suspend fun invoke(scope: CoroutineScope): Any? {
        val active = D_2.k(scope.k())

        // block runs before the swap, so if it throws the previous collect keeps the slot.
        val pending = PendingCollect(active, block(scope))
        // The previous holder of the slot is stopped before the new body runs.
        val prev = slot.getAndSet(pending)
        if (prev != null) D_2.e(prev.job)

        try {
            // The finally also runs on exception or cancellation.
            return body(pending.value)
        } finally {
            // Clears the slot only while it still holds this collect.
            while (!slot.compareAndSet(pending, null) && slot.get() === pending) {}
        }
    }
}
