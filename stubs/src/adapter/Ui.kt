package adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The library calls that take inline-class values (Dp, Color), which Java cannot name, for the
 * adapters under shortened names. Modifiers come and go as real modifiers; [Mod] carries them.
 */
object Ui {
    @JvmStatic fun padding(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        m.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun height(m: Modifier, h: Float): Modifier = m.height(h.dp)

    @JvmStatic fun width(m: Modifier, w: Float): Modifier = m.width(w.dp)

    @JvmStatic fun size(m: Modifier, s: Float): Modifier = m.size(s.dp)

    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(Dp(min), Dp(max))

    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float): Modifier = m.widthIn(Dp(min), Dp(max))

    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    @JvmStatic fun roundedCorners(size: Float): Shape = RoundedCornerShape(size.dp)

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun black(): Long = Color.Black.value.toLong()

    @JvmStatic fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /** ImageVector.Builder as material icons make it (24dp, viewport 24). */
    @JvmStatic fun iconBuilder(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** materialPath: the path with the material icons' stroke and fill defaults. */
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: SolidColor) {
        builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, "", fill)
    }
}

/** A real Modifier under the shortened type [e0.o_2]. */
class Mod private constructor(@JvmField val m: Modifier) : W(m), e0.o_2, Modifier by m {
    companion object {
        @JvmStatic
        fun of(m: Modifier): e0.o_2 = m as? e0.o_2 ?: Mod(m)

        /** The real modifier behind a shortened one; null is the empty modifier. */
        @JvmStatic
        fun u(m: Modifier?): Modifier = when (m) {
            null, is e0.l_2 -> Modifier
            is Mod -> m.m
            else -> m
        }
    }
}
