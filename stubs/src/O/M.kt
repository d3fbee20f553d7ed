package O

import androidx.compose.material3.ColorScheme

/** material3 ColorScheme under its shortened name: only the colors that are read (as Color longs). */
class M(real: ColorScheme) : adapter.W(real) {
    /** primary */
    @JvmField val a = real.primary.value.toLong()

    /** onPrimary */
    @JvmField val b = real.onPrimary.value.toLong()

    /** primaryContainer */
    @JvmField val c = real.primaryContainer.value.toLong()

    /** onPrimaryContainer */
    @JvmField val d = real.onPrimaryContainer.value.toLong()

    /** surface */
    @JvmField val p = real.surface.value.toLong()

    /** surfaceVariant */
    @JvmField val r = real.surfaceVariant.value.toLong()

    /** onSurfaceVariant */
    @JvmField val s_3 = real.onSurfaceVariant.value.toLong()

    /** error */
    @JvmField val w = real.error.value.toLong()

    /** errorContainer */
    @JvmField val y = real.errorContainer.value.toLong()

    /** onErrorContainer */
    @JvmField val z = real.onErrorContainer.value.toLong()
}
