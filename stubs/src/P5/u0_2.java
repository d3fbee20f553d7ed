package P5;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The app theme as compiled code calls it: {@code AppMaterialTheme(content)}. */
public final class u0_2 {
    /** The cached Filled.HomeWork icon (the project form's "Заявитель" section), built where it is first used; an R8-merged static. */
    public static r0.e_2 b;

    private u0_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function2 content, Composer composer, int changed) {
        com.solbelia.app.chat.ui.AppThemeKt.AppMaterialTheme(content, composer, changed);
    }
}
