package a7;

import java.util.List;

/** kotlin.collections.EmptyList under its shortened name. */
public final class v_2 {
    /** Typed for its Kotlin caller, which passes it as a List<String>; Java callers use it raw. */
    public static final List<String> q = kotlin.collections.CollectionsKt.emptyList();

    private v_2() {
    }
}
