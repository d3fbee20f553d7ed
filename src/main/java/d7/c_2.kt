/*
 * Links an r value onto a left part q, so nested c_2 objects form a chain that t, l and equals
 * walk leftward until q is no longer a c_2.
 */
package d7

import java.io.Serializable
import l7.e_2

class c_2(
    element: g,
    left: i_2,
) : i_2, Serializable {

    @JvmField
    val q: i_2 = left

    @JvmField
    val r: g = element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is c_2) return false
        var chain: c_2 = other
        // Counts values in other: two for the deepest c_2 and its tail, plus one per further c_2.
        val otherSize = run {
            var acc = 2
            while (true) {
                val left = chain.q
                if (left is c_2) { chain = left; acc++ } else break
            }
            acc
        }
        chain = this
        val thisSize = run {
            var acc = 2
            while (true) {
                val left = chain.q
                if (left is c_2) { chain = left; acc++ } else break
            }
            acc
        }
        // Equal sizes make the one-way containment check below enough.
        if (otherSize != thisSize) return false
        // Every element of this chain must be found in the other one.
        var c: c_2 = this
        while (true) {
            if (other.t(c.r.key) != c.r) return false
            val l = c.q
            if (l is c_2) { c = l } else break
        }
        // The loop ends at the deepest c_2, whose q tail it has not yet checked.
        val tail = c.q as g
        return other.t(tail.key) == tail
    }

    override fun hashCode(): Int = q.hashCode() + r.hashCode()

    /**
     * Tries this r before walking left, so a match nearer the front wins over deeper ones.
     */
    override fun t(key: h_2): g? {
        var c: c_2 = this
        while (true) {
            val e = c.r.t(key)
            if (e != null) return e
            val l = c.q
            if (l is c_2) { c = l } else return l.t(key)
        }
    }

    override fun x(initial: Any?, operation: e_2): Any? =
        operation.g(q.x(initial, operation), r)

    /**
     * When q.l leaves q unchanged this returns itself; when it yields j.q, r alone remains.
     */
    override fun l(key: h_2): i_2 {
        if (r.t(key) != null) return q
        val newLeft = q.l(key)
        return when {
            newLeft === q -> this
            newLeft === j.q -> r
            else -> c_2(r, newLeft)
        }
    }

    override fun n(context: i_2): i_2 =
        if (context === j.q) this else context.x(this, b_2.t) as i_2

    override fun toString(): String = "[" + (x("", b_2.s) as String) + "]"
}
