package O

import androidx.compose.material3.Typography

/** material3 Typography under its shortened name: only the styles that are read. */
class A3_2(real: Typography) : adapter.W(real) {
    /** titleMedium */
    @JvmField val h = L0.I_2(real.titleMedium)

    /** bodyLarge */
    @JvmField val j = L0.I_2(real.bodyLarge)

    /** bodyMedium */
    @JvmField val k_2 = L0.I_2(real.bodyMedium)

    /** bodySmall */
    @JvmField val l = L0.I_2(real.bodySmall)

    /** labelSmall */
    @JvmField val o = L0.I_2(real.labelSmall)
}
