package l0;

/** SolidColor(color) under its shortened name. */
public final class Q_2 extends adapter.W {
    public Q_2(long color) {
        super(adapter.Ui.solidColor(color));
    }
}
