/*
 * Bundles nineteen numbered behaviours and a fallback into one zero-argument callback. invoke
 * picks a branch by mode and casts scope, owner and payload to whatever types that branch needs,
 * so each construction site must pass objects of exactly those types or the cast throws when the
 * callback runs. Branches 0 to 4, 18 and the fallback work on node, view and requester objects,
 * branch 5 starts or toggles audio playback, and branches 6 to 17 handle chat actions such as
 * recording, clipboard copies, holder resets and launching store tasks. No state is kept beyond
 * the four constructor values, so invoking twice repeats the work.
 */
package app.chat.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.chat.audio.AudioPlayerState
import app.chat.messages.ChatStoreTask
import app.chat.messages.MessageFormatting
import app.chat.messages.MessageScrollTask
import app.chat.messages.VoiceRecorder
import app.chat.session.SessionStore
import app.chat.store.ChatStore
import app.chat.tasks.SessionStoreTask
import com.solbelia.app.chat.data.db.MessageWithAttachments
import java.util.Random
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose behaviour is selected by [mode]; [scope], [owner] and
 * [payload] hold the values captured for that behaviour.
 */
class ActionLambda(
    val scope: Any?,
    val owner: Any?,
    val payload: Any?,
    val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes mode to 3, whose branch casts scope to D.i_2, owner to C0.f0_2 and payload to the rect
     * function, matching these parameter types.
     */
    constructor(requester: D.i_2, coordinator: C0.f0_2, rectProvider: () -> k0.d_2?) :
        this(requester, coordinator, rectProvider, 3)

    /**
     * Most branches return Unit. Mode 0 returns the result of A.m_2, mode 3 the computed rect or
     * null, mode 14 the listener's return value, and mode 16 always returns true.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            // Unwraps the node held in scope and reads a second value through owner's d.f. Both go
            // to C.c0_2, and its result is forwarded with payload's rect to A.m_2.
            val layoutNode = (scope as S.D_2).value as A.j
            val receiver = owner as A.G_2
            val scrollableContainerNode = receiver.d.f.value as r7.d_2
            val targetRect = C.c0_2(scrollableContainerNode, layoutNode)
            val localRect = payload as A.d_2
            A.m_2(receiver, layoutNode, localRect, targetRect)
        }

        1 -> {
            val layoutNodeLayoutDelegate = scope as C0.L
            val measurePassDelegate = layoutNodeLayoutDelegate.N
            // j is zeroed before the child passes; the branch does nothing else with it.
            measurePassDelegate.j = 0
            val children = measurePassDelegate.a.v()
            val childCount = children.s
            if (childCount > 0) {
                val content = children.q
                var i = 0
                do {
                    // The !! throws NullPointerException if any child has no M.s, here and in
                    // every later pass.
                    val child = (content[i] as C0.G_2).M.s!!
                    child.w = child.x
                    // Int.MAX_VALUE works as a marker. After owner's y0().n() runs, a child whose
                    // x is still Int.MAX_VALUE and differs from the saved w gets l0() in a later
                    // pass.
                    child.x = Int.MAX_VALUE
                    // Only a y of 2 moves to 3; any other value is left unchanged.
                    if (child.y == 2) {
                        child.y = 3
                    }
                } while (++i < childCount)
            }
            val layoutDelegate = layoutNodeLayoutDelegate.N
            val resetChildren = layoutDelegate.a.v()
            val resetCount = resetChildren.s
            if (resetCount > 0) {
                val content = resetChildren.q
                var i = 0
                do {
                    val child = (content[i] as C0.G_2).M.s!!
                    // G.d is cleared for every child before the call on owner, and the last pass
                    // copies it into G.e, so G.e ends up with whatever that call sets.
                    child.G.d = false
                } while (++i < resetCount)
            }
            val lookaheadDelegate = layoutNodeLayoutDelegate.p().a0
            val mutableObjectListNodes = payload as C0.O_2
            // Each coordinator's x takes lookaheadDelegate.x only when p().a0 is non-null. The
            // reset pass reads p().a0 afresh after the call instead of reusing lookaheadDelegate.
            if (lookaheadDelegate != null) {
                val placementScope = lookaheadDelegate.x
                // The list is fetched anew from payload here and again in the reset pass.
                val mutableObjectList = mutableObjectListNodes.a.n() as U.a_2
                val n = mutableObjectList.q.s
                for (i in 0 until n) {
                    val nodeCoordinator = ((mutableObjectList.get(i) as C0.G_2).L.d as C0.f0_2).N0()
                    // Coordinators that N0() returns as null are skipped.
                    if (nodeCoordinator != null) {
                        nodeCoordinator.x = placementScope
                    }
                }
            }
            (owner as C0.t_2).y0().n()
            if (layoutNodeLayoutDelegate.p().a0 != null) {
                val mutableObjectList = mutableObjectListNodes.a.n() as U.a_2
                val n = mutableObjectList.q.s
                for (i in 0 until n) {
                    val nodeCoordinator = ((mutableObjectList.get(i) as C0.G_2).L.d as C0.f0_2).N0()
                    if (nodeCoordinator != null) {
                        nodeCoordinator.x = false
                    }
                }
            }
            val layoutNode = layoutDelegate.a
            val placedChildren = layoutNode.v()
            val placedCount = placedChildren.s
            if (placedCount > 0) {
                val content = placedChildren.q
                var i = 0
                do {
                    val child = (content[i] as C0.G_2).M.s!!
                    val alignmentLinesQueriedSinceLastLayout = child.w
                    val alignmentLinesQueriedSinceLastChange = child.x
                    // Example: a child had x = 5, so w becomes 5 and x becomes MAX_VALUE. If the
                    // call on owner leaves x alone, then 5 != MAX_VALUE and x == MAX_VALUE, so
                    // l0() runs. If w was already MAX_VALUE, nothing is called.
                    if (alignmentLinesQueriedSinceLastLayout != alignmentLinesQueriedSinceLastChange &&
                        alignmentLinesQueriedSinceLastChange == Int.MAX_VALUE
                    ) {
                        child.l0()
                    }
                } while (++i < placedCount)
            }
            val finalChildren = layoutNode.v()
            val finalCount = finalChildren.s
            if (finalCount > 0) {
                val content = finalChildren.q
                var i = 0
                do {
                    val child = (content[i] as C0.G_2).M.s!!
                    val alignmentLines = child.G
                    // G.e takes the value G.d ended with after the call on owner.
                    alignmentLines.e = alignmentLines.d
                } while (++i < finalCount)
            }
            Unit
        }

        2 -> {
            // Reads C0.f0_2.U and discards it; J0 on scope then receives owner and payload.
            f0_2Companion()
            val layoutCoordinates = owner as l0.q_2
            val measureCallable = payload as o0.b_2
            (scope as C0.f0_2).J0(layoutCoordinates, measureCallable)
            Unit
        }

        3 -> {
            val layoutNode = owner as C0.f0_2
            @Suppress("UNCHECKED_CAST")
            val listNode = payload as () -> k0.d_2?
            val requester = scope as D.i_2
            // H0 chooses a node from scope, owner and the payload function. When it returns null
            // the branch returns null without touching requester.D.
            val activeNode = D.i_2.H0(requester, layoutNode, listNode)
            var localRect: k0.d_2? = null
            if (activeNode != null) {
                val requesterNode = requester.D
                // X0.j.a compares L with 0L. On a match the branch throws, so this mode needs L
                // set before it runs.
                if (X0.j.a(requesterNode.L, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flipping both sign bits negates the two packed float components
                val size = requesterNode.L0(activeNode, requesterNode.L) xor -0x7fffffff80000000L
                // The rect produced by h becomes the value invoke returns.
                localRect = activeNode.h(size)
            }
            localRect
        }

        4 -> {
            // Detaches owner as the attach-state listener of the view in scope, then removes
            // payload from the collection reached through A3.f_2.A(view).a. A removal only takes
            // effect for an object matching what was added.
            val androidComposeView: View = scope as D0.a_2
            androidComposeView.removeOnAttachStateChangeListener(owner as D0.E_2)
            val listener = payload as D0.e1_2
            A3.f_2.A(androidComposeView).a.remove(listener)
            Unit
        }

        5 -> {
            // owner is the track key. If currentUrl already holds it, only the play state changes;
            // otherwise the playlist is rebuilt from items made from the key and playback begins.
            val controller = scope as AudioPlayerState
            val trackKey = owner as String
            val state = controller.currentUrl
            // The match uses string equality, and owner is cast to a non-null String, so a null
            // currentUrl never matches.
            val isCurrent = (state.value as String?) == trackKey
            val player = controller.player
            if (isCurrent) {
                player.G()
                // When X.e is 3 and v() is true, B(false) or B(true) depends on whether X.n is 0.
                // In every other case for the current track, B(true) is called.
                if (player.X.e == 3 && player.v()) {
                    player.G()
                    if (player.X.n == 0) {
                        player.B(false)
                    } else {
                        player.B(true)
                    }
                } else {
                    player.B(true)
                }
            } else {
                state.value = trackKey
                // A new track resets position to 0. The start position uses payload only when it
                // is a positive Long: 1500L stays 1500L, while null, 0L or -1L all give 0L.
                controller.position.value = 0L
                controller.startPosition.value = (payload as Long?)?.takeIf { it > 0L } ?: 0L
                val mediaItems: j5.Z_2 = j5.G_2.u(Y1.y_2.a(trackKey))
                player.G()
                val mediaSources = ArrayList<Any?>()
                for (item in 0 until mediaItems.t) {
                    mediaSources.add(player.q.b(mediaItems.get(item) as Y1.y_2))
                }
                player.G()
                player.t(player.X)
                player.q()
                player.C++
                val playlist = player.o
                if (!playlist.isEmpty()) {
                    // Entries are removed from the last index down, so the indices of entries not
                    // yet removed stay valid.
                    val removeAt = playlist.size
                    for (position in removeAt - 1 downTo 0) {
                        playlist.removeAt(position)
                    }
                    val shuffledIndices = player.G
                    val order = shuffledIndices.b
                    val newOrder = IntArray(order.size - removeAt)
                    var removed = 0
                    // Indices below removeAt are dropped, larger ones shift down by removeAt, and
                    // negative ones are kept as they are. Example: order [0,4,1,3] with removeAt 2
                    // drops 0 and 1, then writes 4→2 and 3→1, giving [2,1] in an array of size
                    // 4−2.
                    for (i in order.indices) {
                        var idx = order[i]
                        if (idx >= 0 && idx < removeAt) {
                            removed++
                        } else {
                            val target = i - removed
                            if (idx >= 0) {
                                idx -= removeAt
                            }
                            newOrder[target] = idx
                        }
                    }
                    // The trimmed order is paired with a new Random seeded from the old
                    // generator's next value.
                    val seed = shuffledIndices.a.nextLong()
                    player.G = m2.W_2(newOrder, Random(seed))
                }
                val sourceHolders = ArrayList<f2.T_2>()
                for (i in mediaSources.indices) {
                    val mediaSource = mediaSources[i] as m2.a_2
                    val holder = f2.T_2(mediaSource, player.p)
                    sourceHolders.add(holder)
                    // Each holder is inserted at its loop index, so the emptied playlist is
                    // refilled in mediaSources order.
                    playlist.add(i, f2.y_2(holder.b, holder.a))
                }
                player.G = player.G.a(sourceHolders.size)
                val timeline = f2.Z_2(playlist, player.G)
                val isEmpty = timeline.p()
                val windowCount = timeline.d
                // -1 >= windowCount holds only for a negative d, so this throws only for a
                // non-empty timeline with a negative window count.
                if (!isEmpty && -1 >= windowCount) {
                    throw H4.b_2()
                }
                val windowIndex = timeline.a(false)
                val playbackInfo: f2.U_2 =
                    player.y(player.X, timeline, player.z(timeline, windowIndex, -9223372036854775807L))
                var playbackState = playbackInfo.e
                if (windowIndex != -1 && playbackState != 1) {
                    playbackState = if (!timeline.p() && windowIndex < windowCount) 2 else 4
                }
                val updatedInfo = playbackInfo.f(playbackState)
                val startPositionUs = b2.u_2.C(-9223372036854775807L)
                val shuffleOrder = player.G
                val internalPlayer = player.k
                // The holders, shuffle order, window index and start position computed above are
                // sent through internalPlayer.x after the local playlist is already rebuilt.
                internalPlayer.x.a(17, f2.C_2(sourceHolders, shuffleOrder, windowIndex, startPositionUs)).b()
                player.E(
                    updatedInfo,
                    0,
                    !player.X.b.a.equals(updatedInfo.b.a) && !player.X.a.p(),
                    4,
                    player.r(updatedInfo),
                    -1,
                )
                player.G()
                val playWhenReady = player.v()
                val playbackOrder = player.y.c(2, playWhenReady)
                player.D(playbackOrder, if (playbackOrder == -1) 2 else 1, playWhenReady)
                val currentInfo = player.X
                // If the state is still 1 after the update, it becomes 4 or 2 depending on a.p(),
                // C is bumped again and a message is sent, all before B(true).
                if (currentInfo.e == 1) {
                    val clearedInfo = currentInfo.e(null)
                    val preparedInfo = clearedInfo.f(if (clearedInfo.a.p()) 4 else 2)
                    player.C++
                    val looperHandler = internalPlayer.x
                    val message = b2.s_2.b()
                    message.a = looperHandler.a.obtainMessage(29)
                    message.b()
                    player.E(preparedInfo, 1, false, 5, -9223372036854775807L, -1)
                }
                player.B(true)
            }
            Unit
        }

        6 -> {
            // When the check on scope returns 0, the recorder in owner starts. Any other result
            // passes the permission name to payload's O0, and recording does not start in this
            // call.
            if (m1.e_2.a(scope as Context, "android.permission.RECORD_AUDIO") == 0) {
                (owner as VoiceRecorder).start()
            } else {
                (payload as d.e_2).O0("android.permission.RECORD_AUDIO")
            }
            Unit
        }

        7 -> {
            // A MessageScrollTask built from owner and payload is passed with scope to w7.D_2.s,
            // and the call's result is discarded.
            val messageState = payload as S.Y_2
            val listState = owner as A.G_2
            w7.D_2.s(
                scope as B7.e_2,
                null,
                null,
                MessageScrollTask(listState, messageState, null),
                3,
            )
            Unit
        }

        8 -> {
            MessageFormatting.timeZone
            // The message in scope is stored into owner's holder and payload's holder is set to
            // null. MessageFormatting.timeZone is read and its value discarded.
            val messageState = owner as S.Y_2
            messageState.value = scope as MessageWithAttachments
            val reactionPickerState = payload as S.Y_2
            reactionPickerState.value = null
            Unit
        }

        9 -> {
            val message = owner as MessageWithAttachments
            val text = message.message.text
            MessageFormatting.timeZone
            val context = scope as Context
            // The service is cast straight to ClipboardManager, so a null result would make the
            // cast throw.
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            val clip = ClipData.newPlainText("chat message", text)
            clipboard.setPrimaryClip(clip)
            // The holder is cleared only after the clip is set, so a failure while copying leaves
            // it unchanged.
            val messageState = payload as S.Y_2
            messageState.value = null
            Unit
        }

        10 -> {
            val messageState = owner as S.Y_2
            // owner's holder is set to true before the task is launched, and ChatStoreTask
            // receives that same holder.
            messageState.value = true
            val message = payload as ChatStore
            w7.D_2.s(
                scope as B7.e_2,
                null,
                null,
                ChatStoreTask(message, messageState, null),
                3,
            )
            Unit
        }

        11 -> {
            val animateStart = scope as S.Y_2
            // Only a false value in scope sets owner to false and clears payload; true leaves both
            // alone. The cast throws if scope holds null or a non-Boolean.
            if (!(animateStart.value as Boolean)) {
                val animateFinish = owner as S.Y_2
                animateFinish.value = false
                val messageStateBar = payload as S.Y_2
                messageStateBar.value = null
            }
            Unit
        }

        12 -> {
            // owner supplies the clip label and payload the clip text; both must be Strings.
            val cliplabel = owner as String
            val context = scope as Context
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            val clip = ClipData.newPlainText(cliplabel, payload as String)
            clipboard.setPrimaryClip(clip)
            Unit
        }

        13 -> {
            val messageState = owner as S.Y_2
            // Both holders are cleared before the function in scope is invoked, so that function
            // runs after the reset.
            messageState.value = ""
            val messageStateBar = payload as S.Y_2
            messageStateBar.value = null
            (scope as Function0<*>).invoke()
            Unit
        }

        14 -> {
            val section = scope as G7.l_2
            // Throws NullPointerException if section.b is null. The listener receives payload's
            // h.d and owner's a() result.
            val listener = section.b!!
            val sectionData = (owner as G7.t_2).a()
            listener.l((payload as G7.a_2).h.d, sectionData)
        }

        15 -> {
            val messageCollectionBox = scope as O.T2_2
            @Suppress("UNCHECKED_CAST")
            val position = messageCollectionBox.c.d as Function1<Any?, *>
            // The function in c.d is called with Hidden and must return a Boolean. Only on true is
            // Z1_2 launched on owner, and an a2_2 built from payload's callback is attached to the
            // launch result through m.
            val state = position.invoke(O.U2_2.Hidden) as Boolean
            if (state) {
                val contextElement = O.Z1_2(messageCollectionBox, null)
                val coroutineScope = owner as B7.e_2
                val result: w7.o0_2 = w7.D_2.s(coroutineScope, null, null, contextElement, 3)
                @Suppress("UNCHECKED_CAST")
                val callback = payload as () -> Unit
                val handler = O.a2_2(messageCollectionBox, callback, 0)
                result.m(handler)
            }
            Unit
        }

        16 -> {
            val messageCollectionBox = scope as O.T2_2
            @Suppress("UNCHECKED_CAST")
            val position = messageCollectionBox.c.d as Function1<Any?, *>
            // Same check with Expanded; on true an e2_2 built from payload is launched on owner.
            // The branch yields true whatever the check returns.
            val state = position.invoke(O.U2_2.Expanded) as Boolean
            if (state) {
                val targetState = payload as O.T2_2
                val contextElement = O.e2_2(targetState, null)
                val coroutineScope = owner as B7.e_2
                w7.D_2.s(coroutineScope, null, null, contextElement, 3)
            }
            true
        }

        17 -> {
            val messageState = owner as S.Y_2
            // Sets owner's holder to true before launching SessionStoreTask with that same holder.
            messageState.value = true
            val message = payload as SessionStore
            w7.D_2.s(
                scope as B7.e_2,
                null,
                null,
                SessionStoreTask(message, messageState, null),
                3,
            )
            Unit
        }

        18 -> {
            // b on owner's G receives payload's q.e(), its layoutDirection and payload itself, and
            // the result is stored into scope's q.
            val finalMeasureResult = (owner as u.p_2).G
            val measureBlock = payload as C0.I_2
            val measureResult: l0.I_2 =
                finalMeasureResult.b(measureBlock.q.e(), measureBlock.layoutDirection, measureBlock)
            val finalMeasureBlock = scope as m7.w_2
            finalMeasureBlock.q = measureResult
            Unit
        }

        else -> {
            // Any mode outside 0 to 18 lands here. Requests are handled from the end of H: a
            // request whose rect is null or passes J0 with L has o called with the last index, the
            // same element read here, and its continuation resumed with success.
            val bringIntoViewRequester = scope as w.k
            val requests = bringIntoViewRequester.H
            while (requests.a.m()) {
                val pending = requests.a
                if (pending.l()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val lastIndex = pending.s - 1
                val rect = (pending.q[lastIndex] as w.h_2).a.invoke() as k0.d_2?
                // stop at the first request whose bounds are not yet fully visible
                if (rect != null && !bringIntoViewRequester.J0(rect, bringIntoViewRequester.L)) {
                    break
                }
                (pending.o(pending.s - 1) as w.h_2).b.resumeWith(Result.success(Unit))
            }

            // K is cleared only when I0() returns a rect that passes J0 with L; a null or failing
            // rect keeps K set.
            if (bringIntoViewRequester.K) {
                val focusedRect = bringIntoViewRequester.I0()
                if (focusedRect != null && bringIntoViewRequester.J0(focusedRect, bringIntoViewRequester.L)) {
                    bringIntoViewRequester.K = false
                }
            }

            // owner's e is reassigned from H0 with these coordinates only after the pending
            // requests are processed.
            val currentRequestCoords = payload as w.d_2
            (owner as w.o1_2).e = w.k.H0(bringIntoViewRequester, currentRequestCoords)
            Unit
        }
    }

    /**
     * Returns C0.f0_2.U; only mode 2 calls it, and that branch ignores the value.
     */
    private fun f0_2Companion(): l0.M = C0.f0_2.U
}
