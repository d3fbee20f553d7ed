package adapter;

/**
 * Base of the adapters that carry one real library object under a shortened type name. Equality
 * and hash follow the real object, so Compose's changed() checks see the real values.
 */
public abstract class W {
    public final Object real;

    protected W(Object real) {
        this.real = real;
    }

    /** The real object behind an adapter, or the argument itself. */
    public static Object u(Object o) {
        return o instanceof W ? ((W) o).real : o;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof W) other = ((W) other).real;
        return real == null ? other == null : real.equals(other);
    }

    @Override
    public int hashCode() {
        return real == null ? 0 : real.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(real);
    }
}
