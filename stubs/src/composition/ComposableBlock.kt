/*
 * Unlike composableLambdaInstance, which always makes a new lambda, the secondary constructor
 * reuses a block that is already a ComposableLambda and then ignores key and tracked.
 */
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl under the name some compiled files use (the others say [a0.a_2]). */
class ComposableBlock(@JvmField val real: ComposableLambda) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?> {

    /** composableLambdaInstance(key, tracked, block); a block that is already a composable lambda is used as it is. */
    constructor(key: Int, block: Any, tracked: Boolean) :
        this(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, adapter.Bridge(block)))

    override fun invoke(composer: Composer, changed: Int): Any? = real.invoke(composer, changed)

    override fun invoke(arg: Any?, composer: Composer, changed: Int): Any? = real.invoke(arg, composer, changed)
}
