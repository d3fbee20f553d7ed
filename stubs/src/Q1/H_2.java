package Q1;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.ResultKt;

/**
 * A class R8 merged from library code: kind 3 and 4 are AndroidX Activity's
 * {@code ActivityResultContracts.RequestMultiplePermissions} and {@code RequestPermission}; the
 * statics are Kotlin's {@code ResultKt.throwOnFailure} and {@code createFailure}. A failure made
 * here is a {@link Z6.k} (the code tests for that type); {@link Z6.l_2#a} reads both kinds.
 */
public final class H_2 {
    public final ActivityResultContract<?, ?> contract;

    /** The cached Filled.Flag icon (the project form's "Источник" section), built where it is first used. */
    public static r0.e_2 c;

    /** Icons.Filled.DateRange (the project form's "Сроки" section) */
    public static r0.e_2 B() {
        return new r0.e_2(androidx.compose.material.icons.filled.DateRangeKt.getDateRange(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public H_2(int kind) {
        // Any kind other than 3, not only 4, gives RequestPermission.
        contract = kind == 3
                ? new ActivityResultContracts.RequestMultiplePermissions()
                : new ActivityResultContracts.RequestPermission();
    }

    /** throwOnFailure */
    public static void R(Object result) {
        // ResultKt.throwOnFailure recognises only Kotlin's Result.Failure, so a Z6.k has its
        // exception rethrown here, unchecked.
        if (result instanceof Z6.k) sneaky(((Z6.k) result).a);
        ResultKt.throwOnFailure(result);
    }

    /** createFailure */
    public static Object s(Throwable exception) {
        return new Z6.k(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
