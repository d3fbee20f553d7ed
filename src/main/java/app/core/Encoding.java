/*
 * Value type around a required name: the constructor rejects null, and equality and hashing look
 * only at the name. toString wraps the name in an Encoding{name="..."} form.
 */
package app.core;

import Y1.P_2;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal names on equal hashes; for the name "a", 97 ^ 1000003 gives
        // 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return P_2.g(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
