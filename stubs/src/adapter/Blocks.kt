package adapter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.FunctionBase

/**
 * Calls a composable block the way Compose calls a composable lambda. Blocks of the compiled app
 * code ([l7.e_2] `g(composer, changed)`, [l7.f_2] `e(arg, composer, changed)`, [l7.Function3]) get the composer
 * and the argument under their shortened names; real Kotlin composable lambdas are called as they
 * are.
 */
object Blocks {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invoke2(block: Any, composer: Composer, changed: Int): Any? = when {
        block is l7.e_2 -> block.g(S.p_2.of(composer), changed)
        // A class whose supertype is a composable function type (`: @Composable () -> Unit`) gets
        // no erased invoke(Object, Object) from this Compose compiler; its invoke(Composer, int)
        // is called directly.
        lacksErasedInvoke.get(block.javaClass) ->
            block.javaClass.getMethod("invoke", Composer::class.java, Int::class.javaPrimitiveType).invoke(block, composer, changed)
        else -> slot<Function2<Composer, Int, Any?>>(block).invoke(composer, changed)
    }

    private val lacksErasedInvoke = object : ClassValue<Boolean>() {
        override fun computeValue(type: Class<*>): Boolean = runCatching {
            java.lang.reflect.Modifier.isAbstract(type.getMethod("invoke", Any::class.java, Any::class.java).modifiers)
        }.getOrDefault(false)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invoke3(block: Any, arg: Any?, composer: Composer, changed: Int): Any? =
        when (block) {
            is l7.f_2 -> block.e(arg(arg), S.p_2.of(composer), changed)
            is l7.Function3 -> block.invoke(arg(arg), S.p_2.of(composer), changed)
            else -> slot<Function3<Any?, Composer, Int, Any?>>(block).invoke(arg, composer, changed)
        }

    /** A slot argument under the shortened type the compiled code casts it to. */
    private fun arg(arg: Any?): Any? = when (arg) {
        is PaddingValues -> z.K_2.of(arg)
        is RowScope -> z.S_2.of(arg)
        else -> arg
    }
}

/**
 * The block of a real composable lambda ([androidx.compose.runtime.internal.ComposableLambda])
 * made from a compiled app block. Its arity is the block's (the real lambda checks it when it casts
 * the block). Equal when it carries the same block, so a lambda that is updated with the same block
 * is not invalidated.
 */
class Bridge(@JvmField val block: Any) :
    FunctionBase<Any?>, Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?> {
    override val arity: Int = when (block) {
        is l7.f_2, is l7.Function3 -> 3
        is l7.e_2 -> 2
        is FunctionBase<*> -> block.arity
        else -> 2
    }

    override fun invoke(composer: Composer, changed: Int): Any? = Blocks.invoke2(block, composer, changed)

    override fun invoke(arg: Any?, composer: Composer, changed: Int): Any? = Blocks.invoke3(block, arg, composer, changed)

    override fun equals(other: Any?) = other is Bridge && other.block === block

    override fun hashCode() = System.identityHashCode(block)
}
