package switchcontrol

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch

/**
 * Modifier node that moves the switch thumb from nested scroll events
 */
class DraggableSwitchState(
    var checked: Boolean,
    var onAnimationEnd: () -> Unit,
    var enabled: Boolean,
    private var thumbState: ScopeState,
    private var scale: Dp
) : DelegatingNode(), CompositionLocalConsumerModifierNode, NestedScrollConnection {

    private val nestedScrollNode = nestedScrollModifierNode(this, null)

    /**
     * Displayed thumb offset in px, with drag resistance applied
     */
    private var thumbOffset = mutableFloatStateOf(0F)

    /**
     * Raw accumulated drag distance in px
     */
    private var overscrollOffset = mutableFloatStateOf(0F)

    override fun onAttach() {
        delegate(nestedScrollNode)
        coroutineScope.launch {
            // Starts the thumb at the position matching the initial checked value, without
            // animating.
            if (checked) thumbState.snapTo(1f) else thumbState.snapTo(0f)
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only upward drags are taken before the child scrolls. Downward drags reach dragDelta in
        // onPostScroll, after the child has consumed what it can.
        if (thumbState.isRunning || !enabled || source != NestedScrollSource.Drag) return Offset.Zero

        if (available.y < 0F) {
            return dragDelta(available)
        }

        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val isRunning = thumbState.isRunning
        var changesDelta = Offset.Zero
        if (!isRunning && enabled && source == NestedScrollSource.Drag) {
            changesDelta = dragDelta(available)
            // The fraction exceeds 1 in the resisted zone, up to 2.
            coroutineScope.launch { thumbState.snapTo(thumbOffset.floatValue / maxDragDistance) }
        }

        return changesDelta
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val change = settleAfterFling(available.y)
        return Velocity(0f, change)
    }

    /**
     * Accumulates the vertical drag and returns the consumed part of it.
     * Past the maximum drag distance the thumb moves with growing resistance.
     */
    private fun dragDelta(delta: Offset): Offset {
        // While checked, no drag distance is consumed and the thumb offsets stay unchanged.
        val consumed: Float
        if (checked) {
            consumed = 0f
        } else {
            val previous = overscrollOffset.floatValue
            // Dragging back past the start clamps at 0, so only the part that was actually applied
            // is reported as consumed.
            val newOffset = (delta.y + previous).coerceAtLeast(0f)
            consumed = newOffset - overscrollOffset.floatValue
            overscrollOffset.floatValue = newOffset
            val displayed: Float
            // The thumb follows half the raw drag distance. Past maxDragDistance it follows a
            // curve that flattens out. For example, with max 100 px and a raw 300 px, half is 150,
            // overshoot is 0.5, resisted is 0.4375, and the thumb shows at 143.75 px. Overshoot is
            // capped at 2, so the thumb never passes twice maxDragDistance.
            if (overscrollOffset.floatValue * 0.5F <= maxDragDistance) {
                displayed = overscrollOffset.floatValue * 0.5F
            } else {
                val overshoot = (abs(overscrollOffset.floatValue * 0.5F / maxDragDistance) - 1f).coerceIn(0f, 2f)
                val resisted = overshoot - overshoot.pow(2) / 4
                displayed = maxDragDistance + maxDragDistance * resisted
            }
            thumbOffset.floatValue = displayed
        }
        return Offset(0f, consumed)
    }

    /**
     * Animate the thumb back to the start and reset both offsets
     */
    suspend fun animateToStart() {
        thumbState.animateTo(0f)
        overscrollOffset.floatValue = 0f
        thumbOffset.floatValue = 0f
    }

    /**
     * Animate the thumb to the end and hold both offsets at the maximum drag distance
     */
    suspend fun animateToEnd() {
        thumbState.animateTo(1f)
        overscrollOffset.floatValue = maxDragDistance.toFloat()
        thumbOffset.floatValue = maxDragDistance.toFloat()
    }

    /**
     * The maximum distance the thumb can be dragged
     */
    private val maxDragDistance: Int
        get() = with(currentValueOf(LocalDensity)) {
            scale.roundToPx()
        }

    suspend fun settleAfterFling(change: Float): Float {
        return if (checked) {
            // prevent overscrolling if checked is true
            0f
        } else {
            if (overscrollOffset.floatValue * .5F > maxDragDistance) {
                animateToEnd()
                onAnimationEnd()
            } else {
                animateToStart()
            }
            // This reads the offset after the animation. Settling to the start has already zeroed
            // it, so only a settle to the end passes on a positive velocity.
            val newChange = if (overscrollOffset.floatValue == 0f || change < 0F) 0f else change
            overscrollOffset.floatValue = 0f
            newChange
        }
    }
}
