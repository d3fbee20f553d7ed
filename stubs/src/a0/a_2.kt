/*
 * Forwards to a real ComposableLambda rather than being one, and that lambda's block is an
 * adapter.Bridge around the given block.
 */
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableLambdaImpl under its shortened name: a real composable lambda whose block is the
 * compiled app block (see [adapter.Bridge]).
 */
class a_2(@JvmField val real: ComposableLambda) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?> {

    /** composableLambdaInstance(key, tracked, block) */
    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, adapter.Bridge(block)))

    override fun invoke(composer: Composer, changed: Int): Any? = real.invoke(composer, changed)

    override fun invoke(arg: Any?, composer: Composer, changed: Int): Any? = real.invoke(arg, composer, changed)

    override fun equals(other: Any?) = other is a_2 && other.real == real

    override fun hashCode() = real.hashCode()
}
