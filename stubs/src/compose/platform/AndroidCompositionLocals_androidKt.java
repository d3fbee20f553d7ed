package compose.platform;

/**
 * androidx.compose.ui.platform.AndroidCompositionLocals_androidKt as compiled code reads it: its
 * CompositionLocal fields under their shortened names (the real class keeps them private).
 */
public final class AndroidCompositionLocals_androidKt {
    /** LocalContext */
    public static final S.O0_2 b =
            new S.O0_2(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

    private AndroidCompositionLocals_androidKt() {
    }
}
