package a7;

import java.util.List;

/** kotlin.collections.EmptyList under its shortened name. */
public final class v_2 {
    public static final List q = kotlin.collections.CollectionsKt.emptyList();

    private v_2() {
    }
}
