package F;

/** RoundedCornerShapeKt under its shortened name: only the members that are called. */
public final class e_2 {
    private e_2() {
    }

    /** RoundedCornerShape(size dp) */
    public static I5.c_2 a(float size) {
        return new I5.c_2(adapter.Ui.roundedCorners(size));
    }
}
