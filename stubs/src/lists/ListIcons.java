package lists;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The app theme as compiled code calls it under this name: {@code AppMaterialTheme(content)} (see P5.u0_2). */
public final class ListIcons {
    private ListIcons() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Content(Function2 content, Composer composer, int changed) {
        com.solbelia.app.chat.ui.AppThemeKt.AppMaterialTheme(content, composer, changed);
    }
}
