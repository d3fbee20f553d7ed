/*
 * Immutable value holding a payload, a priority and optional product data, with field-by-field
 * equality, a matching hash and a string form.
 */
package app.core;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object payload, Priority priority, ProductData productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        // payload and priority are dereferenced here, so both must be non-null for equals to work;
        // only productData may be null, and two nulls count as equal.
        return this.payload.equals(event.payload) && this.priority.equals(event.priority)
                && (this.productData == null ? event.productData == null : this.productData.equals(event.productData));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 1000003, and int arithmetic is allowed to
        // overflow; a null productData adds 0, matching the null-tolerant equals.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (hashCode ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext always print as the literal text null; the class has no such
        // fields.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
