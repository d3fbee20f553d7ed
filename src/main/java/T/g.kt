/*
 * Defines an operation whose a() feeds each element of the array in object argument 0 to the
 * applier's L(), in index order, and whose c() names that argument "nodes".
 */
package T

import A3.f_2
import A3.m_2
import C0.Z_2
import K.l_2
import S.C0_2

class g(
    ints: Int,
    objects: Int,
    defaultMask: Int
) : C_2(ints, objects, defaultMask) {
    override fun a(
        args: l_2,
        applier: m_2<*>,
        slots: C0_2,
        rememberManager: Z_2
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as m_2<Any?>
        // A value at index 0 that is not an array makes this cast throw; an empty array skips the
        // loop.
        val nodeArr = args.e(0) as Array<Any?>
        val size = nodeArr.size
        var i = 0
        while (i < size) {
            nodeApplier.L(nodeArr[i])
            i++
        }
    }

    override fun c(argId: Int): String {
        return if (f_2.q(argId, 0)) "nodes" else super.c(argId)
    }

    companion object {
        @JvmField
        val c = g(0, 1, 1)
    }
}
