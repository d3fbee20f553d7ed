package s;

import kotlin.jvm.functions.Function2;

/** A sequence R8 outlined into this name: only the one that is called. */
public final class a_2 {
    private a_2() {
    }

    /** The second half of Updater.set for the composite key hash: store it and apply it to the node. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void k(int stored, S.p_2 composer, int applied, C0.h_2 setter) {
        composer.real.updateRememberedValue(stored);
        composer.real.apply(applied, (Function2) setter.real);
    }
}
