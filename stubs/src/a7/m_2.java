package a7;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt under its shortened name: only the members that are called. */
public final class m_2 {
    private m_2() {
    }

    /** joinToString(separator, prefix, postfix, transform) with the defaults named by mask */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String A0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // limit and truncated are always the library defaults, -1 and "...", since no argument
        // carries them.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** take */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List G0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }
}
