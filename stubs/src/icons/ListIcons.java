package icons;

/** The app theme under the name some compiled files use, as {@link P5.u0_2#a}. */
public final class ListIcons {
    private ListIcons() {
    }

    public static void render(Object content, runtime.GroupComposer composer, int changed) {
        P5.u0_2.a((kotlin.jvm.functions.Function2) content, composer.real, changed);
    }
}
