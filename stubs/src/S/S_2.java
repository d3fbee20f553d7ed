package S;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * One shortened name for two library singletons R8 merged: the Composer.Empty marker
 * ({@link l_2#a}) and the structural equality policy ({@link #v}).
 */
public final class S_2 {
    /** structuralEqualityPolicy() */
    public static final S_2 v = new S_2(SnapshotStateKt.structuralEqualityPolicy(), "StructuralEqualityPolicy");

    public final SnapshotMutationPolicy<Object> policy;
    private final String name;

    S_2(SnapshotMutationPolicy<Object> policy, String name) {
        this.policy = policy;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
