package androidx.compose.foundation.lazy

/** A real LazyItemScope seen under its shortened name. */
class a_2 private constructor(real: LazyItemScope) : adapter.W(real), LazyItemScope by real {
    companion object {
        @JvmStatic
        fun of(scope: LazyItemScope): a_2 = scope as? a_2 ?: a_2(scope)
    }
}
