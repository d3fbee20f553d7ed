// Adapter: the UTC zone of Material3's calendar model (java.time).
package dates;

import java.time.ZoneId;

public final class TimeZones {
    public static final ZoneId zone = ZoneId.of("UTC");

    private TimeZones() {}
}
