/*
 * Single-argument function whose invoke branches on kind, using the same string arg in every
 * branch. Kind 0 reads the Application from CreationExtras and builds a ChatViewModel for arg.
 * Kinds 1 to 11 apply arg to a J0.k receiver through J0 helpers and return Unit. Any other kind,
 * including negative ones, returns what u7.g.K gives.
 */
package app.chat.ui

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelInitializer(
    val arg: String,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val extras = p1 as CreationExtras
                // If the extras lack this entry, the non-null cast throws.
                val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                return ChatViewModel(app, arg)
            }
            1 -> {
                J0.u_2.d(p1 as J0.k, arg)
                return Unit
            }
            2 -> {
                val p = p1 as J0.k
                J0.s_2.d.a(p, arg)
                return Unit
            }
            3 -> {
                J0.u_2.d(p1 as J0.k, arg)
                return Unit
            }
            4 -> {
                val p = p1 as J0.k
                // Kinds 4 and 7 run the same steps: e on the receiver first, then d with arg.
                J0.u_2.e(p)
                J0.u_2.d(p, arg)
                return Unit
            }
            5 -> {
                val p = p1 as J0.k
                J0.s_2.d.a(p, arg)
                return Unit
            }
            6 -> {
                val p = p1 as J0.k
                // Kinds 6 and 8 pass g an L0.f_2 built from 6 and arg, then call f with 0.
                J0.u_2.g(p, L0.f_2(6, arg, null))
                J0.u_2.f(p, 0)
                return Unit
            }
            7 -> {
                val p = p1 as J0.k
                J0.u_2.e(p)
                J0.u_2.d(p, arg)
                return Unit
            }
            8 -> {
                val p = p1 as J0.k
                J0.u_2.g(p, L0.f_2(6, arg, null))
                J0.u_2.f(p, 0)
                return Unit
            }
            9 -> {
                val p = p1 as J0.k
                J0.u_2.d(p, arg)
                // Unlike kinds 6 and 8, kind 9 passes 5 to f after d.
                J0.u_2.f(p, 5)
                return Unit
            }
            10 -> {
                val p = p1 as J0.k
                J0.s_2.d.a(p, arg)
                // Kind 10 adds a second call, with 0f, after the call that takes arg.
                J0.s_2.n.a(p, 0f)
                return Unit
            }
            11 -> {
                (p1 as J0.k).j(J0.s_2.D, arg)
                return Unit
            }
            else -> {
                // The parameter must be an r7.d_2 here, or the cast throws.
                return u7.g.K(arg, p1 as r7.d_2)
            }
        }
    }
}
