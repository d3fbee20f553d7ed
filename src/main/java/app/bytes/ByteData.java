/*
 * Holds its own copy of a byte array with value semantics: equals and hashCode compare contents
 * through Arrays, and toString wraps ListIcons.format of the bytes in "Bytes(...)".
 */
package app.bytes;

import report.ListIcons;

import java.util.Arrays;

public final class ByteData {
    public final byte[] data;

    /**
     * Copies the first size bytes into a fresh array, so later writes to the source do not show
     * through; a size above bytes.length throws ArrayIndexOutOfBoundsException, and a negative
     * size throws NegativeArraySizeException.
     */
    public ByteData(int size, byte[] bytes) {
        this.data = new byte[size];

        System.arraycopy(bytes, 0, this.data,0, size);
    }


    public static ByteData wrap(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        // Passing bytes.length copies the whole array.
        return new ByteData(bytes.length, bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteData)) {
            return false;
        }
        ByteData other = (ByteData)obj;
        return Arrays.equals(other.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ListIcons.format(data) + ")";
    }
}
