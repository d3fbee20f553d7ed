package a7;

import java.util.Collection;

/** kotlin.collections.CollectionsKt (Iterables) under its shortened name: only the members that are called. */
public final class o_2 {
    private o_2() {
    }

    /** collectionSizeOrDefault(10), as map { } compiles */
    public static int o0(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
