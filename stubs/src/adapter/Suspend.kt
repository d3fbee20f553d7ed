package adapter

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a coroutine body to the real kotlinx machinery. Compiled suspend lambdas of the app
 * ([f7.i_2] with `g(scope, continuation)`) expect their scope and continuation under the
 * shortened names; real Kotlin suspend lambdas are passed on as they are.
 */
object Suspend {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun block(block: Any): suspend CoroutineScope.() -> Unit =
        if (block is f7.i_2) {
            {
                val scope = B7.e_2.of(this)
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as l7.e_2).g(scope, d7.d_2.of(c)) }
            }
        } else {
            block as suspend CoroutineScope.() -> Unit
        }
}
