/*
 * Defines an operation, shared through the single instance c, whose a() casts the applier's O()
 * result to S.j and calls its a().
 */
package T

import A3.m_2
import C0.Z_2
import K.l_2
import S.C0_2

class B_2(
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
        val current = applier.O() as S.j
        current.a()
    }

    companion object {
        @JvmField
        val c = B_2(0, 0, 3)
    }
}
