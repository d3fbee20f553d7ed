package layoutscope;

/** RowScope (a Button's content receiver) under the name some compiled files use. */
public final class ColumnModifiers extends adapter.W {
    private ColumnModifiers(Object real) {
        super(real);
    }

    public static ColumnModifiers of(Object scope) {
        return scope instanceof ColumnModifiers ? (ColumnModifiers) scope : new ColumnModifiers(adapter.W.u(scope));
    }
}
