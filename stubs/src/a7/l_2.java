package a7;

import java.util.List;

import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under its shortened name: only the members that are called. */
public final class l_2 {
    private l_2() {
    }

    /** filterNotNull, as listOfNotNull(vararg) compiles */
    public static List u0(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
