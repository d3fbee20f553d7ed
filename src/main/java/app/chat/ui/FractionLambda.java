/*
 * Keeps a fixed float and returns it, autoboxed as a Float, from every call to b.
 */
package app.chat.ui;

public final class FractionLambda extends m7.l_2 implements l7.a_2 {
    public final float value;

    public FractionLambda(float f) {
        super(0);
        this.value = f;
    }

    @Override
    public final Object b() {
        return this.value;
    }
}
