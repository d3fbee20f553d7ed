package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Compose runtime functions under this shortened name: only the ones that are called. */
public final class d_2 {
    private d_2() {
    }

    /** Updater.set: the value is stored in the node's slot and applied when it changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void R(p_2 composer, Object value, C0.h_2 setter) {
        Composer c = composer.real;
        Object v = adapter.W.u(value);
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, (Function2) setter.real);
        }
    }

    /** updateChangedFlags */
    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy) */
    public static Y_2 K(Object value, S_2 policy) {
        // A policy object that holds no policy, such as l_2.a, falls back to structural equality
        // here, while mutableStateOf accepts only a real policy.
        return Y_2.of(SnapshotStateKt.mutableStateOf(value,
                policy.policy != null ? policy.policy : SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** createCompositionCoroutineScope, as rememberCoroutineScope calls it */
    public static B7.e_2 y(p_2 composer) {
        return B7.e_2.of(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real));
    }

    /** LaunchedEffect(key1, key2, key3, block) */
    public static void e(Object key1, Object key2, Object key3, Object block, p_2 composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, adapter.Suspend.block(block), composer.real, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void f(Object key1, Object key2, Object block, p_2 composer) {
        EffectsKt.LaunchedEffect(key1, key2, adapter.Suspend.block(block), composer.real, 0);
    }
}
