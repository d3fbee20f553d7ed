/*
 * Implements one FlowCollector whose emit picks one of ten branches by caseIndex, casting target
 * and payload to whatever that branch needs. Indexes 0 to 8 each have their own branch, and any
 * other index falls to the last one. The branches filter paging triggers against ChatUiState,
 * launch message actions, route events to hosts, wrap a settings value, track a set of ids, record
 * downstream failures, or stop collection at the first value that passes a predicate.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.settings.Settings
import app.chat.settings.SettingsKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is selected by [caseIndex].
 */
class MultiStepLambda(
    val target: Any?,
    val caseIndex: Int,
    val payload: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes caseIndex at 9 so emit takes the last branch, with the predicate as target and the
     * result holder as payload.
     */
    constructor(predicate: suspend (Any?) -> Boolean, found: Ref.ObjectRef<Any?>) : this(predicate, 9, found)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Forwards index 0 only while older messages can still be loaded
                if ((value as Number).toInt() == 0) {
                    // Nonzero values are dropped, and 0 is also dropped while a load is running or
                    // the list is empty.
                    val state = payload as S.Y_2<*>
                    if (!(state.value as ChatUiState).noMoreOlder &&
                        !(state.value as ChatUiState).loadingOlder &&
                        (state.value as ChatUiState).messages.isNotEmpty()
                    ) {
                        (target as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            1 -> {
                // A null index does nothing, and getOrNull returns early when the index is out of
                // range; with 3 messages, index 5 returns without work.
                val idx = value as Int?
                val state = payload as S.Y_2<*>
                val v = state.value as ChatUiState
                if (idx != null) {
                    val item = v.messages.getOrNull(idx) ?: return
                    val tapped = item.message
                    val vm = target as ChatViewModel
                    // The task gets the tapped message's id and runs in viewModelScope, so it is
                    // cancelled when the view model is cleared.
                    vm.viewModelScope.launch(block = MessageActionTask(vm, tapped.id))
                }
            }
            2 -> {
                val dur = (value as k0.c_2).a
                val vm = target as t.c_2
                // Launches K.C_2 in the payload scope only when u0.d_2.N holds for both the stored
                // and the new value and k0.c_2.f differs between them; otherwise the new value
                // goes straight to vm.f.
                if (u0.d_2.N((vm.d() as k0.c_2).a) && u0.d_2.N(dur) &&
                    k0.c_2.f((vm.d() as k0.c_2).a) != k0.c_2.f(dur)
                ) {
                    (payload as CoroutineScope).launch(block = K.C_2(vm, dur, null))
                } else {
                    vm.f(k0.c_2(dur))
                }
            }
            3 -> {
                val event = value as y.i_2
                val host = target as N.a_2
                if (event is y.l_2) {
                    // host.x is built from host.w on the first y.l_2 event and cached for later
                    // events.
                    val tdApi = host.x ?: N.A_2.a(host.w).also { host.x = it }
                    val transport = tdApi.a(host)
                    transport.b(
                        event,
                        host.s,
                        host.A,
                        host.B,
                        (host.u.value as l0.t_2).a,
                        (host.v.value as N.h_2).d,
                        host.C,
                    )
                    // The transport is published in host.y so that y.m_2 and y.k events can call d
                    // on it; d is skipped while y holds null.
                    host.y.value = transport
                } else if (event is y.m_2) {
                    val prev = host.y.value as N.t_2?
                    prev?.d()
                } else if (event is y.k) {
                    val prev = host.y.value as N.t_2?
                    prev?.d()
                } else {
                    // Every other event type goes to host.r with the payload scope.
                    host.r.d(event, payload as CoroutineScope)
                }
            }
            4 -> {
                val event = value as y.i_2
                val host = target as N.w_2
                if (event is y.n_2) {
                    // host.L chooses whether y.n_2 events go to host.J0 or to host.M.
                    if (host.L) {
                        host.J0(event)
                    } else {
                        host.M.a(event)
                    }
                } else {
                    // host.I is built once from host.E and host.H, and C0.f_2.n runs only at that
                    // moment; later events reuse it.
                    val transport = host.I ?: G7.g(host.E, host.H).also {
                        C0.f_2.n(host)
                        host.I = it
                    }
                    transport.d(event, payload as CoroutineScope)
                }
            }
            5 -> {
                val prefs = value as K1.b_2
                // A missing entry still emits Settings(null).
                val resId = prefs.a(SettingsKeys.VALUE_KEY) as String?
                (target as FlowCollector<Any?>).emit(Settings(resId))
            }
            6 -> {
                (target as w3.e_2).b(payload as A3.o_2, value as w3.c_2)
            }
            7 -> {
                val event = value as y.i_2
                val ids = target as ArrayList<Any?>
                // y.d_2 adds the event itself, while y.e_2 removes event.a by equality; for
                // example, one add and a matching remove set the flag back to false.
                if (event is y.d_2) {
                    ids.add(event)
                } else if (event is y.e_2) {
                    ids.remove(event.a)
                }
                (payload as S.Y_2<Boolean>).value = !ids.isEmpty()
            }
            8 -> {
                // Records the downstream failure before rethrowing it
                val targetG = target as FlowCollector<Any?>
                val me = payload as Ref.ObjectRef<Any?>
                try {
                    targetG.emit(value)
                } catch (e: Throwable) {
                    // The exception is kept in the shared Ref and rethrown unchanged, so
                    // collection still stops.
                    me.element = e
                    throw e
                }
            }
            else -> {
                // Keeps the first matching value and aborts the collection
                val predicate = target as suspend (Any?) -> Boolean
                // Values that fail the predicate are skipped; throwing after the first match stops
                // collection, so later values never reach the predicate.
                if (predicate(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    throw A7.a_2(this)
                }
            }
        }
    }
}
