/*
 * Defines an operation whose a() steps through slots with C() and i(), calling the applier's a0()
 * on each step where S.d_2.n returns true for slots.b and slots.p of the re-read slots.u.
 */
package T

import A3.m_2
import C0.Z_2
import K.l_2
import S.C0_2

class j(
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
        while (true) {
            val current: Int = slots.u
            // Since && binds tighter than ||, the loop ends when u is 0, or when u is negative and
            // t is positive; u = -1 with t = 0 keeps looping.
            if (current < 0 && slots.t > 0 || current == 0) {
                slots.i()
                return
            }
            slots.C()
            val current2: Int = slots.u
            if (S.d_2.n(slots.b, slots.p(current2))) {
                nodeApplier.a0()
            }
            slots.i()
        }
    }

    companion object {
        @JvmField
        val c = j(0, 0, 3)
    }
}
