package a7;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin's {@code ArrayIterator} under its shortened name. */
public final class b_2 implements Iterator<Object> {
    private final Object[] array;
    private int index;

    public b_2(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            // The message here is only the index, while Kotlin's ArrayIterator reuses the message
            // of the ArrayIndexOutOfBoundsException it catches.
            throw new NoSuchElementException(Integer.toString(index));
        }
        return array[index++];
    }
}
