/*
 * Holds the shared date formats: a per-thread UTC ISO 8601 formatter, a display formatter in the
 * zone read once when the object initializes, and parse, which tries three server layouts in turn
 * and returns null when none fits.
 */
package common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date forms of the servers (ISO 8601, UTC) and the one the screens show. */
object DateFormats {
    /** The zone dates are shown in. */
    @JvmField
    val timeZone: TimeZone = TimeZone.getDefault()

    /** ISO 8601 with offset, as the servers write it; per thread (SimpleDateFormat is not thread-safe). */
    @JvmField
    val iso: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
        // Runs once per thread, on that thread's first get(); with the zone set to UTC the XXX
        // field formats as Z.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /** Day, month and time, as the screens show a moment. */
    @JvmField
    val displayFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru")).apply { timeZone = this@DateFormats.timeZone }

    /** An ISO 8601 moment (with or without seconds' fraction), or null when it is not one. */
    @JvmStatic
    fun parse(text: String): Date? {
        // Order matters, because the first pattern that parses wins. A value such as
        // T10:15:30.123+03:00 fails the first pattern at the dot and matches the second, while the
        // third takes a space instead of T and, having no offset, is read as UTC.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd HH:mm:ss")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
            } catch (_: ParseException) {
            }
        }
        // Reached when every pattern throws, as for an empty string.
        return null
    }
}
