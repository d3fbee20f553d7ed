package a0;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt under its shortened name: only the members that are called. */
public final class f_2 {
    private f_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static a_2 b(int key, Object block, S.p_2 composer) {
        // tracked is always true and changed always 0.
        return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, new adapter.Bridge(block), composer.real, 0));
    }
}
